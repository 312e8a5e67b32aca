/*
 * Downloads an installer package named by the intent's APK_URL extra into the public Downloads
 * folder on the IntentService worker thread. It then posts a notification whose tap opens the
 * package installer. The file name is built from APK_VERSION, falling back to "new" when that
 * extra is absent. On an I/O failure it logs and returns without notifying. Unless
 * NOTI_AFTER_DOWNLOAD is true, the installer screen is also opened at once.
 */
package com.solrovia.news.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 新版本下载服务：下载 APK_URL 的安装包到下载目录，完成后通知（点击安装）；
 * 未要求 NOTI_AFTER_DOWNLOAD 时直接打开安装界面
 */
public class DownloadService extends IntentService {

    private String logTag = "DownloadService";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String apkUrl = intent.getStringExtra("APK_URL");
        String apkVersion = intent.getStringExtra("APK_VERSION");
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // The folder is created so the output stream has somewhere to write; the result is not
        // checked, so a failure surfaces as an IOException when the file is opened.
        dir.mkdirs();
        File apkFile = new File(dir, "xianwen_" + (apkVersion != null ? apkVersion : "new") + ".apk");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            // try-with-resources closes both streams, and the finally disconnects the connection
            // whether copying succeeded or failed.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                // Copies in 8 KB chunks; read returns -1 only at end of stream, and only the len
                // bytes actually read from each chunk are written.
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            Log.e(logTag, "** 下载失败：" + e.toString());
            // Returning here skips both the notification and the installer launch.
            return;
        }
        Log.i(logTag, "** 下载完成：" + apkFile.getAbsolutePath());

        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // NEW_TASK is needed because a service has no activity task to start the installer in.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Auto-cancel removes the notification once tapped, and its content intent opens the same
        // installer intent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(getApplicationInfo().icon)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentTitle("鲜闻新版本下载完成")
                .setContentText("点击安装")
                .setContentIntent(PendingIntent.getActivity(this, 0, install, 0));
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(200, builder.build());
        // The extra defaults to false, so a caller that does not set it gets the installer opened
        // at once as well as the notification.
        if (!intent.getBooleanExtra("NOTI_AFTER_DOWNLOAD", false)) {
            startActivity(install);
        }
    }
}
