/*
 * Status envelope for server replies, made of errno, message and detail. Their defaults are 0 and
 * empty strings, so a reply that sets none of them reads as SUCCESS. The constants name errno
 * values: -1 and 0 to 12 cover server, user, news, collection, comment and login outcomes. 200 and
 * the values from 405 to 474 cover verification codes, phone numbers, app keys and maintenance.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class ErrorMD implements Serializable {

	/**
	 * 请求正确
	 */
	public static final int SUCCESS = 0;
	
	/**
	 * 服务器错误
	 */
	public static final int SERVER_ERROR = -1;
	
	/**
	 * 新闻或用户不存在
	 */
	public static final int USER_OR_NEWS_NO_EXIST = 1;
	
	/**
	 * 用户不存在
	 */
	public static final int USER_NO_EXIST = 2;
	
	/**
	 * 缺少参数
	 */
	public static final int PARMA_ERROR = 3;
	
	/**
	 * 未收藏
	 */
	public static final int HAS_NO＿COLLECTED = 4;
	
	/**
	 * 已收藏
	 */
	public static final int HAS_COLLECTED = 5;
	
	/**
	 * 评论不存在
	 */
	public static final int COMMENT_NO_EXIST = 6;
	
	/**
	 * 验证码过期
	 */
	public static final int PHONE_ERROR_OR_OVERDUE = 7;
	
	/**
	 * 验证码错误
	 */
	public static final int CODE_ERROR = 8;
	
	/**
	 * 手机号已注册
	 */
	public static final int HAS_REGISTER= 9;
	
	/**
	 * 账号或密码错误
	 */
	public static final int PASSWORD_OR_PHONE_ERROR= 10;
	
	/**
	 * 发送验证码错误
	 */
	public static final int SEND_MSG_ERROR = 11;

	/**
	 * 手机号错误或过期
	 */
	public static final int PHONE_ERROR = 12;

	/**
	 * 10秒内同一ip发送同一手机号大于等于3，或涉嫌刷码
	 */
	public static final int REQUEST_ALWAYS = 467;
	
	/**
	 * 验证码错误：长度大于6，小于4，或包含非数字
	 */
	public static final int CODE_ERRORR = 468;
	
	/**
	 * 验证码为空
	 */
	public static final int CODE_NULL = 466;
	
	/**
	 * 手机号为空
	 */
	public static final int PHONE_NULL = 456;
	
	/**
	 * 手机号格式错误
	 */
	public static final int FORMAT_ERRORR = 457;
	
	/**
	 * 验证码验证成功
	 */
	public static final int VERIFY_SUCCESS = 200;
	
	/**
	 * appKey不正确
	 */
	public static final int APPKEY_INVALID = 406;
	
	/**
	 * appKey为空
	 */
	public static final int APPKEY_NULL = 405;
	
	/**
	 * 服务维护中
	 */
	public static final int SERVICE_CLOSE = 474;
	
	private static final long serialVersionUID = 692496991294611741L;

	/**
	 * Compare this against the constants above; 0 equals SUCCESS, so a reply that never sets errno
	 * is treated as success.
	 */
	public int errno = 0;

	public String message = "";
	
	public String detail = "";
}
