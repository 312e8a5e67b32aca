/*
 * Request with a mobile number and a password; the number field is named mobile, not phone as
 * elsewhere.
 */
package com.solrovia.model.Entity.business.NetRequest;

public class ReqSignin {
	public String mobile;
	public String password;    
}
