/*
 * Builds the home page: a banner carousel, a story list and seven featured-stay rows, each row a
 * horizontal pager with count, title and intro labels. initViews binds the views, collects each
 * row's views into parallel lists indexed 0 to 6, sends the home-data request and then checks the
 * network. When the network is up, one location fix is taken and a second request is sent with the
 * coordinates. requestData posts form parameters through OkHttpUtils and hands the reply, together
 * with this fragment and a numeric type, to HomeDataCallback. The loading layout stays visible
 * until onResult hides it, and its image doubles as a retry button that reruns the start sequence.
 */
package com.example.yimin.yiminlodge.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.BannersBean;
import com.example.yimin.yiminlodge.bean.HomePagerBean;
import com.example.yimin.yiminlodge.bean.StoryBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.sub.MyMessage_Activity;
import com.example.yimin.yiminlodge.ui.activity.sub.SiftSeek_Activity;
import com.example.yimin.yiminlodge.ui.adapter.ScaledViewPagerAdapter;
import com.example.yimin.yiminlodge.ui.adapter.StoryListAdapter;
import com.example.yimin.yiminlodge.ui.adapter.BannerPagerAdapter;
import com.example.yimin.yiminlodge.ui.booking.base.BaseFragment;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.JsonUtils;
import com.example.yimin.yiminlodge.util.NetworkRequest;
import com.example.yimin.yiminlodge.util.NetworkUtil;
import com.example.yimin.yiminlodge.util.PrefsUtils;
import com.example.yimin.yiminlodge.util.ResultCallback;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.example.yimin.yiminlodge.view.MyScrollView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.roy.library.FlodableButton;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页(精选类型)
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener,AMapLocationListener, ResultCallback {

    /**
     * One pager per featured row, added to pagerList in this order, so pagerOne is index 0 and
     * pagerSeven is index 6.
     */
    private ViewPager pagerOne, pagerTwo, pagerThree, pagerFour, pagerFive, pagerSix, pagerSeven;
    private RelativeLayout messageLayout;
    /**
     * sumNum labels receive a row's stay count in onResult; num labels sit in numViews at the same
     * index as their row's pager.
     */
    private TextView sumNumOne, sumNumTwo, sumNumThree, sumNumFour, sumNumFive, sumNumSix, sumNumSeven;
    private TextView numOne, numTwo, numThree, numFour, numFive, numSix, numSeven;
    private TextView titleOne, titleTwo, titleThree, titleFour, titleFive, titleSix, titleSeven;//精选间类型
    private TextView famedOne, famedTwo, famedThree, famedFour, famedFive, famedSix, famedSeven;//名宿介绍
    private LinearLayout rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven;
    /**
     * Every list below shares one index: entry i in pagerList, numViews, sumViews, titleViews,
     * famedViews and rowLayouts belongs to the same row.
     */
    private ArrayList<ViewPager> pagerList = new ArrayList<>();//viewpager的LIst
    ArrayList<TextView> numViews = new ArrayList<>();
    private ArrayList<TextView> sumViews = new ArrayList<>();
    private ArrayList<TextView> titleViews = new ArrayList<>();
    private ArrayList<TextView> famedViews = new ArrayList<>();
    private ArrayList<LinearLayout> rowLayouts = new ArrayList<>();
    private ArrayList<View> bannerViews = new ArrayList<>();
    /**
     * Replaced by each onBannersLoaded call; position i matches bannerViews i and child i of
     * bannerGroup.
     */
    ArrayList<BannersBean.BannersListData> banners = new ArrayList<>();
    ViewPager bannerPager;//首页轮播图片
    /**
     * Drives banner auto-advance; onBannersLoaded starts it by sending message 11.
     */
    Handler handler = new BannerAutoScrollHandler(this);
    private ListView storyListView;
    LinearLayout bannerGroup;//轮播图片对应的点的组
    private LinearLayout titleBar;//标题栏
    private MyScrollView scrollView;
    private LinearLayout whoLayout;//我是谁的布局
    private WebView whoWebView;
    private AMapLocationClientOption locationOption;// 定位参数
    private AMapLocationClient locationClient;// 定位
    private TextView seekText;//搜找栏
    private FlodableButton foldButton;
    /**
     * 纬度
     */
    public static double latitude;
    /**
     * 经度
     */
    public static double longitude;
    private ImageView messageIcon;
    private NetworkRequest mapHelper;
    LinearLayout loadLayout;//加载的布局
    SimpleDraweeView loadImage;//加载的图片
    private TextView tipText;
    Thread backgroundThread = new Thread(new BannerAdvanceTask(this));
    /**
     * Count consecutive scroll reports below and above the 400-pixel line; each branch resets the
     * other count, so only the first report after a crossing toggles the fold button.
     */
    private int upScrollCount, downScrollCount;
    private boolean hasScrolledDown;
    int currentBanner;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay.
     */
    public HomeFragment() {

    }


    /**
     * Passes the host context and layout resource through to BaseFragment.
     */
    public HomeFragment(Context parent, int layoutResId) {
        super(parent, layoutResId);
    }

    @Override
    protected void initViews(View currentView, Bundle savedInstanceState) {
        context = getActivity();
        messageIcon = (ImageView) currentView.findViewById(R.id.sift_msg);
        bannerPager = (ViewPager) currentView.findViewById(R.id.viewPager_sift_lunBo);
        storyListView = (ListView) currentView.findViewById(R.id.listView_story);
        pagerOne = (ViewPager) currentView.findViewById(R.id.viewPager_sift);
        sumNumOne = (TextView) currentView.findViewById(R.id.txt_sumNum);
        numOne = (TextView) currentView.findViewById(R.id.txt_num);
        pagerTwo = (ViewPager) currentView.findViewById(R.id.viewPager_sift_two);
        sumNumTwo = (TextView) currentView.findViewById(R.id.txt_sumNum_two);
        numTwo = (TextView) currentView.findViewById(R.id.txt_num_two);
        pagerThree = (ViewPager) currentView.findViewById(R.id.viewPager_sift_three);
        sumNumThree = (TextView) currentView.findViewById(R.id.txt_sumNum_three);
        numThree = (TextView) currentView.findViewById(R.id.txt_num_three);
        pagerFour = (ViewPager) currentView.findViewById(R.id.viewPager_sift_four);
        sumNumFour = (TextView) currentView.findViewById(R.id.txt_sumNum_four);
        numFour = (TextView) currentView.findViewById(R.id.txt_num_four);
        pagerFive = (ViewPager) currentView.findViewById(R.id.viewPager_sift_five);
        sumNumFive = (TextView) currentView.findViewById(R.id.txt_sumNum_five);
        numFive = (TextView) currentView.findViewById(R.id.txt_num_five);
        pagerSix = (ViewPager) currentView.findViewById(R.id.viewPager_sift_six);
        sumNumSix = (TextView) currentView.findViewById(R.id.txt_sumNum_six);
        numSix = (TextView) currentView.findViewById(R.id.txt_num_six);
        pagerSeven = (ViewPager) currentView.findViewById(R.id.viewPager_sift_seven);
        sumNumSeven = (TextView) currentView.findViewById(R.id.txt_sumNum_seven);
        numSeven = (TextView) currentView.findViewById(R.id.txt_num_seven);
        foldButton = (FlodableButton) currentView.findViewById(R.id.flodaButton);
        foldButton.setOnClickListener(new SiftSeekClickListener(this));
        whoLayout = (LinearLayout) currentView.findViewById(R.id.fm_sift_who_ll);
        whoWebView = (WebView) currentView.findViewById(R.id.fm_sift_who_wv);
        // The intro web view is shown only when saved HTML exists; otherwise the whole section is
        // hidden until handleActivityResult brings it back.
        if (!TextUtils.isEmpty(AppUtils.getMsg(context))) {
            whoWebView.loadDataWithBaseURL(null, AppUtils.getMsg(context), "text/html", "utf-8", null);
        } else {
            whoLayout.setVisibility(View.GONE);
        }

        // Adding in order one to seven is what keeps the lists index-aligned; reordering any add
        // breaks the row mapping used by onResult.
        sumViews.add(sumNumOne);
        sumViews.add(sumNumTwo);
        sumViews.add(sumNumThree);
        sumViews.add(sumNumFour);
        sumViews.add(sumNumFive);
        sumViews.add(sumNumSix);
        sumViews.add(sumNumSeven);
        pagerList.add(pagerOne);
        pagerList.add(pagerTwo);
        pagerList.add(pagerThree);
        pagerList.add(pagerFour);
        pagerList.add(pagerFive);
        pagerList.add(pagerSix);
        pagerList.add(pagerSeven);
        numViews.add(numOne);
        numViews.add(numTwo);
        numViews.add(numThree);
        numViews.add(numFour);
        numViews.add(numFive);
        numViews.add(numSix);
        numViews.add(numSeven);
        titleOne = (TextView) currentView.findViewById(R.id.txt_title1);
        titleTwo = (TextView) currentView.findViewById(R.id.txt_title2);
        titleThree = (TextView) currentView.findViewById(R.id.txt_title3);
        titleFour = (TextView) currentView.findViewById(R.id.txt_title4);
        titleFive = (TextView) currentView.findViewById(R.id.txt_title5);
        titleSix = (TextView) currentView.findViewById(R.id.txt_title6);
        titleSeven = (TextView) currentView.findViewById(R.id.txt_title7);
        titleViews.add(titleOne);
        titleViews.add(titleTwo);
        titleViews.add(titleThree);
        titleViews.add(titleFour);
        titleViews.add(titleFive);
        titleViews.add(titleSix);
        titleViews.add(titleSeven);
        famedOne = (TextView) currentView.findViewById(R.id.txt_mingsu1);
        famedTwo = (TextView) currentView.findViewById(R.id.txt_mingsu2);
        famedThree = (TextView) currentView.findViewById(R.id.txt_mingsu3);
        famedFour = (TextView) currentView.findViewById(R.id.txt_mingsu4);
        famedFive = (TextView) currentView.findViewById(R.id.txt_mingsu5);
        famedSix = (TextView) currentView.findViewById(R.id.txt_mingsu6);
        famedSeven = (TextView) currentView.findViewById(R.id.txt_mingsu7);
        famedViews.add(famedOne);
        famedViews.add(famedTwo);
        famedViews.add(famedThree);
        famedViews.add(famedFour);
        famedViews.add(famedFive);
        famedViews.add(famedSix);
        famedViews.add(famedSeven);
        rowOne = (LinearLayout) currentView.findViewById(R.id.linear1);
        rowTwo = (LinearLayout) currentView.findViewById(R.id.linear2);
        rowThree = (LinearLayout) currentView.findViewById(R.id.linear3);
        rowFour = (LinearLayout) currentView.findViewById(R.id.linear4);
        rowFive = (LinearLayout) currentView.findViewById(R.id.linear5);
        rowSix = (LinearLayout) currentView.findViewById(R.id.linear6);
        rowSeven = (LinearLayout) currentView.findViewById(R.id.linear7);
        rowLayouts.add(rowOne);
        rowLayouts.add(rowTwo);
        rowLayouts.add(rowThree);
        rowLayouts.add(rowFour);
        rowLayouts.add(rowFive);
        rowLayouts.add(rowSix);
        rowLayouts.add(rowSeven);
        bannerGroup = (LinearLayout) currentView.findViewById(R.id.linear_group);
        seekText = (TextView) currentView.findViewById(R.id.txt_seek);
        seekText.setOnClickListener(this);
        titleBar = (LinearLayout) currentView.findViewById(R.id.linear_titleBar);
        scrollView = (MyScrollView) currentView.findViewById(R.id.myScrollView);
        scrollView.setScrollListener(this);
        messageLayout = (RelativeLayout) currentView.findViewById(R.id.linear_message);
        messageLayout.setOnClickListener(this);
        loadLayout = (LinearLayout) currentView.findViewById(R.id.layout_load);
        loadImage = (SimpleDraweeView) currentView.findViewById(R.id.simple_load);
        loadImage.setOnClickListener(this);
        // The placeholder must be set before checkNetwork, which swaps its image for the failure
        // picture when offline.
        showLoadPlaceholder();
        checkNetwork();
        // The home-data request goes out even when offline; only the location step and its
        // preferred-stay request depend on the network check.
        HashMap<String, String> map = new HashMap<>();
        map.put("accessToken", "101010101010");
        map.put("phoneName", "android");
        requestData(ApiUrls.shouYeUrl, map, 0);//请求首页的数据
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Set here as well, so context is available before initViews runs.
        context = activity;
    }

    @Override
    protected void loadData() {
        // Shows the new-message dot only when the stored flag is true; an absent flag counts as
        // false and hides it.
        if (PrefsUtils.getBoolean(context,"xitongxiaoxi", "msg", false)){
            messageIcon.setVisibility(View.VISIBLE);
        }else {
            messageIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        // Each listener gets its pager's index i, which is also that row's index in numViews and
        // the other row lists; this must run after initViews has filled pagerList.
        for (int i = 0; i < pagerList.size(); i++) {
            pagerList.get(i).setOnPageChangeListener(new PageNumberListener(this, i));
        }
    }

    public void onPageShown() {

    }

    @Override
    protected void handleActivityResult(int requestCode, Intent data) {
        // The non-short-circuit & evaluates all three operands, but each is a plain comparison, so
        // it behaves like &&; only request code 22 is handled.
        if (requestCode == 22 & data != null & whoLayout != null) {
            whoLayout.setVisibility(View.VISIBLE);
            String webMsg = data.getStringExtra("msg");
            // Saved so initViews shows the same text the next time the page is built.
            AppUtils.saveMsg(context, webMsg);
            whoWebView.loadDataWithBaseURL(null, webMsg, "text/html", "utf-8", null);
            whoLayout.setFocusable(false);
            whoLayout.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_message:
                // Without a stored user, a toast and a login dialog appear instead of the messages
                // screen.
                if (AppUtils.getUser(context) == null) {
                    ToastUtils.showLongToast(context, "您还没有登录请登录");
                    AppDialogs.createLoginDialog(context).show();
                } else {
                    openActivity(MyMessage_Activity.class,null);
                    // The dot is hidden once the messages screen is opened.
                    messageIcon.setVisibility(View.GONE);
                }
                break;
            case R.id.flodaButton:
                openActivity(SiftSeek_Activity.class,null);
                break;
            case R.id.simple_load:
                // Retry after a failed load: resends the home-data request, restores the animated
                // placeholder and repeats the network check, which starts a new location fix if
                // online.
                HashMap<String, String> map = new HashMap<>();
                map.put("accessToken", "101010101010");
                map.put("phoneName", "android");
                requestData(ApiUrls.shouYeUrl, map, 0);
                showLoadPlaceholder();
                checkNetwork();
                break;
        }
    }

    /**
     * 判断网络连接状态
     */
    private void checkNetwork() {
        boolean getNetWork = NetworkUtil.isNetworkAvailable(context);
        if (!getNetWork) {
            // When offline, the failure picture replaces the animation and location is never
            // started, so no preferred-stay request is sent.
            loadImage.setImageResource(R.drawable.jiazaishibai);
            loadImage.setFocusable(true);
            ToastUtils.showToast(context, getResources().getString(R.string.wuwangluo));
        } else {
            startLocation();
        }
    }

    public void showLoadPlaceholder() {
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri("res://" + getActivity().getPackageName() + "/" + R.drawable.jiazaizhong)
                .build();
        loadImage.setController(controller);
        loadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the fold button once per crossing of the 400-pixel line. Trace: 100 gives no toggle,
     * since nothing has scrolled down yet; 500 toggles and sets hasScrolledDown; 600 does nothing,
     * since downScrollCount is 1; 300 toggles back, since upScrollCount was reset to 0.
     */
    public void onScrollPosition(int scrollY) {
        int statusHeight = 400;
        if (scrollY < statusHeight) {
            if (upScrollCount == 0 && hasScrolledDown) {
                foldButton.startScroll();
            }
            upScrollCount++;
            downScrollCount = 0;
        } else {
            hasScrolledDown = true;
            if (downScrollCount == 0) {
                foldButton.startScroll();
            }
            downScrollCount++;
            upScrollCount = 0;
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // A new client is created on every call, so each retry starts its own one-shot fix with
        // this fragment as listener.
        locationClient = new AMapLocationClient(context);
        locationOption = new AMapLocationClientOption();
        // 设置定位监听
        locationClient.setLocationListener(this);
        // 设置为高精度定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocationLatest(true);
//        设置是否只定位一次
        locationOption.setOnceLocation(true);
        locationOption.setInterval(36000L);
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null location is ignored, and no preferred-stay request is sent for it.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                // Stored in static fields, so the last fix is shared by every instance and
                // readable without a fragment reference.
                longitude = amapLocation.getLongitude();// 获取经度
                latitude = amapLocation.getLatitude();// 获取纬度
                Log.e("location",longitude+"----"+latitude+"place--"+amapLocation.getCity());
                HashMap<String, String> map = new HashMap<>();
                map.put("accessToken", "101010101010");
                // Coordinates go longitude first, joined by a comma, e.g. longitude 120.15 and
                // latitude 30.28 give "120.15,30.28".
                map.put("coordinate",longitude+","+latitude);
                // The city is saved only on a successful fix; the error branch leaves the saved
                // place unchanged.
                AppUtils.savePlace(context,amapLocation.getCity());
                Log.e("111111","1111");
                requestData(ApiUrls.hotelPreferredUrl, map, 1);//精选民宿
            } else {
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
                HashMap<String, String> map = new HashMap<>();
                map.put("accessToken", "101010101010");
                // On a failed fix the request is still sent with zero coordinates, so the
                // preferred-stay data loads anyway.
                map.put("coordinate","0.000000"+","+"0.000000");
                Log.e("111111","222");
                requestData(ApiUrls.hotelPreferredUrl, map, 1);//精选民宿
            }
        }
    }
    /**
     * 请求加载精选民宿数据和轮播图片数据的方法
     * @param url 网络请求链接
     * @param paramsMap 参数
     * @param type 条件 0加载轮播图片(默认) 1加载精选民宿数据
     */
    public void requestData(String url, HashMap<String, String> paramsMap, int type) {
        loadImage.setClickable(false);//在请求网络得到数据之前不让点击
        // tag(this) marks the request with this fragment; type is handed to HomeDataCallback along
        // with the fragment.
        com.zhy.http.okhttp.OkHttpUtils.post().url(url).tag(this).params(paramsMap).build().execute(new HomeDataCallback(this, type));
    }

    @Override
    public void onResult(String result) {
        // Assumes the reply parses, with non-null data, listMap and storyList; any of them being
        // null throws here.
        HomePagerBean bean = JsonUtils.parseObject(result, HomePagerBean.class);
        ArrayList<HomePagerBean.ListMapData> list = bean.getData().getListMap();
        ArrayList<StoryBean.DataBean> beans = bean.getData().getStoryList().getHotelList();
        storyListView.setAdapter(new StoryListAdapter(context, beans));
        UserBean.User user2 = AppUtils.getUser(context);
        // The user is read once when data arrives, so the click listener keeps that value even if
        // the login state changes later.
        storyListView.setOnItemClickListener(new StoryItemClickListener(this, user2, beans));
        // Index i addresses the seven row lists directly, so the reply must hold at most seven
        // categories; rows past the reply's size keep their previous content and visibility.
        for (int i = 0; i < list.size(); i++) {
            ArrayList<View> views = new ArrayList<>();
            // Each row is first made visible, then hidden again when its category has no stays, so
            // an empty category never shows an empty pager.
            rowLayouts.get(i).setVisibility(View.VISIBLE);
            if(list.get(i).getHotelList().size()==0){
                rowLayouts.get(i).setVisibility(View.GONE);
            }
            for (int j = 0; j < list.get(i).getHotelList().size(); j++) {
                View view = View.inflate(context, R.layout.item_fm_sift_viewpager, null);
                SimpleDraweeView draweeView = (SimpleDraweeView) view.findViewById(R.id.simple_img);
                // Only the first image is used: hotelImage "a.jpg##b.jpg" yields "a.jpg", appended
                // to siteUrl.
                draweeView.setImageURI(Uri.parse(ApiUrls.siteUrl + list.get(i).getHotelList().get(j).getHotelImage().split("##")[0]));
                TextView priceTV = (TextView) view.findViewById(R.id.txt_price);
                priceTV.setText("￥" + list.get(i).getHotelList().get(j).getHotelMinimumprice());
                TextView titleTV = (TextView) view.findViewById(R.id.txt_title);
                titleTV.setText(list.get(i).getHotelList().get(j).getHotelTitle());
                TextView placeTV = (TextView) view.findViewById(R.id.txt_place);
                placeTV.setText(list.get(i).getHotelList().get(j).getFindAddressName());
                //标签
                TextView biaoTV = (TextView) view.findViewById(R.id.txt_biao);
                String biao = "";
                // Types 1 to 4 map to the four tag labels; any other number leaves the tag empty,
                // and a non-numeric type throws NumberFormatException.
                switch (Integer.parseInt(list.get(i).getHotelList().get(j).getType())) {
                    case 1:
                        biao = "文艺范";
                        break;
                    case 2:
                        biao = "田园风";
                        break;
                    case 3:
                        biao = "温暖系";
                        break;
                    case 4:
                        biao = "轻奢派";
                        break;
                }
                biaoTV.setText(biao);
                //想去
                TextView wantToGoTV = (TextView) view.findViewById(R.id.txt_xiangQu);
                // A missing want-to-go count is shown as 0.
                if(list.get(i).getHotelList().get(j).getWantToGo()==null){
                    wantToGoTV.setText("想去（" + 0 + "+）");
                }else {
                    wantToGoTV.setText("想去（" + list.get(i).getHotelList().get(j).getWantToGo() + "+）");
                }
                // The listener gets the whole category list plus both indexes, so it can find this
                // stay as list i, hotel j.
                view.setOnClickListener(new HotelItemClickListener(this, list, i, j));
                views.add(view);
            }
            sumViews.get(i).setText("" + list.get(i).getHotelList().size());//精选民宿的总数
            titleViews.get(i).setText(list.get(i).getHomeCategoriesTitle());//标题
            famedViews.get(i).setText(list.get(i).getHomeCategoriesContent());//名宿简介
            // A new adapter replaces the old one, so a repeated result rebuilds the row instead of
            // adding to it.
            pagerList.get(i).setAdapter(new ScaledViewPagerAdapter(views));//给viewpager设置适配器
        }
        // Hiding the loading layout ends the placeholder; scrolling to the top resets the view
        // after the content height changes.
        loadLayout.setVisibility(View.GONE);
        scrollView.fullScroll(View.FOCUS_UP);
    }
    /**
     * 加载轮播图片的方法
     * @param result
     */
    public void onBannersLoaded(String result) {
        // Banner list, page views and indicator strips are all rebuilt on each call, so their
        // positions stay aligned.
        banners = JsonUtils.parseObject(result, BannersBean.class).getData().getBanners();
        bannerViews = new ArrayList<>();
        // Old indicators are removed first, otherwise a reload would add a second set beside them.
        bannerGroup.removeAllViews();
        for (int ii = 0; ii < banners.size(); ii++) {
            View pagerView = View.inflate(context, R.layout.imglayout, null);
            SimpleDraweeView draweeView = (SimpleDraweeView) pagerView.findViewById(R.id.sim_img);
            draweeView.setImageURI(Uri.parse(banners.get(ii).getBannerImage()));
            pagerView.setOnClickListener(new BannerClickListener(this, ii));//图片的点击监听事件
            bannerViews.add(pagerView);
            ImageView positionBtnView = new ImageView(context);
            // Each indicator is 4 pixels high with weight 1, so the banners share the row width
            // equally: four banners give four strips of a quarter width each.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,4, 1.0f);
            layoutParams.setMargins(0, 0, 0,0);
            positionBtnView.setLayoutParams(layoutParams);
            positionBtnView.setBackgroundColor(getResources().getColor(R.color.white));
            bannerGroup.addView(positionBtnView);//添加所有图片对应点的点
        }
        bannerPager.setAdapter(new BannerPagerAdapter(bannerViews));//给viewpager添加适配器
        // Sent after the adapter is set, so the auto-advance starts with pages already in place.
        handler.sendEmptyMessage(11);//发消息 用于进行轮播图片的自动切换
        bannerPager.addOnPageChangeListener(new BannerPageChangeListener(this));//轮播图片的滑动改变事件
    }
}
