/*
 * Pairs a date string with the footprint entries browsed that day. FootMarkAdapter shows one row
 * per instance, with one sub-row for each entry in list.
 */
package com.example.yimin.yiminlodge.bean;

import java.util.ArrayList;

/**
 * 某一天的浏览足迹
 */
public class MyFootBean {

    private ArrayList<MyBean> list;
    private String date;

    public MyFootBean(ArrayList<MyBean> list, String date) {
        this.list = list;
        this.date = date;
    }

    public ArrayList<MyBean> getList() {
        return list;
    }

    public String getDate() {
        return date;
    }
}
