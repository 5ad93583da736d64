/*
 * Drives the room-booking screens through Robolectric against the in-process Backend store, with a
 * user logged in before every test. The book helper is the shared path. It picks dates in the
 * calendar popup, checks the shown check-in date and summed price, and tries a submit with no
 * guest. It then chooses a guest through the guest-list screen and submits, returning the order
 * the submit added to the store. Tests go on to pay that order, try to rebook the same nights, or
 * open the paid order and its walking route. Child screens return their results only through
 * explicit receiveResult calls, so each step depends on the one before it.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yimin.yiminlodge.AppTestSupport;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.ui.activity.DingdanActivity;
import com.example.yimin.yiminlodge.ui.activity.gaodemap.RouteActivity;
import com.henry.calendarview.SimpleMonthAdapter;
import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Backend;
import backend.Store;

/** Booking a room: the stay, the guests, the order, paying for it, and the paid order with its route. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    /**
     * Runs before every test in this order: backend setup, then Backend.reset(), then logIn. The
     * login is therefore made after the reset rather than before it.
     */
    @Before
    public void logIn() throws Exception {
        AppTestSupport.backend();
        Backend.reset();
        AppTestSupport.logIn(RuntimeEnvironment.getApplication(), "13800000001", "123456");
    }

    /**
     * Pingpp's next result and the amap system properties are static, JVM-wide state, so they are
     * cleared here to keep a scripted payment outcome or a fake location from reaching later
     * tests.
     */
    @After
    public void noPaymentPending() throws Exception {
        AppTestSupport.settle();
        Pingpp.setNextResult(null);
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.latitude");
    }

    /**
     * The lodge id goes under "minid" and the room type under "moomid". The wait ends only once
     * hotelType is non-null, because date picking and pricing read the room's loaded data.
     */
    private static YuDingAty openBooking(String hotelId, String hotelTypeId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YuDingAty.class)
                .putExtra("minid", hotelId).putExtra("moomid", hotelTypeId);
        final YuDingAty booking = Robolectric.buildActivity(YuDingAty.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> booking.hotelType != null);
        return booking;
    }

    /**
     * CalendarDay takes a zero-based month, hence getMonthValue() - 1: a day in March is passed as
     * month 2.
     */
    private static void tap(YuDingAty booking, LocalDate day) {
        ((SimpleMonthAdapter) booking.calendarView.getAdapter()).onDayClick(
                new SimpleMonthAdapter.CalendarDay(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()));
    }

    /** Picks two nights from the day after tomorrow and one guest, and submits the order. */
    private static Store.Order book(YuDingAty booking) throws Exception {
        // Check-in is two days out and check-out is two days after that, so the stay covers the
        // nights of in and in+1.
        LocalDate in = LocalDate.now().plusDays(2);
        booking.findViewById(R.id.yuding_aty_choicetime_ll).performClick();
        // getLatestPopupWindow returns the most recently shown popup, so it is read straight after
        // the click that opens the date chooser.
        PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(booking, in);
        tap(booking, in.plusDays(2));
        dates.getContentView().findViewById(R.id.date_choice_aty_ok).performClick();
        // The booking screen shows the date with month and day unpadded: year, then e.g. 3, then
        // 5.
        assertEquals(in.getYear() + "-" + in.getMonthValue() + "-" + in.getDayOfMonth(),
                ((TextView) booking.findViewById(R.id.yuding_aty_ruzhudate)).getText().toString());
        Store.Room room = Backend.store().room(booking.getIntent().getStringExtra("moomid"));
        // Only the nights of check-in and the following day are charged, never the check-out day.
        // For example, 300 + 350 is expected as the text "650".
        int expected = Backend.store().price(room, in) + Backend.store().price(room, in.plusDays(1));
        assertEquals(expected + "", ((TextView) booking.findViewById(R.id.yuding_aty_orderprice)).getText().toString());

        // A submit with no guest chosen must be refused with a toast and must create no order.
        booking.findViewById(R.id.yuding_aty_submitorder).performClick();
        assertEquals("请添加入住人", ShadowToast.getTextOfLatestToast());

        booking.findViewById(R.id.yuding_aty_addruzhupeo).performClick();
        // The guest list is started for a result. The test builds that activity itself from the
        // recorded intent.
        Intent guestsIntent = shadowOf(booking).getNextStartedActivityForResult().intent;
        final RuZhuPeoListAty guests = Robolectric.buildActivity(RuZhuPeoListAty.class, guestsIntent).setup().get();
        final ListView list = (ListView) guests.findViewById(R.id.ruzhupeo_list_aty_lv);
        // The logged-in user has two saved guests, loaded asynchronously. The first row is tapped
        // to select it.
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ruzhupeo_adp_item_rl).performClick();
        guests.findViewById(R.id.txt_save).performClick();
        // This stands in for Android delivering the result when the guest screen finishes. Without
        // it, peopleList on the booking screen stays empty.
        shadowOf(booking).receiveResult(guestsIntent, shadowOf(guests).getResultCode(), shadowOf(guests).getResultIntent());
        assertEquals(1, booking.peopleList.size());

        // The count is recorded first so the new order can be found at index before once the
        // asynchronous submit has appended it.
        final int before = Backend.store().orders.size();
        booking.findViewById(R.id.yuding_aty_submitorder).performClick();
        AppTestSupport.waitUntil(() -> Backend.store().orders.size() == before + 1);
        return Backend.store().orders.get(before);
    }

    @Test
    public void bookTwoNightsAndPay() throws Exception {
        YuDingAty booking = openBooking("1", "101");
        Store.Order order = book(booking);
        // A freshly submitted order has status "1". After a successful payment the same object
        // reads "2", so the store updates the order in place.
        assertEquals("1", order.orderStatus);
        // No log message may contain this identity number, which is checked against every captured
        // log entry.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains("330106199203150026"));
        // The one-element array lets the polling lambda hand back the intent it found. Each poll
        // takes the next started activity until one targets GoPay_Activity.
        final Intent[] started = new Intent[1];
        AppTestSupport.waitUntil(() -> {
            started[0] = shadowOf(booking).getNextStartedActivity();
            return started[0] != null && GoPay_Activity.class.getName().equals(started[0].getComponent().getClassName());
        });
        Intent payIntent = started[0];
        // The pay screen receives the order's id under the "id" extra.
        assertEquals(order.hotelTypeOrdersId, payIntent.getStringExtra("id"));

        // Three attempts follow. With no scripted result, the toast reads cancelled. With "fail",
        // it reads failed, pay again. With "success", the order list opens and the pay screen
        // finishes.
        final GoPay_Activity pay = Robolectric.buildActivity(GoPay_Activity.class, payIntent).setup().get();
        pay.findViewById(R.id.linear_zhi).performClick();
        AppTestSupport.waitUntil(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));

        Pingpp.setNextResult("fail");
        pay.findViewById(R.id.linear_wei).performClick();
        AppTestSupport.waitUntil(() -> "支付失败请重新支付".equals(ShadowToast.getTextOfLatestToast()));

        Pingpp.setNextResult("success");
        pay.findViewById(R.id.linear_zhi).performClick();
        AppTestSupport.waitUntil(() -> {
            started[0] = shadowOf(pay).getNextStartedActivity();
            return started[0] != null && DingdanActivity.class.getName().equals(started[0].getComponent().getClassName());
        });
        Intent orders = started[0];
        assertTrue(pay.isFinishing());
        // The order list is opened with type 1.
        assertEquals(1, orders.getIntExtra("type", 0));
        assertEquals("2", order.orderStatus);
    }

    @Test
    public void bookedNightsCannotBeBookedAgain() throws Exception {
        // The first booking takes the nights of in and in+1 for room 101.
        book(openBooking("1", "101"));
        YuDingAty again = openBooking("1", "101");
        LocalDate in = LocalDate.now().plusDays(2);
        again.findViewById(R.id.yuding_aty_choicetime_ll).performClick();
        tap(again, in);
        // Tapping an already-booked day leaves the check-in text empty, showing that the calendar
        // rejected it.
        assertEquals("", ((TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.date_choice_aty_ru_tv)).getText().toString());
    }

    @Test
    public void addEditAndDeleteAGuest() throws Exception {
        // Opened with no extras, so nothing starts selected; the user's two guests load
        // asynchronously.
        final RuZhuPeoListAty guests = Robolectric.setupActivity(RuZhuPeoListAty.class);
        final ListView list = (ListView) guests.findViewById(R.id.ruzhupeo_list_aty_lv);
        AppTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Giving the second guest id 11 makes the "11##" id string refer to it. The second screen
        // should then select one guest, and not the first row.
        Backend.store().user("1001").guests.get(1).id = 11;
        Intent chosen = new Intent(guests, RuZhuPeoListAty.class).putExtra("idStr", "11##");
        final RuZhuPeoListAty again = Robolectric.buildActivity(RuZhuPeoListAty.class, chosen).setup().get();
        AppTestSupport.waitUntil(() -> again.adapter != null);
        // One selected guest while row 0 stays unchecked shows that the selection matched by id,
        // not by position.
        assertEquals(1, again.selectedPeople.size());
        assertFalse(again.people.get(0).isCheck());

        guests.findViewById(R.id.ruzhupeo_list_aty_add_rl).performClick();
        Intent addIntent = shadowOf(guests).getNextStartedActivityForResult().intent;
        AddNewPeoAty add = Robolectric.buildActivity(AddNewPeoAty.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.add_newpeo_aty_nameEt)).setText("周小山");
        ((EditText) add.findViewById(R.id.add_newpeo_aty_cardEt)).setText("3301");
        ((EditText) add.findViewById(R.id.add_newpeo_aty_phoneEt)).setText("13800000003");
        // "3301" is too short to pass the identity-number check, so saving is refused with a toast
        // and the screen stays open.
        add.rightTitleView.performClick();
        assertEquals("请输入正确的证件号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.add_newpeo_aty_cardEt)).setText("330106199001011234");
        add.rightTitleView.performClick();
        AppTestSupport.waitUntil(add::isFinishing);
        // The add screen's result is delivered by hand, after which the list reloads to three
        // guests.
        shadowOf(guests).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 3);

        // The new guest is the last row, index 2. Its edit button opens the same add screen,
        // prefilled with its name.
        list.getAdapter().getView(2, null, list).findViewById(R.id.ruzhupeo_adp_item_edittv).performClick();
        Intent editIntent = shadowOf(guests).getNextStartedActivityForResult().intent;
        AddNewPeoAty edit = Robolectric.buildActivity(AddNewPeoAty.class, editIntent).setup().get();
        assertEquals("周小山", ((EditText) edit.findViewById(R.id.add_newpeo_aty_nameEt)).getText().toString());
        ((EditText) edit.findViewById(R.id.add_newpeo_aty_nameEt)).setText("周大山");
        edit.rightTitleView.performClick();
        AppTestSupport.waitUntil(edit::isFinishing);
        shadowOf(guests).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppTestSupport.waitUntil(() -> "周大山".equals(guests.people.get(2).getUserName()));

        // Deleting the third guest must shrink both the list and the stored guests back to two.
        list.getAdapter().getView(2, null, list).findViewById(R.id.ruzhupeo_adp_item_deletetv).performClick();
        AppTestSupport.waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, Backend.store().user("1001").guests.size());
    }

    @Test
    public void aPaidOrderShowsItsGuestsAndTheWalkToTheLodge() throws Exception {
        // Lodge 5, room 501, is booked and then marked paid directly in the store, skipping the
        // payment screens.
        Store.Order order = book(openBooking("5", "501"));
        Backend.store().markPaid(order.hotelTypeOrdersId);
        final DingdanActivity orders = Robolectric.setupActivity(DingdanActivity.class);
        final ListView list = (ListView) orders.findViewById(R.id.listV);
        AppTestSupport.waitUntil(() -> list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Tapping the first order row opens PaySuccess_Activity, which is the detail screen for a
        // paid order.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(PaySuccess_Activity.class.getName(), detail.getComponent().getClassName());

        final PaySuccess_Activity paid = Robolectric.buildActivity(PaySuccess_Activity.class, detail).setup().get();
        AppTestSupport.waitUntil(() -> paid.orderDetail != null);
        assertEquals("大理·洱海边的院子", ((TextView) paid.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(1, ((ListView) paid.findViewById(R.id.listView_user)).getAdapter().getCount());

        // These coordinates are the position the route starts from. They are cleared in the @After
        // method.
        System.setProperty("amap.longitude", "100.18");
        System.setProperty("amap.latitude", "25.69");
        paid.findViewById(R.id.linear_luXian).performClick();
        Intent routeIntent = shadowOf(paid).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), routeIntent.getComponent().getClassName());
        final RouteActivity route = Robolectric.buildActivity(RouteActivity.class, routeIntent).setup().get();
        final TextView summary = (TextView) route.findViewById(R.id.route_summary);
        // The route summary is filled asynchronously. A summary starting with 步行 means a walking
        // route was computed, and at least one polyline must be drawn on the map.
        AppTestSupport.waitUntil(() -> summary.getText().toString().startsWith("步行"));
        assertTrue(((com.amap.api.maps.MapView) route.findViewById(R.id.route_map)).getMap().getPolylines().size() > 0);
    }

    @Test
    public void theDateChoiceScreenOpensWithTheRoomsDays() throws Exception {
        YuDingAty booking = openBooking("1", "101");
        // The room's day list is wrapped in a Bundle under "list", and that Bundle is itself put
        // in the intent under "list".
        android.os.Bundle days = new android.os.Bundle();
        days.putSerializable("list", booking.hotelType.getData().getListMap());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateChoiceAty.class).putExtra("list", days);
        DateChoiceAty choice = Robolectric.buildActivity(DateChoiceAty.class, intent).setup().get();
        // Unlike the booking date, the month header is zero-padded: year, a dash, then e.g. 03.
        assertEquals(LocalDate.now().getYear() + "-" + String.format("%02d", LocalDate.now().getMonthValue()),
                ((TextView) choice.findViewById(R.id.date_choice_one_datetv)).getText().toString());
    }
}
