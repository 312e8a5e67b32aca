package com.solrovia.model.Entity.business.NetRequest;

public class ReqRecommend extends BaseRequest {
	public String imei;
	public String market_channel;//市场渠道号
	public  long   timestamp;//当前时间戳
	/**
	 * uid, uuid, t_login and equip_type hide BaseRequest's same-named fields, so they must be set
	 * through a ReqRecommend reference.
	 */
	public  int    uid;//用户ID 
	public  int    start  = 0;  //当前页开始的位置
	public  int    isfirst = 1;  //isFirst == 1 首次拉取推荐词数据， isFirst == 0  补充拉取推荐词数据
	public  String device_info;
	public  String  version="";//版本名 
	public  int     t_net = 0;         //当前网络类型 0:其他 1:4G 2：wifi
	public  String  client_id; 
	
	public  String  uuid        ="";         //用户设备号
	public  int     t_login     =0;          //当前登录状态 1：已登录 0：未登录
	public  int     equip_type  =0;          //0:Android 1：IOS 2：WP 3：H5
	public  int     app_id 	    =7;
}
