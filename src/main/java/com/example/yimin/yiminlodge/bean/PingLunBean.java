/*
 * Response for a story's comment list. data.listStoryComment holds one listStoryData per comment,
 * with head, user name, creation time and content strings. The fields have only getters, and the
 * inner classes need an enclosing PingLunBean to be created.
 */
package com.example.yimin.yiminlodge.bean;

import java.util.ArrayList;

/**
 * 故事的评论列表
 */
public class PingLunBean {

    private PingLunData data;

    public PingLunData getData() {
        return data;
    }

    public class PingLunData {
        private ArrayList<listStoryData> listStoryComment;

        public ArrayList<listStoryData> getListStoryComment() {
            return listStoryComment;
        }
    }

    public class listStoryData {
        private String head;
        private String userName;
        private String creatTime;
        private String content;

        public String getHead() {
            return head;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreatTime() {
            return creatTime;
        }

        public String getContent() {
            return content;
        }
    }
}
