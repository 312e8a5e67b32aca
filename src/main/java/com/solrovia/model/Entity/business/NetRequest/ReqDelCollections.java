/*
 * Request with the user id and the news ids packed into one string, not a list.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqDelCollections {
	public String news_ids;
	public int    user_id;
}
