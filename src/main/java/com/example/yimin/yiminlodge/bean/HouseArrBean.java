/*
 * Response holding a status code and, under data.hotelType, the landlord's room types, each with a
 * name, an id and a title string. The fields are private and have no setters, so they are filled
 * by reflection, for example by a JSON mapper. data or the list is null when the response lacks
 * it.
 */
package com.example.yimin.yiminlodge.bean;

import java.util.List;

/**
 * 房东的房型列表
 */
public class HouseArrBean {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<HotelTypeBean> hotelType;

        public List<HotelTypeBean> getHotelType() {
            return hotelType;
        }

        public static class HotelTypeBean {
            private String hotelTypeName;
            private String hotelTypeId;
            private String hotelTitle;

            public String getHotelTypeName() {
                return hotelTypeName;
            }

            public String getHotelTypeId() {
                return hotelTypeId;
            }

            public String getHotelTitle() {
                return hotelTitle;
            }
        }
    }
}
