// Stand-in for an obfuscated notification-settings helper, from a library no registry serves.
package t;

import android.app.NotificationManager;
import android.content.Context;

public class c_2 {
  private final NotificationManager mgr;

  private c_2(Context context) {
    mgr = context.getSystemService(NotificationManager.class);
  }

  public static c_2 d(Context context) {
    return new c_2(context);
  }

  public boolean a() {
    return mgr.areNotificationsEnabled();
  }
}
