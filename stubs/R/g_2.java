// Stand-in for the service's base class, from a library no registry serves.
package R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationManagerCompat;

public class g_2 extends Service {
  public boolean j(String id, int snowflakeId, Notification notification, String tag) {
    if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) return false;
    getSystemService(NotificationManager.class).notify(id, snowflakeId, notification);
    return true;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
