/*
 * Response with a status code and, under data.hotelTypeUsableDate, one entry per date for a room
 * type, each holding a date string and a state code. The nested classes are inner rather than
 * static, so creating one needs an enclosing HouseStateBean.
 */
package com.example.yimin.yiminlodge.bean;

import java.util.List;

/**
 * 房东房型每天的出租状态
 */
public class HouseStateBean {

    private int status;
    private StateData data;

    public int getStatus() {
        return status;
    }

    public StateData getData() {
        return data;
    }

    public class StateData {
        private List<UsableDate> hotelTypeUsableDate;

        public List<UsableDate> getHotelTypeUsableDate() {
            return hotelTypeUsableDate;
        }
    }

    public class UsableDate {
        // yyyy-MM-dd
        private String time;
        // 1已租 2已被预定
        private String type;

        public String getTime() {
            return time;
        }

        public String getType() {
            return type;
        }
    }
}
