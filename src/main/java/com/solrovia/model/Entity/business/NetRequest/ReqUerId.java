/*
 * Request tying a client id and user profile to a bind name and value; the bind name is a String
 * even though its codes are written as numbers.
 */
package com.solrovia.model.Entity.business.NetRequest;

public  class ReqUerId{
	public String client_id; 
	public int    user_id;
	public String  avatar_url;
	public String   nickname;
	public String  bind_name;  //1:微信  qq：2 微博：3
	public String bind_value;
}
