package com.ellavio.care;

import static org.junit.Assert.*;

import android.app.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class DelegationServiceTest {
  final DelegationService service = Robolectric.setupService(DelegationService.class);
  final NotificationManager mgr = service.getSystemService(NotificationManager.class);

  @Test
  public void startsAppAndServiceCreatesChannel() {
    assertTrue(service.getApplication() instanceof Application);
    NotificationChannel ch = mgr.getNotificationChannel("sab_care_messages");
    assertEquals("Alerts and messages", ch.getName());
  }
}
