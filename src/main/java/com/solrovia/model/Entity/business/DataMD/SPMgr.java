/*
 * Key names for stored settings, collected as constants with no instance state. FILENAME holds the
 * store's name. The other keys cover text size, device, theme, photo, channel and reading records,
 * feedback count, preload count and alarm times.
 */
package com.solrovia.model.Entity.business.DataMD;

import java.io.Serializable;

/**
 * 设置项保存类
 */
public class SPMgr implements Serializable {


    private static final long serialVersionUID = -345251506656794878L;

    /**
     * 数据库名称
     */
    public static final String FILENAME = "iimedianews";
    /**
     * 字体
     */
    public static final String TEXTSIZE = "textsize";
    /**
     * 实例
     */
    public static final String DEVICE = "device";
    /**
     * 主题
     */
    public static final String THEME = "theme";
    /**
     * 图片
     */
    public static final String PHOTO = "photo";


    /**
     * 频道参数
     */
    public static final String CHANNEL_RECORD = "channel";

    /**
     * 阅读参数
     */
    public static final String RECORD = "record";

    /**
     * 反馈数量
     */
    public static final String FEEDBACKNUMS = "feedbacknums";


// 闹钟机制

    /**
     * 预缓存新闻数量
     */
    public static final String PRELOAD_NEWS_NUMBER = "preload_news_number";


    /**
     * 闹钟时间集合
     */
    public static final String ALARMTIME = "alarmtime";

    /**
     * 闹钟时间
     */
    public static final String TARGETTIME = "targettime";

}
