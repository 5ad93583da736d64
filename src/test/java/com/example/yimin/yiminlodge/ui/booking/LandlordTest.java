/*
 * Robolectric tests for the landlord's room-type calendars, reached from the user tab's
 * linear_FangDong row. mineTab logs in on the application context and shows the user tab of a new
 * MainActivity. openRooms uses mineTab with the landlord account, waits until MineFragment has
 * five room types in its private tabItems list (read by reflection) and builds FangDongActivity
 * from the row's intent. cell searches the calendar's month views recursively for the
 * CalendarCellView tagged with a Date made by day, so tests can read a day's label or click it.
 */
package com.example.yimin.yiminlodge.ui.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.example.yimin.yiminlodge.AppTestSupport;
import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.activity.sub.FangDongActivity;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.wz.caldroid.CalendarCellView;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

import backend.Backend;
import backend.Store;

/** The landlord's room types and each one's month of rented days. */
@RunWith(RobolectricTestRunner.class)
public class LandlordTest {

    @After
    public void settle() throws Exception {
        AppTestSupport.settle();
    }

    @Before
    public void freshBackend() {
        AppTestSupport.backend();
        Backend.reset();
    }

    /**
     * The login comes before the activity is built, so the user tab is set up for that account.
     */
    private static MainActivity mineTab(String phone, String password) throws Exception {
        AppTestSupport.logIn(RuntimeEnvironment.getApplication(), phone, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_user).performClick();
        AppTestSupport.idleFor(100);
        return main;
    }

    private static FangDongActivity openRooms() throws Exception {
        final MainActivity main = mineTab("13800000002", "654321");
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_FangDong).getVisibility());
        // tabItems is private, so reflection reads it to tell when the room types have loaded
        // before the row is clicked.
        final java.lang.reflect.Field tabItems = com.example.yimin.yiminlodge.ui.home.MineFragment.class.getDeclaredField("tabItems");
        tabItems.setAccessible(true);
        Object found = null;
        // Keeps the last MineFragment among the activity's fragments. If there is none, mine stays
        // null and the wait cannot succeed.
        for (Object fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof com.example.yimin.yiminlodge.ui.home.MineFragment) found = fragment;
        }
        final Object mine = found;
        AppTestSupport.waitUntil(() -> ((java.util.List<?>) tabItems.get(mine)).size() == 5);
        main.findViewById(R.id.linear_FangDong).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The row's intent carries the five room-type ids as a string list.
        assertEquals(5, intent.getStringArrayListExtra("hotelTypeId").size());
        return Robolectric.buildActivity(FangDongActivity.class, intent).setup().get();
    }

    /** The calendar cell of a day, as the month list draws it. */
    private static CalendarCellView cell(HouseCalendarFragment page, Date day) {
        // Each adapter position is one month, built fresh by getView, and the first month
        // containing the day wins. Throws AssertionError when no month shows the day.
        ListView months = page.calendar;
        for (int m = 0; m < months.getAdapter().getCount(); m++) {
            CalendarCellView found = find(months.getAdapter().getView(m, null, months), day);
            if (found != null) return found;
        }
        throw new AssertionError("no cell for " + day);
    }

    private static CalendarCellView find(View view, Date day) {
        // A depth-first search that matches cells by their Date tag, so day must equal the tag
        // exactly, down to the time.
        if (view instanceof CalendarCellView && day.equals(view.getTag())) return (CalendarCellView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView found = find(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Date day(LocalDate date) throws Exception {
        // Parses the ISO date string into a Date at midnight in the default time zone, so it can
        // equal the cell tags.
        return new SimpleDateFormat("yyyy-MM-dd").parse(date.toString());
    }

    @Test
    public void aLandlordSeesEachRoomTypeAndClosesADay() throws Exception {
        Store.Room room = Backend.store().room("101");
        // Room 101 gets a rented day three days ahead before the screen loads, so its calendar
        // must label that cell as rented.
        room.rented.add(LocalDate.now().plusDays(3).toString());
        FangDongActivity rooms = openRooms();
        TabLayout tabs = (TabLayout) rooms.findViewById(R.id.FangDong_tabLayout);
        assertEquals(5, tabs.getTabCount());
        // The first tab carries room 101's name.
        assertEquals(room.name, tabs.getTabAt(0).getText().toString());

        final HouseCalendarFragment page = (HouseCalendarFragment) rooms.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.waitUntil(() -> page.houseState != null);
        Date rented = day(LocalDate.now().plusDays(3));
        assertTrue(cell(page, rented).getDayOfMonthTextView().getText().toString().endsWith("已租"));

        Date closing = day(LocalDate.now().plusDays(5));
        // Selecting the day five days ahead, opening the status popup from editDateButton and
        // checking bukeding closes the day. The cell must then show the rented label, and the
        // room's rented set must gain that date.
        cell(page, closing).performClick();
        page.editDateButton.performClick();
        PopupWindow status = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RadioButton) status.getContentView().findViewById(R.id.bukeding)).setChecked(true);
        AppTestSupport.waitUntil(() -> cell(page, closing).getDayOfMonthTextView().getText().toString().endsWith("已租"));
        assertTrue(room.rented.contains(LocalDate.now().plusDays(5).toString()));
    }

    @Test
    public void aBookedDayCannotBeChanged() throws Exception {
        Store.Room room = Backend.store().room("101");
        // User 1001 books days two and three ahead through the store, so those days are booked
        // rather than merely closed. Clicking one must raise the toast and leave editDateButton
        // disabled.
        Backend.store().reserve(Backend.store().user("1001"), Backend.store().lodge("1"), room,
                java.util.Arrays.asList(LocalDate.now().plusDays(2).toString(), LocalDate.now().plusDays(3).toString()), "[]", "{}");
        FangDongActivity rooms = openRooms();
        final HouseCalendarFragment page = (HouseCalendarFragment) rooms.getSupportFragmentManager().getFragments().get(0);
        AppTestSupport.waitUntil(() -> page.houseState != null);
        cell(page, day(LocalDate.now().plusDays(2))).performClick();
        assertEquals("该房间已被预订，不可修改", ShadowToast.getTextOfLatestToast());
        assertFalse(page.editDateButton.isEnabled());
    }

    @Test
    public void anOrdinaryUserHasNoLandlordRow() throws Exception {
        MainActivity main = mineTab("13800000001", "123456");
        // For a user who is not a landlord, the row stays GONE.
        assertEquals(View.GONE, main.findViewById(R.id.linear_FangDong).getVisibility());
    }

    @Test
    public void anExpiredTokenLogsTheLandlordOut() throws Exception {
        AppTestSupport.logIn(RuntimeEnvironment.getApplication(), "13800000002", "654321");
        // Replacing landlord 2001's stored token makes the saved session stale. Opening the user
        // tab must then clear the local user and show a dialog.
        Backend.store().user("2001").accessToken = "replaced-by-another-login";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_user).performClick();
        AppTestSupport.waitUntil(() -> AppUtils.getUser(main) == null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
