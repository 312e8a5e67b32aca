/*
 * 替身：友盟社会化组件 UMSocialService（SDK不可得）。不联网、不向任何平台发送：
 * postShare 把结果（有分享内容为200，否则40001“分享数据无效”）报给应用的 SnsPostListener；
 * doOauthVerify / getPlatformInfo 以系统属性 umeng.oauth.uid（调用时读取，另有 umeng.oauth.nickname、
 * umeng.oauth.avatar）指定的平台用户完成授权，未设置时取消。
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
    private final SocializeEntity entity;

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public void setShareContent(String content) {
        entity.shareContent = content;
    }

    public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
        SocializeConfig config = SocializeConfig.getSocializeConfig();
        config.listeners.add(listener);
        int code = TextUtils.isEmpty(entity.shareContent) ? 40001 : 200;
        for (SnsPostListener l : new ArrayList<>(config.listeners)) {
            l.onStart();
            l.onComplete(platform, code, entity);
        }
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        String uid = System.getProperty("umeng.oauth.uid");
        if (TextUtils.isEmpty(uid)) {
            listener.onCancel(platform);
            return;
        }
        Bundle value = new Bundle();
        value.putString("uid", uid);
        listener.onComplete(value, platform);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMDataListener listener) {
        listener.onStart();
        String uid = System.getProperty("umeng.oauth.uid");
        if (TextUtils.isEmpty(uid)) {
            listener.onComplete(-101, null);
            return;
        }
        Map<String, Object> info = new HashMap<>();
        info.put("uid", uid);
        info.put("nickname", System.getProperty("umeng.oauth.nickname", uid));
        info.put("headimgurl", System.getProperty("umeng.oauth.avatar", ""));
        listener.onComplete(200, info);
    }
}
