/*
 * Holds two lists of MsgList entries, messageList and orderMessageList, inside an inner XiTongData
 * under XiTongMsgBean. Both levels implement Serializable. XiTongData is a non-static inner class,
 * so serializing it also writes its hidden reference to the enclosing XiTongMsgBean.
 */
package com.example.yimin.yiminlodge.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 系统消息Bean
 */
public class XiTongMsgBean implements Serializable {


    private XiTongData data;

    public XiTongData getData() {
        return data;
    }

    public void setData(XiTongData data) {
        this.data = data;
    }

    public class XiTongData implements Serializable{

        private ArrayList<MsgList> messageList;
        private ArrayList<MsgList> orderMessageList;

        public ArrayList<MsgList> getMessageList() {
            return messageList;
        }

        public void setMessageList(ArrayList<MsgList> messageList) {
            this.messageList = messageList;
        }

        public ArrayList<MsgList> getOrderMessageList() {
            return orderMessageList;
        }

        public void setOrderMessageList(ArrayList<MsgList> orderMessageList) {
            this.orderMessageList = orderMessageList;
        }
    }
}
