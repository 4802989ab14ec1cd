// Stand-in for androidx.core.app.NotificationManagerCompat over the platform manager.
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    public final NotificationManager mNotificationManager;

    /**
     * Public here; NotificationManagerCompat is normally created through from(context).
     */
    public NotificationManagerCompat(Context context) {
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
