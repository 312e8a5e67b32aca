/*
 * Converts a video channel reply into database rows on a pool thread. The channel JSON is parsed
 * into Channel objects, and a recommend entry is put at position 0 with the server channels after
 * it. The rows are then written and the stored lists reloaded.
 */
package com.solrovia.news.activity;

import android.os.Process;

import com.google.gson.Gson;
import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.DataMD.ChannelList;
import com.solrovia.news.entity.Channel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class VideoChannelSaveTask extends ThreadPoolTask {

    final VideoChannelListCallback owner;

    final ChannelList channelList;

    VideoChannelSaveTask (final VideoChannelListCallback c, ChannelList cl) {
        owner       = c;
        channelList = cl;
    }

    @Override
    public void run() {

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        // A null reply returns without reloading the lists.
        if (channelList == null)  return;

        Gson gson = new Gson();
        //映射频道实体类
        List<Channel> channelItems = new ArrayList<>();
        //频道数据库模型集合
        List<ChannelItemModel> channels = new ArrayList<>();

        //Json转化为Gson
        Type type = new VideoChannelTypeToken(this).getType();
        channelItems = gson.fromJson(String.valueOf(channelList.channel_list), type);

        // If parsing yields nothing, the stored lists are reloaded as they are.
        if (channelItems == null) {
            owner.activity.coreAction6.getLiteOrmManage4Vedio().updateLists();
            return;
        }

        //构建自己频道列表
        channels.add(new ChannelItemModel(0, "推荐", 0, 1));

        // Positions are shifted by one to make room for the recommend entry; for example, the
        // third server channel (i = 2) is stored at position 3. Every row gets flag 1.
        for (int i = 0; i < channelItems.size(); ++i) {
            channels.add(new ChannelItemModel(channelItems.get(i).id,
                    channelItems.get(i).name,
                    i + 1, 1));
        }

        // Only the own channels are written, since video has no other-channel list.
        owner.activity.coreAction6.getLiteOrmManage4Vedio().writerData(channels);

        owner.activity.coreAction6.getLiteOrmManage4Vedio().updateLists();
    }
}
