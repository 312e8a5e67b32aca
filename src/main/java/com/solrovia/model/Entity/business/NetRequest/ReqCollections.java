/*
 * Request that pairs a user id with a news id for a collection action.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqCollections {
	public int    user_id;  //用户ID
	public int    news_id;  //新闻Id
}
