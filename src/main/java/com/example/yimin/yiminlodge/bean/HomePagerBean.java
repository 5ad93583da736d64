/*
 * Models the home page response: an envelope of flag, msg, status and timeout strings around one
 * HomeData. HomeData feeds two sections. The first is listMap, a list of ListMapData categories
 * whose hotelList holds HoteListData rows. The second is storyList, a single StoryListData whose
 * hotelList holds StoryBean.DataBean entries. The nested types are non-static inner classes, so
 * each one needs an enclosing HomePagerBean instance when built with new. No field is validated or
 * defaulted, so a getter returns null for anything that neither the response nor a setter filled.
 */
package com.example.yimin.yiminlodge.bean;

import java.util.ArrayList;

public class HomePagerBean {

    /**
     * data : {"listMap":[{"homeCategoriesTitle":"我想去","homeCategoriesContent":"浙江省 丽水市","hotelIds":"aaaaaa","hotelList":[{"wantToGo":"我想去","findAddressName":"城区","hotelHtml":"我想去","position":"我想去","hotelTitle":"fdgdsgdg","hotelImage":"我想去","type":"0","hotelId":"禁得起普拉","hotelMinimumprice":"100"}]},{"homeCategoriesTitle":"我想去","homeCategoriesContent":"浙江省 丽水市","hotelIds":"aaaaaa","hotelList":[{"wantToGo":"我想去","findAddressName":"城区","hotelHtml":"我想去","position":"我想去","hotelTitle":"fdgdsgdg","hotelImage":"我想去","type":"0","hotelId":"禁得起普拉","hotelMinimumprice":"100"}]},{"homeCategoriesTitle":"我想去","homeCategoriesContent":"浙江省 丽水市","hotelIds":"aaaaaa","hotelList":[{"wantToGo":"我想去","findAddressName":"城区","hotelHtml":"我想去","position":"我想去","hotelTitle":"fdgdsgdg","hotelImage":"我想去","type":"0","hotelId":"禁得起普拉","hotelMinimumprice":"100"}]},{"homeCategoriesTitle":"我想去","homeCategoriesContent":"浙江省 丽水市","hotelIds":"aaaaaa","hotelList":[{"wantToGo":"我想去","findAddressName":"城区","hotelHtml":"我想去","position":"我想去","hotelTitle":"fdgdsgdg","hotelImage":"我想去","type":"0","hotelId":"禁得起普拉","hotelMinimumprice":"100"}]}]}
     * flag : true
     * msg :
     * status : 200
     * timeout : 1300
     */

    private HomeData data;
    /**
     * Kept as a string, so check it with "true".equals(flag) rather than as a boolean; a null flag
     * then reads as false instead of throwing.
     */
    private String flag;
    private String msg;
    /**
     * A string such as "200"; compare it with equals, not as an int.
     */
    private String status;
    /**
     * Also text, e.g. "1300"; convert it with Integer.parseInt before using it as a number.
     */
    private String timeout;

    public HomeData getData() {
        return data;
    }

