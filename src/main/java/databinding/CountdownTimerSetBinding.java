/*
 * A plain holder filled once by its constructor, with every field final, so a binding keeps the
 * same views for its whole life and callers reach the pickers and buttons directly.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Views of dialog_countdown_timer_set: the three pickers and the two buttons.
 */
public final class CountdownTimerSetBinding {
    public final LinearLayout root;
    public final AppCompatButton cancelButton;
    public final NumberPicker hours;
    public final NumberPicker minutes;
    public final AppCompatButton okButton;
    public final NumberPicker seconds;

    /**
     * Arguments follow the field names alphabetically after root, so okButton sits between minutes
     * and seconds; swapping two arguments of the same type still compiles.
     */
    public CountdownTimerSetBinding(LinearLayout root, AppCompatButton cancelButton, NumberPicker hours, NumberPicker minutes,
            AppCompatButton okButton, NumberPicker seconds) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.hours = hours;
        this.minutes = minutes;
        this.okButton = okButton;
        this.seconds = seconds;
    }
}
