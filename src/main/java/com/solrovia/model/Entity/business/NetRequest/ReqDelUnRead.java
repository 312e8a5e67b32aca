/*
 * Request naming a user and the long comment id to act on.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqDelUnRead {
	public int user_id;
	public long comment_id;
}
