/*
 * Untyped holder for a version, a channel list and other settings, each kept as Object.
 */
package com.solrovia.model.Entity.business.DataMD;

/**
 * 设置项保存类
 *
 */
public class ChannelList  {

	public Object version;
	public Object channel_list;
	public Object others;

}
