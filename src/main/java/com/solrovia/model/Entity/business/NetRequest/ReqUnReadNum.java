/*
 * Request carrying only a user id.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqUnReadNum {
	public int user_id;
}
