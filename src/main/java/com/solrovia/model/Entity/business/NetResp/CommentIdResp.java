/*
 * Response wrapper returning a comment id object with an error code and a message.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.CommentId;

public class CommentIdResp {
	public   CommentId     data=null;
	public   int      code = 0; //错误码 0：无错误，其他：代表错误
	public String msg="";
}
