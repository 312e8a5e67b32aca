package com.solrovia.model.Entity.business.NetRequest;

public class ReqSeriesOfTwo extends BaseRequest {
    public String  device_info;
    public	String version;
    public  String imei;
    public  String market_channel;
    public  long timestamp;
    public  String params;
    public  String device_manufacturer;
    /**
     * If left unset, option is 0, which means an activation record.
     */
    public  int  option;   //访问类型 0:激活记录，1:注册用户，2:以注册用户登录记录 3:老用户访问记录
    public  String action; // 访问方 入口类型 1:首次进入app
    /**
     * These fields hide BaseRequest's, so values set through a BaseRequest reference land
     * elsewhere.
     */
    public  int    uid         =0;
    public  String uuid        ="";         //用户设备号
    public  int    t_login     =0;          //当前登录状态 1：已登录 0：未登录
    public  int    equip_type  =0;          //0:Android 1：IOS 2：WP 3：H5
    public  int    app_id =7;
}
