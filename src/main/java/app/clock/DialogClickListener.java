/*
 * Restarts the app from a dialog button, taking the context from either the owning activity or the
 * owning fragment.
 */
package app.clock;

import android.content.DialogInterface;

import com.obrovia.floatingclock.MainActivity;
import com.obrovia.floatingclock.ThemeSelectorFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler that calls restartApp. Kind 0 expects a MainActivity owner, and any other
 * kind a ThemeSelectorFragment. A mismatched owner fails the cast.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the MainActivity branch; the theme restart prompt built in ClickHandler passes 1.
     */
    public final int kind;
    public final Object owner;

    public DialogClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                MainActivity activity = (MainActivity) this.owner;
                int defaultValue = MainActivity.DEFAULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The activity itself serves as the context for restartApp.
                WindowBoundsHelper.restartApp(activity);
                throw null;
            default:
                ThemeSelectorFragment fragment = (ThemeSelectorFragment) this.owner;
                String tag = ThemeSelectorFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // requireContext throws IllegalStateException when the fragment is no longer
                // attached to a context.
                WindowBoundsHelper.restartApp(fragment.requireContext());
                throw null;
        }
    }
}
