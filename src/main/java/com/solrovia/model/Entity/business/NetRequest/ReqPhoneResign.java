/*
 * Phone-number request that bundles a code and a password with a nickname, a client id and a user
 * id.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqPhoneResign {
	public String phone;        //手机号
	public String code;
	public String password;    //用户密码
	public String nickname;
	public String client_id;
	public int    user_id;
}
