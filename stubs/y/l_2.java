// Stand-in for NotificationCompat's Api29Impl: setContextual and the bubble metadata call.
package y;

import android.app.Notification;

public final class l_2 {
    private l_2() {
    }

    public static void a(Notification.Action.Builder builder, boolean contextual) {
        builder.setContextual(contextual);
    }

    // The compat builder never has bubble metadata here, so it sets none.
    public static void b(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
