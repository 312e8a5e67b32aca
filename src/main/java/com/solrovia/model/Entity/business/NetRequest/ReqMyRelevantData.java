/*
 * Request carrying only a user id.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqMyRelevantData {
	public int user_id;
}
