package com.solrovia.model.Entity.business.NetRequest;

/*
* 视频数据请求
* */
public class ReqVideoList extends BaseRequest {
	/**
	 * These uid, uuid, t_login and equip_type declarations hide BaseRequest's fields, so setting
	 * them through a BaseRequest reference leaves these at their defaults.
	 */
	public int  uid; //用户ID
	public  int    type_id     = 1;  //频道id
    public  int    start       = 0;  //当前页开始的位置 采用游标(rowkey)标识
    public  int    num         = 10;
    public  long   timestamp   = 0; //得到该时间戳之前的视频,为0表示服务器当前时间
    public  int    updown      = 0;  //刷新方式 0：向下刷新 1：向上刷新
    public  int    isclearcache= 0;//0:不清除 1:清除
    public  int    is_new_user = 0;   //是否新用户首次启动 1：是 0：否
    public  int    t_net       = 0;        //当前网络类型 0:其他 1:4G 2：wifi
    public  String uuid        ="";         //用户设备号
    public  int    t_login     =0;          //当前登录状态 1：已登录 0：未登录
    public  int    equip_type  =0;          //0:Android 1：IOS 2：WP 3：H5
}
