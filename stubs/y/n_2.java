// Stand-in for androidx.core.app.NotificationCompatJellybean's lock object.
package y;

public final class n_2 {
    public static final Object a = new Object();

    private n_2() {
    }
}
