/*
 * Response wrapper with a list of items plus isChangeName and name, the same shape as
 * NewsListResp.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.Redio;

import java.util.List;

/*
* 高新区广播
*/
public class RedioListResp {
	public   List<Redio>   data=null;
	public   int      code = 0; //错误码 0：无错误，其他：代表错误
	public String msg="";
	public int isChangeName;
	public String name;
}
