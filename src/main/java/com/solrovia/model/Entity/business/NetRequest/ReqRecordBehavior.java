package com.solrovia.model.Entity.business.NetRequest;

public class ReqRecordBehavior{
	public int     news_id;  //新闻id
	public int     user_id; // user_id == 0 时递交匿名用户id
	public int     channel_id; //频道Id
	public String  op;   //“”：空  “0”:删除  "1" :  视频点击   “2”: 新闻点击  “3”: 新闻点赞   “4”: 评论点赞   “5”：发布评论  
	public  String labels; //行为特征
	/**
	 * Applies when op is the String "2", not the int 2.
	 */
	public  int    op_from;  //op等于2时：0:首页 1 :搜索 2 :特定角落
}
