/*
 * Serializable wrapper carrying a single comment_id value.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class CommentId implements Serializable {
	public long comment_id;
}
