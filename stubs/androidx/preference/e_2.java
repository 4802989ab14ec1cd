// Stand-in for androidx.preference's shrunk PreferenceManager.getDefaultSharedPreferences helper.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public final class e_2 {
    public static SharedPreferences a(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
