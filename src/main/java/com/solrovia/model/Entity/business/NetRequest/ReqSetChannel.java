/*
 * Request sending the channel list as one string, together with the device id, login state,
 * timestamp and token.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqSetChannel {
	public  String uniq_id;   //用户设备唯一标识
	public  String channel_list; //频道数列表
	public  int    uid;
	public  long   timestamp;//时间戳
	public  int    t_login;  //是否登录
	public  String token;
}
