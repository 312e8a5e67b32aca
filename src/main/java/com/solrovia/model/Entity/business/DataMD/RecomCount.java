/*
 * Settings holder: recom_count defaults to 200 and lockscreen_flag to 1, alongside a showtime
 * string and untyped version, channel_list and others.
 */
package com.solrovia.model.Entity.business.DataMD;

public class RecomCount  {

	/**
	 * 描述：推荐数量
	 */

	public int recom_count = 200;

	public int lockscreen_flag = 1;

	public String lockscreen_showtime;

	public Object version;
	public Object channel_list;
	public Object others;

}
