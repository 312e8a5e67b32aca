/*
 * Collects user actions as key/value pairs through PageStatistics.putUserAction, with each key
 * spelled as the name of its id constant. There are three entry points. The timed one pairs
 * startToWatch and endToWatch on the same instance to report the time spent on a news page. One
 * static overload of setUserAction forwards a caller-given value for the four channel-selection
 * ids, and the other reports the value "1" for all remaining action ids. putUserActionDataToServer
 * then passes the collected data on to PageStatistics.uploadUserActionData. The static TURN_ON
 * flag is separate from the one in PerformanceData.
 */
package com.elrinix.appbase.analysis;

import android.content.Context;

import com.elrinix.uuid.PageStatistics;

import java.io.Serializable;

public class UserActionData implements Serializable {

	/**
	 * Ids 0 to 3 carry a caller value, 16 is timed, and the rest are handled only by the
	 * two-argument setUserAction.
	 */
	public static final int NEWS_SELECT_CHANNEL = 0;
	public static final int NEWS_SELECT_CHANNEL_SCROLL = 1;
	public static final int VIDEO_SELECT_CHANNEL = 2;
	public static final int VIDEO_SELECT_CHANNEL_SCROLL = 3;
	public static final int NEWS_LIST_SCROLL = 4;
	public static final int NEWS_LIST_UP = 5;
	public static final int NEWS_LIST_DOWN = 6;
	public static final int NEWS_LIST_REFRESH = 7;
	public static final int NEWS_LIST_LOAD = 8;
	public static final int VIDEO_LIST_SCROLL = 9;
	public static final int VIDEO_LIST_UP = 10;
	public static final int VIDEO_LIST_DOWN = 11;
	public static final int VIDEO_LIST_REFRESH = 12;
	public static final int VIDEO_LIST_LOAD = 13;
	public static final int START_INITIAL_ACTIVITY = 14;
	public static final int START_MAIN_ACTIVITY = 15;
	public static final int NEWS_CONTENT_STAY_TIME = 16;

	public static final int CLICK_VIDEO_BUTTON = 17;
	public static final int CLICK_MINE_BUTTON = 18;
	public static final int MINE_NIGHT_MODE = 19;
	public static final int MINE_LARGE_TEXT = 20;
	public static final int MINE_NO_PICTURE = 21;
	public static final int MINE_FEED_BACK = 22;
	public static final int MINE_MY_NOTIFICATION = 23;
	public static final int MINE_LASTEST_READ = 24;
	public static final int MINE_COMMEND = 25;
	public static final int MINE_COLLECT = 26;
	
	public static final int LOGIN_REGIST = 27;
	public static final int LOGIN_RESET_PW = 28;
	public static final int LOGIN_PHONE = 29;
	public static final int LOGIN_WECHAT = 30;
	public static final int LOGIN_SINA = 31;
	public static final int LOGIN_QQ = 32;
	public static final int LOGIN_GET_CODE = 33;
	public static final int LOGIN_ENTER_REGIST = 34;
	public static final int NEWS_CONTENT_SCROLL = 35;
	public static final int NEWS_CONTENT_UP = 36;
	public static final int NEWS_CONTENT_DOWN = 37;
	public static final int NEWS_CONTENT_GOOD = 38;
	public static final int NEWS_CONTENT_BAD = 39;
	public static final int NEWS_CONTENT_SHARE_WECHAT = 40;
	public static final int NEWS_CONTENT_SHARE_CIRCLE = 41;
	public static final int NEWS_CONTENT_RELATE_NEWS = 42;
	public static final int NEWS_CONTENT_COMMED = 43;
	public static final int NEWS_CONTENT_COLLECT = 44;
	public static final int SHARE_WECHAT = 45;
	public static final int SHARE_CIRCLE = 46;
	public static final int SHARE_QQ = 47;
	public static final int SHARE_SINA = 48;
	public static final int SHARE_QZONE = 49;
	public static final int SHARE_EMAIL = 50;
	public static final int SHARE_COPY = 51;
	public static final int SHARE_TECNET_WEIBO = 52;
	public static final int SHARE_CANCLE = 53;
	public static final int SHARE_CANCLE_BG = 54;
	public static final int COMMEND_SUBMIT = 55;
	public static final int  COMMEND_UNREAD = 56;
	public static final int  VIDEO_PLAY = 57;
	public static final int  VIDEO_PAUSE = 58;
	public static final int  VIDEO_LIST_BACK = 59;
	public static final int  VIDEO_WIFI_DIALOG_PLAY = 60;
	public static final int  VIDEO_WIFI_DIALOG_PAUSE = 61;
	public static final int  VIDEO_WIFI_DIALOG_ENABLE_WIFI = 62;
	

	/**
	 * Static and shared by all instances; when false, startToWatch, endToWatch and both
	 * setUserAction overloads return at once.
	 */
	public static boolean TURN_ON = true;

	/**
	 * Instance state, so the start and end calls for one stay must go to the same object; it stays
	 * 0 until startToWatch runs.
	 */
	public long news_webEnterTime = 0;

