/*
 * Routes a single View click to one of four behaviours picked by the kind integer, casting the
 * stored owner to the type that behaviour needs. Kind 0 either shows a restart prompt or dismisses
 * the theme picker. Kind 1 turns the countdown pickers into a millisecond duration and publishes
 * it as a fragment result. Kind 2 empties an EditText, and any other kind flips a TextView between
 * masked and plain text. No state is shared between kinds; everything a branch touches lives in
 * its owner.
 */
package app.clock;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import app.ui.CountdownTimerDialog;

import com.obrovia.floatingclock.R;
import com.obrovia.floatingclock.ThemeSelectorFragment;

import databinding.CountdownTimerSetBinding;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler shared by four owner types, chosen by kind. Kind 0 is ThemeSelectorFragment, 1 is
 * CountdownTimerDialog, 2 is u2.d_2, and any other is u2.r_2. The owner must match the kind or the
 * cast fails.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed at construction, so one instance runs the same
     * branch on every click.
     */
    public final int kind;
    public final Object owner;

    public ClickHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                ThemeSelectorFragment settingsFragment = (ThemeSelectorFragment) this.owner;
                String settingsTag = ThemeSelectorFragment.TAG;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // When the theme changed, a non-cancelable dialog offers only a restart. Otherwise
                // the picker is dismissed directly.
                if (settingsFragment.themeChanged) {
                    AlertDialog.Builder restartDialog = new AlertDialog.Builder(settingsFragment.requireContext());
                    restartDialog.setTitle(R.string.dialog_app_restart_title);
                    restartDialog.setMessage(R.string.dialog_restart_app_apply_theme_message)
                            .setCancelable(false)
                            .setPositiveButton(
                                    R.string.action_ok_restart_now,
                                    new DialogClickListener(1, settingsFragment)
                            )
                    ;
                    restartDialog.show();
                } else {
                    settingsFragment.dismiss();
                }
                break;
            case 1:
                CountdownTimerDialog countdownDialog = (CountdownTimerDialog) this.owner;
                String dialogTag = CountdownTimerDialog.TAG;
                Intrinsics.checkNotNullParameter(countdownDialog, "this$0");
                TimeUnit hoursUnit = TimeUnit.HOURS;
                CountdownTimerSetBinding binding = countdownDialog.binding;
                Intrinsics.checkNotNull(binding);
                // Each picker value is converted to milliseconds and summed; for 1 h, 2 min and 3
                // s that is 3,600,000 + 120,000 + 3,000 = 3,723,000. The binding is re-read and
                // null-checked before every picker, so a cleared binding throws
                // NullPointerException here.
                long hour = hoursUnit.toMillis(binding.hours.getValue());
                TimeUnit minutesUnit = TimeUnit.MINUTES;
                binding = countdownDialog.binding;
                Intrinsics.checkNotNull(binding);
                long min = hour + minutesUnit.toMillis(binding.minutes.getValue());
                TimeUnit secondsUnit = TimeUnit.SECONDS;
                binding = countdownDialog.binding;
                Intrinsics.checkNotNull(binding);
                long sec = min + secondsUnit.toMillis(binding.seconds.getValue());
                String resultKey = CountdownTimerDialog.TAG;
                Pair[] results = new Pair[1];
                results[0] = new Pair("RESULT_EXTRA_DURATION", sec);
                // The duration is sent under the dialog's TAG as request key with the extra
                // RESULT_EXTRA_DURATION before the dismiss, so a listener registered for that key
                // receives it.
                FragmentKt.setFragmentResult(countdownDialog, resultKey, BundleKt.bundleOf(results));
                countdownDialog.dismiss();
                break;
            case 2:
                u2.d_2 clearTextDelegate = (u2.d_2) this.owner;
                EditText editText = clearTextDelegate.i;
                // With no EditText nothing happens, not even the q() call; a null Editable only
                // skips the clear.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }

                    clearTextDelegate.q();
                }
                break;
            default:
                u2.r_2 passwordDelegate = (u2.r_2) this.owner;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // The caret position is captured before the swap and put back afterwards; a
                    // negative value, meaning no selection, is not restored.
                    int selStart = textView.getSelectionEnd();
                    TextView current = passwordDelegate.f;
                    boolean masked = current != null
                            && current.getTransformationMethod() instanceof PasswordTransformationMethod;

                    // Masked text becomes plain by removing the transformation, and any other
                    // state, including a null or custom method, becomes masked.
                    if (masked) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selStart >= 0) {
                        passwordDelegate.f.setSelection(selStart);
                    }

                    passwordDelegate.q();
                }
        }

    }
}
