/*
 * Models a banner-list response as nested holders: a BannersBean wraps one BannersData, and its
 * banners list carries BannersListData entries with four plain string fields. Nothing is validated
 * or defaulted, so every getter returns null until its setter runs or a parser fills the field.
 */
package com.example.yimin.yiminlodge.bean;

import java.util.ArrayList;

public class BannersBean {

    /**
     * data : {"banners":[{"bannerImage":"2","bannerTitle":"1"},{"bannerImage":"2","bannerTitle":"1"},{"bannerImage":"2","bannerTitle":"1"}]}
     */

    private BannersData data;

    public BannersData getData() {
        return data;
    }

    public void setData(BannersData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so constructing one with new needs an enclosing BannersBean
     * instance; the same holds for BannersListData.
     */
    public  class BannersData
    {
        private ArrayList<BannersListData>   banners;

        public ArrayList<BannersListData> getBanners() {
            return banners;
        }

        public void setBanners(ArrayList<BannersListData> banners) {
            this.banners = banners;
        }
    }

    public  class BannersListData
    {
        /**
         * bannerShareTitle : 6
         * linkAddress : 3
         * bannerImage : 2
         * bannerTitle : 1
         */

        private String bannerShareTitle;
        /**
         * All four values, including the link and image ones, are kept as raw strings with no URL
         * or format checks.
         */
        private String linkAddress;
        private String bannerImage;
        private String bannerTitle;

        public String getBannerShareTitle() {
            return bannerShareTitle;
        }

        public void setBannerShareTitle(String bannerShareTitle) {
            this.bannerShareTitle = bannerShareTitle;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            this.linkAddress = linkAddress;
        }

        public String getBannerImage() {
            return bannerImage;
        }

        public void setBannerImage(String bannerImage) {
            this.bannerImage = bannerImage;
        }

        public String getBannerTitle() {
            return bannerTitle;
        }

        public void setBannerTitle(String bannerTitle) {
            this.bannerTitle = bannerTitle;
        }
    }
}
