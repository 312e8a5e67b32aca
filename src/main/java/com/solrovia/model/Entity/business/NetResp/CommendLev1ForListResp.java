/*
 * Response wrapper carrying a list of comment entries, an error code and a message; data starts as
 * null.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.CommendLev1ForList;

import java.util.List;

/*
*用户评论资源
*/
public class CommendLev1ForListResp {
	public   List<CommendLev1ForList>   data=null;
	public   int      code = 0; //错误码 0：无错误，其他：代表错误
	public String msg="";
}
