/*
 * Response wrapper holding a list of comment objects, an error code and a message; data starts as
 * null.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.Commends;

import java.util.List;

/*
*用户评论资源返回包
*/
public class CommendListResp {
	public   List<Commends>   data=null;
	public   int      code = 0; //错误码 0：无错误，其他：代表错误
	public String msg="";
}
