/*
 * Story list response. data.hotelList holds DataBean items, each with an id, a page address, an
 * image address, a title and a synopsis. StoryData is an inner class, but DataBean is static, so
 * DataBean items can be created without a StoryBean.
 */
package com.example.yimin.yiminlodge.bean;

import java.util.ArrayList;

/**
 * 故事列表
 */
public class StoryBean {

    private StoryData data;

    public StoryData getData() {
        return data;
    }

    public class StoryData {
        private ArrayList<DataBean> hotelList;

        public ArrayList<DataBean> getHotelList() {
            return hotelList;
        }
    }

    public static class DataBean {
        private String storyId;
        private String storyHtmlAddress;
        private String imageAddress;
        private String title;
        private String synopsis;

        public String getStoryId() {
            return storyId;
        }

        public String getStoryHtmlAddress() {
            return storyHtmlAddress;
        }

        public String getImageAddress() {
            return imageAddress;
        }

        public String getTitle() {
            return title;
        }

        public String getSynopsis() {
            return synopsis;
        }
    }
}
