// Stand-in for androidx.preference.PreferenceManager: the default SharedPreferences and the shown screen.
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    /** Collects the inflated defaults while e is true; the caller applies it. */
    public SharedPreferences.Editor d;
    public boolean e;
    public PreferenceScreen g;
    private final Context context;

    public PreferenceManager(Context context) {
        this.context = context;
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    SharedPreferences prefs() {
        return getDefaultSharedPreferences(context);
    }

    // Writes are held in d while e is true, else they are applied at once.
    void save(String key, Object value) {
        SharedPreferences.Editor editor;
        if (e) {
            if (d == null) {
                d = prefs().edit();
            }
            editor = d;
        } else {
            editor = prefs().edit();
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        if (!e) {
            editor.apply();
        }
    }
}
