/*
 * Schedules broadcast alarms through AlarmManager for the lock-screen and assistant receivers.
 * scheduleLockScreenAlarm reads the switch and HHmm time from preferences, computes the next
 * occurrence of that time, sets an alarm five minutes from now and saves both values.
 * scheduleDelayedLockScreenAlarm sets one a given number of minutes ahead. Both lock-screen
 * methods build the same PendingIntent, so a later call replaces an earlier alarm.
 */
package com.solrovia.news.upload;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.elrinix.appbase.utils.LogUtils;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.news.receiver.AssistantReceiver;
import com.solrovia.news.receiver.LockScreenReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 闹钟定时任务设置帮助类
 */
public class AlarmTaskUtils
{
	private static String tag = AlarmTaskUtils.class.getSimpleName();
	
	/**
	 * 锁屏开关
	 */
	public static int lockScreenFlag = 1;
	/**
	 * Both fields are overwritten from preferences on each scheduleLockScreenAlarm call, so these
	 * defaults only apply before the first call.
	 */
	public static String lockScreenTime = "0730";	//默认锁屏页面显示时间：7点30

	/**
	 * 设置锁屏页面广播闹钟
	 */
	public static void scheduleLockScreenAlarm(Context context, CoreAction coreAction)
	{
		lockScreenFlag = coreAction.getSharedPreferencesFilesMgr().getLockScreenFlag();
		lockScreenTime = coreAction.getSharedPreferencesFilesMgr().getLockScreenTime();
		
		// Flag 0 skips scheduling, and nothing is saved.
		if (lockScreenFlag == 0) {
			LogUtils.log(tag, "** LockScreen Alarm Task has been disable by demo provider..");
		} else {
			/* 1、启动广播 */
			
			//获取系统的毫秒时间
			long systemTime = System.currentTimeMillis();
			
			//获取当前日期
			SimpleDateFormat dfProvider = new SimpleDateFormat("yyyy");		//yyyy
			SimpleDateFormat dfProvider2 = new SimpleDateFormat("MM");		//MM
			SimpleDateFormat dfProvider3 = new SimpleDateFormat("dd");		//dd
			
			int providerYear = Integer.valueOf(dfProvider.format(systemTime));
			// Month is reduced by 1 because Calendar months start at 0.
			int providerMonth = Integer.valueOf(dfProvider2.format(systemTime)) - 1;
			int providerDay = Integer.valueOf(dfProvider3.format(systemTime));

			//获取锁屏页面显示时间
			int hour = Integer.valueOf(lockScreenTime.substring(0, 2));
			// lockScreenTime must have at least four digits in HHmm form, e.g. 0730 gives hour 7
			// and minute 30; a shorter string throws from substring.
			int minute = Integer.valueOf(lockScreenTime.substring(2, 4));
			
			//用于执行一次性闹钟
			Calendar calendar1 = Calendar.getInstance();
			// Seconds are set to 0, but milliseconds keep the value from getInstance.
			calendar1.set(providerYear, providerMonth, providerDay, hour, minute, 0);
			// This local shadows the static String field of the same name; from here on,
			// lockScreenTime is the millisecond time.
			long lockScreenTime = calendar1.getTimeInMillis();
			
			//判断用户所设置的时间和系统当前时间
			if (lockScreenTime <= systemTime) {
				// If today's time has passed or is now, tomorrow is used; lenient Calendar rolls
				// day 32 over, so 31 Jan 07:30 becomes 1 Feb 07:30.
				int targetDay = providerDay + 1;
				calendar1.set(providerYear, providerMonth, targetDay, hour, minute, 0);
				lockScreenTime = calendar1.getTimeInMillis();
			}
			
			//获取系统时间
			SimpleDateFormat dfSystem1 = new SimpleDateFormat("yyyy");		//yyyy
			SimpleDateFormat dfSystem2 = new SimpleDateFormat("MM");		//MM
			SimpleDateFormat dfSystem3 = new SimpleDateFormat("dd");		//dd
			SimpleDateFormat dfSystem4 = new SimpleDateFormat("HH");		//HH
			SimpleDateFormat dfSystem5 = new SimpleDateFormat("mm");		//mm
			SimpleDateFormat dfSystem6 = new SimpleDateFormat("ss");		//ss
			
			int cur_year = Integer.valueOf(dfSystem1.format(systemTime));
			int cur_month = Integer.valueOf(dfSystem2.format(systemTime)) - 1;
			int cur_day = Integer.valueOf(dfSystem3.format(systemTime));
			int cur_hour = Integer.valueOf(dfSystem4.format(systemTime));
			int cur_minute = Integer.valueOf(dfSystem5.format(systemTime));
			int cur_second = Integer.valueOf(dfSystem6.format(systemTime));

			//设置闹钟时间：5分钟后
			Calendar calendar0 = Calendar.getInstance();
			// Adding 5 can exceed 59, and lenient Calendar carries it, so 10:58:20 becomes
			// 11:03:20.
			int alarmMinute = cur_minute + 5;
			calendar0.set(cur_year, cur_month, cur_day, cur_hour, alarmMinute, cur_second);
			long targettime = calendar0.getTimeInMillis();

			//定义一个发送给锁屏广播接收器的Intent对象
			Intent intent = new Intent(LockScreenReceiver.lockScreenIntentFilter);
			intent.setClass(context, LockScreenReceiver.class);
			// Request code 0 with an equal intent gives a matching PendingIntent, so set replaces
			// any alarm already pending for it.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
			AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			alarmManager.set(AlarmManager.RTC_WAKEUP, targettime, pendingIntent);

			//保存闹钟时间
			coreAction.getSharedPreferencesSingleFileMgr();
			// targettime holds when the alarm fires, and alarmtime holds the next lock-screen time
			// computed above.
			SharedPreferencesMgr.setLong("targettime", targettime);//存入闹钟时间

			//保存锁屏页面时间
			coreAction.getSharedPreferencesSingleFileMgr();
			SharedPreferencesMgr.setLong("alarmtime", lockScreenTime);//存入锁屏页面显示时间
		}
	}
	
