// Stand-in for androidx.preference.Preference: one keyed setting shown as a row with a title and summary.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Preference {
    public OnPreferenceChangeListener f;
    public OnPreferenceClickListener g;
    public boolean x = true;
    /** The adapter showing this preference, told when the shown value changes. */
    public OnPreferenceChangeInternalListener H;
    PreferenceManager manager;
    Object defaultValue;
    private final String key;
    private final CharSequence title;
    private final CharSequence summary;

    public interface OnPreferenceChangeListener {
        boolean onPreferenceChange(Preference preference, Object newValue);
    }

    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    public interface OnPreferenceChangeInternalListener {
        void onPreferenceChange(Preference preference);
    }

    public Preference(Context context, AttributeSet attrs) {
        int keyIndex = find(attrs, "key");
        key = keyIndex < 0 ? null : attrs.getAttributeValue(keyIndex);
        title = text(context, attrs, "title");
        summary = text(context, attrs, "summary");
        int defaultIndex = find(attrs, "defaultValue");
        defaultValue = defaultIndex < 0 ? null : attrs.getAttributeValue(defaultIndex);
    }

    // Attributes are matched by name alone, so android: and app: ones are read alike.
    static int find(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) {
                return i;
            }
        }
        return -1;
    }

    private static CharSequence text(Context context, AttributeSet attrs, String name) {
        int index = find(attrs, name);
        if (index < 0) {
            return null;
        }
        int resId = attrs.getAttributeResourceValue(index, 0);
        return resId != 0 ? context.getText(resId) : attrs.getAttributeValue(index);
    }

    /** Attaches to the manager and saves the default when the key has no value yet. */
    public void k(PreferenceManager preferenceManager) {
        manager = preferenceManager;
        if (key != null && defaultValue != null && !manager.prefs().contains(key)) {
            manager.save(key, defaultValue);
        }
    }

    /** Detached: no adapter shows it any more. */
    public void n() {
        H = null;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    // A tap on the row: the preference's own action first, then the click listener.
    void performClick() {
        onClick();
        if (g != null) {
            g.onPreferenceClick(this);
        }
    }

    void onClick() {
    }

    boolean callChangeListener(Object newValue) {
        return f == null || f.onPreferenceChange(this, newValue);
    }

    void notifyChanged() {
        if (H != null) {
            H.onPreferenceChange(this);
        }
    }

    /** The row's widget (a Switch, a SeekBar), or null for a plain row. */
    View createWidget(Context context) {
        return null;
    }

    void bindWidget(View widget) {
    }
}
