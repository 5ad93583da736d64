/*
 * Shows a house listing screen that can be filtered by sort order, house type and area. bindViews
 * reads the label, destination and a serialized FindBean from the launching intent, flattens the
 * bean's address groups into addressList, builds the sort and type option lists plus the area
 * options, and sets up one shared popup view whose ListView or GridView is swapped per tab.
 * initData, the retry text and the footer pull each call requestList, which posts the current
 * keyword, sortOrder, destination, labelId and pageNum together with coordinates and a token; the
 * response goes to HouseListCallback. selectedTab records which list-type popup was opened last,
 * so switching tabs can reopen the popup with new content.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;
import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.FindBean;
import com.example.yimin.yiminlodge.bean.PopUpWindowsBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.ui.adapter.HouseListAdapter;
import com.example.yimin.yiminlodge.ui.adapter.PopUpGridAdapter;
import com.example.yimin.yiminlodge.ui.adapter.PopUpWindowsAdapter;
import com.example.yimin.yiminlodge.ui.home.HomeFragment;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.view.PullToRefreshView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * * 列表
 * * 用于显示一个房屋列表的Activity
 */
public class ListDetails_Activity extends BaseActivity  implements View.OnClickListener, PullToRefreshView.OnFooterRefreshListener  {
    /**
     * Shared by the sort and type popups; showPopup swaps its data to whichever list it is given.
     */
    PopUpWindowsAdapter popupListAdapter;//list类型适配器
    /**
     * Always shows areaItems, whatever list showPopup receives.
     */
    private PopUpGridAdapter popupGridAdapter;//grid类型适配器
    /**
     * Created on the first showPopup call and reused by every tab after that, so onClick must call
     * showPopup before it touches this field.
     */
    PopupWindow popupWindow;//显示多种类型的窗口

    /**
     * One inflated layout that holds both popupListView and popupGridView; showPopup sets it as
     * the popup's content on every call.
     */
    private View popupView;
    private ListView popupListView;//list类型列表
    private GridView popupGridView;//grid类型列表

    /**
     * Filled once by initFilterData with five entries, and the first one is checked by default.
     */
    private ArrayList<PopUpWindowsBean> sortItems = new ArrayList<>();//排序数据
    /**
     * Holds one entry per address in addressList, in the same order, so a grid position matches
     * the address at that index.
     */
    ArrayList<PopUpWindowsBean> areaItems = new ArrayList<>();//地区数据
    private ArrayList<PopUpWindowsBean> styleItems = new ArrayList<>();//类型数据

    private ListView listView;//房源列表
    HouseListAdapter listAdapter;

    private TextView areaTab;//区域筛选
    private TextView styleTab;//类型筛选
    private TextView comprehensiveTab;//综合排序

    ImageView arrowStyle;
    ImageView arrowComprehensive;

    private LinearLayout styleLayout;//筛选父布局
    private LinearLayout comprehensiveLayout;//排序父布局

    /**
     * Request destination; requestList sends "0" when this is empty, but it does not change this
     * field.
     */
    String destination = "" ;// 目的地
    String sortOrder = "";//综合排序属性
    /**
     * Not read from the intent; bindViews turns null into "" so the keyWord parameter is never
     * null.
     */
    String keyword;//关键字
    private String label;//列表页的类型标签

    LinearLayout loadingLayout;//数据请求刷新区
    private SimpleDraweeView loadingImage;//数据请求刷新时的动画区
    TextView loadFailedText;//数据请求刷新失败的提示区
    private String longitude;//经度
    private String latitude;//纬度
    private String accessToken;//访问令牌
    private UserBean.User user ;//用户信息对象

    /**
     * 没有数据时显示的空页面
     */
    View emptyView;
    /**
     * 目的地数据
     */
    private FindBean findData;
    /**
     * 目的地的多个list
     */
    ArrayList<FindBean.ListData> addressList;
    /**
     * 刷新布局
     */
    PullToRefreshView refreshView;
    /**
     * 页数
     */
    int pageNum = 1;
    /**
     * label转换后的数值
     */
    int labelId = 0;
    /**
     * 标识：3：初始状态；1：综合排序；2：类型筛选
     */
    private int selectedTab = 3;

