/*
 * Serializable wrapper for a single user_id, defaulting to 0.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class UserId implements Serializable {
    /**
     * 用户基本信息
     */
    public int user_id = 0;
}
