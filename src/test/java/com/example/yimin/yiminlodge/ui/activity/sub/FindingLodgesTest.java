/*
 * Exercises the discovery screens against the reset Backend store. It covers search from the home
 * and find tabs, a destination's lodge list with sorting, style filtering and paging, and a
 * lodge's detail page. The detail-page tests cover its web content, music, links, sharing, weather
 * and favourites, and one more test covers a banner's web page. Screens are chained through
 * recorded intents: a click records the started activity, and next() checks its class and builds
 * it from that intent. Most data loads asynchronously, so tests poll with AppTestSupport.waitUntil
 * rather than asserting straight away.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.yimin.yiminlodge.AppTestSupport;
import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.FindBean;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.WebViewClickAty;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import java.util.List;

/** Finding lodges: search, a destination's lodge list, a lodge's page, favourites, web pages. */
@RunWith(RobolectricTestRunner.class)
public class FindingLodgesTest {

    @After
    public void settle() throws Exception {
        // AppTestSupport.settle() runs after each test.
        AppTestSupport.settle();
    }

    @Before
    public void freshBackend() {
        AppTestSupport.backend();
        Backend.reset();
        // ShadowMediaPlayer needs media info for a data source before it can play. This provider
        // gives every source a 1000 ms duration and no preparation delay, so the lodge page's
        // music can start.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * A list with no adapter yet reports -1 rather than throwing. Waits therefore keep polling
     * until the load attaches one, and an empty loaded list is not mistaken for 0.
     */
    private static int count(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /**
     * Takes the next activity started from the given one, asserts it is of the given class, and
     * runs it through setup with the same intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The home tab counts as loaded once the featured ViewPager has at least one child page.
     */
    private static MainActivity mainWithHomeLoaded() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.waitUntil(() -> ((ViewPager) main.findViewById(R.id.viewPager_sift)).getChildCount() > 0);
        return main;
    }

    @Test
    public void searchFromTheHomeTabFindsLodgesAsYouTypeAndOpensOne() throws Exception {
        MainActivity main = mainWithHomeLoaded();
        main.findViewById(R.id.flodaButton).performClick();
        SiftSeek_Activity search = next(main, SiftSeek_Activity.class);

        ((EditText) search.findViewById(R.id.siftweek_aty_search_et)).setText("大理");
        final ListView results = (ListView) search.findViewById(R.id.txt_seek_lv);
        // Typing alone triggers the search, with no submit. For "大理" the search is expected to
        // return two rows, and the first row's title starts with 大理.
        AppTestSupport.waitUntil(() -> count(results) == 2);
        View row = results.getAdapter().getView(0, null, results);
        assertTrue(((TextView) row.findViewById(R.id.homepage_search_item_tv)).getText().toString().startsWith("大理"));

        row.performClick();
        Intent lodge = shadowOf(search).getNextStartedActivity();
        assertEquals(MinSuDetailAty.class.getName(), lodge.getComponent().getClassName());
        // The first result is lodge 5, passed as a HouseBean under "bean" inside the "bund"
        // bundle.
        assertEquals(5, ((HouseBean) lodge.getBundleExtra("bund").getSerializable("bean")).getHotelId());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyView() throws Exception {
        SiftSeek_Activity search = Robolectric.setupActivity(SiftSeek_Activity.class);
        ((EditText) search.findViewById(R.id.siftweek_aty_search_et)).setText("火星");
        final View empty = search.findViewById(R.id.siftseek_kongview);
        // A query matching nothing ("火星") shows the empty view.
        AppTestSupport.waitUntil(() -> empty.getVisibility() == View.VISIBLE);

        search.findViewById(R.id.siftweek_aty_chioceimg).performClick();
        View filters = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Choosing the 文艺 style tag from the filter popup replaces the search text with that tag.
        // The new search returns two lodges in a fixed order.
        filters.findViewById(R.id.shou_search_pop_tag).performClick();
        filters.findViewById(R.id.shou_search_pop_tag_wenyi).performClick();
        assertEquals(search.getString(R.string.wenyi), ((EditText) search.findViewById(R.id.siftweek_aty_search_et)).getText().toString());
        final ListView results = (ListView) search.findViewById(R.id.txt_seek_lv);
        AppTestSupport.waitUntil(() -> count(results) == 2);
        assertEquals("千岛湖·渔舍", ((TextView) results.getAdapter().getView(0, null, results).findViewById(R.id.homepage_search_item_tv)).getText().toString());
        assertEquals("大理·洱海边的院子", ((TextView) results.getAdapter().getView(1, null, results).findViewById(R.id.homepage_search_item_tv)).getText().toString());
    }

    @Test
    public void findTabSearchBoxOpensTheSearchAndSeekOpens() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_contacts).performClick();
        // idleFor(100) lets the switch to the find tab run before its search box is tapped.
        AppTestSupport.idleFor(100);
        main.findViewById(R.id.txt_souSuo).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SiftSeek_Activity.class.getName(), search.getComponent().getClassName());
        // The find tab opens the same search screen as home, marked with "find" = true.
        assertTrue(search.getBooleanExtra("find", false));

