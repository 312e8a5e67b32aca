/*
 * Runs as a started service and, when destroyed, schedules an alarm through AlarmTaskUtils. A
 * start request carrying memo_save writes the memo and memo video caches through their save
 * methods; requestMemoSave sends that request, and startAssistantService sends a plain one.
 */
package com.solrovia.news.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.solrovia.model.Core.CoreAction;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.upload.AlarmTaskUtils;

/**
 * 辅助通道服务：常驻以保持推送通道，被销毁时由闹钟经 AssistantReceiver 重新拉起；
 * 收到保存请求时把备忘录缓存写入文件
 */
public class AssistantService extends Service {

    public static void startAssistantService(Context context) {
        context.startService(new Intent(context, AssistantService.class));
    }

    public static void requestMemoSave(Context context) {
        Intent intent = new Intent(context, AssistantService.class);
        intent.putExtra("memo_save", true);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart may deliver a null intent, which only keeps the service alive.
        if (intent != null && intent.getBooleanExtra("memo_save", false)) {
            CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
            coreAction.getMemo().save();
            coreAction.getMemoVideo().save();
        }
        // START_STICKY asks the system to recreate the service after its process is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        AlarmTaskUtils.scheduleAssistantAlarm(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
