// Stand-in for AndroidX NotificationManagerCompat (shrunk name b.h.b.j), over the platform
// NotificationManager.
package b.h.b;

import android.app.NotificationManager;
import android.content.Context;

public class j {
    private final NotificationManager notificationManager;

    public j(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
