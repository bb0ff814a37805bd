/*
 * Builds an ongoing, non-clearable, minimum-priority service notification for a given text and
 * small icon. On Android O and later, getNotification first registers a channel whose id is the
 * app package name and whose name is the text. A lazily created singleton gives access to it, and
 * the only field is that instance.
 */
package com.calletor.solaiot.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

public class NotificationUtil {

    public static volatile NotificationUtil instance;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads from each creating one.
     */
    public static NotificationUtil getInstance() {
        if (instance == null) {
            synchronized (NotificationUtil.class) {
                if (instance == null)
                    instance = new NotificationUtil();
            }
        }
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public final String createChannel(Context context, String text) {
        String channelId = context.getPackageName();
        String channelName = text;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Calling this again with an existing id updates only the channel name, so the importance
        // and lock-screen settings from the first creation remain.
        notificationManager.createNotificationChannel(channel);
        return channelId;
    }

    public Notification getNotification(Context context, String text, int icon) {
        // Below Android O the empty id is kept, since channels do not exist there and no channel
        // is created.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createChannel(context, text);
        }
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setOngoing(true)
                .setContentText(text)
                /*提示消息*/
                .setSmallIcon(icon)
                /*设置小图标*/
                .setPriority(NotificationCompat.PRIORITY_MIN)
                /*设置该通知优先级*/
                .setCategory(Notification.CATEGORY_SERVICE)
                /*设置通知类别*/
                .build();
        // Plain assignment replaces whatever flags build() set, leaving exactly the ongoing and
        // no-clear flags.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        /*设置通知为常驻且不可清除*/
        return notification;
    }
}
