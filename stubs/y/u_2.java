// Stand-in for ServiceCompat's Api24Impl: stopForeground with flags.
package y;

import android.app.Service;

public final class u_2 {
    private u_2() {
    }

    public static void a(Service service, int flags) {
        service.stopForeground(flags);
    }
}
