/*
 * Opens the in-app web view for one banner, passing that banner's title, link address and share
 * title as the name, url and title extras.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.content.Intent;
import android.view.View;

import com.example.yimin.yiminlodge.ui.activity.WebViewClickAty;

class BannerClickListener implements View.OnClickListener {

    final HomeFragment homeFragment;
    /**
     * Fixed when the listener is created; the banner is looked up in homeFragment.banners on each
     * click, so the list must still hold that index then.
     */
    final int bannerIndex;

    BannerClickListener(HomeFragment homeFragment, int bannerIndex) {
        this.homeFragment = homeFragment;
        this.bannerIndex = bannerIndex;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homeFragment.context,
                WebViewClickAty.class);
        intent.putExtra("name", homeFragment.banners
                .get(bannerIndex).getBannerTitle());
        intent.putExtra("url", homeFragment.banners
                .get(bannerIndex).getLinkAddress());
        intent.putExtra("title", homeFragment.banners
                .get(bannerIndex).getBannerShareTitle());
        homeFragment.startActivity(intent);
    }
}
