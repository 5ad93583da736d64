/*
 * Keyword search for lodgings with a filter popup. initViews reads the "find" flag to choose the
 * hint, starts a Fresco animated loading image and sets the empty-view text. initListeners
 * attaches SiftSeekTextWatcher, and initData resolves the access token. The search text trims the
 * input, rejects an empty one, then posts keyWord and the token with SiftSeekCallback handling the
 * reply. The filter icon builds a popup on first use. Its items route back into the same onClick,
 * where they either clear the field for a destination search, expand the tag list, or fill the
 * field with a tag text.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.HouseBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.ui.adapter.HouseSearchAdapter;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.example.yimin.yiminlodge.view.PullToRefreshView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SiftSeek_Activity extends BaseActivity implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener {
    private TextView searchText;
    EditText searchEdit;
    ListView houseList;
    List<HouseBean> houses;
    HouseSearchAdapter houseAdapter;
    private String accessToken;
    View emptyView;
    private ImageView backImage;
    private ImageView filterImage;
    private PopupWindow filterPopup;
    private TextView tagText;
    private LinearLayout tagLayout;
    private LinearLayout loadLayout;
    private SimpleDraweeView loadImage;
    private Resources resources;
    /**
     * True when the caller passed "find"; it only changes the search hint.
     */
    private boolean findMode;
    /**
     * Last trimmed query sent by the search button.
     */
    String keyWord;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_siftseek);
        resources = getResources();
        context = this;


    }


    @Override
    protected void initViews() {
        findMode = getIntent().getBooleanExtra("find", false);
        backImage = (ImageView) findViewById(R.id.txt_seek_back);
        searchText = (TextView) findViewById(R.id.txt_seek_searchtv);
        filterImage = (ImageView) findViewById(R.id.siftweek_aty_chioceimg);
        searchEdit = (EditText) findViewById(R.id.siftweek_aty_search_et);
        if (findMode) {
            searchEdit.setHint(resources.getString(R.string.直接搜索民宿名称));

        }

        houseList = (ListView) findViewById(R.id.txt_seek_lv);
        loadLayout = (LinearLayout) findViewById(R.id.siftweek_aty_load_ll);
        loadImage = (SimpleDraweeView) findViewById(R.id.siftweek_aty_load);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true)
                .setUri("res://" + getPackageName() + "/" + R.drawable.jiazaizhong).build();
        loadImage.setController(controller);


        // The empty view's text is set once here; showing or hiding the view is left to other
        // code.
        emptyView = findViewById(R.id.siftseek_kongview);
        TextView kongView = (TextView) findViewById(R.id.kongview_tv);
        kongView.setText(resources.getString(R.string.抱歉没有搜索到相关民宿));
        backImage.setOnClickListener(this);
        searchText.setOnClickListener(this);
        filterImage.setOnClickListener(this);

    }

    @Override
    protected void initListeners() {
        // The watcher receives this activity, so it can reach the package-visible fields.
        searchEdit.addTextChangedListener(new SiftSeekTextWatcher(this));
    }

    @Override
    protected void initData() {
        UserBean.User user = AppUtils.getUser(this);
        // With no user the token falls back to a fixed literal, so searches still carry a non-null
        // token.
        if (user == null) {
            accessToken = "101010101010";
        } else {
            accessToken = user.getAccessToken();
        }

    }

    /**
     * Posts the keyword and token tagged with this activity. The results go to SiftSeekCallback.
     */
    void searchHouses(String keyWord) {
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.hotelFindKeyWordUrl)
                .tag(this)
                .addParams("keyWord", keyWord)
                .addParams("accessToken", accessToken)
                .build()
                .execute(new SiftSeekCallback(this));
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_seek_back:
                finish();
                break;
            case R.id.siftweek_aty_chioceimg:
                // showFilterPopup must run first because it creates filterPopup on the first tap.
                // The -20 x-offset shifts the dropdown left of the icon's edge.
                showFilterPopup();
                filterPopup.showAsDropDown(filterImage, -20, 0);
                break;
            case R.id.txt_seek_searchtv:
                // Trimming means input of only spaces counts as empty and is rejected with a
                // toast.
                keyWord = searchEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showToast(this, "请输入搜索内容");
                    return;
                }
                searchHouses(keyWord);
                break;
            // The popup rows share this listener. Choosing destination clears the query, restores
            // the destination hint, closes the popup and collapses the tag list.
            case R.id.shou_search_pop_mudi:
                searchEdit.setText("");
                searchEdit.setHint(resources.getString(R.string.搜索目的地));
                filterPopup.dismiss();
                tagLayout.setVisibility(View.GONE);
                break;
            // Tapping the tag header highlights it green and expands the tags without closing the
            // popup.
            case R.id.shou_search_pop_tag:
                tagText.setTextColor(resources.getColor(R.color.green));
                tagLayout.setVisibility(View.VISIBLE);
                break;
            // Each tag writes its text into the field, which fires the text watcher, then closes
            // the popup. No search request is sent from here.
            case R.id.shou_search_pop_tag_wenyi:
                searchEdit.setText(resources.getString(R.string.wenyi));
                filterPopup.dismiss();
                tagLayout.setVisibility(View.GONE);
                break;
            case R.id.shou_search_pop_wennuan:
                searchEdit.setText(resources.getString(R.string.wennuan));
                filterPopup.dismiss();
                tagLayout.setVisibility(View.GONE);
                break;
            case R.id.shou_search_pop_qingshe:
                searchEdit.setText(resources.getString(R.string.qingshe));
                filterPopup.dismiss();
                tagLayout.setVisibility(View.GONE);
                break;
            case R.id.shou_search_pop_tag_tian:
                searchEdit.setText(resources.getString(R.string.tianyuan));
                filterPopup.dismiss();
                tagLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示筛选的PopupWindow
     */
    private void showFilterPopup() {
        // The popup is built once and reused. tagText and tagLayout are only set from that point,
        // and the popup-item cases depend on them.
        if (filterPopup == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.shouye_search_pop, null);
            TextView mudiText = (TextView) popView.findViewById(R.id.shou_search_pop_mudi);//搜索目的地
            tagText = (TextView) popView.findViewById(R.id.shou_search_pop_tag);//搜索标签
            TextView wenyi = (TextView) popView.findViewById(R.id.shou_search_pop_tag_wenyi);//文艺
            TextView wennuan = (TextView) popView.findViewById(R.id.shou_search_pop_wennuan);//温暖
            TextView qingshe = (TextView) popView.findViewById(R.id.shou_search_pop_qingshe);//轻奢
            TextView tianyuan = (TextView) popView.findViewById(R.id.shou_search_pop_tag_tian);//田园
            tagLayout = (LinearLayout) popView.findViewById(R.id.shou_search_pop_tag_ll);//标签点开
            mudiText.setOnClickListener(this);
            tagText.setOnClickListener(this);
            wenyi.setOnClickListener(this);
            wennuan.setOnClickListener(this);
            qingshe.setOnClickListener(this);
            tianyuan.setOnClickListener(this);
            // Passing true makes the window focusable, so it takes focus while it is shown.
            filterPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            filterPopup.setTouchable(true);
            filterPopup.setTouchInterceptor(new SiftSeekTouchListener(this));
        }

        // The tag header is reset to white on every open, undoing the green left by an earlier tag
        // tap.
        tagText.setTextColor(resources.getColor(R.color.white));
    }


}
