package com.solrovia.model.Entity.business.NetRequest;

public class ReqNewsList extends BaseRequest {
	
	
    public int    is_new_user = 0;   //是否新用户首次启动 1：是 0：否
    public String name;
    public int    t_net = 0;        //当前网络类型 0:其他 1:4G 2：wifi
    public int    nCurNewsCount = 0;   //当前新闻总数
    public String pos_code;   //当前城市id
    public String pos_name;  //File_name当前城市名称
    public int    type_id = 0;
  
  
    public int    start = 0;
    public int    num   = 10;
    public long timestamp; //时间戳
  
    public int    updown = 0;  //刷新方式 0：向下刷新 1：向上刷新
    public int    isclearcache = 0;//0:不清除 1:清除
    public double lat; //当前纬度
    public double lng; //当前经度
    public String version="";
  
    /**
     * Defaults to 1 here, not 0 as in BaseRequest. These five fields hide the BaseRequest copies,
     * so code holding a BaseRequest reference reads different values.
     */
    public int    uid         =1;
    public String uuid        ="";         //用户设备号
    public int    t_login     =0;          //当前登录状态 1：已登录 0：未登录
    public int    equip_type  =0;          //0:Android 1：IOS 2：WP 3：H5
    public int    app_id=7;
}
