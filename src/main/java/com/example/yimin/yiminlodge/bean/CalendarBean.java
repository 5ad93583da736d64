/*
 * One day cell of a calendar grid: a day number or a "0" placeholder, a price string, and flags
 * for no room, festival and week. There are no setters, so the values can only be read.
 */
package com.example.yimin.yiminlodge.bean;

/**
 * 日历中的一天
 */
public class CalendarBean {

    // "0"为占位的空格，其它为几号
    private String date;
    // 无房
    private boolean nothing;
    private String price;
    private boolean festival;
    private boolean week;

    public String getDate() {
        return date;
    }

    public boolean isNothing() {
        return nothing;
    }

    public String getPrice() {
        return price;
    }

    public boolean isFestival() {
        return festival;
    }

    public boolean isWeek() {
        return week;
    }
}
