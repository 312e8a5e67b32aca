/*
 * 替身：友盟社会化组件的分享实体（SDK不可得）。记录一个服务描述符下待分享的内容，不向任何地方发送。
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String descriptor;
    public String shareContent;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
