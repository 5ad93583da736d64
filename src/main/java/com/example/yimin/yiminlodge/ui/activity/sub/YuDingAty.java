/*
 * Drives the booking screen for one room type of one hotel. It reads the hotel and room-type ids
 * from the launching intent, posts them with the user's access token to fetch the room type's
 * data, and then lets the user set a room count, pick stay dates in a popup calendar, choose
 * occupants in RuZhuPeoListAty and submit the order. Date state is shared across several fields:
 * startYear/endYear of 0 mean no date is chosen, and selectStartIndex2/selectEndIndex2 of 88 mean
 * no grid cell is selected. DayAdapter reads those fields together with viewYear/viewMonth
 * whenever it draws a cell. initViews uses the context that initContentView assigns, so
 * initContentView has to run first.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.AddNewPeoBean;
import com.example.yimin.yiminlodge.bean.HotelTypeBean;
import com.example.yimin.yiminlodge.bean.RoomBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;
import com.example.yimin.yiminlodge.util.AppDialogs;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.DateUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.example.yimin.yiminlodge.view.MyListView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.henry.calendarview.DayPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 预订界面
 */

public class YuDingAty extends BaseActivity implements View.OnClickListener {
    private LinearLayout chooseTimeLl;
    private TextView minusNumTv;
    private TextView addNumTv;
    private TextView submitBtn;
    private TextView orderPriceTv;
    private TextView allDateTv;
    private TextView checkOutText, checkInText;
    private TextView reserveNumTv;
    private TextView checkOutBtn, checkInBtn;
    TextView holidayPriceTv;
    TextView weekPriceTv;
    private TextView unitPriceTv;
    TextView priceTv;
    int selectStartIndex;
    int selectEndIndex;
    private MyListView peopleListView;
    private LinearLayout addPeopleLl;
    /**
     * Labels for the month grid built by buildCalendar. "0" marks a padding cell before day 1 or
     * after the last day; any other entry is the day of the month as text.
     */
    List<String> dayLabels;
    private View titleView;
    private PopupWindow datePopup;
    private GridView dayGridView;
    private TextView dateRangeTv;
    private String[] weekDays;
    /**
     * Count of blank cells placed before day 1, taken from DateUtils.firstWeekdayOfMonth in
     * buildCalendar.
     */
    private int firstDayOffset;
    /**
     * Month currently shown in the grid, with a 1-based month. Cells for days below viewDay are
     * drawn grey. viewDay is today's day in the current month and 1 in any other month.
     */
    int viewMonth, viewYear, viewDay;
    /**
     * Today's date, fixed once in initViews. The month is stored 1-based so that it compares
     * directly with viewMonth.
     */
    private int todayMonth, todayDay, todayYear;
    private Calendar calendar;
    /**
     * A startYear of 0 means no check-in date is chosen. The grid confirm branch rejects that
     * state with a toast.
     */
    int startYear = 0, startMonth, startDay;

    /**
     * An endYear of 0 means no check-out date is chosen.
     */
    int endYear = 0, endMonth, endDay;
    private Resources resources;
    PeopleAdapter peopleAdapter;
    /**
     * Occupants chosen in RuZhuPeoListAty. The request-100 result replaces this list,
     * PeopleAdapter reads it on every call, and submitOrder sends it as JSON.
     */
    List<AddNewPeoBean> peopleList = new ArrayList<>();
    DayAdapter dayAdapter;
    /**
     * Number of rooms. The minus branch only decrements while the value is above zero, so it never
     * goes negative.
     */
    private int roomCount = 0;

