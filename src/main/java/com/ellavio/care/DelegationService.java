package com.ellavio.care;

import R.g_2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

/**
 * Routes incoming notifications through the "sab_care_messages" channel when
 * that channel exists, is not muted and notifications are enabled; otherwise
 * falls back to the default handling.
 */
public class DelegationService extends g_2 {

  @Override
  public boolean j(String id, int snowflakeId, Notification notification, String tag) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      // No channels before API 26: just make the notification public.
      notification.visibility = Notification.VISIBILITY_PUBLIC;
      return super.j(id, snowflakeId, notification, tag);
    }

    NotificationManager mgr = getSystemService(NotificationManager.class);
    if (mgr == null) return super.j(id, snowflakeId, notification, tag);

    NotificationChannel channel = mgr.getNotificationChannel("sab_care_messages");
    // Missing or muted channel: use the default handling.
    if (channel == null || channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
      return super.j(id, snowflakeId, notification, tag);
    }

    // Rebuild the notification so it is posted on sab_care_messages.
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
      return super.j(id, snowflakeId, notification, tag);
    }
    Notification patched = Notification.Builder
      .recoverBuilder(this, notification)
      .setChannelId("sab_care_messages")
      .setVisibility(Notification.VISIBILITY_PUBLIC)
      .setCategory(Notification.CATEGORY_MESSAGE)
      .build();
    // The string id goes in as the tag, so a later post with the same string and int replaces this
    // one.
    mgr.notify(id, snowflakeId, patched);
    // True reports the notification as posted here, and super.j is not called.
    return true;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Create the messages channel once if it does not exist yet.
      NotificationManager mgr = getSystemService(NotificationManager.class);
      if (mgr != null && mgr.getNotificationChannel("sab_care_messages") == null) {
        // Importance, vibration and lockscreen settings are fixed once the channel exists, so
        // edits here reach only new installs or a recreated channel.
        NotificationChannel ch = new NotificationChannel(
          "sab_care_messages", "Alerts and messages",
          NotificationManager.IMPORTANCE_HIGH
        );
        ch.setDescription("Alerts, emergencies and messages from home");
        ch.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        ch.enableVibration(true);
        // The pattern alternates off and on in milliseconds: start at once, vibrate 300, pause
        // 150, vibrate 300.
        ch.setVibrationPattern(new long[]{0, 300, 150, 300});
        ch.setShowBadge(true);
        mgr.createNotificationChannel(ch);
      }
    }
  }
}
