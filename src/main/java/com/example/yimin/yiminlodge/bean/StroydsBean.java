/*
 * Holds a three-level object. The outer StroydsBean carries status fields beside a DataBean, and
 * the DataBean carries one HotelBean whose twelve String fields describe a hotel. Each level is
 * read and written only through plain getters and setters, with no checks and no derived values,
 * so a field holds whatever the last setter call put there. The nested classes are static, so a
 * DataBean or HotelBean can be built on its own without an enclosing instance.
 */
package com.example.yimin.yiminlodge.bean;

public class StroydsBean {

    /**
     * Null until set. Callers that chain getData().getHotel() need a null check at each step,
     * because hotel is also null until set.
     */
    private DataBean data;
    /**
     * Primitive fields start as false and 0, so an unset flag, status or timeout can't be told
     * apart from one set to false or 0.
     */
    private boolean flag;
    private String msg;
    private int status;
    private boolean timeout;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public static class DataBean {

        private HotelBean hotel;

        public HotelBean getHotel() {
            return hotel;
        }

        public void setHotel(HotelBean hotel) {
            this.hotel = hotel;
        }

        /**
         * The accessors below follow a different order from the field list. Each pair still
         * matches its field by name, so reordering either side changes nothing.
         */
        public static class HotelBean {

            private String county;
            private String provincial;
            private String findAddressName;
            private String hotelId;
            private String type;
            private String hotelSynopsis;
            /**
             * The minimum price is text, so any comparison or sum must parse it first; compared as
             * strings, "100" sorts before "99".
             */
            private String hotelMinimumprice;
            private String hotelImage;
            private String city;
            private String hotelHtml;
            private String wantToGo;
            private String hotelTitle;

            public String getFindAddressName() {
                return findAddressName;
            }

            public void setFindAddressName(String findAddressName) {
                this.findAddressName = findAddressName;
            }

            public String getWantToGo() {
                return wantToGo;
            }

            public void setWantToGo(String wantToGo) {
                this.wantToGo = wantToGo;
            }

            public String getHotelImage() {
                return hotelImage;
            }

            public void setHotelImage(String hotelImage) {
                this.hotelImage = hotelImage;
            }

            public String getHotelMinimumprice() {
                return hotelMinimumprice;
            }

            public void setHotelMinimumprice(String hotelMinimumprice) {
                this.hotelMinimumprice = hotelMinimumprice;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getHotelTitle() {
                return hotelTitle;
            }

            public void setHotelTitle(String hotelTitle) {
                this.hotelTitle = hotelTitle;
            }


            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getProvincial() {
                return provincial;
            }

            public void setProvincial(String provincial) {
                this.provincial = provincial;
            }

            public String getHotelId() {
                return hotelId;
            }

            public void setHotelId(String hotelId) {
                this.hotelId = hotelId;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getHotelSynopsis() {
                return hotelSynopsis;
            }

            public void setHotelSynopsis(String hotelSynopsis) {
                this.hotelSynopsis = hotelSynopsis;
            }


            public String getHotelHtml() {
                return hotelHtml;
            }

            public void setHotelHtml(String hotelHtml) {
                this.hotelHtml = hotelHtml;
            }
        }
    }
}
