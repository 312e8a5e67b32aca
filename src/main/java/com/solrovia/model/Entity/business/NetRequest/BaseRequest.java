package com.solrovia.model.Entity.business.NetRequest;

/*
* 基本的请求数据
*/
public class BaseRequest {
	/**
	 * Several subclasses redeclare uid, uuid, t_login and equip_type, which hides these fields.
	 */
	public  int     uid         =0;          //用户ID
	public  String  uuid        ="";         //用户设备号
	public  int     t_login     =0;          //当前登录状态 1：已登录 0：未登录
	public  int     equip_type  =0;          //0:Android 1：IOS 2：WP 3：H5
	public BaseRequest(){}
	
	
}
