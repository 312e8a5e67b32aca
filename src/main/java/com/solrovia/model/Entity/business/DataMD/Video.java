/*
 * Single video item sharing many field names with News, plus share_url and duration. Strings other
 * than labels default to empty and numbers to zero.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class Video implements Serializable {

	/**
	 * 描述：单独视频
	 */
	private static final long serialVersionUID = -7357951438701591596L;


	public int news_id = 0;

	public String image = "";

	public String url = "";

	public String share_url = "";

	public String title = "";

	public String summary = "";

	public String labels;

	public int channel_id = 0;

	public int comment_count = 0;

	public int like_count = 0;

	public int dislike_count = 0;

	public double browse_count = 0;
	
	public String media_id = "";

	public String media_name = "";

	public long import_time;

	/**
	 * Held as a double, like browse_count.
	 */
	public double duration = 0;

}
