/*
 * Robolectric tests that drive the signed-in user's list screens reached from the main activity's
 * user tab: messages, favourites, footprints and coins. Before each test, logIn resets the Backend
 * store, signs in through AppTestSupport and rebuilds MainActivity with the user tab showing. The
 * open helper then clicks a row on that tab, checks which activity the click started and builds
 * that activity from the captured intent. Each test waits with AppTestSupport.waitUntil for an
 * asynchronous load to fill a view, then checks the result against Backend.store().
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.AppTestSupport;
import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.HouseBean;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The logged-in user's messages, favourite lodges, footprints and coins. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {

    @After
    public void settle() throws Exception {
        AppTestSupport.settle();
    }
    /**
     * Rebuilt in logIn after the login. open reads started activities from this instance, so row
     * clicks must go through it.
     */
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        // The backend is prepared and reset before any activity is built, so every test starts
        // from the same seeded store.
        AppTestSupport.backend();
        Backend.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.logIn(main, "13800000001", "123456");
        // A second MainActivity is built because the first one was set up before the login; this
        // one sets up its user tab after the login has taken effect.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rl_user switches to the user tab. idleFor(100) lets the tab's views settle before tests
        // look up rows such as linear_shouCang on it.
        main.findViewById(R.id.rl_user).performClick();
        AppTestSupport.idleFor(100);
    }

    /**
     * Asserts that the next started activity is of the given type, then builds it from the same
     * intent so it gets every extra the row attached. A click that starts nothing leaves intent
     * null, and getComponent then throws.
     */
    private <T extends android.app.Activity> T open(int row, Class<T> type) {
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Returns -1 while no adapter is set. This lets predicates such as count(list) == 2 keep
     * polling instead of throwing before the first load finishes.
     */
    private static int count(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    @Test
    public void messagesShowTheLatestOfEachKindAndTheSystemList() throws Exception {
        // In this layout the img_setting row leads to MyMessage_Activity.
        final MyMessage_Activity messages = open(R.id.img_setting, MyMessage_Activity.class);
        final TextView latest = (TextView) messages.findViewById(R.id.txt_message);
        // The latest-message line fills asynchronously, so the test waits for the expected text
        // before checking that the linear_dingDan block is shown with the newest order notice.
        AppTestSupport.waitUntil(() -> "元旦为节假日价格，热门民宿请尽早预订。".equals(latest.getText().toString()));
        assertTrue(messages.findViewById(R.id.linear_dingDan).isShown());
        assertEquals("您已从千岛湖·湖畔晨光退房，欢迎写下这次旅途的故事。",
                ((TextView) messages.findViewById(R.id.txt_dingContent)).getText().toString());

        messages.findViewById(R.id.linear_xiTong).performClick();
        Intent intent = shadowOf(messages).getNextStartedActivity();
        // The linear_xiTong row must pass type 1. Because getIntExtra defaults to 0, a missing
        // extra fails here.
        assertEquals(1, intent.getIntExtra("type", 0));
        XiTongMsg_Activity system = Robolectric.buildActivity(XiTongMsg_Activity.class, intent).setup().get();
        final ListView list = (ListView) system.findViewById(R.id.listView_msg);
        // Waits until the adapter holds all three seeded entries. count returns -1 until the
        // adapter exists.
        AppTestSupport.waitUntil(() -> count(list) == 3);
        list.getAdapter().getView(0, null, list).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Overwriting the stored token makes the token held by the app stale. Reopening the same
        // screen must then raise the expired-login toast and leave its loadingDialog dismissed.
        Backend.store().user("1001").accessToken = "replaced-by-another-login";
        XiTongMsg_Activity expired = Robolectric.buildActivity(XiTongMsg_Activity.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(expired.loadingDialog.isShowing());
    }

    @Test
    public void favouritesListOpenAndRemoveALodge() throws Exception {
        MyCollect_Activity favourites = open(R.id.linear_shouCang, MyCollect_Activity.class);
        final ListView list = (ListView) favourites.findViewById(R.id.listView_cooect);
        // The seeded user has two favourites.
        AppTestSupport.waitUntil(() -> count(list) == 2);

        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.item_fm_find_listview_ll).performClick();
        Intent lodge = shadowOf(favourites).getNextStartedActivity();
        // The hotel id travels inside the bund bundle as a serialized HouseBean. Appending ""
        // turns the numeric id into the string form kept in the favourites set.
        String first = ((HouseBean) lodge.getBundleExtra("bund").getSerializable("bean")).getHotelId() + "";
        assertTrue(Backend.store().user("1001").favourites.contains(first));

        // The delete control on the same row must remove the lodge in the backend and reload the
        // list down to one entry.
        row.findViewById(R.id.txt_delete).performClick();
        AppTestSupport.waitUntil(() -> count(list) == 1);
        assertTrue(!Backend.store().user("1001").favourites.contains(first));
    }

    @Test
    public void footprintsListByDayAndClear() throws Exception {
        // The footprints screen is built directly, not through a row on the user tab.
        MyFootMark_Activity footprints = Robolectric.setupActivity(MyFootMark_Activity.class);
        final ListView list = (ListView) footprints.findViewById(R.id.listView_foot);
        AppTestSupport.waitUntil(() -> count(list) == 2);

        // The title bar's right view clears every footprint. The linear_noData layout becomes
        // visible and the user's footprint list in the store ends up empty.
        footprints.rightTitleView.performClick();
        final View empty = footprints.findViewById(R.id.linear_noData);
        AppTestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(Backend.store().footprints("1001").isEmpty());
    }

    @Test
    public void theFootprintsRowOpensTheCoins() throws Exception {
        // The linear_zuJi row opens MyGold_Activity, as the test name records.
        MyGold_Activity coins = open(R.id.linear_zuJi, MyGold_Activity.class);
        final TextView gold = (TextView) coins.findViewById(R.id.txt_myGold);
        AppTestSupport.waitUntil(() -> "120枚".equals(gold.getText().toString()));
        final TextView content = (TextView) coins.findViewById(R.id.txt_content);
        // Compares with the store's goid_content, so a change to the seeded text needs no edit
        // here.
        AppTestSupport.waitUntil(() -> content.getText().toString().equals(Backend.store().goid.goid_content));
    }
}
