// Stand-in for androidx.preference.PreferenceGroup: a preference holding others (also used for PreferenceCategory).
package androidx.preference;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroup extends Preference {
    final List<Preference> children = new ArrayList<>();

    public PreferenceGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPreference(Preference preference) {
        children.add(preference);
    }

    /** The preference with this key: the group itself or any one below it, or null. */
    public Preference x(CharSequence key) {
        if (TextUtils.equals(getKey(), key)) {
            return this;
        }
        for (Preference child : children) {
            Preference found = child instanceof PreferenceGroup ? ((PreferenceGroup) child).x(key)
                    : TextUtils.equals(child.getKey(), key) ? child : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    public void n() {
        super.n();
        for (Preference child : children) {
            child.n();
        }
    }
}
