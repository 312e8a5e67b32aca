/*
 * Response wrapper with a list of news items, a code and a message, plus the isChangeName and name
 * fields.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.News;

import java.util.List;

/*
* 新闻数据返回
*/
public class NewsListResp {
	public   List<News>   data=null;
	public   int      code = 0; //错误码 0：无错误，其他：代表错误
	public String msg="";
	public int isChangeName;
	public String name;
}
