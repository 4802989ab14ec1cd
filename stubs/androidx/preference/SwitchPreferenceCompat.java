// Stand-in for androidx.preference.SwitchPreferenceCompat: a boolean setting shown with a Switch.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

public class SwitchPreferenceCompat extends Preference {
    public SwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        int index = find(attrs, "defaultValue");
        defaultValue = index < 0 ? null : attrs.getAttributeBooleanValue(index, false);
    }

    private boolean checked() {
        return manager.prefs().getBoolean(getKey(), Boolean.TRUE.equals(defaultValue));
    }

    // The new value is saved only when the change listener agrees; the row then shows what is saved.
    @Override
    void onClick() {
        boolean newValue = !checked();
        if (callChangeListener(newValue)) {
            manager.save(getKey(), newValue);
        }
        notifyChanged();
    }

    @Override
    View createWidget(Context context) {
        Switch widget = new Switch(context);
        // Touches go to the row, as for the other rows.
        widget.setClickable(false);
        widget.setFocusable(false);
        return widget;
    }

    @Override
    void bindWidget(View widget) {
        Switch toggle = (Switch) widget;
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(checked());
        // A toggle of the Switch itself counts as a tap on the row.
        toggle.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked != checked()) {
                performClick();
            }
        });
    }
}
