// Stand-in for NotificationCompat's Api29Impl: setAllowSystemGeneratedContextualActions.
package a0;

import android.app.Notification;

public final class k_2 {
    private k_2() {
    }

    public static void l(Notification.Builder builder, boolean allow) {
        builder.setAllowSystemGeneratedContextualActions(allow);
    }
}