	/**
	 * Only NEWS_CONTENT_STAY_TIME starts a timer; other ids are ignored.
	 */
	public void startToWatch(int id) {

		if (!TURN_ON)
			return;

		switch (id) {

		case NEWS_CONTENT_STAY_TIME:
			news_webEnterTime = System.currentTimeMillis();
			break;
		default:
			break;
		}
	}

	/**
	 * With an enter time of 5000, an end at 65000 and newsId 7, the value is "60000|id7"; the
	 * enter time is not cleared afterwards.
	 */
	public void endToWatch(Context context, int id, int newsId) {
		if (!TURN_ON)
			return;

		switch (id) {
		case NEWS_CONTENT_STAY_TIME:

			setUserActionData(context, "NEWS_CONTENT_STAY_TIME", String
					.valueOf(System.currentTimeMillis() - news_webEnterTime)
					+ "|id" + String.valueOf(newsId));

			break;
		default:
			break;
		}
	}

	/**
	 * Only ids 0 to 3 are handled here; any other id, including the count-style ones, is dropped
	 * without effect.
	 */
	public static void setUserAction(Context context, int id, String value) {

		if (!TURN_ON)
			return;

		switch (id) {

		case NEWS_SELECT_CHANNEL:
			setUserActionData(context, "NEWS_SELECT_CHANNEL", value);
			break;

		case NEWS_SELECT_CHANNEL_SCROLL:
			setUserActionData(context, "NEWS_SELECT_CHANNEL_SCROLL", value);
			break;

		case VIDEO_SELECT_CHANNEL:
			setUserActionData(context, "VIDEO_SELECT_CHANNEL", value);
			break;

		case VIDEO_SELECT_CHANNEL_SCROLL:
			setUserActionData(context, "VIDEO_SELECT_CHANNEL_SCROLL", value);
			break;
		default:
			break;
		}
	}

