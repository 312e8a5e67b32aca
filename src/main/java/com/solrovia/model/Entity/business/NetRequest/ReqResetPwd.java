/*
 * Serializable request pairing a phone number and a check code with a password.
 */
package com.solrovia.model.Entity.business.NetRequest;

import java.io.Serializable;

public class ReqResetPwd implements Serializable{
	public String phone;        //手机号
	public String code;  //校验码
	public String password;    //用户密码
}
