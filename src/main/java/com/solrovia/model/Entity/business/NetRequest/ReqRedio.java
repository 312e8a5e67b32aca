/*
 * Request carrying only a page number.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqRedio {
	public int page_number;
}
