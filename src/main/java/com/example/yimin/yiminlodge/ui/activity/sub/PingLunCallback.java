/*
 * Serves two comment requests from Activity_pingLun, chosen by type: 0 submits a comment and 1
 * fetches a page of comments. Either outcome ends both refresh animations. On success a submit
 * clears the input box, while a fetch replaces the list when loadMoreFlag is 0 or appends to it
 * when it is 1. A "1900" status shows the no-data layout only when loadMoreFlag is 0, and toasts
 * the server message.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.view.View;

import com.example.yimin.yiminlodge.bean.PingLunBean;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

import java.util.ArrayList;

/**
 * 评论网络请求的Callback
 */
class PingLunCallback extends com.zhy.http.okhttp.callback.StringCallback {

    final Activity_pingLun activity;
    final Context context;
    //请求类型：0：提交评论	1：获取评论
    final int type;

    PingLunCallback(Activity_pingLun activity, Context context, int type) {
        this.activity = activity;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(context, "错误");
        activity.refreshView.completeHeaderRefresh();
        activity.refreshView.completeFooterRefresh();
        // When loadMoreFlag is 1 the page number is stepped back by one, so a failed load-more can
        // be retried with the same page number.
        if (activity.loadMoreFlag == 1) activity.pageNum--;
    }

    @Override
    public void onResponse(String response, int id) {
        //刷新View结束
        activity.refreshView.completeHeaderRefresh();
        activity.refreshView.completeFooterRefresh();
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            switch (type){
                case 0:
                    ToastUtils.showLongToast(activity.context, "评论提交成功，正在审核中...");
                    activity.commentEdit.setText("");
                    break;
                case 1:
                    PingLunBean bean = JsonUtils.parseObject(response, PingLunBean.class);
                    //存放网络获取数据的集合
                    ArrayList<PingLunBean.listStoryData> commentList = bean.getData().getListStoryComment();
                    switch (activity.loadMoreFlag) {
                        case 0:
                            //加载模式为：刷新
                            activity.storyDataList.clear();
                            // The old list is emptied, then the field is pointed at the freshly
                            // parsed list, which is the one handed to the adapter and hides the
                            // no-data layout.
                            activity.storyDataList = commentList;
                            activity.commentAdapter.setComments(activity.storyDataList);
                            activity.noDataLayout.setVisibility(View.GONE);
                            break;
                        case 1:
                            //加载模式为：加载
                            activity.storyDataList.addAll(commentList);
                            // Appending keeps earlier pages, so two fetched pages of 10 comments
                            // leave 20 in storyDataList.
                            activity.commentAdapter.setComments(activity.storyDataList);
                            break;
                        default:
                            break;
                    }
                    break;
            }
        } else if (JsonUtils.getJsonField(response, "status").equals("1900")) {
            // Only a refresh shows the empty layout; a load-more with nothing further keeps the
            // current list and just toasts.
            switch (activity.loadMoreFlag) {
                case 0:
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            ToastUtils.showToast(context, JsonUtils.getJsonField(response, "msg"));
        }
    }
}
