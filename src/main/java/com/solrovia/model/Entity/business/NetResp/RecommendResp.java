/*
 * Response wrapper holding a recommendation count object, an error code and a message; data starts
 * as null.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.RecomCount;

/*
* 推荐词头条数据返回
*/
public class RecommendResp {
	public   RecomCount   data=null;
	public   int      code = 0; //错误码 0：无错误，1020002：代表错误
	public String msg="";
}
