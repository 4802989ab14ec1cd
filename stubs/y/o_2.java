// Stand-in for androidx.core.app.NotificationManagerCompat: a holds the platform manager.
package y;

import android.app.NotificationManager;
import android.content.Context;

public final class o_2 {
    public final NotificationManager a;

    public o_2(Context context) {
        this.a = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
