/*
 * Shows a room type's availability calendar and lets the user change the status of one selected
 * date. onCreateView sets up a picker that runs from now to two months ahead and requests the room
 * state; HouseStateCallback then fills unavailableDates, bookedDates and the decorators.
 * DateSelectListener records selectedDate and toggles the edit button. Tapping that button opens a
 * popup whose StatusChangeListener calls updateHouseStatus, and StatusUpdateCallback adds a
 * decorator for the result. The package-private fields hold the state these helper classes read
 * and write directly, so they must be set up in onCreateView before any callback runs.
 */
package com.example.yimin.yiminlodge.ui.booking;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.HouseStateBean;
import com.example.yimin.yiminlodge.bean.UserBean;
import com.example.yimin.yiminlodge.common.ApiUrls;
import com.example.yimin.yiminlodge.util.AppUtils;
import com.example.yimin.yiminlodge.util.ToastUtils;
import com.wz.caldroid.CalendarPickerView;
import com.wz.caldroid.CalendarCellDecorator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 描述: 房源的日历
 */
public class HouseCalendarFragment extends Fragment implements View.OnClickListener {
    /**
     * Read from the fragment arguments and sent with both the load request and the update request;
     * it stays null when no arguments are given.
     */
    private String hotelTypeId;
    CalendarPickerView calendar;
    SimpleDateFormat dateFormat;
    List<CalendarCellDecorator> decorators;
    TextView refreshButton;
    TextView editDateButton;
    /**
     * Holds "yyyy-MM-dd" strings. showStatusDialog uses it to decide which radio button starts
     * checked.
     */
    List<String> unavailableDates;
    /**
     * Dates that DateSelectListener refuses to edit; it is filled only from entries of type "2" in
     * the loaded state.
     */
    List<String> bookedDates;
    /**
     * Null until the first tap, which is why onClick checks it before opening the dialog.
     */
    Date selectedDate;
    /**
     * Last parsed server response. RentedDayDecorator reads it each time a cell is drawn, not when
     * the decorator is created.
     */
    HouseStateBean houseState;
    /**
     * Epoch milliseconds of a preferred initial selection; any value of 0 or below means today is
     * selected instead.
     */
    private long selectedTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fang_dong, null, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            hotelTypeId = bundle.getString("hotelTypeId");
        }

        // The pattern must match the server's time strings and the stored lists, because every
        // date comparison here is done on formatted text.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar = (CalendarPickerView) view.findViewById(R.id.calendarRR);
        refreshButton = (TextView) view.findViewById(R.id.shuax);
        refreshButton.setOnClickListener(this);
        editDateButton = (TextView) view.findViewById(R.id.edit_date);
        editDateButton.setOnClickListener(this);
        decorators = new ArrayList<CalendarCellDecorator>();
        unavailableDates = new ArrayList<String>();
        bookedDates = new ArrayList<String>();
        // The end bound is the current instant plus two months, and the start bound is the current
        // instant, since adding zero months leaves it unchanged.
        Calendar endMonth = Calendar.getInstance();
        endMonth.add(Calendar.MONTH, 2);

        Calendar startMonth = Calendar.getInstance();
        startMonth.add(Calendar.MONTH, 0);

        Calendar today = Calendar.getInstance();

        // Only the first element is used, as the picker's initial selected date.
        ArrayList<Date> dates = new ArrayList<Date>();
        //有指定时间时选中该日期，否则当前日期会成为默认选择项
        if (selectedTime > 0) {
            dates.add(new Date(selectedTime));
        }else {
            //设置默认选择当前日期
            dates.add(today.getTime());
        }
        // The picker starts with no decorators; rented markings appear once HouseStateCallback
        // installs the loaded list.
        calendar.setDecorators(Collections.emptyList());

        calendar.init(startMonth.getTime(),endMonth.getTime()).inMode(CalendarPickerView.SelectionMode.MULTIPLE).withSelectedDate(dates.get(0));
        calendar.getCount();
        calendar.getChildCount();
        // The request runs asynchronously, so the date listener is attached before any response
        // can arrive.
        loadHouseState();
        setDateSelectListener();
        return view;

    }

    private void loadHouseState() {
        UserBean.User user = AppUtils.getUser(getActivity());

        HashMap<String, String> params = new HashMap<>();
        params.put("hotelTypeId", hotelTypeId);
        params.put("userId", user.getUserId());
        params.put("accessToken", user.getAccessToken());
        com.zhy.http.okhttp.OkHttpUtils
                .get()
                .url(ApiUrls.hotelTypeStartsUrl)
                .params(params)
                .build()
                .execute(new HouseStateCallback(this));
    }

    private void setDateSelectListener() {
        calendar.setOnDateSelectedListener(new DateSelectListener(this));
    }

    /**
     * The radio preselection is decided from selectedDate, while the date argument is handed to
     * the listener and formatted for the request; onClick passes selectedDate here, so both refer
     * to the same day.
     */
    private void showStatusDialog(final Date date) {
        // 用户选择的点击的日期
        final String dateText = dateFormat.format(selectedDate.getTime());
        PopupWindow popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View view = View.inflate(getActivity(), R.layout.fang_dong_dialog, null);
        RadioGroup statusGroup = (RadioGroup) view.findViewById(R.id.selectRG);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.dialogLinear);
        RadioButton availableButton = (RadioButton) view.findViewById(R.id.keding);
        RadioButton unavailableButton = (RadioButton) view.findViewById(R.id.bukeding);
        // Starts on the first option, and the loop below switches to the second option when the
        // date is already in unavailableDates.
        availableButton.setChecked(true);

        // 点击布局区域时关闭弹窗
        linearLayout.setOnClickListener(new PopupDismissListener(this,popupWindow));

        // 点开dialog时候，默认选中的是哪个radiobutton，由不可预订List的内容决定
        if (unavailableDates != null) {
            for (int i = 0; i < unavailableDates.size(); i++) {
                if (dateText.equals(unavailableDates.get(i))) {
                    unavailableButton.setChecked(true);
                    availableButton.setChecked(false);
                }
            }
        }
        // 选择可预订或不可预订后更新房间状态
        statusGroup.setOnCheckedChangeListener(new StatusChangeListener(this, dateText, date, popupWindow));

        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Together with the transparent background, this lets a touch outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        // 显示PopupWindow窗口
        popupWindow.showAtLocation(calendar, Gravity.CENTER, 0, 0);

    }

    /**
     * Only appends to decorators. The caller must then pass the list to calendar.setDecorators for
     * the cell to redraw, as StatusUpdateCallback does.
     */
    void addRentedDecorator(Date fromDate, String tag) {
        RentedDateDecorator rentedDateDecorator = new RentedDateDecorator(this, fromDate, tag);
        decorators.add(rentedDateDecorator);
    }

    final void addLabelDecorator(Date fromDate, String tag) {
        LabelDateDecorator labelDateDecorator = new LabelDateDecorator(this, fromDate, tag);
        decorators.add(labelDateDecorator);
    }

    /**
     * The type value is sent as given and also passed to the callback, which uses it to choose
     * which decorator to add when the request succeeds.
     */
    public void updateHouseStatus(String date, final String type) {
        UserBean.User user = AppUtils.getUser(getActivity());

        HashMap<String, String> params = new HashMap<>();
        params.put("content", date);
        params.put("type", type);//2可用 1已租
        params.put("hotelTypeId", hotelTypeId);
        params.put("accessToken", user.getAccessToken());
        com.zhy.http.okhttp.OkHttpUtils
                .post()
                .url(ApiUrls.setHotelTypeStartsUrl)
                .params(params)
                .build()
                .execute(new StatusUpdateCallback(this, type));
    }

    /**
     * Formats the day of month and strips a leading zero by matching against dayNumbers; for
     * example, "07" becomes "7" and "12" is returned unchanged.
     */
    final String formatDay(Date fromDate) {
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
        String time = dayFormat.format(fromDate);
        for (int i = 0; i < dayNumbers.length; i++) {
            if (time.equals(dayNumbers[i])) {
                time = dayNumbers[i].substring(1);
                break;
            }
        }
        return time;
    }

    /**
     * Zero-padded days 01 to 09, used both here and in RentedDayDecorator to drop the leading
     * zero.
     */
    String[] dayNumbers = {"01", "02", "03", "04", "05", "06", "07", "08", "09"};

    @Override
    public void onClick(View v) {
        // The refresh button reloads the whole state, and the edit button needs a selected date
        // before it can open the popup.
        switch (v.getId()) {
            case R.id.shuax:
                loadHouseState();
                break;
            case R.id.edit_date:
                if (selectedDate != null) {
                    showStatusDialog(selectedDate);
                }else {
                    ToastUtils.showToast(getActivity(),"请选择日期");
                }
                break;
        }
    }
}
