package com.solrovia.news;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.elrinix.appbase.utils.LogUtils;
import com.elrinix.appbase.utils.ThreadPoolUtils;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.DataMD.VersionInfo;
import com.solrovia.news.net.StartupAds;
import com.solrovia.news.receiver.PushUtil;
import com.solrovia.news.service.AssistantService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {

            // 检查版本更新
            case 0: {
                VersionInfo versionInfo = activity.coreAction2.getSharedPreferencesFilesMgr()
                        .getNewVersionInfo();

                if (versionInfo.flag == 0) {
                    activity.showUpdateDialog(versionInfo.url, versionInfo.number, true);
                } else if (versionInfo.flag == 1) {
                    if (activity.coreAction2.getSharedPreferencesFilesMgr()
                        .doIgnoreFlag()) {
                        activity.showUpdateDialog(versionInfo.url, versionInfo.number, false);
                    }
                } else if (versionInfo.flag == 2) {
                }

                break;
            }

            case 1: {
                MainActivity.exitPending = false;
                break;
            }
            case 2: {
                // 后台上传用户行为
                ThreadPoolUtils.getInstance().execute(new UserActionUploadTask(this));
                break;
            }
            case 3: {
                ThreadPoolUtils.getInstance().execute(new BackgroundInitTask(this));
                break;
            }
            // 动画定时器：逐步移动到显示位置
            case 4: {
                if (activity.currentState != activity.STATE_SHOWN) {
                    activity.currentState = activity.STATE_SHOWN;
                }
                activity.newsListParams = ((FrameLayout.LayoutParams) activity.newsListLayout.getLayoutParams());
                if (activity.animTargetY > activity.newsListParams.topMargin - activity.slideStep) {
                    activity.newsListParams.topMargin = activity.animTargetY;
                    activity.animTimer.cancel();
                    activity.stopAnimTimer();
                    activity.channelLocked = false;
                } else {
                    activity.newsListParams.topMargin = activity.newsListParams.topMargin - activity.slideStep;
                }
                activity.newsListLayout.setLayoutParams(activity.newsListParams);
                break;
            }

            // 动画定时器：逐步移动到隐藏位置
            case 5: {
                if (activity.currentState != activity.STATE_HIDDEN) {
                    activity.currentState = activity.STATE_HIDDEN;
                }
                activity.newsListParams = ((FrameLayout.LayoutParams) activity.newsListLayout.getLayoutParams());
                if (activity.animTargetY < activity.newsListParams.topMargin + activity.slideStep) {
                    activity.newsListParams.topMargin = activity.animTargetY;
                    activity.animTimer.cancel();
                    activity.stopAnimTimer();
                    activity.channelLocked = false;
                } else {
                    activity.newsListParams.topMargin = activity.newsListParams.topMargin + activity.slideStep;
                }
                activity.newsListLayout.setLayoutParams(activity.newsListParams);
                break;
            }
            case 6:
            {
                if(msg.arg1 == 0 ){
                    activity.scheduleUpdateCheck();
                }
                break;
            }
            // 切换图标的显示状态
            case 7: {

                if (activity.threeButtonOne.getVisibility() == View.VISIBLE) {
                    activity.threeButtonOne.setVisibility(View.INVISIBLE);
                } else if (activity.threeButtonOne.getVisibility() == View.INVISIBLE) {
                    activity.threeButtonOne.setVisibility(View.VISIBLE);
                }

                if (activity.feedbackPending) {
                    activity.threeButtonOne.setVisibility(View.INVISIBLE);
                } else {
                    activity.scheduleUpdateCheck();
                }

                break;
            }
            case 8: {

                if (activity.channelIndex == 0) {
                    // 切换为极简
                    activity.channelIndex = 1;

                    Gson gson = new Gson();
                    List<ChannelItemModel> list = new ArrayList<ChannelItemModel>();
                    Type type = new ChannelItemListType(this).getType();
                    list = gson.fromJson(activity.coreAction2.getSharedPreferencesFilesMgr().getChannelJijian(), type);

                    activity.setChannelList(list);
                    activity.fillChannelNames();

                    if (activity.pagerAdapter != null) {
                        activity.pagerAdapter.updateChannels(1, activity.channelNames);
                        activity.pagerAdapter.refresh();
                    }

                    activity.rebindPager();
                    activity.viewPager.setCurrentItem(activity.channelIds[activity.channelIndex]);
                    activity.recordChannelSwitch(activity.channelIds[activity.channelIndex]);

                    activity.toggleChannelBar();

                    LogUtils.debug(activity.logTag, "** 更新为极简频道");

                } else if (activity.channelIndex == 1) {
                    activity.channelIndex = 0;

                    activity.loadUserChannels();
                    activity.fillChannelNames();

                    if (activity.pagerAdapter != null) {
                        activity.pagerAdapter.updateChannels(0, activity.channelNames);
                        activity.pagerAdapter.refresh();
                    }

                    activity.rebindPager();
                    activity.viewPager.setCurrentItem(activity.channelIds[activity.channelIndex]);
                    activity.recordChannelSwitch(activity.channelIds[activity.channelIndex]);

                    activity.toggleChannelBar();

                    LogUtils.debug(activity.logTag, "** 更新频道");

                }
                break;
            }

            case 9: {
                if (activity.musicHandler != null) {
                    SharedPreferencesMgr mgr = activity.coreAction2.getSharedPreferencesSingleFileMgr();
                    if (mgr.getBoolean("prepared", false)) {

                        activity.nextButton.setVisibility(View.VISIBLE);
                        activity.playButton.setVisibility(View.INVISIBLE);
                        activity.closeButton.setVisibility(View.INVISIBLE);
                        activity.pauseButton.setVisibility(View.VISIBLE);

                        Intent intent = new Intent();
                        intent.setAction("com.solrovia.news.playmusic");
                        activity.sendBroadcast(intent);

                        activity.musicHandler.sendEmptyMessage(8);
                    }

                }
                break;
            }
            case 10: {
                if (activity.musicHandler != null) {
                    SharedPreferencesMgr mgr = activity.coreAction2.getSharedPreferencesSingleFileMgr();
                    if (mgr.getBoolean("prepared",false)) {
                        activity.nextButton.setVisibility(View.VISIBLE);
                        activity.playButton.setVisibility(View.INVISIBLE);
                        activity.closeButton.setVisibility(View.INVISIBLE);
                        activity.pauseButton.setVisibility(View.VISIBLE);

                        Intent intent = new Intent();
                        intent.setAction("com.solrovia.news.nextmusic");
                        activity.sendBroadcast(intent);
                        activity.musicHandler.sendEmptyMessage(9);
                    }
                }
                break;
            }
            case 11: {

                activity.playButton.setVisibility(View.GONE);
                activity.nextButton.setVisibility(View.GONE);
                activity.closeButton.setVisibility(View.GONE);
                activity.pauseButton.setVisibility(View.GONE);

                Intent intent = new Intent();
                intent.setAction("com.solrovia.news.pausemusic");
                activity.sendBroadcast(intent);
                break;
            }
            case 12: {
                if (activity.musicHandler != null) {
                    activity.closeButton.setVisibility(View.VISIBLE);
                    activity.pauseButton.setVisibility(View.INVISIBLE);
                    activity.playButton.setVisibility(View.VISIBLE);
                    activity.nextButton.setVisibility(View.INVISIBLE);

                    Intent intent = new Intent();
                    intent.setAction("com.solrovia.news.pausemusic");
                    activity.sendBroadcast(intent);
                    activity.musicHandler.sendEmptyMessage(7);
                }
                break;
            }
            case 13: {

                activity.nextButton.setVisibility(View.VISIBLE);
                activity.playButton.setVisibility(View.INVISIBLE);
                activity.closeButton.setVisibility(View.INVISIBLE);
                activity.pauseButton.setVisibility(View.VISIBLE);

                activity.coreAction2.getSharedPreferencesSingleFileMgr().setBoolean("visible_view", true);

                break;
            }
            case 14: {

                activity.nextButton.setVisibility(View.VISIBLE);
                activity.playButton.setVisibility(View.INVISIBLE);
                activity.closeButton.setVisibility(View.INVISIBLE);
                activity.pauseButton.setVisibility(View.VISIBLE);

                break;
            }
            case 15: {
                activity.nextButton.setVisibility(View.INVISIBLE);
                activity.playButton.setVisibility(View.VISIBLE);
                activity.closeButton.setVisibility(View.VISIBLE);
                activity.pauseButton.setVisibility(View.INVISIBLE);

                activity.coreAction2.getSharedPreferencesSingleFileMgr().setBoolean("visible_view", true);
                break;
            }
            case 16: {
                StartupAds.requestStartupAds(activity.activity,
                        activity.coreAction2);
                break;
            }
            case 17: {
                AssistantService.startAssistantService(activity.context);
                break;
            }

            case 18: {
                activity.startUploadTimer();
                break;
            }
            case 19:
                PushUtil.clearBadge(activity.context);
                break;
        }
    }
}
