/*
 * With action extra 1, requests download of at most five ad images from the serialized response,
 * indexed 0 to 4, each saved through an AdImageSaveCallback; every start then ends with stopSelf.
 */
package com.solrovia.news.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solrovia.model.Entity.business.NetResp.AdImagListResp;
import com.solrovia.news.IIMNapplication;

/**
 * 启动页广告图片下载服务（action com.solrovia.news.INTENTFILTER_DOWNLOAD_IMAGE）：
 * 第 n 张广告图保存为 filesDir/ad_page_n.png，点击链接存入 AdPageUrl n，供启动页读取
 */
public class AdImageDownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getIntExtra("action", 0) == 1) {
            AdImagListResp response = (AdImagListResp) intent.getSerializableExtra("response");
            if (response != null && response.data != null) {
                // An empty or missing list starts no download.
                for (int i = 0; i < response.data.size() && i < 5; i++) {
                    IIMNapplication.getInstance().getCoreAction().downloadImage(response.data.get(i).imgurl,
                            "ad_page_" + i + ".png", i, response.data.get(i).httpurl,
                            new AdImageSaveCallback(getApplicationContext()));
                }
            }
        }
        // Stops only if no newer start request has arrived; START_NOT_STICKY keeps a killed
        // service from being restarted.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
