/*
 * Opens SiftSeek_Activity through the fragment's openActivity helper when the foldable button is
 * clicked, passing null as the second argument.
 */
package com.example.yimin.yiminlodge.ui.home;

import com.example.yimin.yiminlodge.ui.activity.sub.SiftSeek_Activity;
import com.roy.library.FlodableButton;

class SiftSeekClickListener implements FlodableButton.OnClickListener {
    final HomeFragment homeFragment;

    SiftSeekClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }


    @Override
    public void onClick(FlodableButton button) {
        homeFragment.openActivity(SiftSeek_Activity.class, null);
    }
}
