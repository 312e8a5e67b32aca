/*
 * Item carrying a user's avatar, nickname and id, a target URL, a score, a vote count, a news id,
 * a title and a summary. Numbers default to 0 and strings to empty.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class Redio implements Serializable {

	private static final long serialVersionUID = -7357951438701591596L;

	public String avatar_url = "";

	public String nickname = "";

	public String target_url = "";
	
	public int score = 0;
	
	public int vote_count = 0;

	public int news_id = 0;

	public String title = "";

	public String summary = "";
	
	public int user_id = 0;

}
