/*
 * Shows a paged list of hotel stories from storyHotelUrl, with a default sort, a two-entry sort
 * popup and pull-to-refresh. initViews wires the views and starts the first load; loadStories
 * posts pageNum and sortType, and StoryDataCallback hands a successful body back to onResult.
 * loadMode decides whether that page replaces the list or is appended, and pageNum is rolled back
 * when a load-more cannot complete. Classes in this package read and write these fields directly.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.PopUpWindowsBean;
import com.example.yimin.yiminlodge.bean.StoryBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.adapter.PopUpWindowsAdapter;
import com.example.yimin.yiminlodge.ui.adapter.StoryListAdapter;
import com.example.yimin.yiminlodge.ui.booking.base.BaseFragment;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.NetworkUtil;
import com.example.yimin.yiminlodge.util.ResultCallback;
import com.example.yimin.yiminlodge.view.PullToRefreshView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;

public class StoryListFragment extends BaseFragment implements View.OnClickListener,
        ResultCallback, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    private LinearLayout sortLayout;
    /**
     * Static so StoryDataCallback can stop its animations through the class; each initViews call
     * overwrites it with that instance's view.
     */
    public static PullToRefreshView refreshView;
    ListView storyList;

    /**
     * Created once and shared across instances; showSortPopup only replaces its content view.
     */
    public static PopupWindow sortPopup;

    private TextView defaultSortText;
    private TextView comprehensiveSortText;
    ImageView sortArrow;

    PopUpWindowsAdapter sortAdapter;
    /**
     * Filled by loadData with two entries; index 0 is the first sort choice and starts checked.
     */
    ArrayList<PopUpWindowsBean> sortItems = new ArrayList<>();
    /**
     * Sent as the comprehensive parameter: "1" for the default order, otherwise the chosen popup
     * row plus one.
     */
    String sortType = "1";
    /**
     * Page to request, counted from 1; a footer pull raises it and failures lower it again.
     */
    int pageNum = 1;
    LinearLayout loadLayout;
    SimpleDraweeView loadImage;
    private TextView loadingText;
    /**
     * 0 replaces the list with the next result and 1 appends to it; loadStories forces 0 on page
     * 1, and onResult sets it back to 0 after appending.
     */
    int loadMode = 0;
    private StoryListAdapter storyAdapter;
    private ArrayList<StoryBean.DataBean> stories = new ArrayList<>();

    public StoryListFragment() {
        super();
    }

    public StoryListFragment(Context context, int layout_id) {
        super(context, layout_id);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity becomes context, which the adapters, the network check and the popup
        // inflation use.
        this.context = activity;
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Creates the popup before any handler can call dismiss on it; sortAdapter is still null
        // at this point, and the sort handlers rebuild the content with the adapter before showing
        // it.
        showSortPopup();
        sortLayout = (LinearLayout) view.findViewById(R.id.linear_zonghe);
        sortLayout.setOnClickListener(this);
        sortArrow = (ImageView) view.findViewById(R.id.img_jiantou);
        storyList = (ListView) view.findViewById(R.id.listView_story_fm);
        defaultSortText = (TextView) view.findViewById(R.id.txt_moRen);
        defaultSortText.setOnClickListener(this);
        comprehensiveSortText = (TextView) view.findViewById(R.id.txt_zongHe);
        comprehensiveSortText.setOnClickListener(this);
        defaultSortText.setTextColor(getResources().getColor(R.color.maingreen));
        sortAdapter = new PopUpWindowsAdapter(context, sortItems);

        refreshView = (PullToRefreshView) view.findViewById(R.id.pullToRefreshView);
        refreshView.setOnHeaderRefreshListener(this);
        refreshView.setOnFooterRefreshListener(this);
        storyList.setOnScrollListener(new StoryScrollListener(this));
        storyAdapter = new StoryListAdapter(context, stories);
        storyList.setAdapter(storyAdapter);
        loadLayout = (LinearLayout) view.findViewById(R.id.layout_load);
        loadImage = (SimpleDraweeView) view.findViewById(R.id.simple_load);
        loadImage.setOnClickListener(this);
        showLoadingImage();
        loadStories();
    }

    @Override
    protected void loadData() {
        // Row order matters: a click on row i sets sortType to i + 1, so these rows map to "1" and
        // "2".
        sortItems.add(new PopUpWindowsBean("浏览 多—少", true));
        sortItems.add(new PopUpWindowsBean("浏览 少—多", false));

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void handleActivityResult(int requestCode, Intent data) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Returns to the default order: checks only the first popup entry, goes back to page 1
            // so the list is replaced, and closes the popup.
            case R.id.txt_moRen:
                defaultSortText.setTextColor(getResources().getColor(R.color.maingreen));
                comprehensiveSortText.setTextColor(getResources().getColor(R.color.fontColorPrimary));
                sortItems.get(0).setCheck(true);
                sortItems.get(1).setCheck(false);
                sortAdapter.setPopUps(sortItems);
                sortType = "1";
                pageNum = 1;
                sortArrow.setImageResource(R.mipmap.heibiao);
                sortPopup.dismiss();
                loadStories();
                break;
            // Both sort-header views toggle the popup; its content is rebuilt first, so the list
            // inside is bound to the current sortAdapter.
            case R.id.linear_zonghe:
                showSortPopup();
                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                    sortArrow.setImageResource(R.mipmap.lvbiao);
                } else {
                    sortArrow.setImageResource(R.mipmap.lvshang);
                    defaultSortText.setTextColor(getResources().getColor(R.color.fontColorPrimary));
                    comprehensiveSortText.setTextColor(getResources().getColor(R.color.maingreen));
                    // The popup is neither focusable nor outside-touchable, so touches outside do
                    // not close it; it closes through these handlers or a sort choice.
                    sortPopup.showAsDropDown(defaultSortText, 0, 0);
                }
                break;
            case R.id.txt_zongHe:
                showSortPopup();
                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                    sortArrow.setImageResource(R.mipmap.lvbiao);
                } else {
                    sortArrow.setImageResource(R.mipmap.lvshang);
                    defaultSortText.setTextColor(getResources().getColor(R.color.fontColorPrimary));
                    comprehensiveSortText.setTextColor(getResources().getColor(R.color.maingreen));
                    sortPopup.showAsDropDown(defaultSortText, 0, 0);
                }
                break;
            // Tapping the load image requests the current page again.
            case R.id.simple_load:
                loadStories();
                break;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Load-more switches to append mode and asks for the next page; page 2, for example,
        // becomes 3.
        Log.e("refresh", "上拉加载");
        loadMode = 1;
        pageNum++;
        loadStories();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        // A pull-down goes back to page 1, which makes loadStories use replace mode.
        pageNum = 1;
        Log.e("refresh", "下拉刷新");
        loadStories();
    }

    @Override
    public void onResult(String response) {
        // Both indicators are stopped because either kind of pull may have started this request.
        refreshView.completeHeaderRefresh();
        refreshView.completeFooterRefresh();
        StoryBean storyBean = JsonUtils.parseObject(response, StoryBean.class);
        // Append mode adds the new page to the shown stories and returns to replace mode;
        // otherwise the old list is emptied and the field is pointed at the parsed list.
        if (loadMode == 1) {
            stories.addAll(storyBean.getData().getHotelList());
            loadMode = 0;
        } else {
            stories.clear();
            stories = storyBean.getData().getHotelList();
        }
        storyAdapter.setStories(stories);
    }

    public void onFailure(String response) {

    }

    final void loadStories() {
        // Page 1 always means replace, even if an earlier footer pull left loadMode at 1.
        if (pageNum == 1) {
            loadMode = 0;
        }
        if (NetworkUtil.isNetworkAvailable(context)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("accessToken", "101010101010");
            params.put("pageNum", pageNum + "");
            params.put("comprehensive", sortType);
            // The request is the same in both modes; loadMode only matters when onResult merges
            // the page.
            if (loadMode == 1) {
                requestStories(ApiUrls.storyHotelUrl, params);
                Log.e("shang", "上啦");
            } else {
                requestStories(ApiUrls.storyHotelUrl, params);
                Log.e("shang", "下啦");
            }
        } else {
            // With no network, the indicators are stopped and a load-more page increment is
            // undone, so that page is asked for again later.
            refreshView.completeHeaderRefresh();
            refreshView.completeFooterRefresh();
            if (loadMode == 1) pageNum--;
        }
    }


    public void showSortPopup() {
        // 加载视图
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_popupwindoews_select, null);
        ListView sortListView = (ListView) contentView.findViewById(R.id.listView_item);
        sortListView.setAdapter(sortAdapter);

        // A new content view is inflated on every call and animated in with push_top_in.
        contentView.startAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.push_top_in));

        // 设置PopupWindow
        if (sortPopup == null) {
            // Built only while the static field is null: full width, content height, a
            // BitmapDrawable background, not focusable and not outside-touchable.
            sortPopup = new PopupWindow(getActivity());
            sortPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            sortPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            sortPopup.setBackgroundDrawable(new BitmapDrawable());
            sortPopup.setFocusable(false);
            sortPopup.setOutsideTouchable(false);
        }
        // Setting the content and the item listener on each call binds the new list view to
        // sortAdapter and to this fragment.
        sortPopup.setContentView(contentView);
        sortListView.setOnItemClickListener(new SortItemClickListener(this));
    }

    public void showLoadingImage() {
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri("res://" + getActivity().getPackageName() + "/" + R.drawable.jiazaizhong)
                .build();
        loadImage.setController(controller);
        loadLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Posts params as a form to url, tagged with this fragment; StoryDataCallback handles the
     * reply.
     */
    public void requestStories(String url, HashMap<String, String> params) {

        com.zhy.http.okhttp.OkHttpUtils.post()
                .url(url).tag(this).params(params).build()
                .execute(new StoryDataCallback(this));
    }

}