	public static void setUserAction(Context context, int id) {

		if (!TURN_ON)
			return;

		// Every count-style action sends the same value "1" under its own key.
		String num = "1";
		switch (id) {
		case NEWS_LIST_SCROLL:
			setUserActionData(context, "NEWS_LIST_SCROLL", num);
			break;
		case NEWS_LIST_UP:
			setUserActionData(context, "NEWS_LIST_UP", num);
			break;
		case NEWS_LIST_DOWN:
			setUserActionData(context, "NEWS_LIST_DOWN", num);
			break;
		case NEWS_LIST_REFRESH:
			setUserActionData(context, "NEWS_LIST_REFRESH", num);
			break;
		case NEWS_LIST_LOAD:
			setUserActionData(context, "NEWS_LIST_LOAD", num);
			break;
		case VIDEO_LIST_SCROLL:
			setUserActionData(context, "VIDEO_LIST_SCROLL", num);
			break;
		case VIDEO_LIST_UP:
			setUserActionData(context, "VIDEO_LIST_UP", num);
			break;
		case VIDEO_LIST_DOWN:
			setUserActionData(context, "VIDEO_LIST_DOWN", num);
			break;
		case VIDEO_LIST_REFRESH:
			setUserActionData(context, "VIDEO_LIST_REFRESH", num);
			break;
		case VIDEO_LIST_LOAD:
			setUserActionData(context, "VIDEO_LIST_LOAD", num);
			break;
		case START_INITIAL_ACTIVITY:
			setUserActionData(context, "START_INITIAL_ACTIVITY", num);
			break;
		case START_MAIN_ACTIVITY:
			setUserActionData(context, "START_MAIN_ACTIVITY", num);
			break;
		// The video playback ids 57 to 62 are handled here, in their own order, while the
		// catch-all cases below keep no order.
		case VIDEO_LIST_BACK:
			setUserActionData(context, "VIDEO_LIST_BACK", num);
			break;
		case VIDEO_PLAY:
			setUserActionData(context, "VIDEO_PLAY", num);
			break;
		case VIDEO_PAUSE:
			setUserActionData(context, "VIDEO_PAUSE", num);
			break;
		case VIDEO_WIFI_DIALOG_ENABLE_WIFI:
			setUserActionData(context, "VIDEO_WIFI_DIALOG_ENABLE_WIFI", num);
			break;
		case VIDEO_WIFI_DIALOG_PAUSE:
			setUserActionData(context, "VIDEO_WIFI_DIALOG_PAUSE", num);
			break;
		case VIDEO_WIFI_DIALOG_PLAY:
			setUserActionData(context, "VIDEO_WIFI_DIALOG_PLAY", num);
			break;
		case CLICK_VIDEO_BUTTON:
			setUserActionData(context, "CLICK_VIDEO_BUTTON", num);
			break;
		case CLICK_MINE_BUTTON:
			setUserActionData(context, "CLICK_MINE_BUTTON", num);
			break;
		case MINE_NIGHT_MODE:
			setUserActionData(context, "MINE_NIGHT_MODE", num);
			break;
		case MINE_LARGE_TEXT:
			setUserActionData(context, "MINE_LARGE_TEXT", num);
			break;
		case MINE_NO_PICTURE:
			setUserActionData(context, "MINE_NO_PICTURE", num);
			break;
		case MINE_FEED_BACK:
			setUserActionData(context, "MINE_FEED_BACK", num);
			break;
		case MINE_MY_NOTIFICATION:
			setUserActionData(context, "MINE_MY_NOTIFICATION", num);
			break;
		case MINE_LASTEST_READ:
			setUserActionData(context, "MINE_LASTEST_READ", num);
			break;
		case MINE_COMMEND:
			setUserActionData(context, "MINE_COMMEND", num);
			break;
		case MINE_COLLECT:
			setUserActionData(context, "MINE_COLLECT", num);
			break;
		case LOGIN_REGIST:
			setUserActionData(context, "LOGIN_REGIST", num);
			break;
		case LOGIN_RESET_PW:
			setUserActionData(context, "LOGIN_RESET_PW", num);
			break;
		case LOGIN_PHONE:
			setUserActionData(context, "LOGIN_PHONE", num);
			break;
		case LOGIN_WECHAT:
			setUserActionData(context, "LOGIN_WECHAT", num);
			break;
		case LOGIN_SINA:
			setUserActionData(context, "LOGIN_SINA", num);
			break;
		case LOGIN_QQ:
			setUserActionData(context, "LOGIN_QQ", num);
			break;
		case LOGIN_GET_CODE:
			setUserActionData(context, "LOGIN_GET_CODE", num);
			break;
		case LOGIN_ENTER_REGIST:
			setUserActionData(context, "LOGIN_ENTER_REGIST", num);
			break;
		case NEWS_CONTENT_SCROLL:
			setUserActionData(context, "NEWS_CONTENT_SCROLL", num);
			break;
		case NEWS_CONTENT_UP:
			setUserActionData(context, "NEWS_CONTENT_UP", num);
			break;
		case NEWS_CONTENT_DOWN:
			setUserActionData(context, "NEWS_CONTENT_DOWN", num);
			break;
		case NEWS_CONTENT_GOOD:
			setUserActionData(context, "NEWS_CONTENT_GOOD", num);
			break;
		case NEWS_CONTENT_BAD:
			setUserActionData(context, "NEWS_CONTENT_BAD", num);
			break;
		case NEWS_CONTENT_SHARE_WECHAT:
			setUserActionData(context, "NEWS_CONTENT_SHARE_WECHAT", num);
			break;
		case NEWS_CONTENT_SHARE_CIRCLE:
			setUserActionData(context, "NEWS_CONTENT_SHARE_CIRCLE", num);
			break;
		case NEWS_CONTENT_RELATE_NEWS:
			setUserActionData(context, "NEWS_CONTENT_RELATE_NEWS", num);
			break;
		case NEWS_CONTENT_COMMED:
			setUserActionData(context, "NEWS_CONTENT_COMMED", num);
			break;
		case NEWS_CONTENT_COLLECT:
			setUserActionData(context, "NEWS_CONTENT_COLLECT", num);
			break;
		case SHARE_WECHAT:
			setUserActionData(context, "SHARE_WECHAT", num);
			break;
		case SHARE_CIRCLE:
			setUserActionData(context, "SHARE_CIRCLE", num);
			break;
		case SHARE_QQ:
			setUserActionData(context, "SHARE_QQ", num);
			break;
		case SHARE_SINA:
			setUserActionData(context, "SHARE_SINA", num);
			break;
		case SHARE_QZONE:
			setUserActionData(context, "SHARE_QZONE", num);
			break;
		case SHARE_EMAIL:
			setUserActionData(context, "SHARE_EMAIL", num);
			break;
		case SHARE_COPY:
			setUserActionData(context, "SHARE_COPY", num);
			break;
		case SHARE_TECNET_WEIBO:
			setUserActionData(context, "SHARE_TECNET_WEIBO", num);
			break;
		case SHARE_CANCLE:
			setUserActionData(context, "SHARE_CANCLE", num);
			break;
		case SHARE_CANCLE_BG:
			setUserActionData(context, "SHARE_CANCLE_BG", num);
			break;
		case COMMEND_SUBMIT:
			setUserActionData(context, "COMMEND_SUBMIT", num);
			break;
		case COMMEND_UNREAD:
			setUserActionData(context, "COMMEND_UNREAD", num);
			break;
		// Ids 0 to 3 and 16 belong to the other entry points, so they fall here and are dropped,
		// as are unknown ids.
		default:
			break;
		}
	}

	/**
	 * All three entry points funnel through here; the TURN_ON check is done by the callers, not by
	 * this method.
	 */
	private static void setUserActionData(Context context, String key,
			String value) {

		PageStatistics.putUserAction(context, key, value);
	}

	/**
	 * Not gated by TURN_ON, so the upload is still requested when collection is switched off.
	 */
	public static void putUserActionDataToServer(Context context) {
		PageStatistics.uploadUserActionData(context);
	}
}
