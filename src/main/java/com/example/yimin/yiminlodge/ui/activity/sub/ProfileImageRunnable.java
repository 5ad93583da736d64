/*
 * Sets the profile image view to the site URL joined with the address that ProfileImageCallback
 * stored on the activity, so it must run after that field has been set.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.net.Uri;

import com.example.yimin.yiminlodge.common.ApiUrls;

/**
 * 上传图像成功后的操作
 *
 */
class ProfileImageRunnable implements Runnable {

    final ProfileImageCallback holder;

    ProfileImageRunnable(ProfileImageCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Uri mUri = Uri.parse(ApiUrls.siteUrl + holder.activity.imageAddress);
        holder.activity.imgPhoto.setImageURI(mUri);
    }
}
