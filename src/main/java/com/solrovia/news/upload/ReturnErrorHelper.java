/*
 * Maps server error codes to user-facing messages and logs each code with the server message.
 * getRetryErrorMessage handles two codes whose text depends on the consecutive failure count, and
 * falls back to getErrorMessage for every other code.
 */
package com.solrovia.news.upload;

import android.util.Log;

public class ReturnErrorHelper
{
	private static String errorTag = ReturnErrorHelper.class.getSimpleName();
	
	/**
	 * 获取错误代码对应的错误信息
	 */
	public static String getErrorMessage(int errorCode, String msg)
	{
		// Unlisted codes keep this generic text; several codes share a message.
		String message = "额？出错了";
		switch (errorCode) {
			case -1:
				message = "服务器在闹情绪";
				break;
			case 1:
				message = "服务器感冒了";
				break;
			case 2:
				message = "您注册了么？";
				break;
			case 3:
				message = "数据异常";
				break;
			case 4:
				message = "已收藏";
				break;
			case 5:
				message = "已收藏";
				break;
			case 6:
				message = "评论不存在";
				break;
			case 7:
				message = "手机号和验证码都对了么~";
				break;
			case 8:
				message = "验证码不对喔";
				break;
			case 9:
				message = "这个帐号注册过了喔";
				break;
			case 10:
				message = "确定账号和密码都对了吗";
				break;
			case 11:
				message = "短信发不出去。。再来一次";
				break;
			case 12:
				message = "手机号码不对吧";
				break;

				
			case 456:
				message = "请输入您的手机号码";
				break;
			case 457:
				message = "您的手机号码填对了么？";
				break;
			case 466:
				message = "请输入验证码";
				break;
			case 467:
				message = "您确定不是机器人？五分钟后再试试吧";
				break;
			case 468:
				message = "验证码不对喔";
				break;
			case 474:
				message = "请重新获取验证码";
				break;
			case 405:
				message = "试试第三方登陆怎样？";
				break;
			case 406:
				message = "试试第三方登陆怎样？";
				break;
			case 200:	//代表验证成功
				message = "验证成功";
				break;
		}
		// The raw code and server message are logged on every lookup, including code 200.
		Log.e(errorTag, "** errorCode = " + errorCode + " : " + msg);
		return message;
	}

	/**
	 * 获取错误代码的错误信息，按失败次数给出不同提示
	 */
	public static String getRetryErrorMessage(int errorCode, String msg, int count)
	{
		String message = null;
		
		switch (errorCode) {
			case 2003:
				// A count of 1 or lower gives the pull-again text; higher counts give a
				// code-specific text.
				if (count <= 1) {
					message = "刚走神了...再拉一次";
				} else {
					message = "服务器累瘫了";
				}
				break;
			case 2005:
				if (count <= 1) {
					message = "刚走神了...再拉一次";
				} else {
					message = "连网了没？";
				}
				break;
		}

		// Each call writes one log line: here for the two special codes, otherwise inside
		// getErrorMessage.
		if (message == null) {
			message = getErrorMessage(errorCode, msg);
		} else {
			Log.e(errorTag, "** errorCode = " + errorCode + " : " + msg);
		}
		return message;
	}
}
