/*
 * Response with no data, only an error code, a success flag that defaults to false, and a message.
 */
package com.solrovia.model.Entity.business.NetResp;

public class SuccessResp {
	public   int      code = 0; //错误码 0：无错误，其他：代表错误
	public boolean successed = false;
	public String msg="";
}
