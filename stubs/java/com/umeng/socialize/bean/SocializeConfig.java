/*
 * 替身：友盟社会化组件 SocializeConfig（SDK不可得）。保存已登记的分享回调，cleanListeners 清除它们。
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

import java.util.ArrayList;
import java.util.List;

public class SocializeConfig {
    private static final SocializeConfig config = new SocializeConfig();
    public final List<SnsPostListener> listeners = new ArrayList<>();

    public static SocializeConfig getSocializeConfig() {
        return config;
    }

    public void cleanListeners() {
        listeners.clear();
    }
}
