/*
 * Caches the news channel lists, loaded from a LiteOrm database, in one shared manager.
 * getLiteOrmInstance opens the database and fills both lists, so it must run before writerData,
 * updateLists or modifyUserChannel, which all use the opened instance. writerData changes only the
 * database, and the lists reflect the change only after updateLists runs.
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
 * 新闻频道数据库管理
 */
public class LiteOrmManage {
    private static LiteOrmManage sManage = null;

    private Context mContext = null;
    private LiteOrm mLiteOrm = null;
    // 已订阅频道（selected=1）与其他频道（selected=0），按orderId排序
    private List<ChannelItemModel> userList = new ArrayList<ChannelItemModel>();
    private List<ChannelItemModel> otherList = new ArrayList<ChannelItemModel>();

    public static synchronized LiteOrmManage getManage() {
        if (sManage == null) {
            sManage = new LiteOrmManage();
        }
        return sManage;
    }

    public LiteOrm getLiteOrmInstance(Context context) {
        // 每个应用上下文打开一次数据库
        if (mLiteOrm == null || context != mContext) {
            mContext = context;
            mLiteOrm = LiteOrm.newSingleInstance(context, LiteOrmMgr.DBNAME);
            // Reloading here ties the cached lists to the database that was just opened.
            updateLists();
        }
        return mLiteOrm;
    }

    /**
     * Returns the cached list itself, not a copy. updateLists replaces the reference, so a list
     * obtained earlier keeps its old contents.
     */
    public List<ChannelItemModel> getUserList() {
        return userList;
    }

    public List<ChannelItemModel> getOtherList() {
        return otherList;
    }

    /**
     * 用新的频道列表替换数据库中的频道
     */
    public void writerData(List<ChannelItemModel> user, List<ChannelItemModel> other) {
        // Every channel row is deleted first, so channels missing from both given lists are
        // dropped from storage.
        mLiteOrm.deleteAll(ChannelItemModel.class);
        mLiteOrm.save(user);
        mLiteOrm.save(other);
    }

    /**
     * 从数据库重新读取频道列表
     */
    public void updateLists() {
        userList = queryChannels(1);
        otherList = queryChannels(0);
    }

    /**
     * 修改频道名称
     */
    public void modifyUserChannel(String channelName, int channelId) {
        // Matches on the id column. If no row matches, the loop and the save act on an empty list.
        List<ChannelItemModel> list = mLiteOrm.query(new QueryBuilder<ChannelItemModel>(ChannelItemModel.class).whereEquals("id", channelId));
        for (ChannelItemModel item : list) {
            item.setName(channelName);
        }
        mLiteOrm.save(list);
    }

    private List<ChannelItemModel> queryChannels(int selected) {
        return mLiteOrm.query(new QueryBuilder<ChannelItemModel>(ChannelItemModel.class)
                .whereEquals(ChannelItemModel.SELECT, selected).appendOrderAscBy("orderId"));
    }
}
