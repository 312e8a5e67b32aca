// Replacement of com.leethink.badger.BadgeUtil (not served), its two calls only: the badge notification is
// posted with its count (launchers that badge by notification show it), and the count is sent as the
// launcher broadcast android.intent.action.BADGE_COUNT_UPDATE; removing cancels both.
package com.leethink.badger;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class BadgeUtil {

    public static void applyBadgeNotification(Notification notification, int notifyId, Context context,
                                              int thisNotifyCount, int count) {
        notification.number = thisNotifyCount;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notifyId, notification);
        context.getSharedPreferences("badge", Context.MODE_PRIVATE).edit().putInt("notifyId", notifyId).commit();
        sendBadgeCount(context, count);
    }

    public static void removeBadge(Context context) {
        SharedPreferences sp = context.getSharedPreferences("badge", Context.MODE_PRIVATE);
        if (sp.contains("notifyId")) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(sp.getInt("notifyId", 0));
        }
        sendBadgeCount(context, 0);
    }

    private static void sendBadgeCount(Context context, int count) {
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName()).getComponent().getClassName());
        context.sendBroadcast(intent);
    }
}
