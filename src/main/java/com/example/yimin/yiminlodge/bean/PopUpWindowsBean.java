/*
 * One option in the filter or sort popup: fixed display text plus a selected flag. The flag is the
 * only field that can change after construction.
 */
package com.example.yimin.yiminlodge.bean;

/**
 * 筛选、排序弹窗的选项
 */
public class PopUpWindowsBean {

    private String content;
    private boolean check;

    public PopUpWindowsBean(String content, boolean check) {
        this.content = content;
        this.check = check;
    }

    public String getContent() {
        return content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
