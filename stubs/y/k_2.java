// Stand-in for androidx.core.app.NotificationCompat.Action built from a title and an intent.
package y;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class k_2 {
    public Bundle a;
    public t_2[] c;
    public boolean d = true;
    public boolean e = true;
    public int f;
    public boolean g;
    public CharSequence h;
    public PendingIntent i;
    public boolean j;

    public k_2(CharSequence title, PendingIntent intent) {
        this.h = title;
        this.i = intent;
    }

    // This constructor takes no icon, so there is none to give.
    public final IconCompat a() {
        return null;
    }
}
