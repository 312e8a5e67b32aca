/*
 * Wraps one PhoneUserMessage in its user field.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class PhoneUserMessageLev1 implements Serializable {

	/**
	 * 描述：用户
	 */

	public PhoneUserMessage user;
}
