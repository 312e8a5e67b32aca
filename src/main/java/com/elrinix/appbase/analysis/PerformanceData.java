/*
 * Times named loading steps and reports each as a string event through PageStatistics.recordEvent.
 * A caller first invokes startToWatch with an id, which stores the current wall-clock milliseconds
 * in that id's start field, then invokes endToWatch on the same instance, which reports the
 * elapsed milliseconds on success or -1 on failure. For a failed NEWS_LIST, and for a failed
 * NEWS_WEB in the six-argument overload, the report is handed to a new background thread that also
 * pings two hosts. The static TURN_ON flag is shared by every instance and turns every method into
 * a no-op.
 */
package com.elrinix.appbase.analysis;

import android.content.Context;

import com.elrinix.uuid.PageStatistics;

import java.io.Serializable;

public class PerformanceData implements Serializable {

	/**
	 * Each id is handled only by the methods whose switch names it: VIDEO_ERROR is handled only by
	 * recordError, and ACTION_SHARE only by recordAction; neither has a start field.
	 */
	public static final int NEWS_WEB = 0;
	public static final int NEWS_RELATE = 1;
	public static final int NEWS_COMMENT = 2;
	public static final int NEWS_RECOMMEND = 3;
	public static final int NEWS_LIST = 4;
	public static final int NEWS_CHANNEL_LIST = 5;
	public static final int VIDEO_ERROR = 6;
	public static final int UID_IMEI = 7;
	public static final int NEWS_SUBJECT = 8;
	public static final int ACTION_SHARE = 9;

	/**
	 * Mutable and static, so setting it false from anywhere disables reporting for all instances
	 * at once.
	 */
	public static boolean TURN_ON = true;

	/**
	 * Each start field keeps the millis from the latest startToWatch for its id and stays 0 until
	 * then, so ending without a start reports the full epoch time instead of a duration.
	 */
	public long news_webStartTime = 0;
	public long news_relateStartTime = 0;
	public long news_commentStartTime = 0;
	public long news_recommendStartTime = 0;
	public long news_listStartTime = 0;
	public long news_channellistStartTime = 0;
	public long uid_imeiStartTime = 0;
	public long news_subjectStartTime = 0;

	public void startToWatch(int id) {

		if (!TURN_ON)
			return;

		switch (id) {

		case NEWS_WEB:
			news_webStartTime = System.currentTimeMillis();
			break;
		case NEWS_RELATE:
			news_relateStartTime = System.currentTimeMillis();
			break;
		case NEWS_COMMENT:
			news_commentStartTime = System.currentTimeMillis();
			break;
		case NEWS_RECOMMEND:
			news_recommendStartTime = System.currentTimeMillis();
			break;
		case NEWS_LIST:
			news_listStartTime = System.currentTimeMillis();
			break;
		case NEWS_CHANNEL_LIST:
			news_channellistStartTime = System.currentTimeMillis();
			break;
		case UID_IMEI:
			uid_imeiStartTime = System.currentTimeMillis();
			break;
		case NEWS_SUBJECT:
			news_subjectStartTime = System.currentTimeMillis();
			break;
		// Ids without a start field, and unknown ids, leave all fields unchanged.
		default:
			break;
		}
	}

