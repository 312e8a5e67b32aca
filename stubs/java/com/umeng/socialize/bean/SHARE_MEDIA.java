/*
 * 替身：友盟社会化组件 com.umeng.socialize.bean.SHARE_MEDIA（SDK不可得），只含应用用到的平台。
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA
}
