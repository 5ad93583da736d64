/*
 * Drives MainActivity under Robolectric against the backend and waits on the main looper until the
 * app shows what the backend holds. Each test resets the backend store first and may change it
 * through Backend.store() before starting the screen. Outstanding requests are settled afterwards.
 * The tests cover the home, find, story and mine tabs, the version check with its APK download
 * through UpdateService, and device registration.
 */
package com.example.yimin.yiminlodge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.bean.Infor;
import com.example.yimin.yiminlodge.bean.StoryBean;
import com.example.yimin.yiminlodge.service.UpdateService;
import com.example.yimin.yiminlodge.ui.home.StoryListFragment;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import backend.Backend;

/** The main screen's four tabs, the update check and the push registration, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs after every test so the callbacks of its requests finish before the next test resets
     * the backend.
     */
    @After
    public void settle() throws Exception {
        AppTestSupport.settle();
    }

    /**
     * Starting and resetting before each test means store edits made by one test do not carry
     * over.
     */
    @Before
    public void freshBackend() {
        AppTestSupport.backend();
        Backend.reset();
    }

    /**
     * setup() takes the activity through create, start and resume; each call makes a new instance.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * -1 stands for a list not yet in the layout or without an adapter, so waitUntil can tell "not
     * loaded" apart from an empty list of 0.
     */
    private static int listCount(MainActivity main, int id) {
        ListView list = (ListView) main.findViewById(id);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void withoutALocationTheHomeTabStillShowsTheFeaturedLodges() throws Exception {
        final MainActivity main = start();
        final String firstCategory = Backend.store().categories.get(0).homeCategoriesTitle;
        AppTestSupport.waitUntil(() -> firstCategory.equals(
                ((TextView) main.findViewById(R.id.txt_title1)).getText().toString()));
        ViewPager firstRow = (ViewPager) main.findViewById(R.id.viewPager_sift);
        assertEquals("莫干山·竹隐山居", ((TextView) firstRow.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        // The counter is read as the joined text of every child of its parent, so it matches 1/4
        // however the parts are split over views.
        ViewGroup counter = (ViewGroup) main.findViewById(R.id.txt_num).getParent();
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < counter.getChildCount(); i++) page.append(((TextView) counter.getChildAt(i)).getText());
        assertEquals("1/4", page.toString());

        main.findViewById(R.id.simple_load).performClick(); // the retry after a failed load
        AppTestSupport.settle();
        ViewPager banners = (ViewPager) main.findViewById(R.id.viewPager_sift_lunBo);
        // There is one banner page per stored banner, and one indicator child in linear_group per
        // page.
        assertEquals(Backend.store().banners.size(), banners.getAdapter().getCount());
        assertEquals(banners.getAdapter().getCount(), ((ViewGroup) main.findViewById(R.id.linear_group)).getChildCount());
    }

    @Test
    public void findTabListsTheDestinationSections() throws Exception {
        // Sets the second place of the first destination section to status "0"; clicking it later
        // must start nothing.
        Backend.store().destinations.get(0).list.get(1).findAddressStatus = "0";
        final MainActivity main = start();
        main.findViewById(R.id.rl_contacts).performClick();
        AppTestSupport.waitUntil(() -> listCount(main, R.id.listView_find) == Backend.store().destinations.size());

        ListView sections = (ListView) main.findViewById(R.id.listView_find);
        GridView places = (GridView) sections.getAdapter().getView(0, null, sections).findViewById(R.id.gridView_fm_find1);
        View open = places.getAdapter().getView(0, null, places);
        open.performClick();
        // getNextStartedActivity also removes the intent, so the next check sees only what the
        // second click starts.
        assertEquals("莫干山", shadowOf(main).getNextStartedActivity().getStringExtra("place"));
        places.getAdapter().getView(1, open, places).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void storyTabPagesThroughTheStoriesAndRefreshes() throws Exception {
        final MainActivity main = start();
        main.findViewById(R.id.rl_friend).performClick();
        // Pages hold 5 stories, so footer refreshes grow the list to 10 and then 12. One more
        // brings the no-more-data toast with the count unchanged.
        AppTestSupport.waitUntil(() -> listCount(main, R.id.listView_story_fm) == 5);
        StoryListFragment stories = (StoryListFragment) main.getSupportFragmentManager().getFragments().get(2);

        stories.onFooterRefresh(StoryListFragment.refreshView);
        AppTestSupport.waitUntil(() -> listCount(main, R.id.listView_story_fm) == 10);
        stories.onFooterRefresh(StoryListFragment.refreshView);
        AppTestSupport.waitUntil(() -> listCount(main, R.id.listView_story_fm) == 12);
        stories.onFooterRefresh(StoryListFragment.refreshView);
        AppTestSupport.waitUntil(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, listCount(main, R.id.listView_story_fm));

        main.findViewById(R.id.linear_zonghe).performClick();
        ListView sorts = (ListView) StoryListFragment.sortPopup.getContentView().findViewById(R.id.listView_item);
        // Choosing sort row 1 reloads from the first page: back to 5 rows, led by the first story
        // of the backend's storiesByViews(false) order.
        sorts.performItemClick(sorts.getAdapter().getView(1, null, sorts), 1, 1); // fewest views first
        final ListView list = (ListView) main.findViewById(R.id.listView_story_fm);
        final String fewest = Backend.store().storiesByViews(false).get(0).storyId;
        AppTestSupport.waitUntil(() -> listCount(main, R.id.listView_story_fm) == 5
                && fewest.equals(((StoryBean.DataBean) list.getAdapter().getItem(0)).getStoryId()));
        stories.onFooterRefresh(StoryListFragment.refreshView);
        AppTestSupport.waitUntil(() -> listCount(main, R.id.listView_story_fm) == 10);
        // A header refresh reloads only the first page, so 10 rows drop back to 5.
        stories.onHeaderRefresh(StoryListFragment.refreshView);
        AppTestSupport.waitUntil(() -> listCount(main, R.id.listView_story_fm) == 5);
    }

    /**
     * The first screen opens its mine tab, then a second MainActivity is built. The first screen's
     * settings click must still record slide_in_right as its own pending enter animation.
     */
    @Test
    public void aSecondMainScreenLeavesTheFirstItsOwnPageTransitions() {
        MainActivity first = start();
        first.findViewById(R.id.rl_user).performClick();
        AppTestSupport.idleFor(100);
        start(); // as after a rotation
        first.findViewById(R.id.linear_seet).performClick();
        assertEquals(R.anim.slide_in_right, shadowOf(first).getPendingTransitionEnterAnimationResourceId());
    }

    @Test
    public void aStoryRefreshWithoutTheNetworkStopsSpinning() throws Exception {
        final MainActivity main = start();
        main.findViewById(R.id.rl_friend).performClick();
        AppTestSupport.waitUntil(() -> listCount(main, R.id.listView_story_fm) == 5);
        AppTestSupport.idleFor(100);
        final View progress = StoryListFragment.refreshView.findViewById(R.id.ptrf_pb_progress);

        AppTestSupport.goOffline();
        // With every request failing, a 2000-pixel pull shows the spinner, and the failed request
        // hides it again.
        AppTestSupport.pull(StoryListFragment.refreshView, 2000);
        assertEquals(View.VISIBLE, progress.getVisibility());
        AppTestSupport.waitUntil(() -> progress.getVisibility() == View.GONE);

        // With no active network info, getActiveNetworkInfo returns null, the case
        // NetworkUtil.isNetworkAvailable reports as false. The pull then leaves the spinner
        // hidden.
        shadowOf((android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppTestSupport.pull(StoryListFragment.refreshView, 2000);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void mineTabOffersLoginWhenLoggedOutAndShowsTheUserWhenLoggedIn() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.rl_user).performClick();
        AppTestSupport.idleFor(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.txt_register).getVisibility());

        // Stores this login answer as the current user, user id 1001; a freshly built screen then
        // shows that user's name instead of register.
        AppUtils.saveUser("{\"status\":200,\"data\":{\"User\":{\"userId\":\"1001\",\"userName\":\"林小溪\","
                + "\"accessToken\":\"t1001\",\"head\":\"upload/head_1001.png\",\"userIdentity\":\"0\"}}}", main);
        main = start();
        main.findViewById(R.id.rl_user).performClick();
        AppTestSupport.idleFor(100);
        assertEquals("林小溪", ((TextView) main.findViewById(R.id.txt_load)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.txt_register).getVisibility());

        main.findViewById(R.id.linear_yiJian).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.detail_share_wei_rl).performClick();
        AppTestSupport.waitUntil(() -> "分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        List<ShareAction.Shared> shared = ShareAction.shared();
        // The link shared from the feedback popup ends with the user id, here ?1001.
        assertEquals("https://app.example/wechatpublic/weixin/zhucu/index.html?1001", shared.get(shared.size() - 1).url);
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // A backend version of 1.2.0 is expected to be newer than the app's, so starting the
        // screen brings the update dialog.
        Backend.store().version.android_version = "1.2.0";
        MainActivity main = start();
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.2.0", ((TextView) dialog.findViewById(R.id.versionCode)).getText().toString());

        dialog.findViewById(R.id.txt_updata).performClick();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // The service is run by hand from the started intent with startId 1; its download runs on
        // its own thread.
        UpdateService update = Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1).get();
        final File apk = new File(update.getExternalCacheDir(), "逸民宿.apk");
        // The install intent comes from that thread, so the test polls with peek and only then
        // takes it with get.
        AppTestSupport.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertTrue(apk.length() > 0);
    }

    @Test
    public void sameVersionOffersNoUpdate() throws Exception {
        // Clearing Infor.url and waiting for it to be set again shows the version answer has
        // arrived. Another 100 ms on the main looper leaves time for a dialog that must not
        // appear.
        Infor.url = null;
        start();
        AppTestSupport.waitUntil(() -> Infor.url != null);
        AppTestSupport.idleFor(100);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loggedOutStartRegistersTheDeviceForPush() throws Exception {
        MainActivity main = start();
        // On a logged-out start the app sends this device id, and the backend records it as the
        // first device.
        final String registrationId = AppUtils.getPhoneId(main);
        AppTestSupport.waitUntil(() -> !Backend.store().devices.isEmpty());
        assertEquals(registrationId, Backend.store().devices.get(0).phoneUserid);
    }
}
