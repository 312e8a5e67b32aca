package com.solrovia.model.Entity.business.NetRequest;

public class ReqPhoneCode {
	public String phone;       //手机号
	/**
	 * If purpose is left unset, the int default of 0 means registration.
	 */
	public int    purpose;      // 验证用途 0-注册, 1-登陆，2-更换绑定手机
}
