/*
 * Time helpers for millisecond timestamps: the current day and month, relative "ago" labels, a
 * two-hour check and field extraction, formatted in the default time zone. The ago methods first
 * truncate the difference to whole minutes, then derive fractional hours and days.
 */
package com.solrovia.news.upload;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateUtils
{
	private static Calendar calendar = Calendar.getInstance();
	
	/**
	 * 当前时间，毫秒
	 */
	public static long now()
	{
		return System.currentTimeMillis();
	}
	
	/**
	 * 西方日历，月的第几天。如 4月30日 是30
	 */
	public static int currentDayOfMonth()
	{
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * 西方日历，第几月（1-12）
	 */
	public static int currentMonth()
	{
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}
	
	/**
	 * 
	 * @param then 时间（毫秒）
	 * @return 时间转化为："n分钟前" || "n小时前" || "n天前"
	 */
	public static String timeAgo(long then)
	{
		long diff = System.currentTimeMillis() - then;
		// Integer division truncates, e.g. 150 s becomes 2 minutes.
		diff = diff / 1000 / 60;
		double hours = diff / 60D;
		double day = hours / 24D;
		
		// Rounding is half up, e.g. 36 hours (1.5 days) shows 2 days, and 90 minutes shows 2
		// hours.
		if (day >= 1) return new BigDecimal(day).setScale(0, BigDecimal.ROUND_HALF_UP) + "天前";
		if (hours >= 1) return new BigDecimal(hours).setScale(0, BigDecimal.ROUND_HALF_UP) + "小时前";
		
		String str = new BigDecimal(diff).setScale(0, BigDecimal.ROUND_HALF_UP) + "分钟前";
		// Zero or negative differences, including future times, show 1 minute.
		if (diff < 1) str = "1分钟前";
		return str;
	}
	
	/**
	 * 
	 * @param then 时间（毫秒）
	 * @return 时间转化为："n分钟前" || "n小时前" || ""(超过1天以上)
	 */
	public static String shortTimeAgo(long then)
	{
		long diff = System.currentTimeMillis() - then;
		diff = diff / 1000 / 60;
		double hours = diff / 60D;
		double day = hours / 24D;
		
		// Anything from one day up gives an empty string, so callers must handle "".
		if (day >= 1) return "";
		if (hours >= 1 && hours != 24) return new BigDecimal(hours).setScale(0, BigDecimal.ROUND_HALF_UP) + "小时前";
		if (diff < 1) return "1分钟前";
		
		String str = new BigDecimal(diff).setScale(0, BigDecimal.ROUND_HALF_UP) + "分钟前";
		return str;
	}
	
	/**
	 * 新闻是否发表于两小时以前
	 */
	public static boolean isMoreThanTwoHoursAgo(long then)
	{
		long diff = System.currentTimeMillis() - then;
		diff = diff / 1000 / 60;
		double hours = diff / 60D;
		
		// Whole minutes are used, so 119 minutes 59 seconds still counts as under two hours.
		return hours >= 2;
	}
	
	/**
	 * 格式化时间为 HH:mm
	 * @param then 时间（毫秒）
	 */
	public static String formatHourMinute(long then)
	{
		int hour = Integer.valueOf(new SimpleDateFormat("HH").format(then));
		int minute = Integer.valueOf(new SimpleDateFormat("mm").format(then));
		String dateStr = "";
		if (hour < 10) {
			dateStr += "0"+hour+":";
		} else {
			dateStr += hour+":";
		}
		if (minute < 10) {
			dateStr += "0"+minute;
		} else {
			dateStr += minute;
		}
		return dateStr;
	}
	
	/**
	 * 月里面的第几天。如 4月11日，则returns 11
	 */
	public static int dayOfMonthOf(long then)
	{
		// The default time zone is used, so near midnight the day can differ from the UTC day.
		return Integer.valueOf(new SimpleDateFormat("dd").format(then));
	}
	
	/**
	 * 几月份。如 4月11日，则returns 4
	 */
	public static int monthOf(long then)
	{
		return Integer.valueOf(new SimpleDateFormat("MM").format(then));
	}
	
}