        Seek_Activity seek = Robolectric.setupActivity(Seek_Activity.class);
        seek.findViewById(R.id.txt_seek_aty_back).performClick();
        assertTrue(seek.isFinishing());
    }

    /**
     * The section is the row in the find tab's list, and the cell is the position in that row's
     * grid. Tapping the cell opens the destination's lodge list.
     */
    private static ListDetails_Activity openDestination(int section, int cell) throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_contacts).performClick();
        final ListView sections = (ListView) main.findViewById(R.id.listView_find);
        AppTestSupport.waitUntil(() -> count(sections) > 0);
        GridView grid = (GridView) sections.getAdapter().getView(section, null, sections).findViewById(R.id.gridView_fm_find1);
        grid.getAdapter().getView(cell, null, grid).performClick();
        return next(main, ListDetails_Activity.class);
    }

    @Test
    public void aDestinationListsItsLodgesAndSortsThemByPrice() throws Exception {
        final ListDetails_Activity list = openDestination(1, 0); // 云南 · 大理
        final ListView lodges = (ListView) list.findViewById(R.id.listView_listDe);
        AppTestSupport.waitUntil(() -> count(lodges) == 2);
        // Default order puts lodge 5 first.
        assertEquals(5, ((HouseBean) lodges.getAdapter().getItem(0)).getHotelId());

        list.findViewById(R.id.linear_zong).performClick();
        ListView sorts = (ListView) list.popupWindow.getContentView().findViewById(R.id.listView_item);
        // Sort row 1 orders by price, lowest first, which brings lodge 6 to the top without
        // changing the count.
        sorts.performItemClick(sorts.getAdapter().getView(1, null, sorts), 1, 1); // price low to high
        AppTestSupport.waitUntil(() -> ((HouseBean) lodges.getAdapter().getItem(0)).getHotelId() == 6);
        assertEquals(2, count(lodges));
    }

    @Test
    public void aFilterNothingMatchesShowsTheEmptyView() throws Exception {
        final ListDetails_Activity list = openDestination(0, 0); // 莫干山: 田园 and 轻奢 only
        final ListView lodges = (ListView) list.findViewById(R.id.listView_listDe);
        AppTestSupport.waitUntil(() -> count(lodges) == 2);

        list.findViewById(R.id.linear_biao).performClick();
        ListView styles = (ListView) list.popupWindow.getContentView().findViewById(R.id.listView_item);
        // Style row 0 (文艺) matches neither of this destination's lodges, so the empty view
        // appears.
        styles.performItemClick(styles.getAdapter().getView(0, null, styles), 0, 0); // 文艺
        AppTestSupport.waitUntil(() -> list.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aListOpenedWithoutTheDestinationsStillListsAndSorts() throws Exception {
        // An empty FindBean and an empty label give a list of all five lodges, and the sort popup
        // still opens.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", new FindBean());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListDetails_Activity.class)
                .putExtra("label", "").putExtra("bundle", bundle);
        final ListDetails_Activity list = Robolectric.buildActivity(ListDetails_Activity.class, intent).setup().get();
        final ListView lodges = (ListView) list.findViewById(R.id.listView_listDe);
        AppTestSupport.waitUntil(() -> count(lodges) == 5);
        list.findViewById(R.id.linear_zong).performClick();
        assertTrue(list.popupWindow.isShowing());
        list.popupWindow.dismiss(); // a popup left showing lays out in the next test's setup, with no application
    }

    @Test
    public void allLodgesPageToTheEndOfTheList() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_contacts).performClick();
        final ListView sections = (ListView) main.findViewById(R.id.listView_find);
        AppTestSupport.waitUntil(() -> count(sections) > 0);
        main.findViewById(R.id.linear_wenYi).performClick();
        final ListDetails_Activity list = next(main, ListDetails_Activity.class);
        final ListView lodges = (ListView) list.findViewById(R.id.listView_listDe);
        AppTestSupport.waitUntil(() -> count(lodges) == 5);

        // The first page holds five lodges. One footer refresh adds three more, for eight in
        // total. A second refresh only shows a toast and adds nothing, so eight is the end of the
        // list.
        list.onFooterRefresh(list.refreshView);
        AppTestSupport.waitUntil(() -> count(lodges) == 8);
        list.onFooterRefresh(list.refreshView);
        AppTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(8, count(lodges));
    }

    private static MinSuDetailAty openFirstFeaturedLodge() throws Exception {
        MainActivity main = mainWithHomeLoaded();
        ViewPager firstRow = (ViewPager) main.findViewById(R.id.viewPager_sift);
        firstRow.getChildAt(0).performClick();
        return next(main, MinSuDetailAty.class);
    }

    @Test
    public void aLodgePageLoadsItsPagePlaysItsMusicAndFollowsItsLinks() throws Exception {
        MinSuDetailAty lodge = openFirstFeaturedLodge();
        WebView page = (WebView) lodge.findViewById(R.id.minsu_detail_aty_webview);
        // The detail page loads the lodge's html from the backend base URL with userId and hotelId
        // query parameters. The weather row stays hidden while logged out.
        assertEquals(Backend.url() + "h5/hotel/1.html?userId=101010101010&hotelId=1", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, lodge.weatherLayout.getVisibility());

        View music = lodge.findViewById(R.id.img_music);
        // Tapping the music icon starts playback and a spin animation. Pausing and stopping the
        // activity clears the animation. After restart, one tap plays again and a second tap stops
        // it.
        music.performClick();
        assertNotNull(music.getAnimation());
        Instrumentation host = ShadowInstrumentation.getInstrumentation();
        host.callActivityOnPause(lodge);
        host.callActivityOnStop(lodge);
        assertEquals(null, music.getAnimation()); // leaving the page stops the music and its spin
        host.callActivityOnRestart(lodge);
        host.callActivityOnStart(lodge);
        host.callActivityOnResume(lodge);
        music.performClick();
        assertNotNull(music.getAnimation()); // back on the page, it plays again
        music.performClick();
        assertEquals(null, music.getAnimation());

        // Two link forms are handled here. "app:zixun:<room>" needs a login, so logged out it
        // opens a login dialog. "minsu=" followed by JSON opens that lodge's page, here lodge 3.
        MinSuWebViewClient links = new MinSuWebViewClient(lodge);
        assertTrue(links.shouldOverrideUrlLoading(page, "app:zixun:101"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // logged out: log in first
        assertTrue(links.shouldOverrideUrlLoading(page, "minsu={\"hotelId\":3,\"hotelHtml\":\"h5/hotel/3.html\"}"));
        Intent other = shadowOf(lodge).getNextStartedActivity();
        assertEquals(3, ((HouseBean) other.getBundleExtra("bund").getSerializable("bean")).getHotelId());

        // Favouriting while logged out is refused with a 请先登录 toast.
        lodge.findViewById(R.id.minsu_detail_aty_shou).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // Sharing to the first share target records a ShareAction whose thumbnail is the lodge's
        // image under ApiUrls.mainUrl.
        lodge.findViewById(R.id.minsu_detail_aty_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.detail_share_wei_rl).performClick();
        List<ShareAction.Shared> shared = ShareAction.shared();
        assertEquals(ApiUrls.mainUrl + "upload/hotel_1_1.png", shared.get(shared.size() - 1).thumb.getUrl());
    }

    @Test
    public void loggedInTheLodgePageShowsTheWeatherAndTogglesTheFavourite() throws Exception {
        MainActivity main = mainWithHomeLoaded();
        AppTestSupport.logIn(main, "13800000001", "123456");
        final MinSuDetailAty lodge = openFirstFeaturedLodge();
        final TextView temperature = (TextView) lodge.findViewById(R.id.qiwen);
        // Logged in, the weather is fetched asynchronously, and the temperature text ends in ℃
        // once it arrives.
        AppTestSupport.waitUntil(() -> temperature.getText().toString().endsWith("℃"));

        MinSuWebViewClient links = new MinSuWebViewClient(lodge);
        // Logged in, the same link opens the booking screen for room 101 of lodge 1. The WebView
        // argument is null here.
        links.shouldOverrideUrlLoading(null, "app:zixun:101");
        Intent booking = shadowOf(lodge).getNextStartedActivity();
        assertEquals(YuDingAty.class.getName(), booking.getComponent().getClassName());
        assertEquals("101", booking.getStringExtra("moomid"));
        assertEquals("1", booking.getStringExtra("minid"));

        // Each tap toggles the favourite, both in the favorited field and in the user's stored
        // favourites.
        lodge.findViewById(R.id.minsu_detail_aty_shou).performClick();
        AppTestSupport.waitUntil(() -> lodge.favorited);
        assertTrue(Backend.store().user("1001").favourites.contains("1"));
        lodge.findViewById(R.id.minsu_detail_aty_shou).performClick();
        AppTestSupport.waitUntil(() -> !lodge.favorited);
        assertTrue(!Backend.store().user("1001").favourites.contains("1"));
    }

    @Test
    public void aFavouriteLodgeOpensAsFavourite() throws Exception {
        MainActivity main = mainWithHomeLoaded();
        AppTestSupport.logIn(main, "13800000001", "123456");
        // The favourite is stored before the page opens, so the page must read it on load.
        Backend.store().user("1001").favourites.add("1");
        final MinSuDetailAty lodge = openFirstFeaturedLodge();
        AppTestSupport.waitUntil(() -> lodge.favorited);
    }

    @Test
    public void aBannerOpensItsWebPage() throws Exception {
        MainActivity main = mainWithHomeLoaded();
        ViewPager banners = (ViewPager) main.findViewById(R.id.viewPager_sift_lunBo);
        banners.getChildAt(0).performClick();
        WebViewClickAty web = next(main, WebViewClickAty.class);
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.fragmen_web)).getChildAt(0);
        assertEquals(Backend.url() + "h5/hotel/1.html", shadowOf(page).getLastLoadedUrl());
        // A banner opens its html page in a WebView that never allows mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.getSettings().getMixedContentMode());

        // A tel: link is consumed by the client and shows a dialog with the number instead of
        // loading it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:4008001234"));
        assertEquals("4008001234", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.explain_scenic_text1)).getText().toString());
    }
}
