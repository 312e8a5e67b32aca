/*
 * Response wrapper holding one data object, a code that defaults to 0, and a message.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.CommendLev2;

public class CommendLev2Resp {
	public CommendLev2 data = null; 
	public int code = 0; 
	public String msg=""; 
}
