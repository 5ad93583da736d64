/*
 * Turns taps on YuDingAty's day grid into a start date and an end date. Cells labelled "0" and day
 * numbers below viewDay are ignored. While selectStartIndex equals 88, a tap records the start
 * year, month, day and grid position. Later taps record the end: in the start's own month only at
 * or after the start position, and in any other viewed month without comparison. Every accepted
 * tap calls dayAdapter.notifyDataSetChanged so the grid redraws the selection.
 */
package com.example.yimin.yiminlodge.ui.activity.sub;

import android.view.View;
import android.widget.AdapterView;

import com.example.yimin.yiminlodge.util.DateUtils;

class DateItemClickListener implements AdapterView.OnItemClickListener {
    final YuDingAty yuDingActivity;

    DateItemClickListener(YuDingAty yuDingActivity) {
        this.yuDingActivity = yuDingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The "0" check comes before any Integer.parseInt, so parseInt only ever sees the other
        // labels.
        String day = yuDingActivity.dayLabels.get(position);
        if (!day.equals("0")) {
            // Days earlier than viewDay cannot be picked; with viewDay 15, tapping 12 does
            // nothing.
            if (Integer.parseInt(day) >= yuDingActivity.viewDay) {

                if (yuDingActivity.selectStartIndex == 88) {
                    yuDingActivity.startYear = yuDingActivity.viewYear;
                    yuDingActivity.startMonth = yuDingActivity.viewMonth;
                    yuDingActivity.startDay = Integer.parseInt(day);
                    yuDingActivity.selectStartIndex = position;
                    yuDingActivity.dayAdapter.notifyDataSetChanged();
                } else {
                    if (yuDingActivity.startYear == yuDingActivity.viewYear && yuDingActivity.startMonth == yuDingActivity.viewMonth) {

                        // Grid positions are compared, not day numbers. A tap before
                        // selectStartIndex changes nothing, and a tap on the start cell itself
                        // makes a one-cell range.
                        if (yuDingActivity.selectStartIndex <= position) {
                            yuDingActivity.endYear = yuDingActivity.viewYear;
                            yuDingActivity.endMonth = yuDingActivity.viewMonth;
                            yuDingActivity.endDay = Integer.parseInt(day);
                            yuDingActivity.selectEndIndex = position;
                            yuDingActivity.dayAdapter.notifyDataSetChanged();

                            // Each part below 10 gets a leading zero through int-plus-String
                            // concatenation: endMonth 3 gives 0 + "3" = "03", while 11 stays "11".
                            String endmonth = (yuDingActivity.endMonth < 10 ? 0 + ("" + yuDingActivity.endMonth) : "" + yuDingActivity.endMonth) + "";
                            String endday = (yuDingActivity.endDay < 10 ? 0 + ("" + yuDingActivity.endDay) : "" + yuDingActivity.endDay) + "";
                            String startmonth = (yuDingActivity.startMonth < 10 ? 0 + ("" + yuDingActivity.startMonth) : "" + yuDingActivity.startMonth) + "";
                            String startday = (yuDingActivity.startDay < 10 ? 0 + ("" + yuDingActivity.startDay) : "" + yuDingActivity.startDay) + "";
                            String checkInDate = yuDingActivity.startYear + "-" + startmonth + "-" + startday;
                            String checkOutDate = yuDingActivity.endYear + "-" + endmonth + "-" + endday;
                        }
                    } else {
                        // When the viewed month differs from the start month, the tapped day
                        // becomes the end without any ordering check against the start.
                        yuDingActivity.endYear = yuDingActivity.viewYear;
                        yuDingActivity.endMonth = yuDingActivity.viewMonth;
                        yuDingActivity.endDay = Integer.parseInt(day);
                        yuDingActivity.selectEndIndex = position;
                        yuDingActivity.dayAdapter.notifyDataSetChanged();

                        String endmonth = (yuDingActivity.endMonth < 10 ? 0 + ("" + yuDingActivity.endMonth) : "" + yuDingActivity.endMonth) + "";
                        String endday = (yuDingActivity.endDay < 10 ? 0 + ("" + yuDingActivity.endDay) : "" + yuDingActivity.endDay) + "";
                        String startmonth = (yuDingActivity.startMonth < 10 ? 0 + ("" + yuDingActivity.startMonth) : "" + yuDingActivity.startMonth) + "";
                        String startday = (yuDingActivity.startDay < 10 ? 0 + ("" + yuDingActivity.startDay) : "" + yuDingActivity.startDay) + "";


                        // Start and end are passed as digit-only strings of year, two-digit month
                        // and two-digit day, with no separators.
                        DateUtils.daysBetween(yuDingActivity.startYear + "" + startmonth + "" + startday, yuDingActivity.endYear + "" + endmonth + "" + endday);


                    }
                }
            }


        }
    }
}
