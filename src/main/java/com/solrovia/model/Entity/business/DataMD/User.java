/*
 * User record: uid, platform name and platform uid, avatar URL and a local copy, nickname,
 * assessment level, and a token. The token defaults to empty, while the other fields start null.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

public class User implements Serializable {


    /**
     * 描述：用户
     */
    private static final long serialVersionUID = 5507221550120737532L;

    /**
     * 平台认证或手机号
     */

    public String uid;

    public String platformname;

    public String avatarUrl;

    public String nickname;

    public String platformUid;

    public String avatarLocalUrl;

    public String assessmentLevel;

    public String token = "";

}
