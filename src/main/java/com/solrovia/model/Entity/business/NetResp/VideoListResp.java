/*
 * Response wrapper holding a list of video items, an error code and a message; data starts as
 * null.
 */
package com.solrovia.model.Entity.business.NetResp;

import com.solrovia.model.Entity.business.DataMD.Video;

import java.util.List;

/*
* 视频数据返回
*/
public class VideoListResp {
	public   List<Video>   data = null;
	public   int      code = 0; //错误码 0：无错误，其他：代表错误
	public String msg="";
}