    DayPickerView calendarView;
    /**
     * Display settings for the popup's DayPickerView, filled in initDatePopup.
     */
    DayPickerView.DataModel calendarParams;
    TextView popupCheckOutTv,popupNightsTv;
    private TextView popupOkTv;
    private TextView popupCancelTv;
    TextView popupCheckInTv;
    private PopupWindow datePopupWindow;
    /**
     * Adapter positions of the selected check-in and check-out cells. DayAdapter treats 88 as "no
     * selection" and checks for it before comparing any position.
     */
    int selectStartIndex2 = 88;
    int selectEndIndex2 = 88;
    boolean needRefresh = true;
    private String pendingInfo;
    /**
     * Full-screen progress dialog, created in initViews and shown when an order is submitted.
     */
    Dialog loadingDialog;
    /**
     * 以下是网络相关
     */
    private String hotelId;
    /**
     * Extra "moomid" from the launching intent.
     */
    private String hotelTypeId;
    private UserBean.User user;
    /**
     * Empty when no user is stored, so requests still carry an accessToken parameter.
     */
    private String accessToken;
    private RoomBean roomBean;
    HotelTypeBean hotelType;
    LinearLayout loadLayout;
    TextView loadFailTv;
    SimpleDraweeView loadImg;
    ImageView roomImg;
    TextView titleTv;
    TextView typeTv;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up views. context is assigned here because
        // initViews uses it to build the loading dialog and the popup.
        setContentView(R.layout.activity_yu_ding_aty);
        context = this;
        setTitleBar(getResources().getString(R.string.预订), null);
        resources = getResources();
    }

    @Override
    protected void initViews() {
        // The dialog is created once here and reused on every submit.
        loadingDialog = AppDialogs.createFullScreenProgressDialog(context, getResources().getString(R.string.zhengzaijiazai));
        Intent intent = getIntent();
        // Either id is null if the launching intent lacks that extra. Both values are passed
        // straight into the request parameters.
        hotelId = intent.getStringExtra("minid");
        hotelTypeId = intent.getStringExtra("moomid");
        titleTv = (TextView) findViewById(R.id.yuding_aty_jingtitle);
        typeTv = (TextView) findViewById(R.id.yuding_aty_typetv);
        priceTv = (TextView) findViewById(R.id.yuding_aty_price);
        unitPriceTv = (TextView) findViewById(R.id.yuding_aty_danjitv);
        weekPriceTv = (TextView) findViewById(R.id.yuding_aty_price_week);
        holidayPriceTv = (TextView) findViewById(R.id.yuding_aty_price_jieri);

        checkInBtn = (TextView) findViewById(R.id.yuding_aty_ruzhudate);
        checkOutBtn = (TextView) findViewById(R.id.yuding_aty_leavedate);
        checkInBtn.setOnClickListener(this);
        checkOutBtn.setOnClickListener(this);

        reserveNumTv = (TextView) findViewById(R.id.yuding_aty_yudingnum);

        // These lookups use the same ids as checkInBtn and checkOutBtn, so each pair refers to one
        // view. Text set through either field appears in the same place.
        checkInText = (TextView) findViewById(R.id.yuding_aty_ruzhudate);
        checkOutText = (TextView) findViewById(R.id.yuding_aty_leavedate);
        allDateTv = (TextView) findViewById(R.id.yuding_aty_alldate);
        orderPriceTv = (TextView) findViewById(R.id.yuding_aty_orderprice);
        submitBtn = (TextView) findViewById(R.id.yuding_aty_submitorder);
        roomImg = (ImageView) findViewById(R.id.yuding_aty_img);
        addNumTv = (TextView) findViewById(R.id.yuding_aty_addnum);
        minusNumTv = (TextView) findViewById(R.id.yuding_aty_numjian);
        addPeopleLl = (LinearLayout) findViewById(R.id.yuding_aty_addruzhupeo);
        chooseTimeLl = (LinearLayout) findViewById(R.id.yuding_aty_choicetime_ll);

        loadLayout = (LinearLayout) findViewById(R.id.yuding_aty_load_ll);
        loadFailTv = (TextView) findViewById(R.id.yuding_aty_load_faileTv);
        loadImg = (SimpleDraweeView) findViewById(R.id.yuding_aty_load_img);
        // Builds a Fresco controller with animation autoplay so that an animated image on the
        // loading overlay plays as soon as it is shown.
        AbstractDraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(true)
                        .setUri("res://" + getPackageName() + "")
                        .build();
        loadImg.setController(controller);

        peopleListView = (MyListView) findViewById(R.id.yuding_aty_zhupeolv);
        titleView = findViewById(R.id.yuding_aty_title);
        // The adapter reads the peopleList field itself, so it keeps working after that field is
        // reassigned.
        peopleAdapter = new PeopleAdapter();
        peopleListView.setAdapter(peopleAdapter);

        submitBtn.setOnClickListener(this);
        addNumTv.setOnClickListener(this);
        addNumTv.setOnClickListener(this);
        minusNumTv.setOnClickListener(this);
        addPeopleLl.setOnClickListener(this);
        chooseTimeLl.setOnClickListener(this);
        // Calendar.MONTH is zero-based, so 1 is added. A January date reads as 0 and is stored as
        // 1.
        calendar = Calendar.getInstance();
        todayYear = calendar.get(calendar.YEAR);
        todayMonth = calendar.get(calendar.MONTH) + 1;
        todayDay = calendar.get(calendar.DAY_OF_MONTH);
        viewDay = todayDay;
        startMonth = viewMonth = todayMonth;
        startYear = viewYear = todayYear;
        // Resets both grid selections to "none".
        selectStartIndex2 = 88;
        selectEndIndex2 = 88;
        // startYear and startMonth were set to today on the lines above and are now cleared. The
        // screen therefore opens with no check-in date chosen.
        startYear = 0;
        startMonth = 0;
        initDatePopup();
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Builds the date popup once: a full-window, non-focusable PopupWindow whose content holds
     * check-in, check-out and night-count labels, OK and cancel buttons, and a DayPickerView. OK
     * and cancel route to this activity's onClick.
     */
    private void initDatePopup() {
        datePopupWindow = new PopupWindow(this);
        datePopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        datePopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty background drawable is set because PopupWindow on older Android versions
        // ignores outside touches without a background.
        datePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        datePopupWindow.setFocusable(false);
        datePopupWindow.setOutsideTouchable(true);
        datePopupWindow.setAnimationStyle(R.style.take_photo_anim);
        View view = View.inflate(context, R.layout.chosedatacandle, null);


        popupCheckInTv = (TextView) view.findViewById(R.id.date_choice_aty_ru_tv);
        popupCheckOutTv = (TextView) view.findViewById(R.id.date_choice_aty_li_tv);
        popupNightsTv = (TextView) view.findViewById(R.id.date_choice_aty_hownight);
        popupOkTv = (TextView) view.findViewById(R.id.date_choice_aty_ok);
        popupCancelTv = (TextView) view.findViewById(R.id.date_cancle);
        popupOkTv.setOnClickListener(this);
        popupCancelTv.setOnClickListener(this);
        calendarView = (DayPickerView) view.findViewById(R.id.dpv_calendar);
        calendarParams = new DayPickerView.DataModel();
        // monthStart takes the raw zero-based Calendar.MONTH. This differs from todayMonth, which
        // is 1-based.
        calendar = calendar.getInstance();
        calendarParams.yearStart = calendar.get(calendar.YEAR);
        calendarParams.monthStart = calendar.get(calendar.MONTH);
        // The calendar spans three months starting at the current month, with leastDaysNum 2 and
        // mostDaysNum 62.
        calendarParams.monthCount = 3;
        calendarParams.leastDaysNum=2;
        calendarParams.mostDaysNum=62;
        datePopupWindow.setContentView(view);
    }

    @Override
    protected void initData() {
        user = AppUtils.getUser(this);
        if (user == null) {
            accessToken = "";
        } else {
            accessToken = user.getAccessToken();
        }
        loadHotelInfo();
    }

    /**
     * Shows the loading overlay with its animated image and hides the failure text. It then posts
     * hotelTypeId, hotelId and accessToken to hotelTypeEveryDayUrl. The request is tagged with
     * this activity, and its response goes to a HotelInfoCallback constructed with this activity.
     */
    private void loadHotelInfo() {
        loadLayout.setVisibility(View.VISIBLE);
        loadFailTv.setVisibility(View.GONE);
        loadImg.setVisibility(View.VISIBLE);
        Log.e("jjjjjjj", ApiUrls.hotelTypeMessageUrl + "hotelTypeId=" + hotelTypeId
                + "&hotelId=" + hotelId);
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.hotelTypeEveryDayUrl).tag(this).
                addParams("hotelTypeId", hotelTypeId)
                .addParams("hotelId", hotelId)
                .addParams("accessToken", accessToken)
                .build().execute(new HotelInfoCallback(this));
    }

    /**
     * Shows the loading dialog, then posts the order to reserveRoomUrl. stayDates and peopleList
     * are serialized with Gson; the date list becomes takeOnLeaseTime and its size becomes days.
     * stayDates must be set before this runs, because its size is read directly. onClick only
     * calls this after checking that both dates are filled and at least one occupant exists. The
     * response goes to an OrderSubmitCallback built with this activity.
     */
    private void submitOrder() {
        loadingDialog.show();
        Gson gson = new Gson();
        String stayDatesJson = gson.toJson(stayDates);
        Log.i("", stayDatesJson);
        String peopleJson = gson.toJson(peopleList);
        Log.i("", "room==" + peopleList.size());
        Log.i("", ApiUrls.reserveRoomUrl + "hotelId=" + hotelId + "&hotelTypeId="
                + hotelTypeId + "&price=" + totalPrice
                + "&takeOnLeaseTime=" + stayDatesJson
                + "&userInformation=" + peopleList.size()
                + "&information=" + information
                + "&days=" + stayDates.size());
        com.zhy.http.okhttp.OkHttpUtils.post().url(ApiUrls.reserveRoomUrl).tag(this).
                addParams("hotelId", "" + hotelId)
                .addParams("hotelTypeId", "" + hotelTypeId)
                .addParams("price", "" + totalPrice)
                .addParams("takeOnLeaseTime", stayDatesJson)
                .addParams("userInformation", peopleJson)
                .addParams("information", information)
                .addParams("days", "" + stayDates.size())
                .addParams("accessToken", accessToken)
                .build().execute(new OrderSubmitCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_cancle:
                if (datePopupWindow != null) {
                    datePopupWindow.dismiss();
                }
                break;
            case R.id.yuding_aty_load_faileTv:
                loadHotelInfo();
                break;
            case R.id.yuding_aty_choicetime_ll:
                // The date popup opens only once hotelType is non-null. Until then a tap on the
                // time row does nothing.
                if (hotelType != null) {
                    // The popup is anchored to the window through orderPriceTv. Because it is
                    // match_parent in both directions, it covers the whole window.
                    datePopupWindow.showAtLocation(orderPriceTv, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.yuding_aty_numjian:
                // The count is kept at zero or above. When it reaches 0 the minus button switches
                // to the date_allchu background, and the add branch restores date_choice. For
                // example, 1 becomes 0 with the background changed, and further presses are
                // ignored.
                if (roomCount > 0) {
                    roomCount--;
                    if (roomCount == 0) {
                        minusNumTv.setBackgroundResource(R.mipmap.date_allchu);
                    }
                    reserveNumTv.setText("" + roomCount);
                }
                break;
            case R.id.yuding_aty_addnum:
                roomCount++;
                reserveNumTv.setText("" + roomCount);
                minusNumTv.setBackgroundResource(R.mipmap.date_choice);
                break;
            case R.id.yuding_aty_addruzhupeo:
                // Joins the ids of the current occupants, each followed by "##". Ids 3 and 7 give
                // "3##7##", and an empty list gives an empty string. The string goes to
                // RuZhuPeoListAty under request code 100, and the picked people come back in
                // onActivityResult.
                String idStr = "";
                for (int i = 0; i < peopleList.size(); i++) {
                    idStr += peopleList.get(i).getId() + "##";
                }
                Intent intent = new Intent(this, RuZhuPeoListAty.class);
                intent.putExtra("idStr", idStr);
                startActivityForResult(intent, 100);
                break;
            case R.id.yuding_aty_submitorder:
                // Both date texts must be non-empty and at least one occupant must be chosen
                // before the order is sent. Otherwise a toast is shown and nothing is posted.
                if ("".equals("" + checkInBtn.getText()) || "".equals("" + checkOutBtn.getText())) {
                    ToastUtils.showToast(context, "");
                } else if (peopleList.size() == 0) {
                    ToastUtils.showToast(context, "请添加入住人");
                } else {
                    submitOrder();
                }
                break;
            case R.id.date_choice_aty_ok:
                // Copies the popup's check-out and check-in labels to the main screen, turning a
                // label of "0" into empty text. Because the submit check tests for empty text, a
                // "0" label blocks submission.
                if (("" + popupCheckOutTv.getText()).equals("0")) {
                    checkOutBtn.setText("");
                } else {
                    checkOutBtn.setText("" + popupCheckOutTv.getText());
                }
                if (("" + popupCheckInTv.getText()).equals("0")) {
                    checkInBtn.setText("");
                } else {
                    checkInBtn.setText("" + popupCheckInTv.getText());
                }
                Log.e("11111", popupCheckOutTv.getText() + "--" + popupCheckInTv.getText());
                // The order price shown is the current totalPrice, whatever dates were picked.
                orderPriceTv.setText("" + totalPrice);
                if (datePopupWindow != null) {
                    datePopupWindow.dismiss();
                }
                break;
            case R.id.yu_chioce_date_leftimg:
                // Going back stops at today's month, so months before it cannot be shown.
                if (viewYear==todayYear&&viewMonth==todayMonth)
                {
                    return;
                }
                // Wraps from month 1 to month 12 of the previous year. viewDay becomes 1 so that
                // no day of a past-looking month is greyed.
                if (viewMonth == 1) {
                    viewYear--;
                    viewMonth = 12;
                    viewDay = 1;
                } else {
                    viewMonth--;
                    viewDay = 1;
                }
                // On returning to the current month, viewDay goes back to today. For example, with
                // today on day 15, days 1 to 14 are drawn grey.
                if (viewYear==todayYear&&viewMonth==todayMonth){
                    viewDay=todayDay;
                }
                // The header shows year and month joined by "-", and the grid is rebuilt for that
                // month.
                dateRangeTv.setText(viewYear + "-" + viewMonth);
                buildCalendar(viewYear, viewMonth);
                break;
            case R.id.yu_chioce_date_rightimg:
                // No upper bound applies. Month 12 wraps to month 1 of the next year.
                if (viewMonth == 12) {
                    viewYear++;
                    viewMonth = 1;
                    viewDay = 1;
                } else {
                    viewMonth++;
                    viewDay = 1;
                }
                dateRangeTv.setText(viewYear + "-" + viewMonth);
                buildCalendar(viewYear, viewMonth);
                break;
            case R.id.yu_chioce_date_cancle:
                datePopup.dismiss();
                break;
            case R.id.yu_chioce_date_ok:
                // Both ends of the stay must be chosen. A zero year stops the confirm with a toast
                // naming the missing date.
                if (startYear==0){
                    ToastUtils.showToast(this,"请选择入住日");
                    return;
                }
                if (endYear==0){
                    ToastUtils.showToast(this,"请选择离开日");
                    return;
                }
                // Builds each date by concatenating year, month and day with no separator and
                // passes them to DateUtils.daysBetween.
                nights= DateUtils.daysBetween(startYear+""+startMonth+""+startDay, endYear+""+endMonth+""+endDay);
                String alldate;
                // The summary omits the year only when the check-in is in the current year and the
                // check-out is in the same year. Otherwise both years are included. Parts are
                // joined with no separator: check-in on day 5 of month 3 and check-out on day 8 of
                // month 3 with 3 nights give "35383".
                if (startYear==todayYear){
                    if (startYear==endYear){

                        alldate=startMonth+""+startDay+""+endMonth+""+endDay+""+nights+"";
                    }else {
                        alldate=startYear+""+startMonth+""+startDay+""+endYear+""+endMonth+""+endDay+""+nights+"";
                    }
                }else {
                    if (startYear==endYear){
                        alldate=startYear+""+startMonth+""+startDay+""+endMonth+""+endDay+""+nights+"";
                    }else {
                        alldate=startYear+""+startMonth+""+startDay+""+endYear+""+endMonth+""+endDay+""+nights+"";
                    }
                }
                checkInText.setText(startYear+""+startMonth+""+startDay+"");
                checkOutText.setText(endYear+""+endMonth+""+endDay+"");
                allDateTv.setText(alldate);
                // The grid popup closes only after the labels are updated.
                datePopup.dismiss();
                break;
        }
    }


    String firstSelectedDay="";
    String checkOutDate="";
    @Override
    protected void onActivityResult(int requestCode, Intent data) {
        if (data != null) {
            Log.i("", requestCode + "");
            if (requestCode == 100) {
                // The bundle "bun" holds the occupants under keys "bun0", "bun1" and so on.
                // bundle.size() is used as the count, so the bundle is expected to contain only
                // those keys.
                Bundle bundle = data.getBundleExtra("bun");
                if (bundle != null) {
                    Log.i("", bundle.size() + "");
                    // A new list replaces the old one rather than adding to it, so the result is
                    // the full selection and not an increment.
                    peopleList = new ArrayList<>();
                    for (int i = 0; i < bundle.size(); i++) {
                        AddNewPeoBean bean = bundle.getParcelable("bun" + i);

                        peopleList.add(bean);
                        peopleAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == 200) {
                // Missing "how" or "price" extras read as 0.
                nights = data.getIntExtra("how", 0);
                roomPrice = data.getIntExtra("price", 0);
                String alldate="";
                // "start" and "end" must be present and of the form year-month-day. Each is split
                // on "-" into three ints, and a missing or malformed value makes split or parseInt
                // throw.
                String start = data.getStringExtra("start");
                String end = data.getStringExtra("end");
                startYear = Integer.parseInt(start.split("-")[0]);
                startMonth = Integer.parseInt(start.split("-")[1]);
                startDay = Integer.parseInt(start.split("-")[2]);
                endYear = Integer.parseInt(end.split("-")[0]);
                endMonth = Integer.parseInt(end.split("-")[1]);
                endDay = Integer.parseInt(end.split("-")[2]);
                // Builds the same year-omitting summary as the grid confirm branch, then writes
                // the dates to the shared check-in and check-out views.
                if (startYear == todayYear) {
                    if (startYear == endYear) {
                        alldate = startMonth + "" + startDay + ""
                                + endMonth + "" + endDay + ""
                                + nights + "";
                    } else {
                        alldate = startYear + "" + startMonth + "" + startDay
                                + "" + endYear + "" +
                                endMonth + "" + endDay + "" + nights + "";
                    }
                } else {
                    if (startYear == endYear) {
                        alldate = startYear + "" + startMonth + "" + startDay + "" +
                                endMonth + "" + endDay + "" + nights + "";
                    } else {
                        alldate = startYear + "" + startMonth + "" + startDay
                                + "" + endYear + "" +
                                endMonth + "" + endDay + "" + nights + "";
                    }
                }
                checkInText.setText(startYear + "" + startMonth + "" + startDay + "");
                checkOutText.setText(endYear + "" + endMonth + "" + endDay + "");
                allDateTv.setText(alldate);
            }
        }
    }

    /**
     * 构建日历UI
     *
     * @param year
     * @param month
     */
    private void buildCalendar(int year, int month) {
        int day = 0;
        dayLabels = new ArrayList<>();
        int monthDays = DateUtils.daysInMonth(year, month);
        firstDayOffset = DateUtils.firstWeekdayOfMonth(year, month);
        int lastPosition = (firstDayOffset + monthDays) % 7 == 0 ? (firstDayOffset + monthDays) / 7 * 7 :
                ((firstDayOffset + monthDays) / 7 + 1) * 7;
        for (int position = 1; position < lastPosition + 1; position++) {
            if (position > firstDayOffset + monthDays || position <= firstDayOffset) {
                dayLabels.add("0");
            } else {
                day++;
                dayLabels.add(day + "");
            }
        }
        // A new adapter and item listener are installed on every rebuild. The listener receives
        // this activity so that it can update the shared selection fields.
        dayAdapter = new DayAdapter(this, dayLabels);
        dayGridView.setAdapter(dayAdapter);
        dayGridView.setOnItemClickListener(new DateItemClickListener(this));
    }

    /**
     * Binds each chosen occupant to a row showing name, card number and phone, with a delete image
     * per row.
     */
    class PeopleAdapter extends BaseAdapter {
        final YuDingAty yuDingActivity = YuDingAty.this;
        @Override
        public int getCount() {
            return peopleList.size();
        }

        @Override
        public Object getItem(int position) {
            return peopleList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PeopleHolder holder;
            if (convertView == null) {
                // Rows are inflated only when no recycled view is offered. The holder is stored in
                // the view's tag so that later binds skip the view lookups.
                convertView = LayoutInflater.from(YuDingAty.this).inflate(R.layout.yu_addpeo_adp_item, null);
                holder = new PeopleHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PeopleHolder) convertView.getTag();
            }
            final AddNewPeoBean bean = peopleList.get(position);
            Log.i("", "name-" + bean.getUserName() + "---" + holder.nameTv);
            holder.nameTv.setText(bean.getUserName());
            holder.cardTv.setText(bean.getUserCode());
            holder.phoneTv.setText(bean.getUserPhone());
            // A fresh listener is attached on every bind because a recycled row can show a
            // different position. It carries the adapter and the row's current position.
            holder.deleteImg.setOnClickListener(new RemoveItemClickListener(this, position));
            return convertView;
        }

        class PeopleHolder {
            private ImageView deleteImg;
            private TextView nameTv;
            private TextView cardTv;
            private TextView phoneTv;

            public PeopleHolder(View convertView) {
                deleteImg = (ImageView) convertView.findViewById(R.id.yu_addpeo_adp_deleteImg);
                nameTv = (TextView) convertView.findViewById(R.id.yu_addpeo_adp_name);
                cardTv = (TextView) convertView.findViewById(R.id.yu_addpeo_adp_card);
                phoneTv = (TextView) convertView.findViewById(R.id.yu_addpeo_adp_phone);
            }
        }
    }

    /**
     * Draws one month-grid cell per label, colouring it from the activity's selection fields:
     * viewYear/viewMonth, startYear/startMonth, endYear/endMonth, and
     * selectStartIndex2/selectEndIndex2.
     */
    class DayAdapter extends BaseAdapter {
        private Context context;
        private List<String> labels;

        public DayAdapter(Context context, List<String> labels) {
            this.context = context;
            this.labels = labels;
        }

        @Override
        public int getCount() {
            return labels.size();
        }

        @Override
        public Object getItem(int position) {
            return labels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DayHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.celender_day_item, null);
                holder = new DayHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (DayHolder) convertView.getTag();
            }
            // A padding cell has no text, a white background and a hidden hint.
            if (labels.get(position).equals("0")) {
                holder.dayText.setText("");
                holder.dayText.setBackgroundColor(Color.WHITE);
                holder.dayHint.setVisibility(View.INVISIBLE);
            } else {
                int monthDay = Integer.parseInt(labels.get(position));
                holder.dayText.setText(labels.get(position));

                // Days before viewDay are drawn grey and cannot show a selection. In months other
                // than today's, viewDay is 1, so no day is greyed.
                if (monthDay < viewDay) {
                    holder.dayText.setTextColor(Color.GRAY);
                    holder.dayText.setBackgroundColor(Color.WHITE);
                    holder.dayHint.setVisibility(View.INVISIBLE);

                } else {
                    // The shown month holds the check-in date.
                    if ((startYear == viewYear && startMonth == viewMonth)) {

                        if (selectStartIndex2 != 88 && selectEndIndex2 != 88) {
                            // With both ends selected and the check-out in another month, every
                            // cell from the check-in position onward is highlighted as part of the
                            // stay. Only the check-in cell shows its hint.
                            if (position >= selectStartIndex2 && viewMonth != endMonth) {

                                if (position == selectStartIndex2) {
                                    holder.dayHint.setText("");
                                    holder.dayHint.setVisibility(View.VISIBLE);
                                } else {
                                    holder.dayHint.setVisibility(View.INVISIBLE);

                                }


                                holder.dayText.setTextColor(Color.WHITE);
                                holder.dayText.setBackgroundResource(R.mipmap.date_choice);
                            } else if (viewMonth == endMonth) {
                                if (position >= selectStartIndex2 && position <= selectEndIndex2) {
                                    if (position == selectStartIndex2) {
                                        holder.dayHint.setText("");
                                        holder.dayHint.setVisibility(View.VISIBLE);
                                    } else if (position == selectEndIndex2) {
                                        holder.dayHint.setText("");
                                        holder.dayHint.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.dayHint.setVisibility(View.INVISIBLE);
                                    }
                                    holder.dayText.setTextColor(Color.WHITE);
                                    holder.dayText.setBackgroundResource(R.mipmap.date_choice);
                                } else {
                                    holder.dayHint.setVisibility(View.INVISIBLE);
                                    holder.dayText.setTextColor(Color.BLACK);
                                    holder.dayText.setBackgroundColor(Color.WHITE);
                                }
                            } else {
                                holder.dayHint.setVisibility(View.INVISIBLE);
                                holder.dayText.setTextColor(Color.BLACK);
                                holder.dayText.setBackgroundColor(Color.WHITE);
                            }
                        } else {
                            // With only one end selected, just the cell at either selected
                            // position is highlighted, and every other cell is reset to black on
                            // white.
                            if (position == selectStartIndex2) {
                                holder.dayText.setTextColor(Color.WHITE);
                                if (position == selectStartIndex2) {
                                    holder.dayHint.setText("");
                                    holder.dayHint.setVisibility(View.VISIBLE);
                                } else {
                                    holder.dayHint.setVisibility(View.INVISIBLE);
                                }
                                holder.dayText.setBackgroundResource(R.mipmap.date_choice);
                            } else if (position == selectEndIndex2) {
                                holder.dayText.setTextColor(Color.WHITE);
                                if (position == selectEndIndex2) {
                                    holder.dayHint.setText("");
                                    holder.dayHint.setVisibility(View.VISIBLE);
                                } else {
                                    holder.dayHint.setVisibility(View.INVISIBLE);
                                }
                                holder.dayText.setBackgroundResource(R.mipmap.date_choice);
                            } else {
                                holder.dayHint.setVisibility(View.INVISIBLE);
                                holder.dayText.setTextColor(Color.BLACK);
                                holder.dayText.setBackgroundColor(Color.WHITE);
                            }
                        }

                    } else {
                        // The shown month holds the check-out date. Every cell up to the check-out
                        // position is highlighted, continuing a stay that began in an earlier
                        // month, and the hint shows on the check-out cell.
                        if (selectEndIndex2 != 88 && endYear == viewYear && endMonth == viewMonth) {
                            if (position <= selectEndIndex2) {
                                holder.dayText.setTextColor(Color.WHITE);
                                if (position == selectEndIndex2) {
                                    holder.dayHint.setText("");
                                    holder.dayHint.setVisibility(View.VISIBLE);
                                } else {
                                    holder.dayHint.setVisibility(View.INVISIBLE);
                                }
                                holder.dayText.setBackgroundResource(R.mipmap.date_choice);
                            } else {
                                holder.dayText.setTextColor(Color.BLACK);
                                holder.dayText.setBackgroundColor(Color.WHITE);
                                holder.dayHint.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            // A month before the check-out month in the same year is highlighted
                            // in full.
                            if (selectEndIndex2 != 88 && endYear == viewYear && endMonth > viewMonth) {
                                holder.dayText.setTextColor(Color.WHITE);
                                holder.dayText.setBackgroundResource(R.mipmap.date_choice);
                                holder.dayHint.setVisibility(View.INVISIBLE);
                            } else {
                                // Any shown month in a year before the check-out year is
                                // highlighted in full.
                                if (selectEndIndex2 != 88 && endYear > viewYear) {
                                    holder.dayText.setTextColor(Color.WHITE);
                                    holder.dayText.setBackgroundResource(R.mipmap.date_choice);
                                    holder.dayHint.setVisibility(View.INVISIBLE);
                                } else {
                                    // Each branch sets colour, background and hint explicitly, so
                                    // a recycled cell never keeps a previous cell's look.
                                    holder.dayHint.setVisibility(View.INVISIBLE);
                                    holder.dayText.setTextColor(Color.BLACK);
                                    holder.dayText.setBackgroundColor(Color.WHITE);
                                }
                            }

                        }

                    }
                    // Today's cell has its text cleared and gets the date_todaty background. This
                    // runs after the selection logic, so it overrides any highlight on today.
                    if (todayYear == viewYear && todayMonth == viewMonth && todayDay == monthDay) {
                        holder.dayText.setText("");
                        holder.dayText.setBackgroundResource(R.mipmap.date_todaty);
                    }
                }
            }
            return convertView;
        }

        class DayHolder {
            TextView dayText;
            TextView dayHint;

            public DayHolder(View convertView) {
                // day_day shows the number and day_botoom_tv is the hint below it.
                dayText = (TextView) convertView.findViewById(R.id.day_day);
                dayHint = (TextView) convertView.findViewById(R.id.day_botoom_tv);
            }
        }
    }
    /**
     * Sent as the "information" parameter of the order.
     */
    String information;
    /**
     * Per-room price read from the request-200 result.
     */
    private int roomPrice;
    /**
     * Night count, computed by the grid confirm branch or read from the request-200 result, and
     * appended to the date summary.
     */
    private int nights;

    /**
     * Shown in orderPriceTv when the popup is confirmed and sent as the order's price.
     */
    int totalPrice=0;

   /**
    * Serialized as takeOnLeaseTime on submit. Its size is sent as days.
    */
   List<String> stayDates;
     private int selectEndIndexm;
}
