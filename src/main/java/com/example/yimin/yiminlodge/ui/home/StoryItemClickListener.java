/*
 * Opens a story's web page in WebViewClickAty when a list row is clicked, titled with the
 * story-details string, with the user id, story id and access token added to the page address as
 * query parameters.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.StoryBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.ui.activity.WebViewClickAty;

import java.util.ArrayList;

class StoryItemClickListener implements AdapterView.OnItemClickListener {

    final HomeFragment homeFragment;
    final UserBean.User user;
    final ArrayList<StoryBean.DataBean> storyItems;

    StoryItemClickListener(HomeFragment homeFragment, UserBean.User user, ArrayList<StoryBean.DataBean> storyItems) {
        this.homeFragment = homeFragment;
        this.user = user;
        this.storyItems = storyItems;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(homeFragment.context, WebViewClickAty.class);
        intent.putExtra("name", homeFragment.getResources().getString(R.string.gushixiangqing));
        // Example: address a.html, user 7, story 12 and token t give
        // a.html?userId=7&hotelStoryId=12&accessToken=t.
        if (user != null) {
            intent.putExtra("url", storyItems.get(position).getStoryHtmlAddress() +
                    "?userId=" + user.getUserId() + "&hotelStoryId=" + storyItems.get(position).getStoryId() +
                    "&accessToken=" + user.getAccessToken());
        } else {
            // With user null, the same fixed literal is sent for both userId and accessToken.
            intent.putExtra("url", storyItems.get(position).getStoryHtmlAddress() +
                    "?userId=" + "101010101010" + "&hotelStoryId=" + storyItems.get(position).getStoryId() +
                    "&accessToken=" + "101010101010");
        }
        homeFragment.startActivity(intent);
    }
}
