/*
 * Paged request keyed by user id, which is a long here but an int in most other requests.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqCommendLev1ForList {
	public long user_id;
	public int page_number;
}
