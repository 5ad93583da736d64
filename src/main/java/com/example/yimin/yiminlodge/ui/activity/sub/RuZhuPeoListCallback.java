/*
 * Loads the resident list into RuZhuPeoListAty. On status 200 it replaces people with the parsed
 * list, checks every person whose id appears in the activity's idStr, rebuilds selectedPeople from
 * those people, and installs a new adapter on the list view. Other statuses show the server's msg,
 * and network failures show a toast.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.text.TextUtils;
import android.util.Log;

import com.example.yimin.yiminlodge.util.JsonParser;
import com.example.yimin.yiminlodge.util.ToastUtils;

import java.util.ArrayList;

class RuZhuPeoListCallback extends com.zhy.http.okhttp.callback.StringCallback {
    final RuZhuPeoListAty activity;

    RuZhuPeoListCallback(RuZhuPeoListAty activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        ToastUtils.showToast(activity.context, "请检查网络");
    }

    @Override
    public void onResponse(String response, int id) {
        Log.i("Dev", "得到-" + JsonParser.parseStatus(response));
        if (JsonParser.parseStatus(response) == 200) {
            activity.people = JsonParser.parseInformationList(response);
            if (!TextUtils.isEmpty(activity.idStr)) {
                // idStr holds ids joined by "##", and ids are compared as strings. For example
                // "3##7" gives ["3","7"], so the people with ids 3 and 7 are checked and selected.
                java.util.List<String> ids = java.util.Arrays.asList(activity.idStr.split("##"));
                // selectedPeople is reset only when idStr is non-empty; with an empty idStr the
                // previous selection list is kept as it was.
                activity.selectedPeople = new ArrayList<>();
                for (int i = 0; i < activity.people.size(); i++) {
                    String id1 = activity.people.get(i).getId() + "";
                    if (ids.contains(id1)) {
                        activity.people.get(i).setCheck(true);
                        activity.selectedPeople.add(activity.people.get(i));
                    }
                }
            }
            // A new adapter is created and set each time because the activity's people field now
            // points to a new list.
            activity.adapter = activity.new RuZhuPeoAdapter();
            activity.listView.setAdapter(activity.adapter);
        } else {
            ToastUtils.showToast(activity.context, JsonParser.parseMsg(response));
        }
    }
}
