/*
 * A phone contact for SMS invites: a contact name, a phone number and a box flag. The box flag is
 * the only field that can change after construction.
 */
package com.example.yimin.yiminlodge.bean;

/**
 * 通讯录联系人（短信邀请）
 */
public class ShareMsgBean {

    private String contact;
    private boolean box;
    private String phone;

    public ShareMsgBean(String contact, boolean box, String phone) {
        this.contact = contact;
        this.box = box;
        this.phone = phone;
    }

    public String getContact() {
        return contact;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isBox() {
        return box;
    }

    public void setBox(boolean box) {
        this.box = box;
    }
}
