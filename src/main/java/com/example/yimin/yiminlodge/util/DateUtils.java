/*
 * Calendar helpers that return the length of a month, the weekday on which a month starts, and the
 * inclusive number of days between two yyyy-MM-dd strings. Months are numbered 1 to 12.
 */
package com.example.yimin.yiminlodge.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	/**
	 * 根据年份与月份获知该月有多少天
	 */
	public static int daysInMonth(int year, int month) {
		int daysInMonth;
		// Any month outside 1 to 12 falls to the default branch and yields 0.
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			daysInMonth = 31;
			break;
		case 4:
		case 6:
		case 9:
		case 11:
			daysInMonth = 30;
			break;
		case 2:
			// Gregorian leap-year rule: 2024 gives 29, 1900 gives 28, and 2000 gives 29.
			daysInMonth = ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) ? 29
					: 28;
			break;
		default:
			daysInMonth = 0;
			break;
		}
		return daysInMonth;
	}

	/**
	 * 获取该年该月第一天是星期几 0-6 星期日-星期六
	 */
	public static int firstWeekdayOfMonth(int year, int month) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String monthDay;
		// Single-digit months are zero-padded to match yyyy-MM-dd, so year 2024 with month 3
		// becomes 2024-03-01.
		if (month < 10)
			monthDay = year + "-0" + month + "-01";
		else
			monthDay = year + "-" + month + "-01";

		Calendar cal = Calendar.getInstance();
		try {
			cal.setTime(sdf.parse(monthDay));
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 maps it to 0 to 6.
		return cal.get(Calendar.DAY_OF_WEEK) - 1;
	}

	public static int daysBetween(String startDateStr, String endDateStr) {
		int days = 0;
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date endDate = sdf.parse(endDateStr);
			Date statDate = sdf.parse(startDateStr);
			// Rounding absorbs a daylight-saving shift of an hour, and the +1 counts both ends.
			// For example, 2024-03-01 to 2024-03-03 gives 3, and the same date twice gives 1. A
			// parse error leaves the result at 0.
			days = (int) Math.round((endDate.getTime() - statDate.getTime()) / (1000.0 * 60 * 60 * 24))+1;
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return days;
	}


}
