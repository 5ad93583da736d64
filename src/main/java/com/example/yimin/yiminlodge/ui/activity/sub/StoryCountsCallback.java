/*
 * Fills StoryDetailAty's collect, like and comment counts from the server reply. Each count is
 * written as a number in full-width brackets, such as "（5）", which is the form the collect,
 * uncollect and praise callbacks later parse. It also sets the like icon and the activity's liked
 * flag from the praise status.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.DianZanNumBean;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;

class StoryCountsCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final StoryDetailAty activity;

    StoryCountsCallback(StoryDetailAty activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(activity, "请求失败，请检查网络");
    }

    @Override
    public void onResponse(final String response, int id) {
        if (JsonUtils.getJsonField(response, "status").equals("200")) {
            DianZanNumBean bean = JsonUtils.parseObject(response, DianZanNumBean.class);
            activity.collectCountText.setText("（" + bean.getData().getStoryCollectionCount() + "）");
            activity.likeCountText.setText("（" + bean.getData().getStoryPraiseCount() + "）");
            activity.commentCountText.setText("（" + bean.getData().getStoryCommentCount() + "）");
            // A praise status above 0 shows the selected icon and sets liked to false, the same
            // value StoryPraiseCallback sets after a successful like. A status of 0 or less shows
            // the plain icon and sets liked to true. The status string must parse as an integer,
            // or parseInt throws.
            if (Integer.parseInt(bean.getData().getStoryPraiseStauts()) > 0) {
                activity.likeImage.setImageResource(R.mipmap.dianzanxuan);
                activity.liked = false;
            } else {
                activity.likeImage.setImageResource(R.mipmap.pl_dianzan);
                activity.liked = true;
            }
        } else {
            ToastUtils.showToast(activity, JsonUtils.getJsonField(response, "msg"));
        }
    }

}