	/**
	 * Elapsed time is now minus the stored start, for example 1350 - 1000 gives the value "350";
	 * start fields are not reset, so a second end reuses the same start.
	 */
	public void endToWatch(Context context,int id, boolean isSuccess) {

		if (!TURN_ON)
			return;

		switch (id) {

		case NEWS_WEB:
			if (isSuccess) {
				PageStatistics.recordEvent(context, "NEWS_WEB", String
						.valueOf(System.currentTimeMillis() - news_webStartTime));
			} else {
				PageStatistics.recordEvent(context, "NEWS_WEB", String
						.valueOf(-1));
			}
			break;
		case NEWS_RELATE:
			if (isSuccess) {
				PageStatistics.recordEvent(context, "NEWS_RELATE", String
						.valueOf(System.currentTimeMillis() - news_relateStartTime));
			} else {
				PageStatistics.recordEvent(context, "NEWS_RELATE", String
						.valueOf(-1));
			}
			break;
		case NEWS_COMMENT:
			if (isSuccess) {
				PageStatistics.recordEvent(context, "NEWS_COMMENT", String
						.valueOf(System.currentTimeMillis() - news_commentStartTime));
			} else {
				PageStatistics.recordEvent(context, "NEWS_COMMENT", String
						.valueOf(-1));
			}
			break;
		case NEWS_RECOMMEND:
			if (isSuccess) {
				PageStatistics.recordEvent(context, "NEWS_RECOMMEND", String
						.valueOf(System.currentTimeMillis() - news_recommendStartTime));
			} else {
				PageStatistics.recordEvent(context, "NEWS_RECOMMEND", String
						.valueOf(-1));
			}
			break;
		case NEWS_SUBJECT:
			if (isSuccess) {
				PageStatistics.recordEvent(context, "NEWS_SUBJECT", String
						.valueOf(System.currentTimeMillis() - news_subjectStartTime));
			} else {
				PageStatistics.recordEvent(context, "NEWS_SUBJECT", String
						.valueOf(-1));
			}
			break;
		case NEWS_LIST:
			if (isSuccess) {
				PageStatistics.recordEvent(context, "NEWS_LIST", String
						.valueOf(System.currentTimeMillis() - news_listStartTime));
			} else {
				// The failure event is not recorded here but by PingTask on its own thread, so
				// this method returns before that event exists.
				Thread t = new Thread(new PingTask(context));
				t.start();
			}
			break;
		case NEWS_CHANNEL_LIST:
			if (isSuccess) {
				PageStatistics.recordEvent(context, "NEWS_CHANNEL_LIST", String
						.valueOf(System.currentTimeMillis() - news_channellistStartTime));
			} else {
				PageStatistics.recordEvent(context, "NEWS_CHANNEL_LIST", String
						.valueOf(-1));
			}
			break;
		case UID_IMEI:
			if (isSuccess) {
				PageStatistics.recordEvent(context, "UID_IMEI", String
						.valueOf(System.currentTimeMillis() - uid_imeiStartTime));
			} else {
				PageStatistics.recordEvent(context, "UID_IMEI", String
						.valueOf(-1));
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Only NEWS_WEB is handled; every other id does nothing, even on success, and errorCode is
	 * used only on failure.
	 */
	public void endToWatch(final Context context, int id, boolean isSuccess,
			final int newsId, final String visitId, final String errorCode) {

		if (!TURN_ON)
			return;

		switch (id) {

		case NEWS_WEB:
			if (isSuccess) {
				// With a start of 1000, an end of 1350, newsId 42 and visitId "abc", the value is
				// "350|id42|visitidabc".
				PageStatistics.recordEvent(
						context,
						"NEWS_WEB",
						String.valueOf(System.currentTimeMillis()
								- news_webStartTime)
								+ "|id" + String.valueOf(newsId) + "|visitid"
								+ visitId);
			} else {
				// The failure report, with its two pings, runs on a new thread so the network
				// calls do not block the caller.
				Thread t = new Thread(new WebErrorPingTask(context, newsId,
						visitId, errorCode));
				t.start();
			}
			break;

		default:
			break;
		}
	}
	
	public void recordError(Context context, int id, int newsId) {

		if (!TURN_ON)
			return;

		switch (id) {

		case VIDEO_ERROR:
			// With newsId 42 the value is "-1|id42"; no duration is measured for this id.
			PageStatistics.recordEvent(context, "VIDEO_ERROR", String
					.valueOf(-1)
					+ "|id" + String.valueOf(newsId));
			break;

		default:
			break;
		}
	}

	public void recordAction(Context context, int id, int value) {

		if (!TURN_ON)
			return;

		switch (id) {

		case ACTION_SHARE:
			// The caller's value is sent unchanged as the event value.
			PageStatistics.recordEvent(context, "ACTION_SHARE", String
					.valueOf(value));
			break;

		default:
			break;
		}
	}
}
