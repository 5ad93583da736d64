/*
 * Models an order-list payload: NewOrderBean wraps one NewOrderData, which holds an ArrayList of
 * ListOrderBean rows, each carrying ten String fields for one order. Both nested classes are
 * non-static inner classes, so each instance keeps a hidden reference to an enclosing NewOrderBean
 * and cannot be created without one. All three classes are Serializable. The accessors store and
 * return values unchanged, so null stays null at each level.
 */
package com.example.yimin.yiminlodge.bean;

import java.io.Serializable;
import java.util.ArrayList;

//订单列表的实体类
public class NewOrderBean implements Serializable {

    /**
     * Null until setData runs, so reaching the order rows means checking data and then listOrders
     * for null.
     */
    private NewOrderData data;

    public NewOrderData getData() {
        return data;
    }

    public void setData(NewOrderData data) {
        this.data = data;
    }

    public class NewOrderData implements Serializable{
        /**
         * The getter returns the same list object that was stored, so changes a caller makes
         * through it affect this bean.
         */
        private ArrayList<ListOrderBean> listOrders;

        public ArrayList<ListOrderBean> getListOrders() {
            return listOrders;
        }

        public void setListOrders(ArrayList<ListOrderBean> listOrders) {
            this.listOrders = listOrders;
        }

    }
    /**
     * Declared in NewOrderBean rather than inside NewOrderData, so its enclosing object is the
     * outer bean, not the data holder.
     */
    public class ListOrderBean implements Serializable{

        private String hotelTypeId;
        /**
         * price, orderStatus and the time fields are Strings, so sorting or summing them needs
         * parsing first.
         */
        private String price;
        private String userId;
        private String orderNumber;
        private String takeOnLeaseTime;
        private String information;
        private String creatTime;
        private String hotelTypeOrdersId;
        private String userInformation;
        private String orderStatus;

        public String getHotelTypeOrdersId() {
            return hotelTypeOrdersId;
        }

        public void setHotelTypeOrdersId(String hotelTypeOrdersId) {
            this.hotelTypeOrdersId = hotelTypeOrdersId;
        }

        public String getHotelTypeId() {
            return hotelTypeId;
        }

        public void setHotelTypeId(String hotelTypeId) {
            this.hotelTypeId = hotelTypeId;
        }



        public String getTakeOnLeaseTime() {
            return takeOnLeaseTime;
        }

        public void setTakeOnLeaseTime(String takeOnLeaseTime) {
            this.takeOnLeaseTime = takeOnLeaseTime;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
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
