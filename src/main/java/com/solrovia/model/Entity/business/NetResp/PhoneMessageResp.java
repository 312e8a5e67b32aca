/*
 * Response wrapper holding one user message object, an error code and a message; data starts as
 * null.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.PhoneUserMessageLev1;

/*
* 手机app的用户信息
*/
public class PhoneMessageResp {

	public   PhoneUserMessageLev1   data=null;
	public   int      code = 0; //错误码 0：无错误，其他：代表错误
	public String msg="";
}
