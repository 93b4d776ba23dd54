/*
 * Keeps the given context; the constructor also builds a j from it and looks up the notification
 * service, storing neither.
 */
package app.charging;

import android.app.NotificationManager;
import android.content.Context;

import b.h.b.j;

public class NotificationHelper
{
    public static NotificationHelper instance;
    public final Context context;

    public NotificationHelper(Context context)
    {
        this.context = context;
        new j(context);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
