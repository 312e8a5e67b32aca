/*
 * Paged request keyed by a news id, with the page number to fetch.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqRelativeNews {
	public int news_id;
	public int page_number;   //网络请求的第几页
}
