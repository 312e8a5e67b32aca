/*
 * Follows the same pattern as the news channel manager, but against a separate video channel
 * database with a single ordered list. getLiteOrmInstance must run first to open the database and
 * load the list. writerData replaces the stored rows but leaves the cached list unchanged until
 * updateLists runs.
 */
package com.solrovia.model.Cache.DataBase;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.DataMD.LiteOrmMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频频道数据库管理
 */
public class LiteOrmManage4Vedio {
    private static LiteOrmManage4Vedio sManage = null;

    private Context mContext = null;
    private LiteOrm mLiteOrm = null;
    // 视频频道，按orderId排序
    private List<ChannelItemModel> channelList = new ArrayList<ChannelItemModel>();

    public static synchronized LiteOrmManage4Vedio getManage() {
        if (sManage == null) {
            sManage = new LiteOrmManage4Vedio();
        }
        return sManage;
    }

    public LiteOrm getLiteOrmInstance(Context context) {
        // 每个应用上下文打开一次数据库
        if (mLiteOrm == null || context != mContext) {
            mContext = context;
            mLiteOrm = LiteOrm.newSingleInstance(context, LiteOrmMgr.DBNAME4VEDIO);
            updateLists();
        }
        return mLiteOrm;
    }

    /**
     * 用新的视频频道列表替换数据库中的频道
     */
    public void writerData(List<ChannelItemModel> channels) {
        // Deleting before saving makes the stored set exactly the given channels.
        mLiteOrm.deleteAll(ChannelItemModel.class);
        mLiteOrm.save(channels);
    }

    /**
     * 从数据库重新读取频道列表
     */
    public void updateLists() {
        // There is no selected filter here, so every stored row is loaded, ordered by orderId
        // ascending.
        channelList = mLiteOrm.query(new QueryBuilder<ChannelItemModel>(ChannelItemModel.class).appendOrderAscBy("orderId"));
    }
}
