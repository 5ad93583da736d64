/*
 * Shows a hotel date picker built from two month grids: the first starts at today's month, and the
 * second header names the month after it. initViews reads the room-type list from the launching
 * intent and records today's date. It then binds the first grid to CalendarAdapter over the shared
 * calendarList. CalendarAdapter draws each day cell from a CalendarBean. Because it is an inner
 * class, it reads the activity's check-in and check-out fields directly. From those fields it
 * paints padding cells blank, past days grey, and the stay range green, and colours weekend,
 * holiday and sold-out days red or grey.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yimin.yiminlodge.R;
import com.example.yimin.yiminlodge.bean.CalendarBean;
import com.example.yimin.yiminlodge.bean.HotelTypeBean;
import com.example.yimin.yiminlodge.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateChoiceAty extends BaseActivity implements View.OnClickListener{
    //开始那一天分别是那一年那一月那一天
    private int startYear,startMonth,startDay;
    //再加一个月份就是截至月的月份，如果是12月的话就是第二年的1月
    private int endYear,endMonth;
    //获取当前时间，用来显示，如果是当前时间就显示今天
    private int currentYear,currentMonth,currentDay;
    //展示日历
    private GridView startDateGridView, endDateGridView;
    private Calendar calendar;
    private CalendarAdapter startAdapter,endAdapter;
    /**
     * Backing list for startAdapter; the adapter keeps this same reference, so the grid shows
     * whatever this list holds when it next redraws.
     */
    private List<CalendarBean> calendarList = new ArrayList<>();
    private int dayCount; //一个月一共有几天
    private int blankCount;//一个月前面的空格有几个
    private String [] weekNames;//星期
    private String [] festivalNames;//节假日
    //显示的日历有几个月
    private int selectedDayCount;//用来记录日历有几个月

    private int endDay;
    private ArrayList<HotelTypeBean.ListMapBean> hotelTypeList;//类型和价格的集合
    private int endDayPosition;//截至日那一天的position
    private TextView checkInHintTextView;//入住的提示
    private TextView checkOutHintTextView;
    private TextView startDateTextView, endDateTextView;//开始那一天和截至那一天是那一月
    private TextView startHintTextView,endHintTextView;//开始那一天和截至那一天的提示

    /**
     * getView treats 88 as no day chosen: the stay range is drawn only when neither position is
     * 88, and every branch for a month after check-in requires checkOutPosition != 88.
     */
    private int checkInPosition = 88;//入住日的position
    private int checkOutPosition = 88;//退房日的position

    /**
     * getView compares these with each adapter's own year and month to decide whether a grid is
     * the check-in month, the check-out month, or a month in between.
     */
    private int checkInYear,checkInMonth,checkOutYear,checkOutMonth;//入住是那一年那月，退房的那一年哪月

    private int checkInIndex,checkOutIndex;//入住日的下标，退房日的下标
    private List<CalendarBean> selectedDates = new ArrayList<>();//用来记录选中的日期
    private int selectedIndex = 0;//选择的第几个日期
    private int selectedTemp = 0;
    private int blankTemp = 0;//日期前面有几个空白的

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_date_choice_aty);
        context = this;
        setTitleBar(getResources().getString(R.string.日期选择),getResources().getString(R.string.清除));
    }

    @Override
    protected void initViews() {
       // The launching intent must carry a Bundle extra named list whose own list entry is the
       // room-type ArrayList; without that bundle getBundleExtra returns null and this line
       // throws.
       hotelTypeList = (ArrayList<HotelTypeBean.ListMapBean>) getIntent().getBundleExtra("list").get("list");

        startDateTextView = (TextView) findViewById(R.id.date_choice_one_datetv);
        endDateTextView = (TextView) findViewById(R.id.date_choice_two_datetv);

        startDateGridView = (GridView) findViewById(R.id.date_choice_one_dategv);
        endDateGridView = (GridView) findViewById(R.id.date_choice_two_dategv);

        //拿到当前的时间
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to get the 1 to 12 months used everywhere
        // else in this class.
        currentMonth = calendar.get(Calendar.MONTH)+1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        startYear = currentYear;
        startMonth = currentMonth;
        startDay = currentDay;

        //入住那一天和那一月全部默认为当前时间
        checkInYear = startYear;
        checkInMonth = startMonth;

        //设置日期textview
        if (currentMonth < 10){
            // Months below 10 get a leading zero, so month 3 makes the header end in -03 while
            // month 11 ends in -11.
            startDateTextView.setText(currentYear+"-0"+currentMonth);
        }else{
            startDateTextView.setText(currentYear+"-"+currentMonth);
        }
        //从当前时间一直到30或者31天亲自展示时间表格
        startAdapter = new CalendarAdapter(this,calendarList,startYear,startMonth,startDay);
        // The adapter gets today's year, month and day, so in this grid days before today are
        // greyed and today's cell is labelled 今天.
        startDateGridView.setAdapter(startAdapter);

        // The second month is the one after the start month: month 12 rolls over to month 1 of the
        // next year, and any other month just adds one, e.g. month 5 gives month 6 of the same
        // year.
        endYear = startYear;
        endMonth = 0;
        if (startMonth == 12){
            endYear+=1;
            endMonth = 1;
        }else{
            endMonth = startMonth+1;
        }

        // Same zero padding as the first header, applied to the following month.
        if (endMonth < 10){
            endDateTextView.setText(endYear+"-0"+endMonth);
        }else{
            endDateTextView.setText(endYear+"-"+endMonth);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, Intent data) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Grid adapter for one month of CalendarBean cells. Changing the activity's check-in and
     * check-out fields and redrawing the grid is what moves the highlighted stay.
     */
    class CalendarAdapter extends BaseAdapter{

        private Context context;
        private List<CalendarBean> calendarBeans;

        /**
         * Days numbered below this value get only grey styling; it shadows the activity's
         * currentDay, which getView reaches through DateChoiceAty.this.
         */
        private int currentDay;//这一天是几号
        private int year;//这一天是那一年
        private int month;//这一天是哪一月

        public CalendarAdapter(Context context, List<CalendarBean> calendarBeans, int year, int month, int currentDay) {
            this.context = context;
            // The list is stored by reference, so later changes to the caller's list appear on the
            // next redraw.
            this.calendarBeans = calendarBeans;
            this.currentDay = currentDay;
            this.year = year;
            this.month = month;
        }

        @Override
        public int getCount() {
            return calendarBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return calendarBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            DayViewHolder viewHolder;

            // Cells are inflated once and then recycled, with the holder kept as the view tag so
            // later calls skip the lookups. A recycled cell still carries the previous cell's
            // text, colours and background, so the branches below set them again.
            if (convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.celender_day_item,null);
                viewHolder = new DayViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (DayViewHolder) convertView.getTag();
            }

            final CalendarBean bean = calendarBeans.get(position);

            // A date of "0" marks a padding cell outside the month: blank text, white background
            // and hidden price.
            if (bean.getDate().equals("0")){
                //不是当前月或者补齐表格的那一天就是不可用的
                viewHolder.dayText.setText("");
                viewHolder.dayLayout.setBackgroundColor(Color.WHITE);
                viewHolder.priceText.setVisibility(View.INVISIBLE);
            }else{
                //当前月的日期
                int temp = Integer.parseInt(bean.getDate());
                viewHolder.dayText.setText(bean.getDate());
                viewHolder.priceText.setVisibility(View.VISIBLE);
                // Any other date string must parse as an integer day; days from the adapter's
                // currentDay onward get a price or 无房 and stay styling, while earlier ones fall to
                // the grey branch at the end.
                if (temp >= currentDay){

                    if (bean.isNothing()){
                        //没房了就显示没房
                        viewHolder.priceText.setText("无房");
                    }else{
                        //显示价格
                        viewHolder.priceText.setText("¥"+bean.getPrice());
                    }

                    if (bean.isFestival()){
                        //显示节假日
                        viewHolder.festivalText.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.festivalText.setVisibility(View.GONE);
                    }

                    // The branches for this grid are, in order: it is the check-in month; it is
                    // the check-out month; it lies between them in the same year; check-out falls
                    // in a later year. Anything else gets the default colouring.
                    if (checkInYear == year && checkInMonth == month){//入住
                        // With both ends chosen, the check-in month is painted from
                        // checkInPosition to the month's end when check-out is in a different
                        // month, and only up to checkOutPosition when both share this month.
                        if (checkInPosition != 88  && checkOutPosition!=88){//有订单
                            if (position >= checkInPosition && month != checkOutMonth){//入住那一天到那一个月的月尾那一天
                                if (position == checkInPosition){//入住那一天
                                    viewHolder.dayText.setText("入住");
                                    viewHolder.dayLayout.setBackgroundResource(R.drawable.shape_left_coner_green);
                                }else{
                                    viewHolder.dayText.setText(calendarBeans.get(position).getDate());
                                    viewHolder.dayLayout.setBackgroundColor(getResources().getColor(R.color.maingreen));
                                }
                                viewHolder.dayText.setTextColor(Color.WHITE);
                                viewHolder.priceText.setTextColor(getResources().getColor(R.color.white));
                            }else if (month == checkOutMonth){//退房那一月
                                // For example, with check-in at position 10 and check-out at 14:
                                // cell 10 shows 入住 on the left-rounded shape, 14 shows 离开 on the
                                // right-rounded shape, 11 to 13 are plain green, and the rest keep
                                // default colours.
                                if (position >= checkInPosition && position <= checkOutPosition){//退房那个月的开始开始到退房那一天
                                    if (position == checkInPosition){
                                        //入住那一天
                                        viewHolder.dayText.setText("入住");
                                        viewHolder.dayLayout.setBackgroundResource(R.drawable.shape_left_coner_green);
                                    }else if (position == checkOutPosition){
                                        //退房那一天
                                        viewHolder.dayText.setText("离开");
                                        viewHolder.priceText.setVisibility(View.VISIBLE);
                                        viewHolder.dayLayout.setBackgroundResource(R.drawable.shape_right_coner_green);
                                    }else{
                                        viewHolder.dayText.setText(calendarBeans.get(position).getDate());
                                        viewHolder.dayLayout.setBackgroundColor(getResources().getColor(R.color.maingreen));
                                    }
                                    viewHolder.dayText.setTextColor(Color.WHITE);
                                    viewHolder.priceText.setTextColor(Color.WHITE);
                                }else{//退房这个月的那一天到月尾这一天
                                    // Cells outside the stay in the shared month get black text,
                                    // then red for a weekend or holiday, then grey if sold out;
                                    // the last matching rule wins.
                                    viewHolder.priceText.setTextColor(Color.BLACK);
                                    viewHolder.dayText.setTextColor(Color.BLACK);
                                    viewHolder.dayLayout.setBackgroundColor(Color.WHITE);
                                    viewHolder.dayLayout.setBackgroundColor(Color.WHITE);
                                    if (calendarBeans.get(position).isWeek()){
                                        viewHolder.dayText.setTextColor(Color.RED);
                                        viewHolder.priceText.setTextColor(Color.RED);
                                    }

                                    if (calendarBeans.get(position).isFestival()){
                                        viewHolder.dayText.setTextColor(Color.RED);
                                        viewHolder.priceText.setTextColor(Color.RED);
                                    }

                                    if (bean.isNothing()){
                                        viewHolder.dayText.setTextColor(Color.GRAY);
                                        viewHolder.priceText.setTextColor(Color.GRAY);
                                    }
                                }
                            }else{
                                    // Reached for cells before checkInPosition when check-out lies
                                    // in another month; these get the same default colouring.
                                    viewHolder.priceText.setTextColor(Color.BLACK);
                                    viewHolder.dayText.setTextColor(Color.BLACK);
                                    viewHolder.dayLayout.setBackgroundColor(Color.WHITE);
                                    if (calendarBeans.get(position).isWeek()){
                                        viewHolder.dayText.setTextColor(Color.RED);
                                        viewHolder.priceText.setTextColor(Color.RED);
                                    }
                                if (calendarBeans.get(position).isFestival()){
                                    viewHolder.dayText.setTextColor(Color.RED);
                                    viewHolder.priceText.setTextColor(Color.RED);
                                }
                                if (bean.isNothing()){
                                    viewHolder.dayText.setTextColor(Color.GRAY);
                                    viewHolder.priceText.setTextColor(Color.GRAY);
                                }

                            }
                        }else{//没有订单
                            // With only one end chosen, just the matching cell is marked in white
                            // text: 入住 with the left shape, or 离开 with the right shape.
                            if (position == checkInPosition){
                                viewHolder.dayText.setTextColor(Color.WHITE);
                                viewHolder.priceText.setTextColor(Color.WHITE);
                                if (position == checkInPosition){
                                    viewHolder.dayText.setText("入住");
                                    viewHolder.dayLayout.setBackgroundResource(R.drawable.shape_left_coner_green);
                                }else{
                                    viewHolder.dayLayout.setBackgroundColor(getResources().getColor(R.color.maingreen));
                                }
                            }else if (position == (checkOutPosition)){
                                viewHolder.dayText.setTextColor(Color.WHITE);
                                viewHolder.priceText.setTextColor(Color.WHITE);
                                if (position == checkOutPosition){
                                    viewHolder.dayText.setText("离开");
                                    viewHolder.dayLayout.setBackgroundResource(R.drawable.shape_right_coner_green);
                                }else{
                                    viewHolder.dayLayout.setBackgroundColor(getResources().getColor(R.color.maingreen));
                                }
                            }else{
                                viewHolder.priceText.setTextColor(Color.BLACK);
                                viewHolder.dayText.setTextColor(Color.BLACK);
                                viewHolder.dayLayout.setBackgroundColor(Color.WHITE);
                                if (calendarBeans.get(position).isWeek()){
                                    viewHolder.dayText.setTextColor(Color.RED);
                                    viewHolder.priceText.setTextColor(Color.RED);
                                }
                                if (calendarBeans.get(position).isFestival()){
                                    viewHolder.dayText.setTextColor(Color.RED);
                                    viewHolder.priceText.setTextColor(Color.RED);
                                }
                                if (bean.isNothing()){
                                    viewHolder.dayText.setTextColor(Color.GRAY);
                                    viewHolder.priceText.setTextColor(Color.GRAY);

                                }
                            }
                        }
                    }else if (checkOutPosition!= 88 && checkOutYear == year  && checkOutMonth == month){
                                // In the check-out month, cells up to checkOutPosition continue
                                // the stay in green, the check-out cell gets 离开 and the
                                // right-rounded shape, and later cells get default colouring.
                                if (position <= checkOutPosition){
                                    //入住那一月到退房那一天
                                    viewHolder.dayText.setTextColor(Color.WHITE);
                                    viewHolder.priceText.setTextColor(Color.WHITE);
                                    if (position == checkOutPosition){
                                        viewHolder.dayText.setText("离开");
                                        viewHolder.dayLayout.setBackgroundResource(R.drawable.shape_right_coner_green);
                                    }else{
                                        viewHolder.dayLayout.setBackgroundColor(getResources().getColor(R.color.maingreen));
                                    }
                                }else{
                                    //退房那一天到月尾
                                    viewHolder.dayText.setTextColor(Color.BLACK);
                                    viewHolder.priceText.setTextColor(Color.BLACK);
                                    viewHolder.dayLayout.setBackgroundColor(Color.WHITE);
                                    if (calendarBeans.get(position).isWeek()){
                                        viewHolder.dayText.setTextColor(Color.RED);
                                        viewHolder.priceText.setTextColor(Color.RED);
                                    }
                                    if (calendarBeans.get(position).isFestival()){
                                        viewHolder.dayText.setTextColor(Color.RED);
                                        viewHolder.priceText.setTextColor(Color.RED);
                                    }

                                    if (bean.isNothing()){
                                        viewHolder.dayText.setTextColor(Color.GRAY);
                                        viewHolder.priceText.setTextColor(Color.GRAY);
                                        }
                                }

                    }else if (checkOutPosition != 88 && checkOutYear == year  && checkOutMonth > month && month>=checkInMonth){
                                //退房月要大于入住月，这一天一定是开始截至月的那一月和中间月
                                viewHolder.dayText.setTextColor(Color.WHITE);
                                viewHolder.priceText.setTextColor(Color.WHITE);
                                viewHolder.dayLayout.setBackgroundColor(getResources().getColor(R.color.maingreen));

                    }else if (checkOutPosition != 88  && checkOutYear > year ){
                        //入住一定小离开
                                viewHolder.dayText.setTextColor(Color.WHITE);
                                // Reached when a check-out is set and falls in a later year than
                                // this grid; the cells are painted green with no labels.
                                viewHolder.priceText.setTextColor(Color.WHITE);
                                viewHolder.dayLayout.setBackgroundColor(getResources().getColor(R.color.maingreen));
                    }else{
                        // Default colouring for grids outside any stay: black text, red for a
                        // weekend or holiday, grey if sold out; sold out is applied last, so it
                        // overrides red.
                        viewHolder.priceText.setTextColor(Color.BLACK);
                        viewHolder.dayText.setTextColor(Color.BLACK);
                        viewHolder.dayLayout.setBackgroundColor(Color.WHITE);
                        if (calendarBeans.get(position).isWeek()){
                            viewHolder.dayText.setTextColor(Color.RED);
                            viewHolder.priceText.setTextColor(Color.RED);
                        }
                        if (calendarBeans.get(position).isFestival()){
                            viewHolder.dayText.setTextColor(Color.RED);
                            viewHolder.priceText.setTextColor(Color.RED);
                        }
                        if (bean.isNothing()){
                            viewHolder.dayText.setTextColor(Color.GRAY);
                            viewHolder.priceText.setTextColor(Color.GRAY);

                        }
                    }

                    // Runs after the stay styling, so today's cell reads 今天 even if it is also the
                    // check-in day.
                    if (currentYear == year && currentMonth == month && DateChoiceAty.this.currentDay == temp){
                        viewHolder.dayText.setText("今天");
                    }
                }else{
                    // Days before the adapter's currentDay get grey text on white, with no stay
                    // styling and no 今天 label.
                    viewHolder.dayText.setTextColor(Color.GRAY);
                    viewHolder.priceText.setTextColor(Color.GRAY);
                    viewHolder.dayLayout.setBackgroundColor(Color.WHITE);
                }

            }
            return convertView;
        }

        /**
         * Holds the four child views of one day cell, looked up once when the cell is inflated.
         */
        class DayViewHolder{
            //日
            TextView dayText;
            //价格
            TextView priceText;
            //节假日
            TextView festivalText;
            //布局
            private LinearLayout dayLayout;

            public DayViewHolder(View convertView) {
                dayText = (TextView) convertView.findViewById(R.id.day_day);
                priceText = (TextView) convertView.findViewById(R.id.day_botoom_tv);
                dayLayout = (LinearLayout) convertView.findViewById(R.id.celender_day_item_ll);
                festivalText = (TextView) convertView.findViewById(R.id.calender_day_item_festival);
            }
        }
    }
}
