/*
 * Basic user profile: an id of 0 and an empty nickname and avatar URL by default, plus a local
 * avatar path.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class PhoneUserMessage implements Serializable {
    /**
     * 用户基本信息
     */
    public int user_id = 0;

    public String nickname = "";

    public String avatar_url = "";

    public String avatarLocalUrl = "";

}
