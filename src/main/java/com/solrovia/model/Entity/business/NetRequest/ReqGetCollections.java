/*
 * Paged request for one user's list, by user id and page number.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqGetCollections {
	public int user_id;
	public int page_number;
}
