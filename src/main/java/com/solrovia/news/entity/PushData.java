/*
 * Serializable push-message record. The five text fields start as empty strings, labels starts as
 * null, and the numeric fields start at zero.
 */
package com.solrovia.news.entity;

import java.io.Serializable;

public class PushData implements Serializable {
	
	public String url = "";
	public String shareUrl = "";
	public String title = "";
	public String summary = "";
	public String image = "";
	
	public String labels;
	public int channel_id;
	public int app_id;
	public int news_id;
	public int type;
	public int level;
	public int op;
	
}
