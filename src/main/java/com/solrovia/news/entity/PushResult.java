package com.solrovia.news.entity;

import java.io.Serializable;

/**
 * Every field is a String, ids and t_login included; only uuid defaults to empty, the others start
 * null.
 */
public class PushResult implements Serializable {

	/**
	 * 新闻 ID: news_id<br>
	 * 用户 ID：user_id<br>
	 * 应用 ID：app_id<br>
	 * 分享渠道：push_channel<br>
	 * 操作类型：op_type<br>
	 * 手机IMEI：imei<br>
	 * 手机 UUID：uuid<br>
	 * 触发时间：op_time<br>
	 * 屏幕大小：device_info<br>
	 * 使用平台：equip_type<br>
	 * 手机厂商：device_manufacturer<br>
	 * 投放渠道：market_channel<br>
	 * 登录类型（0-游客、1-手机号登陆、2-微信登陆、3-微博登陆、4-QQ登陆）：t_login<br>
	 * 应用版本：version<br>
	 */
	
	public String news_id;
	public String user_id;
	public String app_id;
	public String push_channel;
	public String op_type;
	public String imei;
	public String uuid = "";
	public String op_time;
	public String device_info;
	public String equip_type;
	public String device_manufacturer;
	public String market_channel;
	public String t_login;
	public String version;
	
}
