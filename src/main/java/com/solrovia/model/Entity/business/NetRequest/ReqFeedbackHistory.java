/*
 * Serializable paged request for a user's feedback history; app id defaults to 1 and the reply
 * flag defaults to 0.
 */
package com.solrovia.model.Entity.business.NetRequest;

import java.io.Serializable;

public class ReqFeedbackHistory implements Serializable {
	public int user_id;
	public int app_id = 1; //app的id
	public int is_answer_feedback; //是否饿回复后的反馈 1表示回复 0表示非回复
	public int page_number;
}
