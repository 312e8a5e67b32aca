/*
 * One comment entry in a list response: the author's id, nickname and avatar, the comment id and
 * reply count, two timestamps, the content, a like count, the chain of parent comments and the
 * related News item.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;
import java.util.ArrayList;

public class CommendLev1ForList implements Serializable {

	public long create_time;

	public int user_id;

	public String nickname;

	public String avatar_url;

	public String position = "";

	public long comment_id;

	public int comment_count;

	public long time;

	public ArrayList<Commends> parentsComment;

	public News news;
	public int likeCount;
	public String content;
}
