/*
 * Response wrapper with channel data, an error code where 0 means no error, and a message.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.ChannelList;

/*
* 新闻频道数据返回
*/
public class ChannelListResp {
	public   ChannelList data =null;
	public   int      code = 0; //错误码 0：无错误，其他：代表错误
	public String msg="";
}
