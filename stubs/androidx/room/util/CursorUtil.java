// Stand-in for androidx.room.util.CursorUtil: column lookup that fails loudly.
package androidx.room.util;

import android.database.Cursor;

public final class CursorUtil {
    private CursorUtil() {
    }

    /** The framework's IllegalArgumentException names the missing column and the ones present. */
    public static int getColumnIndexOrThrow(Cursor c, String name) {
        return c.getColumnIndexOrThrow(name);
    }
}
