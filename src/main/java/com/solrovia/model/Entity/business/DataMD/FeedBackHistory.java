/*
 * One feedback exchange: the user's content and time beside the manager's answer and answer time,
 * with both avatars, a read flag, an id, and issubmit defaulting to true.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class FeedBackHistory implements Serializable {

	public long time;

	public long answertime;

	public String userAvatarUrl;

	public String managerAvatarUrl;

	public int isread;

	public String content;

	public String answerContent;

	public int id;

	public boolean issubmit = true;
}
