package com.solrovia.model.Entity.business.NetRequest;

/**
 * Repeats BaseRequest's fields without extending it; option defaults to 0, the latest.
 */
public class ReqSpecialList {
	public int uid;
	public  int    topic_id; //专题id
	public  int    option; //0:请求最新			 1：請求历史 2: 请求曾经被阅读新闻 比0多余					 (以（2,）建的key作为开始获取历史
	public String uuid = "";         //用户设备号
	public int t_login = 0;          //当前登录状态 1：已登录 0：未登录
	public int equip_type = 0;          //0:Android 1：IOS 2：WP 3：H5
}