	/**
	 * 延时-设置锁屏页面广播闹钟
	 */
	public static void scheduleDelayedLockScreenAlarm(Context context, CoreAction coreAction, int delayed_minute)
	{
		/* 1、启动广播 */
		//获取系统的毫秒时间
		long systemTime = System.currentTimeMillis();

		SimpleDateFormat dfProvider1 = new SimpleDateFormat("yyyy");	//yyyy
		SimpleDateFormat dfProvider2 = new SimpleDateFormat("MM");		//MM
		SimpleDateFormat dfProvider3 = new SimpleDateFormat("dd");		//dd
		SimpleDateFormat dfProvider4 = new SimpleDateFormat("HH");		//HH
		SimpleDateFormat dfProvider5 = new SimpleDateFormat("mm");		//mm
		
		int providerYear = Integer.valueOf(dfProvider1.format(systemTime));
		int providerMonth = Integer.valueOf(dfProvider2.format(systemTime)) - 1;
		int providerDay = Integer.valueOf(dfProvider3.format(systemTime));
		int hour = Integer.valueOf(dfProvider4.format(systemTime));
		// Minutes beyond 59 carry into the hour, e.g. 10:50 with a delay of 15 gives 11:05.
		// Seconds are set to 0 below, so the delay counts from the start of the current minute.
		int minute = Integer.valueOf(dfProvider5.format(systemTime)) + delayed_minute;
		
		//设置闹钟时间
		Calendar calendar0 = Calendar.getInstance();
		calendar0.set(providerYear, providerMonth, providerDay, hour, minute, 0);
		
		long alarmTime = calendar0.getTimeInMillis();
		
		//设置延时闹钟
		Intent intent = new Intent(LockScreenReceiver.lockScreenIntentFilter);
		intent.setClass(context, LockScreenReceiver.class);
		// This uses the same intent and request code as scheduleLockScreenAlarm, so it replaces
		// that alarm instead of adding a second one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);

		//保存闹钟时间
		coreAction.getSharedPreferencesSingleFileMgr();
		// Only targettime is updated; alarmtime keeps its last value.
		SharedPreferencesMgr.setLong("targettime", alarmTime);
				
	}
	
	/**
	 * 设置小助手广播闹钟，1秒后触发
	 */
	public static void scheduleAssistantAlarm(Context context)
	{
		Intent intent = new Intent(AssistantReceiver.assistantIntentFilter);
		intent.setClass(context, AssistantReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
		long currentTime = System.currentTimeMillis();
		// Its own action and receiver keep it from replacing the lock-screen alarm; it fires 1000
		// ms after now.
		alarmManager.set(AlarmManager.RTC_WAKEUP, currentTime + 1000L, pendingIntent);
	}
	
}
