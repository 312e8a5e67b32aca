/*
 * Paged request keyed by both an int news id and a long comment id.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqCommendList {
	public int news_id;
	public long  comment_id;
	public  int page_number;
}
