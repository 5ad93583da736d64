/*
 * Splash screen that counts launches in preferences, fades in the splash image and hands off to
 * animation listeners that lead on to the next screen. If any setup step throws, it skips the
 * animation, opens MainActivity at once and closes itself.
 */
package com.example.yimin.yiminlodge.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.util.PrefsUtils;

public class QiDong_Activity extends AppCompatActivity {
    ImageView splashImage;
    Animation scaleAnimation;
    private Animation fadeInAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qidong);

        try {
            splashImage = (ImageView) findViewById(R.id.qidong_img);
            saveVersionCode();
            startAnimations();
            setAnimationListeners();
        } catch (Exception e) {
            startActivity(new Intent(QiDong_Activity.this, MainActivity.class));
            finish();
        }

    }


    /**
     * 存储版本号
     */
    private void saveVersionCode() {
        // A missing value reads as -1, so the first launch stores 0, the second 1, and so on.
        int start_count = PrefsUtils.getInt(QiDong_Activity.this, "versionInt", "versioncode", -1);
        PrefsUtils.putInt(QiDong_Activity.this, "versionInt", "versioncode", start_count + 1);
    }

    /**
     * 动画初始化
     */
    private void startAnimations() {

        fadeInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.welcome_fade_in);
        // These durations replace whatever the animation XML sets.
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setFillAfter(true);

        scaleAnimation = AnimationUtils.loadAnimation(this,
                R.anim.welcome_fade_in_scale);
        // scaleAnimation is only prepared here and is not started in this class.
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(true);

        // The listeners are attached right after this in onCreate, before the first frame is
        // drawn, so the fade-in's end event is not missed.
        splashImage.startAnimation(fadeInAnimation);
    }


    /**
     * 动画结束后跳转到相应页面
     */
    private void setAnimationListeners() {
        fadeInAnimation.setAnimationListener(new FadeInAnimationListener(this));
        // SplashAnimationListener leaves the splash screen when this animation ends.
        scaleAnimation.setAnimationListener(new SplashAnimationListener(this));
    }

}
