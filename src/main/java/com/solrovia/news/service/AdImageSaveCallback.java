/*
 * Receives downloaded ad images, writes each as a PNG under the app files directory using the
 * Image's filename, then records its index and url in shared preferences.
 */
package com.solrovia.news.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.Image;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.IIMNapplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class AdImageSaveCallback implements UICallbackListener<Image> {
    /**
     * This is the application context from the service, so writes still work after the service has
     * stopped itself.
     */
    final Context context;

    AdImageSaveCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Image image) {
        try {
            FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), image.filename));
            image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            // Runs only after the file is written, so a failed write leaves no url stored.
            IIMNapplication.getInstance().getCoreAction().getSharedPreferencesFilesMgr().saveAdPageUrl(image.index, image.url);
        } catch (IOException e) {
            Log.e("AdImageDownloadService", "** 保存广告图片失败：" + e.toString());
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        Log.e("AdImageDownloadService", "** 下载广告图片失败：" + errorCode + ", " + errorMessage);
    }
}
