/*
 * Wraps one OrderBeanData holding five String fields of an order. The inner class is non-static
 * and needs an enclosing OrderBean, and getData returns null until setData is called.
 */
package com.example.yimin.yiminlodge.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    private OrderBeanData data;

    public OrderBeanData getData() {
        return data;
    }

    public void setData(OrderBeanData data) {
        this.data = data;
    }

    public class OrderBeanData implements Serializable {

        /**
         * These five field names also appear in NewOrderBean.ListOrderBean, which also carries
         * times, status and user details.
         */
        private String hotelTypeId;
        /**
         * Price is text, not a number, so any comparison or total needs parsing.
         */
        private String price;
        private String hotelTypeOrdersId;
        private String userId;
        private String orderNumber;

        public String getHotelTypeId() {
            return hotelTypeId;
        }

        public void setHotelTypeId(String hotelTypeId) {
            this.hotelTypeId = hotelTypeId;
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
    }
}
