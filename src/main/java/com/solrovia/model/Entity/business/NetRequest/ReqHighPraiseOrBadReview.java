/*
 * Request pairing a user id with a news id, the same shape as ReqCollections.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqHighPraiseOrBadReview {
	public int user_id ;
	public int news_id ;
}
