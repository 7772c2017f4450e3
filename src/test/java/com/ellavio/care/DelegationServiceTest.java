/*
 * Robolectric tests that start DelegationService and check three things: the notification channel
 * it creates, how j reposts a given notification, and when j falls back. Each test gets a new
 * instance, so the service, its NotificationManager shadow and the notification built on channel
 * "other" start fresh every time.
 */
package com.ellavio.care;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DelegationServiceTest {
  /**
   * setupService creates the service and runs onCreate, so the channel already exists when each
   * test begins.
   */
  final DelegationService service = Robolectric.setupService(DelegationService.class);
  final NotificationManager mgr = service.getSystemService(NotificationManager.class);
  final Notification given = new Notification.Builder(service, "other").build();

  @Test
  public void startsAppAndServiceCreatesChannel() {
    assertTrue(service.getApplication() instanceof Application);
    NotificationChannel ch = mgr.getNotificationChannel("sab_care_messages");
    assertEquals("Alerts and messages", ch.getName());
    assertEquals("Alerts, emergencies and messages from home", ch.getDescription());
    assertEquals(NotificationManager.IMPORTANCE_HIGH, ch.getImportance());
    assertEquals(Notification.VISIBILITY_PUBLIC, ch.getLockscreenVisibility());
    assertArrayEquals(new long[]{0, 300, 150, 300}, ch.getVibrationPattern());
    assertTrue(ch.shouldVibrate() && ch.canShowBadge());
    // Changing the name and running onCreate again checks that a second creation leaves the
    // existing channel's name in place.
    ch.setName("Mine");
    service.onCreate();
    assertEquals("Mine", mgr.getNotificationChannel("sab_care_messages").getName());
  }

  @Test
  public void routesOntoChannelReplacingSamePost() {
    // Both calls use tag "a" and id 1, so the second post replaces the first, and size stays 1.
    assertTrue(service.j("a", 1, given, null) && service.j("a", 1, given, null));
    assertEquals(1, shadowOf(mgr).size());
    Notification n = shadowOf(mgr).getNotification("a", 1);
    assertEquals("sab_care_messages", n.getChannelId());
    assertEquals(Notification.VISIBILITY_PUBLIC, n.visibility);
    assertEquals(Notification.CATEGORY_MESSAGE, n.category);
  }

  @Test
  public void fallsBackWhenNotificationsOffOrChannelMissingOrMuted() {
    // With notifications disabled, j returns false and posts nothing.
    shadowOf(mgr).setNotificationsEnabled(false);
    assertFalse(service.j("a", 1, given, null));
    assertEquals(0, shadowOf(mgr).size());
    shadowOf(mgr).setNotificationsEnabled(true);
    // Once the channel is deleted, j still reports success.
    mgr.deleteNotificationChannel("sab_care_messages");
    assertTrue(service.j("b", 2, given, null));
    // Importance 0 is IMPORTANCE_NONE, so this recreates the channel muted; the post then keeps
    // its own channel "other".
    mgr.createNotificationChannel(new NotificationChannel("sab_care_messages", "Muted", 0));
    assertTrue(service.j("c", 3, given, null));
    assertEquals("other", shadowOf(mgr).getNotification("c", 3).getChannelId());
  }
}
