/*
 * Robolectric tests for the order screens: the tabbed DingdanActivity list, the LookList_Activity
 * detail with its payment countdown, cancelling through CancelList_Activity, and the older
 * MyOrder_Activity list. Each test starts from a reset Backend with a user logged in on the
 * application context. Orders are created with reserve, which posts the booking form through the
 * app's OkHttp client and returns the last order the store recorded. page switches the ViewPager
 * to a tab and waits for that tab's fragment to stop loading. openUnpaid builds on page to reach
 * the detail of the only unpaid order.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.AppTestSupport;
import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.DingdanActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.Backend;
import backend.Store;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** My orders: by state, an order's detail with its countdown, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @After
    public void settle() throws Exception {
        AppTestSupport.settle();
    }

    @Before
    public void logIn() throws Exception {
        AppTestSupport.backend();
        Backend.reset();
        // Logs in on the application context because no activity exists yet; each test builds its
        // own activities afterwards.
        AppTestSupport.logIn(RuntimeEnvironment.getApplication(), "13800000001", "123456");
    }

    /** Books one night of room 301, {@code from} days from now, as the booking screen does. */
    private static Store.Order reserve(int from) throws Exception {
        LocalDate in = LocalDate.now().plusDays(from);
        // takeOnLeaseTime is a JSON array of the check-in and check-out ISO dates. For example,
        // with from = 3 it holds today+3 and today+4.
        String dates = "[\"" + in + "\",\"" + in.plusDays(1) + "\"]";
        Request request = new Request.Builder().url(ApiUrls.reserveRoomUrl).post(new FormBody.Builder()
                .add("hotelId", "3").add("hotelTypeId", "301").add("takeOnLeaseTime", dates).add("days", "2")
                .add("userInformation", "[{\"userName\":\"林小溪\",\"userCode\":\"330106199001011234\",\"userPhone\":\"13800000001\"}]")
                .add("information", "").add("price", "0")
                .add("accessToken", Backend.store().user("1001").accessToken).build()).build();
        // The call runs synchronously on the test thread, and try-with-resources closes the
        // response. The reply body must contain the 200 code.
        try (Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("200"));
        }
        // Takes the last element of orders, so it expects the backend to append each new order at
        // the end.
        return Backend.store().orders.get(Backend.store().orders.size() - 1);
    }

    /**
     * Waits until dingdanTips is hidden or no longer shows the loading text; either way the load
     * has ended, with rows or with the empty message. The tab index is also used as the index into
     * getFragments(), so fragments are expected in tab order.
     */
    private static ListView page(DingdanActivity orders, int tab) throws Exception {
        ((ViewPager) orders.findViewById(R.id.dingDVp)).setCurrentItem(tab);
        AppTestSupport.idleFor(100);
        final View root = orders.getSupportFragmentManager().getFragments().get(tab).getView();
        AppTestSupport.waitUntil(() -> root.findViewById(R.id.dingdanTips).getVisibility() == View.GONE
                || !"加载中...".equals(((TextView) root.findViewById(R.id.dingdanTips)).getText().toString()));
        return (ListView) root.findViewById(R.id.listV);
    }

    @Test
    public void theOrdersRowOpensTheOrdersByState() throws Exception {
        // One order stays unpaid and a second, six days ahead, is marked paid, so each state tab
        // has a different set.
        Store.Order unpaid = reserve(3);
        Backend.store().markPaid(reserve(6).hotelTypeOrdersId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_user).performClick();
        AppTestSupport.idleFor(100);
        main.findViewById(R.id.linear_myOrder).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DingdanActivity orders = Robolectric.buildActivity(DingdanActivity.class, intent).setup().get();

        // Tab 0 lists every order, tab 1 only the unpaid one and tab 2 one order.
        assertEquals(3, page(orders, 0).getAdapter().getCount()); // with the seeded past stay
        ListView toPay = page(orders, 1);
        assertEquals(1, toPay.getAdapter().getCount());
        assertEquals(unpaid.orderNumber, ((com.example.yimin.yiminlodge.bean.NewOrderBean.ListOrderBean)
                toPay.getAdapter().getItem(0)).getOrderNumber());
        assertEquals(1, page(orders, 2).getAdapter().getCount());
        // Coming back to tab 0 checks that loading the other tabs left the full list intact.
        assertEquals(3, page(orders, 0).getAdapter().getCount());
    }

    @Test
    public void noOrdersSaySoAndPagingStopsAtTheEnd() throws Exception {
        // Built before any reservation, so the unpaid tab must show the empty-list text.
        DingdanActivity orders = Robolectric.setupActivity(DingdanActivity.class);
        View tips = orders.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.dingdanTips);
        page(orders, 1);
        TextView empty = (TextView) orders.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.dingdanTips);
        assertEquals("没有订单信息", empty.getText().toString());

        // Each booking covers one night, starting at day 10, 12, 14, 16 and 18, so no two stays
        // overlap.
        for (int i = 0; i < 5; i++) reserve(10 + 2 * i);
        // A fresh activity is needed because the first one loaded its tabs while no new orders
        // existed.
        orders = Robolectric.setupActivity(DingdanActivity.class);
        final ListView all = page(orders, 0);
        // Five of the six orders (including the seeded past stay) fill the first page. The first
        // footer refresh loads the sixth, and a second refresh with nothing left must produce the
        // end-of-list toast.
        AppTestSupport.waitUntil(() -> all.getAdapter().getCount() == 5);
        com.example.yimin.yiminlodge.ui.booking.OrderListFragment first =
                (com.example.yimin.yiminlodge.ui.booking.OrderListFragment) orders.getSupportFragmentManager().getFragments().get(0);
        first.onFooterRefresh(null);
        AppTestSupport.waitUntil(() -> all.getAdapter().getCount() == 6);
        first.onFooterRefresh(null);
        AppTestSupport.waitUntil(() -> "已经到底了".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicks row 0 of the unpaid tab, so the given order must be the only unpaid one. The intent
     * must carry its hotelTypeOrdersId as id, and the detail is returned only after its order list
     * adapter arrives.
     */
    private static LookList_Activity openUnpaid(Store.Order order) throws Exception {
        DingdanActivity orders = Robolectric.setupActivity(DingdanActivity.class);
        ListView toPay = page(orders, 1);
        toPay.performItemClick(toPay.getAdapter().getView(0, null, toPay), 0, 0);
        Intent intent = shadowOf(orders).getNextStartedActivity();
        assertEquals(order.hotelTypeOrdersId, intent.getStringExtra("id"));
        final LookList_Activity detail = Robolectric.buildActivity(LookList_Activity.class, intent).setup().get();
        AppTestSupport.waitUntil(() -> detail.orderListView.getAdapter() != null);
        return detail;
    }

    @Test
    public void anUnpaidOrderCountsDownAndCanBeCancelled() throws Exception {
        Store.Order order = reserve(3);
        LookList_Activity detail = openUnpaid(order);
        // reserve books a single guest, so the guest list holds one entry.
        assertEquals(1, detail.userListView.getAdapter().getCount());
        // After two seconds of idle time the countdown must have written at least one digit into
        // timeText.
        AppTestSupport.idleFor(2000);
        assertTrue(detail.timeText.getText().toString().matches(".*\\d.*"));

        ListView rows = detail.orderListView;
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.txt_quXiao).performClick();
        Intent cancelIntent = shadowOf(detail).getNextStartedActivity();
        CancelList_Activity cancel = Robolectric.buildActivity(CancelList_Activity.class, cancelIntent).setup().get();
        // Submitting before a reason is chosen only shows the qingxuanze prompt.
        cancel.findViewById(R.id.txt_submit).performClick();
        assertEquals(cancel.getString(R.string.qingxuanze), ShadowToast.getTextOfLatestToast());

        // linear_xing selects a reason. After the success toast, the store's order status is -1.
        cancel.findViewById(R.id.linear_xing).performClick();
        cancel.findViewById(R.id.txt_submit).performClick();
        AppTestSupport.waitUntil(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("-1", order.orderStatus);

        // A second cancel of the same order must end with some toast other than the success one
        // and leave the status at -1.
        cancel.findViewById(R.id.linear_xing).performClick();
        cancel.findViewById(R.id.txt_submit).performClick();
        AppTestSupport.waitUntil(() -> !"取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("-1", order.orderStatus);
    }

    @Test
    public void anOrderWithAWholePriceAndATimeWithoutItsFractionStillCountsDown() throws Exception {
        Store.Order order = reserve(3);
        // Drops the trailing fractional seconds from the creation time and sets a whole-number
        // price. The detail must still count down and must show the total as 640 with no decimals.
        order.creatTime = order.creatTime.replaceFirst("\\.\\d+$", "");
        order.price = "640";
        LookList_Activity detail = openUnpaid(order);
        AppTestSupport.idleFor(2000);
        assertTrue(detail.timeText.getText().toString().matches(".*\\d.*"));
        ListView rows = detail.orderListView;
        assertEquals("合计：¥640", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.txt_price)).getText().toString());
    }

    @Test
    public void theOldOrderScreenListsPendingOrdersAndOpensOne() throws Exception {
        Store.Order order = reserve(3);
        // MyOrder_Activity keeps its pending list inside viewPager_content.
        MyOrder_Activity orders = Robolectric.setupActivity(MyOrder_Activity.class);
        final ListView pending = (ListView) ((View) orders.findViewById(R.id.viewPager_content)).findViewById(R.id.listView_one);
        AppTestSupport.waitUntil(() -> pending.getAdapter().getCount() > 0);
        pending.performItemClick(pending.getAdapter().getView(0, null, pending), 0, 0);
        Intent intent = shadowOf(orders).getNextStartedActivity();
        // This older screen passes the order by orderNumber, where the tabbed list passes id.
        assertEquals(order.orderNumber, intent.getStringExtra("orderNumber"));
        ActivityController<LookList_Activity> opened = Robolectric.buildActivity(LookList_Activity.class, intent).setup();
        final LookList_Activity detail = opened.get();
        AppTestSupport.waitUntil(() -> detail.orderListView.getAdapter() != null);
        // The detail is paused, stopped and destroyed, and timeText is then blanked. Any later
        // countdown tick would write digits again, so the text must stay empty.
        opened.pause().stop().destroy();
        detail.timeText.setText("");
        AppTestSupport.idleFor(2000);
        assertEquals("", detail.timeText.getText().toString()); // the countdown ends with its screen
    }
}
