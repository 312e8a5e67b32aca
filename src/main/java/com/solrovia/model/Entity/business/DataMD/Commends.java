/*
 * Comment record that can link to other comments in three ways: a single parent_comment, a single
 * childComment, and a parentsComment list; parent_id holds a bare id as well. nickname and
 * position default to empty, and istrue starts true.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;
import java.util.ArrayList;

public class Commends implements Serializable {

	public long create_time;

	public int user_id;

	public String nickname = "";

	public String avatar_url;

	public String position = "";

	public long comment_id;

	public int comment_count;

	public int hasRead;

	public long time;

	public Commends parent_comment;

	public Commends childComment;
	public ArrayList<Commends> parentsComment;

	public News news;
	public int likeCount;
	public int commentCount;
	public boolean istrue = true;
	public String content;
	public long parent_id;

}
