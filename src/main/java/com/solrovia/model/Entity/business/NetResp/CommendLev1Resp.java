/*
 * Response wrapper carrying one comment object, an error code and a message; data starts as null.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.CommendLev1;

/*
*用户评论返回包
*/
public class CommendLev1Resp {
	public   CommendLev1   data=null;
	public   int      code = 0; //错误码 0：无错误，其他：代表错误
	public String msg="";
}
