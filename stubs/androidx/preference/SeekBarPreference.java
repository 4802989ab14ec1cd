// Stand-in for androidx.preference.SeekBarPreference: an int setting from min to max shown with a SeekBar.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

public class SeekBarPreference extends Preference {
    private final int min;
    private final int max;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        int minIndex = find(attrs, "min");
        min = minIndex < 0 ? 0 : attrs.getAttributeIntValue(minIndex, 0);
        int maxIndex = find(attrs, "max");
        max = Math.max(min, maxIndex < 0 ? 100 : attrs.getAttributeIntValue(maxIndex, 100));
        int index = find(attrs, "defaultValue");
        defaultValue = index < 0 ? null : clamp(attrs.getAttributeIntValue(index, min));
    }

    private int clamp(int value) {
        return Math.max(min, Math.min(max, value));
    }

    private int value() {
        return clamp(manager.prefs().getInt(getKey(), defaultValue == null ? min : (Integer) defaultValue));
    }

    // Saved only when the change listener agrees; the rebind puts the bar back otherwise.
    private void change(int newValue) {
        if (newValue == value()) {
            return;
        }
        if (callChangeListener(newValue)) {
            manager.save(getKey(), newValue);
        }
        notifyChanged();
    }

    @Override
    View createWidget(Context context) {
        return new SeekBar(context);
    }

    @Override
    void bindWidget(View widget) {
        SeekBar bar = (SeekBar) widget;
        bar.setOnSeekBarChangeListener(null);
        // The bar runs from 0, so it is offset by min.
        bar.setMax(max - min);
        bar.setProgress(value() - min);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            private boolean tracking;

            // A drag is taken when it ends; any other change (keys, setProgress) at once.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!tracking) {
                    change(progress + min);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                change(seekBar.getProgress() + min);
            }
        });
    }
}