    public void setData(HomeData data) {
        this.data = data;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTimeout() {
        return timeout;
    }

    public void setTimeout(String timeout) {
        this.timeout = timeout;
    }

    /**
     * Each section getter returns null until its field is set.
     */
    public class HomeData {
        /**
         * 第一个 轮播图下方   动态更新
         */
        private ArrayList<ListMapData> listMap;
        /*
           故事的   适配器
         */
        private StoryListData storyList;

        /**
         * storyList is a single object, not a list; the story rows sit inside its hotelList.
         */
        public StoryListData getStoryList() {
            return storyList;
        }

        public void setStoryList(StoryListData storyList) {
            this.storyList = storyList;
        }

        public ArrayList<ListMapData> getListMap() {
            return listMap;
        }

        public void setListMap(ArrayList<ListMapData> listMap) {
            this.listMap = listMap;
        }
    }

    /*
        故事的对应的实体类
    */

    public class StoryListData {
        private String homeCategoriesTitle;
        private String homeCategoriesContent;
        /**
         * hotelIds is one string, not a list; nothing here splits or checks it.
         */
        private String hotelIds;
        /**
         * The element type comes from StoryBean rather than HoteListData, so the story section and
         * the listMap section hold different row types under the same hotelList name.
         */
        private ArrayList<StoryBean.DataBean> hotelList;
        /**
         * Present only on the story section; ListMapData declares no counterpart.
         */
        private String hotelStoryIds;

        public ArrayList<StoryBean.DataBean> getHotelList() {
            return hotelList;
        }

        public void setHotelList(ArrayList<StoryBean.DataBean> hotelList) {
            this.hotelList = hotelList;
        }

        public String getHomeCategoriesTitle() {
            return homeCategoriesTitle;
        }

        public void setHomeCategoriesTitle(String homeCategoriesTitle) {
            this.homeCategoriesTitle = homeCategoriesTitle;
        }

        public String getHotelIds() {
            return hotelIds;
        }

        public void setHotelIds(String hotelIds) {
            this.hotelIds = hotelIds;
        }

        public String getHotelStoryIds() {
            return hotelStoryIds;
        }

        public void setHotelStoryIds(String hotelStoryIds) {
            this.hotelStoryIds = hotelStoryIds;
        }

        public String getHomeCategoriesContent() {
            return homeCategoriesContent;
        }

        public void setHomeCategoriesContent(String homeCategoriesContent) {
            this.homeCategoriesContent = homeCategoriesContent;
        }
    }

    /*
      首页   第一个    动态更新适配器
     */
    public class ListMapData {
        private String homeCategoriesTitle;
        private String homeCategoriesContent;
        private String hotelIds;
        /**
         * A category whose hotelList was never set returns null here, not an empty list, so
         * iterate only after a null check.
         */
        private ArrayList<HoteListData> hotelList;

        public String getHomeCategoriesTitle() {
            return homeCategoriesTitle;
        }

        public void setHomeCategoriesTitle(String homeCategoriesTitle) {
            this.homeCategoriesTitle = homeCategoriesTitle;
        }

        public ArrayList<HoteListData> getHotelList() {
            return hotelList;
        }

        public void setHotelList(ArrayList<HoteListData> hotelList) {
            this.hotelList = hotelList;
        }

        public String getHotelIds() {
            return hotelIds;
        }

        public void setHotelIds(String hotelIds) {
            this.hotelIds = hotelIds;
        }

        public String getHomeCategoriesContent() {
            return homeCategoriesContent;
        }

        public void setHomeCategoriesContent(String homeCategoriesContent) {
            this.homeCategoriesContent = homeCategoriesContent;
        }
    }

    /*
        第一个   我要去的适配器对应的  列表数据实体类
     */
    public class HoteListData {
        /**
         * wantToGo : 我想去
         * findAddressName : 城区
         * hotelHtml : 我想去
         * position : 我想去
         * hotelTitle : fdgdsgdg
         * hotelImage : 我想去
         * type : 0
         * hotelId : 禁得起普拉
         * hotelMinimumprice : 100
         */

        private String county;
        /**
         * county and city are read and written like the other fields; in Java, declaring city
         * after its accessors has no effect.
         */
        public String getCounty() {
            return county;
        }

        public void setCounty(String county) {
            this.county = county;
        }
        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        /**
         * Neither city nor county appears in the sample in the Javadoc above, which lists only the
         * other nine keys.
         */
        private String city;
        private String wantToGo;
        private String findAddressName;
        private String hotelHtml;
        private String position;
        private String hotelTitle;
        private String hotelImage;
        /**
         * type is a string code, such as "0" in the sample; compare it with equals.
         */
        private String type;
        private String hotelId;
        /**
         * The price is text, e.g. "100"; parse it before sorting or summing, because as text "90"
         * sorts after "100".
         */
        private String hotelMinimumprice;

        public String getWantToGo() {
            return wantToGo;
        }

        public void setWantToGo(String wantToGo) {
            this.wantToGo = wantToGo;
        }

        public String getFindAddressName() {
            return findAddressName;
        }

        public void setFindAddressName(String findAddressName) {
            this.findAddressName = findAddressName;
        }

        public String getHotelHtml() {
            return hotelHtml;
        }

        public void setHotelHtml(String hotelHtml) {
            this.hotelHtml = hotelHtml;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getHotelTitle() {
            return hotelTitle;
        }

        public void setHotelTitle(String hotelTitle) {
            this.hotelTitle = hotelTitle;
        }

        public String getHotelImage() {
            return hotelImage;
        }

        public void setHotelImage(String hotelImage) {
            this.hotelImage = hotelImage;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getHotelId() {
            return hotelId;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public String getHotelMinimumprice() {
            return hotelMinimumprice;
        }

        public void setHotelMinimumprice(String hotelMinimumprice) {
            this.hotelMinimumprice = hotelMinimumprice;
        }
    }
}
