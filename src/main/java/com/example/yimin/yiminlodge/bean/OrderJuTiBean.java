/*
 * Models one order's detail payload nested two levels deep: OrderJuTiBean wraps OrderJuTiData,
 * whose only field is a HotelTypeOrderData with thirteen String fields. Both nested types are
 * non-static inner classes tied to an enclosing OrderJuTiBean, and all three are Serializable.
 * Reading any order field means following getData and then getHotelTypeOrder. Each of these
 * returns null until its setter has run.
 */
package com.example.yimin.yiminlodge.bean;

import java.io.Serializable;

public class OrderJuTiBean implements Serializable{

    private OrderJuTiData data;

    public OrderJuTiData getData() {
        return data;
    }

    public void setData(OrderJuTiData data) {
        this.data = data;
    }

    public class OrderJuTiData implements Serializable{

        /**
         * This is the single link to the order details, so it can still be null when data itself
         * is present.
         */
        private HotelTypeOrderData hotelTypeOrder;

        public HotelTypeOrderData getHotelTypeOrder() {
            return hotelTypeOrder;
        }

        public void setHotelTypeOrder(HotelTypeOrderData hotelTypeOrder) {
            this.hotelTypeOrder = hotelTypeOrder;
        }

    }
    /**
     * Declared in OrderJuTiBean itself, not inside OrderJuTiData, so its enclosing instance is the
     * outer bean.
     */
    public class HotelTypeOrderData implements Serializable{

        /**
         * Shares nine field names with NewOrderBean.ListOrderBean; it lacks that class's userId
         * and adds trafficGuide, longitude, latitude and phoneNumber.
         */
        private String price;
        private String takeOnLeaseTime;
        private String creatTime;
        private String trafficGuide;
        /**
         * Coordinates are Strings, so numeric use needs parsing first; a null or non-numeric value
         * fails at that parsing step, not here.
         */
        private String longitude;
        private String hotelTypeOrdersId;
        /**
         * Stored exactly as given, with no format check in this class.
         */
        private String phoneNumber;
        private String latitude;
        private String information;
        private String hotelTypeId;
        private String orderNumber;
        private String userInformation;
        private String orderStatus;

        public String getHotelTypeId() {
            return hotelTypeId;
        }

        public void setHotelTypeId(String hotelTypeId) {
            this.hotelTypeId = hotelTypeId;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getHotelTypeOrdersId() {
            return hotelTypeOrdersId;
        }

        public void setHotelTypeOrdersId(String hotelTypeOrdersId) {
            this.hotelTypeOrdersId = hotelTypeOrdersId;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getTakeOnLeaseTime() {
            return takeOnLeaseTime;
        }

        public void setTakeOnLeaseTime(String takeOnLeaseTime) {
            this.takeOnLeaseTime = takeOnLeaseTime;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getTrafficGuide() {
            return trafficGuide;
        }

        public void setTrafficGuide(String trafficGuide) {
            this.trafficGuide = trafficGuide;
        }


        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public void setCreatTime(String creatTime) {
            this.creatTime = creatTime;
        }

        public String getUserInformation() {
            return userInformation;
        }

        public void setUserInformation(String userInformation) {
            this.userInformation = userInformation;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

}
