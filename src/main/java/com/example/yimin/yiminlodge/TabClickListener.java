/*
 * Switches the main ViewPager when a tab is clicked. It clears all tab icons, closes the story
 * list's sort popup if it is open, moves to the page matching the tab and marks that tab's icon as
 * selected. The tab ids map to pages as rl_chat 0, rl_contacts 1, rl_friend 2 and rl_user 3.
 */
package com.example.yimin.yiminlodge;

import android.view.View;

import com.example.yimin.yiminlodge.ui.home.StoryListFragment;

class TabClickListener implements View.OnClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All icons are reset first so only the clicked tab ends up selected.
        activity.resetTabIcons();
        switch (v.getId()) {
            case R.id.rl_chat:


                // The popup is static on StoryListFragment and may not exist yet; any exception,
                // such as a null popup, is swallowed so the tab switch still happens.
                try {
                    if (StoryListFragment.sortPopup.isShowing()) {

                        StoryListFragment.sortPopup.dismiss();

                    }
                } catch (Exception e) {

                }


                // When the page actually changes, this also fires TabPageListener, which sets the
                // same selected icon again.
                MainActivity.viewPager.setCurrentItem(0);
                activity.homeIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_sift_select));
                break;
            case R.id.rl_contacts:

                try {
                    if (StoryListFragment.sortPopup.isShowing()) {

                        StoryListFragment.sortPopup.dismiss();

                    }
                } catch (Exception e) {

                }


                MainActivity.viewPager.setCurrentItem(1);
                activity.findIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_find_select));
                break;
            case R.id.rl_friend:


                try {
                    if (StoryListFragment.sortPopup.isShowing()) {

                        StoryListFragment.sortPopup.dismiss();

                    }
                } catch (Exception e) {

                }


                MainActivity.viewPager.setCurrentItem(2);
                activity.storyIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_story_select));
                break;
            case R.id.rl_user:


                try {
                    if (StoryListFragment.sortPopup.isShowing()) {

                        StoryListFragment.sortPopup.dismiss();

                    }
                } catch (Exception e) {

                }


                MainActivity.viewPager.setCurrentItem(3);
                activity.mineIcon.setImageDrawable(activity.context.getResources().getDrawable(R.mipmap.main_my_select));

                break;
        }
    }
}
