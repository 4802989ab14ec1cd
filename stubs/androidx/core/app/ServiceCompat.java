// Stand-in for androidx.core.app.ServiceCompat: stopForeground with flags.
package androidx.core.app;

import android.app.Service;

public final class ServiceCompat {
    private ServiceCompat() {
    }

    public static void stopForeground(Service service, int flags) {
        service.stopForeground(flags);
    }
}
