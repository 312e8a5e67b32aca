package com.solrovia.model.Entity.business.NetRequest;

public class ReqGetChannel extends BaseRequest {
	public String market_channel;//市场渠道号
	public  long   timestamp;//当前时间戳
	/**
	 * uid, uuid, t_login and equip_type hide the same-named BaseRequest fields, so writes through
	 * a BaseRequest reference never reach these copies.
	 */
	public  int    uid;//用户ID
	public  String pos_name;  //File_name当前城市名称
	public  String pos_code;   //当前城市id
	public  double lat; //当前纬度
	public  double lng; //当前经度
	public  String version;
	public  String device_info;
	public  int  news_type;  //当前类型 0：全部 1：视频
	public  String uuid        ="";         //用户设备号
	public  int    t_login     =0;          //当前登录状态 1：已登录 0：未登录
	public  int    equip_type  =0;          //0:Android 1：IOS 2：WP 3：H5
	public  int    app_id 	   =7;
	
	

}
