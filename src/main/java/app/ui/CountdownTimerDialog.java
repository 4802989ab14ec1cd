/*
 * Dialog fragment for setting a countdown. It inflates a layout with hour, minute and second
 * number pickers plus OK and Cancel buttons, checks that every required child exists, and keeps
 * them in a binding that lives from onCreateView until onDestroyView. onViewCreated then connects
 * OK to a ClickHandler and Cancel to a DialogClickListener in mode 1, which dismisses the dialog.
 * onCreateDialog titles the dialog that the base class builds.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import app.clock.ClickHandler;
import app.util.ViewLookup;
import com.obrovia.floatingclock.R;
import com.shawnlin.numberpicker.NumberPicker;
import databinding.CountdownTimerSetBinding;

public final class CountdownTimerDialog extends DialogFragment {
    /**
     * Simple class name, "CountdownTimerDialog".
     */
    public static final String TAG = CountdownTimerDialog.class.getSimpleName();
    /**
     * Null before onCreateView and after onDestroyView; onViewCreated dereferences it without a
     * check, so it relies on onCreateView having run first.
     */
    public CountdownTimerSetBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent and attachToRoot false; the root is returned as the
        // fragment's view instead of being attached here.
        View root = getLayoutInflater().inflate(R.layout.dialog_countdown_timer_set, (ViewGroup) null, false);
        // missingId always holds the ID currently being looked up, so a failed lookup falls
        // through to the throw with that ID; e.g. if hoursNumberPicker is absent, missingId is
        // hoursNumberPicker when the chain ends.
        int missingId = R.id.cancelButton;
        AppCompatButton cancelButton = (AppCompatButton) ViewLookup.findChildViewById(root, R.id.cancelButton);
        if (cancelButton != null) {
            missingId = R.id.hoursLabelTextView;
            // The three label text views are only checked for presence and are not kept in the
            // binding.
            if (((TextView) ViewLookup.findChildViewById(root, R.id.hoursLabelTextView)) != null) {
                missingId = R.id.hoursNumberPicker;
                NumberPicker hoursPicker = (NumberPicker) ViewLookup.findChildViewById(root, R.id.hoursNumberPicker);
                if (hoursPicker != null) {
                    missingId = R.id.minutesLabelTextView;
                    if (((TextView) ViewLookup.findChildViewById(root, R.id.minutesLabelTextView)) != null) {
                        missingId = R.id.minutesNumberPicker;
                        NumberPicker minutesPicker = (NumberPicker) ViewLookup.findChildViewById(root, R.id.minutesNumberPicker);
                        if (minutesPicker != null) {
                            missingId = R.id.okButton;
                            AppCompatButton okButton = (AppCompatButton) ViewLookup.findChildViewById(root, R.id.okButton);
                            if (okButton != null) {
                                missingId = R.id.secondsLabelTextView;
                                if (((TextView) ViewLookup.findChildViewById(root, R.id.secondsLabelTextView)) != null) {
                                    missingId = R.id.secondsNumberPicker;
                                    NumberPicker secondsPicker = (NumberPicker) ViewLookup.findChildViewById(root, R.id.secondsNumberPicker);
                                    if (secondsPicker != null) {
                                        // The root is cast to LinearLayout, so the layout's top
                                        // element must be one or this throws ClassCastException.
                                        LinearLayout linearLayout = (LinearLayout) root;
                                        this.binding = new CountdownTimerSetBinding(linearLayout, cancelButton, hoursPicker, minutesPicker, okButton, secondsPicker);
                                        return linearLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Clearing the binding drops the view references, because the fragment can outlive its
        // view.
        this.binding = null;
        this.D = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        CountdownTimerSetBinding countdownTimerSetBinding = this.binding;
        // OK is handed to ClickHandler with selector 1 and this dialog.
        countdownTimerSetBinding.okButton.setOnClickListener(new ClickHandler(1, this));
        CountdownTimerSetBinding countdownTimerSetBinding2 = this.binding;
        // DialogClickListener mode 1 calls dismiss on this dialog.
        countdownTimerSetBinding2.cancelButton.setOnClickListener(new DialogClickListener(1, this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The base dialog is built first, then given its title from a string resource.
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setTitle(getString(R.string.set_countdown_timer_dialog_title));
        return dialog;
    }
}