    /**
     * 设置布局与标题
     *
     * @param savedInstanceState
     */
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_listdetails);
        setTitleBar(getResources().getString(R.string.fangyuanliebiao), null);
    }

    /**
     * 页面初始化数据
     */
    @Override
    protected void initViews() {
        // Any exception while binding views or reading the intent ends the activity instead of
        // leaving a half-built screen. This covers missing extras, a missing "bundle" or "bean",
        // and a non-numeric label.
        try {
            bindViews();
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * 画面初始化
     */
    private void bindViews() {
        // context is used by the adapters, the inflater and showPopup.
        context = this;
     //**筛选跟综合排序部分 */
        Intent intent = getIntent();
        comprehensiveLayout = (LinearLayout) findViewById(R.id.linear_zong);
        comprehensiveLayout.setOnClickListener(this);
        styleLayout= (LinearLayout) findViewById(R.id.linear_biao);
        styleLayout.setOnClickListener(this);

        arrowComprehensive= (ImageView) findViewById(R.id.img_jiantou2);
        arrowStyle= (ImageView) findViewById(R.id.img_jiantou);
        arrowStyle.setImageResource(R.mipmap.lvbiao);
        
       //*page跳转取得的参数取得 */
        label = intent.getExtras().getString("label");
        // destination may be null here; requestList still treats null as empty and sends "0".
        destination = intent.getExtras().getString("mudidi");//目的地
        if (TextUtils.isEmpty(keyword)) {
            keyword = "";
        }
        if (TextUtils.isEmpty(label)) {
            label = "";
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The bean must be stored under "bean" inside the "bundle" extra; if either is absent, the
        // dereference throws and initViews finishes the activity.
        findData = (FindBean) bundle.getSerializable("bean");
        addressList = new ArrayList<>();
        // Flattens every address group's list into one list. For example, groups with 3 and 2
        // addresses give five entries, which initFilterData turns into five area options in that
        // order. When getData() is null the list stays empty and the area grid has no items.
        if (findData.getData() != null) {
            for (int i = 0; i < findData.getData().getFindAddressList()
                    .size(); i++) {
                ArrayList<FindBean.ListData> list = findData
                        .getData().getFindAddressList().get(i)
                        .getList();
                addressList.addAll(list);
            }
        }
            Log.i("Dev", "lablelStr--" + label);
            // An empty label leaves labelId at 0; a non-numeric label throws
            // NumberFormatException, which ends the activity through initViews.
            if (!TextUtils.isEmpty(label)) {
                labelId = Integer.parseInt(label);
            }
           // 房源列表
            listView = (ListView) findViewById(R.id.listView_listDe);
            listView.setFocusable(false);

           // **筛选条件选项窗口  筛选条件框 */
            areaTab = (TextView) findViewById(R.id.txt_list_mu);
            areaTab.setOnClickListener(this);
            styleTab = (TextView) findViewById(R.id.txt_list_biao);
            comprehensiveTab = (TextView) findViewById(R.id.txt_list_zong);

            // 筛选条件列表
            popupView = LayoutInflater.from(context).inflate(R.layout.item_popupwindoews_select, null);
            popupListView = (ListView) popupView.findViewById(R.id.listView_item);
            popupGridView = (GridView) popupView.findViewById(R.id.gridView_item);
            //没有民宿时空页面显示
            emptyView = findViewById(R.id.list_details_kongview);
            TextView txtkong=(TextView)findViewById(R.id.kongview_tv);
            txtkong.setText(getResources().getString(R.string.没有符合您条件的民宿));

            refreshView = (PullToRefreshView) findViewById(R.id.list_details_plv);
            refreshView.setOnFooterRefreshListener(this);
            refreshView.completeFooterRefresh();

            loadingLayout = (LinearLayout) findViewById(R.id.siftweek_aty_load_ll);
            loadFailedText = (TextView) findViewById(R.id.siftweek_aty_load_faile);
            loadFailedText.setOnClickListener(this);
            loadingImage =(SimpleDraweeView) findViewById(R.id.siftweek_aty_load);
            AbstractDraweeController controller =Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setUri("res://" +getPackageName() + "/" + R.drawable.jiazaizhong)                            .build();
            loadingImage.setController(controller);
            // The adapter starts with no data.
            listAdapter = new HouseListAdapter(context, null);
            listView.setAdapter(listAdapter);

            // Must run after addressList is built above, because the area options are copied from
            // it, and before the popup adapters are created on these lists.
            initFilterData();

            popupListAdapter = new PopUpWindowsAdapter(context, sortItems);
            popupGridAdapter = new PopUpGridAdapter(context,areaItems);
            popupListView.setAdapter(popupListAdapter); // 排序、类型
            popupGridView.setAdapter(popupGridAdapter); // 地区 
            // The sort tab starts highlighted, to match the checked first sort option.
            comprehensiveTab.setTextColor(getResources().getColor(R.color.maingreen));
            // 设置颜色
    }

    @Override
    protected void initListeners() {
    }
    /**
     *  数据请求
     */
    @Override
    protected void initData() {
        try {
            loadingLayout.setVisibility(View.VISIBLE);
            loadFailedText.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        // With no stored user, a fixed constant is sent as the token, so the request always
        // carries an accessToken parameter.
        user = AppUtils.getUser(context);
        if (user == null){
            accessToken = "101010101010";
        } else {
            accessToken = user.getAccessToken();
        }
        // labelId is sent as its decimal string; for example, 0 becomes "0".
        requestList(keyword, sortOrder, destination, labelId + "");
    }
    /**
     *
     * 请求房源列表数据
     * 
     * @param keyword    关键字
     * @param sortOrder  综合排序属性
     * @param destination  目的地
     */
    void requestList(String keyword, String sortOrder,String destination, String lable) {
        try {
            emptyView.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        Log.i("Dev", "keyword-" + keyword + "  pageNum-" + pageNum + " shun-" + sortOrder + "  mudi ----- "  + destination + " label-" + lable);
       // 经纬度
        longitude = "";
        latitude = "";
        if (HomeFragment.latitude != 0) {// 有经纬度 
            longitude = HomeFragment.longitude + "";
            latitude = HomeFragment.latitude + "";
        } else {  //没有经纬度给出默认值
            // Fixed default coordinates, used whenever HomeFragment's latitude is 0.
            longitude = "116.397428";
            latitude = "39.90923";
        }
        // Reassigns only the parameter, so the field keeps its empty value and each call maps it
        // to "0" again.
        if (TextUtils.isEmpty(destination)){
            destination="0";
        }
        // Tagged with this activity so onDestroy can cancel it with cancelTag; HouseListCallback
        // receives this activity to handle the response.
        OkHttpUtils.post()
            .url(ApiUrls.hotelFindListUrl).tag(this).addParams("keyWord",     keyword)
            .addParams("pageNum", pageNum + "").addParams("comprehensive", sortOrder)
            .addParams("destination", destination).addParams("label", lable).addParams("longitude", longitude)
            .addParams("latitude", latitude).addParams("accessToken",accessToken)
            .build()
            .execute(new HouseListCallback(this));

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {
    }
    /**
     * 画面点击事件
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        case R.id.linear_zong: // 综合排序
            // showPopup runs first, so popupWindow exists and holds the sort list before isShowing
            // is checked.
            showPopup(sortItems,"list",1);
            // An open popup is closed. If the type popup was the one open (selectedTab 2), it
            // reopens at once with the sort list; otherwise this tap just closes it.
            if(popupWindow.isShowing()){
                arrowStyle.setImageResource(R.mipmap.lvbiao);
                arrowComprehensive.setImageResource(R.mipmap.heibiao);
                popupWindow.dismiss();
                if (selectedTab==2){
                    popupWindow.showAsDropDown(comprehensiveTab,0,0);
                }

            }else{
                arrowStyle.setImageResource(R.mipmap.lvshang);
                arrowComprehensive.setImageResource(R.mipmap.heibiao);
                // Nothing was open, so the sort list opens under comprehensiveTab.
                popupWindow.showAsDropDown(comprehensiveTab,0,0);
            }
                // Set after the show/hide decision, because the next tap compares against the
                // previous tab.
                selectedTab=1;
                areaTab.setTextColor(getResources().getColor(R.color.fontColorPrimary));
                styleTab.setTextColor(getResources().getColor(R.color.fontColorPrimary));
                comprehensiveTab.setTextColor(getResources().getColor(R.color.maingreen));
            break;
        case R.id.linear_biao: // 类型
            showPopup(styleItems,"list",2);
            // Mirrors the sort tab: coming from the sort popup reopens it under styleTab, a second
            // tap on the type tab closes it, and a closed popup opens under comprehensiveTab.
            if(popupWindow.isShowing()){
                arrowStyle.setImageResource(R.mipmap.heibiao);
                arrowComprehensive.setImageResource(R.mipmap.lvbiao);
                popupWindow.dismiss();
                if (selectedTab==1){
                    popupWindow.showAsDropDown(styleTab,0,0);
                }
            }else{
                popupWindow.showAsDropDown(comprehensiveTab, 0, 0);
                arrowStyle.setImageResource(R.mipmap.heibiao);
                arrowComprehensive.setImageResource(R.mipmap.lvshang);
            }
            selectedTab=2;
                areaTab.setTextColor(getResources().getColor(R.color.fontColorPrimary));
                styleTab.setTextColor(getResources().getColor(R.color.maingreen));
                comprehensiveTab.setTextColor(getResources().getColor(R.color.fontColorPrimary));

            break;
        case R.id.txt_list_mu: // 筛选区域打开gridview窗口
            areaTab.setTextColor(getResources().getColor(R.color.maingreen));
            styleTab.setTextColor(getResources().getColor(R.color.fontColorPrimary));
            comprehensiveTab.setTextColor(getResources().getColor(R.color.fontColorPrimary));
            // The area grid neither reads nor changes selectedTab, and it is shown without the
            // open check that the other two tabs use.
            showPopup(areaItems,"grid",0);
            popupWindow.showAsDropDown(comprehensiveTab, 0, 0);
           break;
        case R.id.siftweek_aty_load_faile: // 网络加载失败  
            // Retry after a failed load: shows the loading area again and repeats the same request
            // with the same filters and page.
            loadingLayout.setVisibility(View.VISIBLE);
            loadFailedText.setVisibility(View.GONE);
            requestList(keyword, sortOrder, destination, labelId + "");
           break;
        }
    }

    /**
     * type "grid" shows the grid and hides the list; any other value does the reverse. The list
     * adapter gets items, while the grid adapter always gets areaItems. The window is built once
     * with full width and wrap-content height; it is not focusable and outside touches do not
     * close it. onClick passes tabType 1 for sort, 2 for type and 0 for area.
     */
    public void showPopup(ArrayList<PopUpWindowsBean> items,String type,int tabType){
        if(type.equals("grid")){
            popupListView.setVisibility(View.GONE);
            popupGridView.setVisibility(View.VISIBLE);
        }else{
            popupListView.setVisibility(View.VISIBLE);
            popupGridView.setVisibility(View.GONE);
        }


        // The slide-in animation replays on every call, even when the tab tap only ends up closing
        // the popup.
        Animation anim = AnimationUtils.loadAnimation(context,
                R.anim.push_top_in);
        popupView.startAnimation(anim);

        popupListAdapter.setPopUps(items);
        popupGridAdapter.setPopUps(areaItems);

        if (popupWindow == null) {
            popupWindow = new PopupWindow(context);
            popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
        }
        popupWindow.setContentView(popupView);
        // New listeners are attached on every call, so each one holds the list and tab type of the
        // popup just prepared.
        popupListView.setOnItemClickListener(new PopupTypeItemListener(this,items,tabType));// list选项条目的点击事件监听
        popupGridView.setOnItemClickListener(new PopupPlaceItemListener(this));// grid选项条目的点击事件监听
    }


   
    /**
     * Called once from bindViews; it appends without clearing, so a second call would add every
     * entry again.
     */
    private void initFilterData() {
        Resources res = getResources();
       //排序数据源
        sortItems.add(new PopUpWindowsBean(res.getString(R.string.tuijianpai),true));
        sortItems.add(new PopUpWindowsBean(res.getString(R.string.jiagedi),false));
        sortItems.add(new PopUpWindowsBean(res.getString(R.string.jiagegao),false));
        sortItems.add(new PopUpWindowsBean(res.getString(R.string.julijin),false));
        sortItems.add(new PopUpWindowsBean(res.getString(R.string.juliyuan),false));
      //区域数据源
        for (int i = 0; i < addressList.size(); i++) {
            // Only the name goes into the option. The id is just logged, and the position index is
            // what links an option back to addressList.
            areaItems.add(new PopUpWindowsBean(addressList.get(i).getFindAddressName(),false));
            Log.i("Data",addressList.get(i).getFindAddressName()+"   "+addressList.get(i).getFindAddressId());
        }
        styleItems.add(new PopUpWindowsBean(res.getString(R.string.wenyi),false));
        styleItems.add(new PopUpWindowsBean(res.getString(R.string.tianyuan),false));
        styleItems.add(new PopUpWindowsBean(res.getString(R.string.wennuan),false));
        styleItems.add(new PopUpWindowsBean(res.getString(R.string.qingshe),false));
    }

    /**
     * Unchecks every option in the given list; an empty list is left as it is.
     */
    void clearChecked(ArrayList<PopUpWindowsBean> popupWindowsBeans) {
        for (int i = 0; i < popupWindowsBeans.size(); i++) {
            popupWindowsBeans.get(i).setCheck(false);
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Pulling the footer repeats the request with the current filters and pageNum; this method
        // does not change pageNum.
        requestList(keyword, sortOrder, destination, labelId + "");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels list requests still tagged with this activity once the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }

}
