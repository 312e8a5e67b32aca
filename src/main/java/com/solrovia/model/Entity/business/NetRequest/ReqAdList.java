/*
 * Request fields naming a user and how many ads to fetch, defaulting to one.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqAdList {
	public int user_id;
	public int num = 1;
}
