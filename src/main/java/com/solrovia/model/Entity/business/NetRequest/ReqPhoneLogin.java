/*
 * Login request carrying phone, password and client id as plain strings.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqPhoneLogin {
	public String phone;      //手机号
	public String password;    //用户密码
	public String client_id;
}
