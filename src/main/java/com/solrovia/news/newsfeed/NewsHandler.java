/*
 * Maps NewsFragment's message codes to its methods: 0 loads newer news, 1 opens an item, 3 starts
 * the spinner and posts 0, 4 stops it, and 13 clears a channel's refresh bit and posts 3. Codes 6
 * to 12 go on to MainActivity's handler and are dropped when the host is not MainActivity. Any
 * code without a case, such as 2, shows the memo list.
 */
package com.solrovia.news.newsfeed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.News;

class NewsHandler extends Handler {
    final NewsFragment fragment;

    NewsHandler(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what >= 6 && msg.what <= 12 && fragment.mainActivity == null)
            return;// 电台按钮只在主界面有效
        switch (msg.what) {
            case 0:
                fragment.loadNews();
                break;
            case 1:
                // obj carries the News and arg2 its row position.
                NewsFragment.openNewsFromHandler(fragment, (News) msg.obj, msg.arg2);
                break;
            case 3:
                fragment.swipeRefresh.setRefreshing(true);
                fragment.handler.sendEmptyMessage(0);
                break;
            case 4:
                fragment.swipeRefresh.setRefreshing(false);
                break;
            case 5:
                break;
            case 6:
                // Each forwarded code is the received code plus 3, e.g. 6 becomes 9.
                fragment.mainActivity.handler.sendEmptyMessage(9);
                break;
            case 7:
                fragment.mainActivity.handler.sendEmptyMessage(10);
                break;
            case 8:
                fragment.mainActivity.handler.sendEmptyMessage(11);
                break;
            case 9:
                fragment.mainActivity.handler.sendEmptyMessage(12);
                break;
            case 10:
                fragment.mainActivity.handler.sendEmptyMessage(13);
                break;
            case 11:
                fragment.mainActivity.handler.sendEmptyMessage(14);
                break;
            case 12:
                fragment.mainActivity.handler.sendEmptyMessage(15);
                break;
            case 13: {
                // While hidden the channel's bit stays set, so setUserVisibleHint posts 13 again
                // the next time the channel is shown.
                if (!fragment.isVisibleToUser) {
                    Log.d(fragment.logTag, "** ignore to refresh because fragment is invisible");
                    return;
                }
                // Clears only this channel's bit: flag 10 with arg1 3 gives 10 & ~8 = 2.
                long flag = NewsFragment.action.getSharedPreferencesFilesMgr().getChannelRefreshFlag()
                        & ~(1L << msg.arg1);
                NewsFragment.action.getSharedPreferencesFilesMgr().saveChannelRefreshFlag(flag);
                fragment.handler.sendEmptyMessage(3);
                break;
            }
            default:
                // Expects msg.obj to be a Boolean, as message 2 from onCreateView is; it becomes
                // bIsSaveTimestamp.
                fragment.showNewsList(((Boolean) msg.obj).booleanValue());
        }
        super.handleMessage(msg);
    }
}
