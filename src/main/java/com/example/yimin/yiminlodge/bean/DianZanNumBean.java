/*
 * Holds a story's engagement figures: DianZanNumBean wraps one DianZanData that stores four counts
 * and two status values, each as a plain String. Getters return exactly what was set, and null for
 * anything never set.
 */
package com.example.yimin.yiminlodge.bean;

public class DianZanNumBean {


    /**
     * data : {"storyCollectionCount":"0","storyCollectionStauts":"0","storyCommentCount":"1","storyPraiseCount":"6","storyPraiseStauts":"0","storyReadingCount":"6477"}
     */

    private DianZanData data;

    public DianZanData getData() {
        return data;
    }

    public void setData(DianZanData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so new DianZanData needs an enclosing DianZanNumBean instance.
     */
    public class DianZanData {
        /**
         * storyCollectionCount : 0
         * storyCollectionStauts : 0
         * storyCommentCount : 1
         * storyPraiseCount : 6
         * storyPraiseStauts : 0
         * storyReadingCount : 6477
         */

        private String storyCollectionCount;
        /**
         * Status values such as storyCollectionStauts and storyPraiseStauts are strings, so
         * compare them with equals against string values such as "0", not as booleans or ints.
         */
        private String storyCollectionStauts;
        private String storyCommentCount;
        private String storyPraiseCount;
        private String storyPraiseStauts;
        /**
         * Counts are text too: a value like "6477" must go through Integer.parseInt before any
         * arithmetic, and parseInt throws NumberFormatException if the field is null or not a
         * number.
         */
        private String storyReadingCount;

        public String getStoryCommentCount() {
            return storyCommentCount;
        }

        public void setStoryCommentCount(String storyCommentCount) {
            this.storyCommentCount = storyCommentCount;
        }

        public String getStoryReadingCount() {
            return storyReadingCount;
        }

        public void setStoryReadingCount(String storyReadingCount) {
            this.storyReadingCount = storyReadingCount;
        }

        public String getStoryCollectionCount() {
            return storyCollectionCount;
        }

        public void setStoryCollectionCount(String storyCollectionCount) {
            this.storyCollectionCount = storyCollectionCount;
        }

        public String getStoryPraiseCount() {
            return storyPraiseCount;
        }

        public void setStoryPraiseCount(String storyPraiseCount) {
            this.storyPraiseCount = storyPraiseCount;
        }

        public String getStoryPraiseStauts() {
            return storyPraiseStauts;
        }

        public void setStoryPraiseStauts(String storyPraiseStauts) {
            this.storyPraiseStauts = storyPraiseStauts;
        }

        public String getStoryCollectionStauts() {
            return storyCollectionStauts;
        }

        public void setStoryCollectionStauts(String storyCollectionStauts) {
            this.storyCollectionStauts = storyCollectionStauts;
        }
    }
}
