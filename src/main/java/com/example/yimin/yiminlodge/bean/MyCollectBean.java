/*
 * Response whose data.hotelList holds the user's collected lodges. HotelListAdapter binds each
 * HotelData to a row showing the title, the minimum price, the city and county, and an image.
 */
package com.example.yimin.yiminlodge.bean;

import java.util.ArrayList;

/**
 * 收藏的民宿列表
 */
public class MyCollectBean {

    private CollectData data;

    public CollectData getData() {
        return data;
    }

    public class CollectData {
        private ArrayList<HotelData> hotelList;

        public ArrayList<HotelData> getHotelList() {
            return hotelList;
        }
    }

    public class HotelData {
        private String hotelTitle;
        /**
         * Can hold several image paths joined by "##". HotelListAdapter appends the part before
         * the first "##" to ApiUrls.siteUrl, so "a.jpg##b.jpg" shows a.jpg.
         */
        private String hotelImage;
        private String hotelHtml;
        private String type;
        private String hotelId;
        private String hotelMinimumprice;
        private String city;
        private String county;

        public String getHotelTitle() {
            return hotelTitle;
        }

        public String getHotelImage() {
            return hotelImage;
        }

        public String getHotelHtml() {
            return hotelHtml;
        }

        public String getType() {
            return type;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getHotelMinimumprice() {
            return hotelMinimumprice;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }
    }
}
