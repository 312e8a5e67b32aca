package com.solrovia.model.Entity.business.NetRequest;

public class ReqSearch extends BaseRequest {
	public  int option;
	public  String keyword = "";//标题或者热词
	/**
	 * Defaults to 1 here, and these four fields hide BaseRequest's fields.
	 */
	public  int    uid         =1;
	public  String uuid        ="";         //用户设备号
	public  int    t_login     =0;          //当前登录状态 1：已登录 0：未登录
	public  int    equip_type  =0;          //0:Android 1：IOS 2：WP 3：H5
	public  int    num = 0;
	public  int page_number; //页号
}
