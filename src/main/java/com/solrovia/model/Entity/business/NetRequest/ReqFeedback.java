/*
 * Serializable request holding a user's feedback text and their user id.
 */
package com.solrovia.model.Entity.business.NetRequest;

import java.io.Serializable;

public class ReqFeedback implements Serializable {
	public int user_id;
	public String content;
}
