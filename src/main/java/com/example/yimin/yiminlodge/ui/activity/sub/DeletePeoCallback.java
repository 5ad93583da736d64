/*
 * Applies the server's answer to a resident delete started by DeletePeoClickListener. On status
 * 200 it removes the row at the listener's captured position from people, drops the bean from
 * selectedPeople if it was checked, and refreshes the list. Any other status shows the server's
 * msg.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.ToastUtils;

class DeletePeoCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final DeletePeoClickListener clickListener;

    DeletePeoCallback(DeletePeoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(clickListener.adapter.activity.context, "删除失败，请检查网络");
    }

    @Override
    public void onResponse(String response, int id) {
        if (JsonParser.parseStatus(response) == 200) {
            ToastUtils.showToast(clickListener.adapter.activity.context, "删除成功");
            // Removal uses the index captured when the listener was built, so it relies on people
            // still holding that row at that index.
            clickListener.adapter.activity.people.remove(clickListener.position);
            if (clickListener.bean.isCheck()) {
                clickListener.adapter.activity.selectedPeople.remove(clickListener.bean);
            }
            // The refresh comes after both lists change, so the adapter redraws from the updated
            // people list.
            clickListener.adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(clickListener.adapter.activity.context, JsonParser.parseMsg(response));
        }
    }
}
