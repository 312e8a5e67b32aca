/*
 * Handles the lock-screen alarm broadcast. When the lock-screen flag is 0 it stops and schedules
 * nothing. Otherwise, if the device is locked and the stored target time is not earlier than the
 * stored alarm time, it requests a recommended audio list, and LockScreenRedioCallback then opens
 * the lock-screen activity and schedules the next alarm. In every other case it schedules a
 * delayed retry through AlarmTaskUtils with the argument 5.
 */
package com.solrovia.news.receiver;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.elrinix.appbase.utils.LogUtils;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.NetRequest.ReqRedio;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.upload.AlarmTaskUtils;
import com.solrovia.news.upload.UserIdentity;

/**
 * 接收锁屏新闻的广播
 */
public class LockScreenReceiver extends BroadcastReceiver {

	public static String lockScreenIntentFilter= "com.solrovia.news.INTENTFILTER_LOCK_SCREEN_NEWS";
	private String logTag="LockScreenReceiver";
	/**
	 * Read once when the receiver is created; LockScreenRedioCallback reaches it through this
	 * package-private field.
	 */
	CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtils.debug(logTag, "** receive to show news on lock screen...");
		
		// Returning here schedules no new alarm, so the alarm chain stops until something else
		// schedules one.
		if(coreAction.getSharedPreferencesFilesMgr().getLockScreenFlag()==0){
			LogUtils.debug(logTag, "** LockScreen Alarm Task has been disable by xianwen provider..");
			return;
		}
		
		KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		
		coreAction.getSharedPreferencesSingleFileMgr();
		// Both times default to 0 when unset. With neither stored, the check 0 >= 0 passes and
		// only the lock state decides.
		long alarm_time= SharedPreferencesMgr.getLong("alarmtime", 0L);

		coreAction.getSharedPreferencesSingleFileMgr();
		long target_time=SharedPreferencesMgr.getLong("targettime", 0L);

		// inKeyguardRestrictedInputMode is true while the keyguard is up. An unlocked device or a
		// target time earlier than the alarm time goes to the delayed retry instead.
		if (mKeyguardManager.inKeyguardRestrictedInputMode() && target_time >= alarm_time) {
			loadRedioList(context);			
		} else {
			AlarmTaskUtils.scheduleDelayedLockScreenAlarm(context, coreAction, 5);
		}
	}

	private void loadRedioList(final Context context) {
		ReqSeriesOfTwo req = new ReqSeriesOfTwo();
		req.action = "getrecomaudiolist";

		ReqRedio reqRedio = new ReqRedio();
		// Asks for page 3 of the recommended audio list; the serialized ReqRedio is sent as the
		// request params string.
		reqRedio.page_number = 3;
		req.params=new Gson().toJson(reqRedio);

		req.uuid= UserIdentity.getUserKey();
		req.t_login= UserIdentity.getLoginType();
		// equip_type 0 is the same value PushUtil sends with its requests.
		req.equip_type=0;
		req.uid = coreAction.getSharedPreferencesFilesMgr().getUserId();

		LockScreenRedioCallback callback = new LockScreenRedioCallback(this,context);
		coreAction.getRedio(req, callback);
	}
}
