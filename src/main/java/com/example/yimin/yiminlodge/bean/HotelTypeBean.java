/*
 * Models a hotel-type detail payload as a three-level tree: HotelTypeBean wraps one HotelTypeData,
 * which pairs a single HotelObjectMap with a list of ListMapBean rows. Every class implements
 * Serializable, so a whole tree can pass through Java serialization as one object graph.
 * HotelTypeData and HotelObjectMap are non-static inner classes that each keep a hidden reference
 * to an enclosing HotelTypeBean. ListMapBean is static and can be built on its own. Getters return
 * whatever was last set, or null for unset references.
 */
package com.example.yimin.yiminlodge.bean;

import java.io.Serializable;
import java.util.ArrayList;

//具体的酒店信息界面

public class HotelTypeBean implements Serializable {


   /**
    * Null until setData is called, and reaching objectMap or listMap goes through it, so callers
    * must check it first.
    */
   private HotelTypeData data;

    public HotelTypeData getData() {
        return data;
    }

    public void setData(HotelTypeData data) {
        this.data = data;
    }

    /**
     * As an inner class, it can only be created from an existing HotelTypeBean, for example
     * outer.new HotelTypeData().
     */
    public class HotelTypeData implements Serializable{
        private HotelObjectMap objectMap;
        /**
         * Holds one entry per row and may be null or empty; each row's date is a plain String with
         * no format check.
         */
        private ArrayList<ListMapBean> listMap;

        public ArrayList<ListMapBean> getListMap() {
            return listMap;
        }

        public void setListMap(ArrayList<ListMapBean> listMap) {
            this.listMap = listMap;
        }

        public HotelObjectMap getObjectMap() {
            return objectMap;
        }

        public void setObjectMap(HotelObjectMap objectMap) {
            this.objectMap = objectMap;
        }

        }

    public static class ListMapBean implements Serializable {

        private String date;
        private String hotelPrice;
        private String hotelStauts;
        /**
         * A primitive int, so it reads 0 when never set, unlike the String fields beside it, which
         * read null.
         */
        private int kong;

        public int getKong() {
            return kong;
        }

        public void setKong(int kong) {
            this.kong = kong;
        }

        /**
         * The only constructor takes all four values in the order date, price, status, kong;
         * because the first three are Strings, swapped arguments still compile.
         */
        public ListMapBean(String date, String hotelPrice, String hotelStauts, int kong) {
            this.date = date;
            this.hotelPrice = hotelPrice;
            this.hotelStauts = hotelStauts;
            this.kong = kong;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getHotelPrice() {
            return hotelPrice;
        }

        public void setHotelPrice(String hotelPrice) {
            this.hotelPrice = hotelPrice;
        }

        public String getHotelStauts() {
            return hotelStauts;
        }

        public void setHotelStauts(String hotelStauts) {
            this.hotelStauts = hotelStauts;
        }
    }



        /**
         * Declared directly in HotelTypeBean rather than in HotelTypeData, so creating one needs a
         * HotelTypeBean instance as its enclosing object.
         */
        public class HotelObjectMap implements Serializable {

        private String hotelTypeName;
        /**
         * Held as a String, as in ListMapBean, so any arithmetic on prices needs parsing first.
         */
        private String hotelPrice;
        private String userHotelId;
        private String hotelTitle;
        private String hotelTypeId;
        private String usableDate;
        private String hotelImage;
        private String hotelId;

        public String getHotelPrice() {
            return hotelPrice;
        }

        public void setHotelPrice(String hotelPrice) {
            this.hotelPrice = hotelPrice;
        }

        public String getUserHotelId() {
            return userHotelId;
        }

        public void setUserHotelId(String userHotelId) {
            this.userHotelId = userHotelId;
        }

        public String getHotelImage() {
            return hotelImage;
        }

        public void setHotelImage(String hotelImage) {
            this.hotelImage = hotelImage;
        }

        public String getHotelTypeId() {
            return hotelTypeId;
        }

        public void setHotelTypeId(String hotelTypeId) {
            this.hotelTypeId = hotelTypeId;
        }


        public String getUsableDate() {
            return usableDate;
        }

        public void setUsableDate(String usableDate) {
            this.usableDate = usableDate;
        }

        public String getHotelTitle() {
            return hotelTitle;
        }

        public void setHotelTitle(String hotelTitle) {
            this.hotelTitle = hotelTitle;
        }

        public String getHotelTypeName() {
            return hotelTypeName;
        }

        public void setHotelTypeName(String hotelTypeName) {
            this.hotelTypeName = hotelTypeName;
        }

        public String getHotelId() {
            return hotelId;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }
    }


}
