/*
 * Request that ties a push client id to a user id and a push channel code.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqBindClientId {
	public String  client_id;
	public int     user_id;
	public int     push_channel; //1:ios 2:android
}
