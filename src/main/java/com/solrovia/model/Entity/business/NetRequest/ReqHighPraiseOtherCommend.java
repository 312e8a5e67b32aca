/*
 * Request naming a user, a news item and a long comment id, with a time string.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqHighPraiseOtherCommend {
	public int user_id ;
	public int news_id ;
	public long comment_id ;
	public String time ;
}
