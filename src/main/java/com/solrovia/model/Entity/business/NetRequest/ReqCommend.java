/*
 * Request holding a user's comment text on a news item, plus a time string and a long parent
 * comment id.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqCommend {
	public int     news_id;      //新闻id
	public int     user_id;      //用户id
	public String  content;       //评论内容
	public String  time;
	public long  parent_id;    //父亲评论id
}
