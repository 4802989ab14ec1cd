// Stand-in for androidx.core.app.NotificationCompatJellybean's lock object.
package androidx.core.app;

public final class NotificationCompatJellybean {
    public static final Object sExtrasLock = new Object();

    private NotificationCompatJellybean() {
    }
}
