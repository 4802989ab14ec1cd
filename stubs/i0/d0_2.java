// Stand-in for NotificationCompat's Api31Impl: setAuthenticationRequired.
package i0;

import android.app.Notification;

public final class d0_2 {
    private d0_2() {
    }

    public static void e(Notification.Action.Builder builder, boolean authenticationRequired) {
        builder.setAuthenticationRequired(authenticationRequired);
    }
}
