/*
 * Holds update data as VersionBean, then VersionData. VersionData keeps per-platform version and
 * download-url fields plus findAddress, shouyeImage and shouyeBanner, all as Strings with plain
 * accessors. VersionData is an inner, non-static class, so creating it in code needs an enclosing
 * VersionBean instance.
 */
package com.example.yimin.yiminlodge.bean;

public class VersionBean {


    /**
     * Null until setData is called, so readers must check it before calling
     * getData().getAndroid_version().
     */
    private VersionData data;

    public VersionData getData() {
        return data;
    }

    public void setData(VersionData data) {
        this.data = data;
    }

    public class VersionData {

        /**
         * Versions are text, so any ordering must parse them; compared as strings, "10" sorts
         * before "9".
         */
        private String android_version;
        private String findAddress;
        private String ios_version;
        private String shouyeImage;
        private String ios_download_url;
        private String android_download_url;
        private String shouyeBanner;

        public String getAndroid_version() {
            return android_version;
        }

        public void setAndroid_version(String android_version) {
            this.android_version = android_version;
        }

        public String getFindAddress() {
            return findAddress;
        }

        public void setFindAddress(String findAddress) {
            this.findAddress = findAddress;
        }

        public String getIos_version() {
            return ios_version;
        }

        public void setIos_version(String ios_version) {
            this.ios_version = ios_version;
        }

        public String getShouyeImage() {
            return shouyeImage;
        }

        public void setShouyeImage(String shouyeImage) {
            this.shouyeImage = shouyeImage;
        }

        public String getIos_download_url() {
            return ios_download_url;
        }

        public void setIos_download_url(String ios_download_url) {
            this.ios_download_url = ios_download_url;
        }

        public String getAndroid_download_url() {
            return android_download_url;
        }

        public void setAndroid_download_url(String android_download_url) {
            this.android_download_url = android_download_url;
        }

        public String getShouyeBanner() {
            return shouyeBanner;
        }

        public void setShouyeBanner(String shouyeBanner) {
            this.shouyeBanner = shouyeBanner;
        }
    }
}
