/*
 * Robolectric tests for stories: the detail page with its counts, the praise and collect buttons,
 * the comment screens, the link to the story's lodge, and sharing by WeChat or SMS. Before each
 * test, freshBackend resets the Backend store and clears ShareAction's record. openFirstStory
 * builds MainActivity, logs in if asked, switches to the stories tab and builds StoryDetailAty
 * from the intent started by row 0. storyOf maps that detail back to its Store.Story through the
 * storyid extra. Contacts supplies fixed rows to the phone-contacts query of the SMS share screen.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yimin.yiminlodge.AppTestSupport;
import com.example.yimin.yiminlodge.MainActivity;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.ui.activity.ShareMsgActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Store;

/** Stories: reading, praising, collecting, comments, the story's lodge, and sharing. */
@RunWith(RobolectricTestRunner.class)
public class StoriesTest {

    @After
    public void settle() throws Exception {
        AppTestSupport.settle();
    }

    @Before
    public void freshBackend() {
        AppTestSupport.backend();
        Backend.reset();
        // Clearing the share record makes shared().get(0) refer to this test's share.
        ShareAction.clearShared();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the first story of the stories tab (the most read one). */
    private static StoryDetailAty openFirstStory(boolean loggedIn) throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login happens on the same MainActivity before the stories tab is opened.
        if (loggedIn) AppTestSupport.logIn(main, "13800000001", "123456");
        main.findViewById(R.id.rl_friend).performClick();
        final ListView stories = (ListView) main.findViewById(R.id.listView_story_fm);
        // Waits for the stories tab's asynchronous load to put at least one row in the adapter.
        AppTestSupport.waitUntil(() -> stories.getAdapter() != null && stories.getAdapter().getCount() > 0);
        stories.getAdapter().getView(0, null, stories).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StoryDetailAty.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StoryDetailAty.class, intent).setup().get();
    }

    /**
     * Reads the storyid extra that the stories list put on the detail's intent, so the result is
     * whatever story row 0 showed.
     */
    private static Store.Story storyOf(StoryDetailAty detail) {
        return Backend.store().story(detail.getIntent().getStringExtra("storyid"));
    }

    @Test
    public void aStoryShowsItsPageAndCounts() throws Exception {
        final StoryDetailAty detail = openFirstStory(false);
        Store.Story story = storyOf(detail);
        // The web view must load the link extra with the story id appended as hotelStoryId.
        // startsWith allows further query parameters after it.
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.minsu_detail_aty_webview)).getLastLoadedUrl().startsWith(
                detail.getIntent().getStringExtra("link") + "?hotelStoryId=" + story.storyId));
        // Counts are shown inside full-width parentheses, so the expected text is built the same
        // way from the store's sizes.
        final String comments = "（" + story.comments.size() + "）";
        AppTestSupport.waitUntil(() -> comments.equals(text(detail, R.id.txt_pinglunNum)));
        assertEquals("（" + story.praisedBy.size() + "）", text(detail, R.id.txt_dianzanNum));

        // When logged out, collecting only raises a login-prompt toast, while praising opens a
        // dialog.
        detail.findViewById(R.id.linear_shoucang).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.linear_dianZan).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void praiseOnceAndCollectThenUncollect() throws Exception {
        final StoryDetailAty detail = openFirstStory(true);
        final Store.Story story = storyOf(detail);
        // The praise count is captured first, so the expected texts are relative to the seeded
        // number.
        final int praises = story.praisedBy.size();
        AppTestSupport.waitUntil(() -> ("（" + praises + "）").equals(text(detail, R.id.txt_dianzanNum)));

        detail.findViewById(R.id.linear_dianZan).performClick();
        AppTestSupport.waitUntil(() -> ("（" + (praises + 1) + "）").equals(text(detail, R.id.txt_dianzanNum)));
        assertTrue(story.praisedBy.contains("1001"));
        // A second praise is refused with a toast and not counted.
        detail.findViewById(R.id.linear_dianZan).performClick();
        assertEquals("您已经点过赞，不可重复点赞", ShadowToast.getTextOfLatestToast());

        // Collecting toggles. detail.collected flips after each backend round trip, and the
        // story's collectedBy set follows it.
        detail.findViewById(R.id.linear_shoucang).performClick();
        AppTestSupport.waitUntil(() -> detail.collected);
        assertTrue(story.collectedBy.contains("1001"));
        detail.findViewById(R.id.linear_shoucang).performClick();
        AppTestSupport.waitUntil(() -> !detail.collected);
        assertTrue(!story.collectedBy.contains("1001"));
    }

    @Test
    public void aCollectedStoryOpensCollected() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.logIn(main, "13800000001", "123456");
        // Every story is marked collected by user 1001, so whichever story is first must open
        // already collected.
        for (Store.Story story : Backend.store().stories) story.collectedBy.add("1001");
        final StoryDetailAty detail = openFirstStory(true);
        AppTestSupport.waitUntil(() -> detail.collected);
    }

    @Test
    public void thePageLinkOpensTheCommentScreenWhichAddsAComment() throws Exception {
        StoryDetailAty detail = openFirstStory(true);
        Store.Story story = storyOf(detail);
        // Calls the web view client directly with an ios:hotelStoryId= URL and a null WebView. The
        // client must start the comment screen with the story id as an int id extra.
        new StoryDetailWebViewClient(detail).shouldOverrideUrlLoading(null, "ios:hotelStoryId=" + story.storyId);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Integer.parseInt(story.storyId), intent.getIntExtra("id", 0));
        final StoryCommentAty comment = Robolectric.buildActivity(StoryCommentAty.class, intent).setup().get();

        // An empty submission shows a prompt and adds no comment.
        comment.findViewById(R.id.story_comment_aty_submit).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());

        int before = story.comments.size();
        ((EditText) comment.findViewById(R.id.story_comment_aty_et)).setText("院子里的三角梅真好看");
        comment.findViewById(R.id.story_comment_aty_submit).performClick();
        // The screen finishes once the comment is accepted. The new comment must be appended at
        // index before with the typed text.
        AppTestSupport.waitUntil(comment::isFinishing);
        assertEquals(before + 1, story.comments.size());
        assertEquals("院子里的三角梅真好看", story.comments.get(before).content);
    }

    @Test
    public void loggedOutThePageLinkAsksToLogIn() throws Exception {
        StoryDetailAty detail = openFirstStory(false);
        // When logged out, the same link gets a login-prompt toast and starts nothing, so
        // getNextStartedActivity returns null.
        new StoryDetailWebViewClient(detail).shouldOverrideUrlLoading(null, "ios:hotelStoryId=1");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void theCommentListPagesAndTakesANewComment() throws Exception {
        AppTestSupport.logIn(RuntimeEnvironment.getApplication(), "13800000001", "123456");
        Store.Story story = Backend.store().stories.get(0);
        // Twelve extra comments make the total longer than one page.
        for (int i = 0; i < 12; i++) Backend.store().addComment(story, Backend.store().user("1001"), "评论" + i);
        final int total = story.comments.size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_pingLun.class).putExtra("hotelStoryId", story.storyId);
        final Activity_pingLun comments = Robolectric.buildActivity(Activity_pingLun.class, intent).setup().get();
        final ListView list = (ListView) comments.findViewById(R.id.listView_pinLun);
        // A first page that is non-empty but short of the total shows that the list is paged.
        AppTestSupport.waitUntil(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getCount() < total);
        // Each footer refresh must add rows. If a page adds none, waitUntil cannot succeed.
        while (list.getAdapter().getCount() < total) {
            final int shown = list.getAdapter().getCount();
            comments.onFooterRefresh(comments.refreshView);
            AppTestSupport.waitUntil(() -> list.getAdapter().getCount() > shown);
        }

        // Posting an empty field is refused. After text is typed, the story's comment count in the
        // store grows by one.
        comments.findViewById(R.id.txt_faBu).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) comments.findViewById(R.id.ed_pinglun)).setText("下次还来");
        comments.findViewById(R.id.txt_faBu).performClick();
        AppTestSupport.waitUntil(() -> total + 1 == story.comments.size());
    }

    @Test
    public void loggedOutTheCommentListOpensAndAFailedRefreshStopsSpinning() throws Exception {
        Store.Story story = Backend.store().stories.get(0);
        // The comment is added in the store without any login, so the screen must open and list it
        // for a logged-out reader.
        Backend.store().addComment(story, Backend.store().user("1001"), "好地方");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_pingLun.class).putExtra("hotelStoryId", story.storyId);
        final Activity_pingLun comments = Robolectric.buildActivity(Activity_pingLun.class, intent).setup().get();
        final ListView list = (ListView) comments.findViewById(R.id.listView_pinLun);
        AppTestSupport.waitUntil(() -> list.getChildCount() > 0);

        // With the network off, a 2000 ms pull shows the refresh progress view. The error toast
        // must then hide it again.
        AppTestSupport.goOffline();
        AppTestSupport.pull(comments.refreshView, 2000);
        final View progress = comments.refreshView.findViewById(R.id.ptrf_pb_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        AppTestSupport.waitUntil(() -> "错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void fromAStoryToItsLodge() throws Exception {
        StoryDetailAty detail = openFirstStory(false);
        Store.Story story = storyOf(detail);
        // The lodge screen starts after an asynchronous step, so the test polls with
        // peekNextStartedActivity, which does not consume the intent.
        detail.findViewById(R.id.linear_look).performClick();
        AppTestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent lodge = shadowOf(detail).getNextStartedActivity();
        assertEquals(MinSuDetailAty.class.getName(), lodge.getComponent().getClassName());
        // HouseBean's hotel id is numeric, so the story's hotelId string is parsed before
        // comparing.
        assertEquals(Integer.parseInt(story.hotelId), ((HouseBean) lodge.getBundleExtra("bund").getSerializable("bean")).getHotelId());
    }

    @Test
    public void shareAStoryToWeChatAndBySms() throws Exception {
        StoryDetailAty detail = openFirstStory(false);
        // The share button shows a popup. Its detail_share_wei_rl entry must produce the success
        // toast and one share recorded by ShareAction, for WEIXIN and with a URL naming the story.
        detail.findViewById(R.id.minsu_detail_aty_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.detail_share_wei_rl).performClick();
        AppTestSupport.waitUntil(() -> "分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        ShareAction.Shared shared = ShareAction.shared().get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        assertTrue(shared.url.contains("hotelStoryId=" + storyOf(detail).storyId));

        // The detail_share_tongxunlu entry starts ShareMsgActivity. The contacts cursor is
        // installed before that activity is built, so its query sees the two fixed contacts.
        popup.getContentView().findViewById(R.id.detail_share_tongxunlu).performClick();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShareMsgActivity.class.getName(), sms.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new Contacts("林小溪", "13800000001", "周山", "13800000002"));
        ShareMsgActivity contacts = Robolectric.buildActivity(ShareMsgActivity.class, sms).setup().get();
        // Confirming before a contact is chosen only prompts.
        contacts.findViewById(R.id.shardOk).performClick();
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());

        ListView list = (ListView) contacts.findViewById(R.id.shareMsgListV);
        assertEquals(2, list.getAdapter().getCount());
        // Choosing row 1 and confirming must start ACTION_SENDTO to an smsto URI with the second
        // contact's number. The sms_body comes from the share screen's own intent.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        contacts.findViewById(R.id.shardOk).performClick();
        Intent send = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertEquals(Uri.parse("smsto:13800000002"), send.getData());
        assertEquals(sms.getStringExtra("sms_body"), send.getStringExtra("sms_body"));
    }

    /** The phone's contacts, as the contacts provider answers them. */
    static class Contacts extends BaseCursor {
        /**
         * A flat array of name-number pairs, where row i occupies indices 2i and 2i+1. position
         * starts before the first row, as a cursor does.
         */
        private final String[] rows;
        private int position = -1;

        Contacts(String... namesAndNumbers) {
            rows = namesAndNumbers;
        }

        @Override
        public int getCount() {
            // Two strings per contact. Integer division ignores an odd trailing string.
            return rows.length / 2;
        }

        /**
         * Stores the position and reports success only while it is below getCount, so a caller's
         * moveToPosition or moveToNext loop stops after the last pair.
         */
        @Override
        public boolean moveToPosition(int position) {
            this.position = position;
            return position < getCount();
        }

        @Override
        public int getColumnIndex(String column) {
            // The Phone.NUMBER column maps to 1, and every other column name, such as the display
            // name, maps to 0.
            return ContactsContract.CommonDataKinds.Phone.NUMBER.equals(column) ? 1 : 0;
        }

        @Override
        public String getString(int column) {
            // For example, with four strings, position 1 and column 1 read index 3, the second
            // number.
            return rows[position * 2 + column];
        }

        @Override
        public void close() {
        }
    }
}
