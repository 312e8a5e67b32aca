/*
 * Request carrying a user id with an avatar url and a nickname, all unset until assigned.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqPhoneMessage {
	public int    user_id;
	public String  avatar_url;
	public String  nickname;
	public ReqPhoneMessage(){}
}
