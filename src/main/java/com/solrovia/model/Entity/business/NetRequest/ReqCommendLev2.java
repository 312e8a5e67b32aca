/*
 * Paged request keyed by a long comment id rather than by a user or news id.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqCommendLev2 {
	public long comment_id;
	public int page_number;
}
