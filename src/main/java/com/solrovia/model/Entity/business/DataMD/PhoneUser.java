/*
 * Phone number and password pair, both empty by default.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class PhoneUser implements Serializable {

	/**
	 * 描述：用户
	 */
	private static final long serialVersionUID = 5507221550120737532L;

	public String phone = "";

	public String password = "";
	
}
