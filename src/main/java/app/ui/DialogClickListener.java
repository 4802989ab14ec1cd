/*
 * Single click listener class serving several owners, which picks its behaviour from the which
 * value set at construction and casts target to the matching type. 0 runs the action of a menu
 * row's current item, 1 dismisses a CountdownTimerDialog, 2 posts an empty fragment result keyed
 * by GrantOverlayFragment.TAG, and any other value calls u on a u2.j_2.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    public final int which;
    /**
     * Its type must match which; a mismatched pair throws ClassCastException on click.
     */
    public final Object target;

    public DialogClickListener(int which, Object obj) {
        this.which = which;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        Object obj = this.target;
        switch (which) {
            case 0:
                MainMenuAdapter.MenuViewHolder menuViewHolder = (MainMenuAdapter.MenuViewHolder) obj;
                MainMenuItem mainMenuItem = menuViewHolder.menuItem;
                // A holder not yet bound, or an item with a null action, makes the click do
                // nothing.
                if (mainMenuItem != null) {
                    Function0<Unit> action = mainMenuItem.action;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return;
            case 1:
                CountdownTimerDialog countdownTimerDialog = (CountdownTimerDialog) obj;
                String tag = CountdownTimerDialog.TAG;
                countdownTimerDialog.dismiss();
                return;
            case 2:
                GrantOverlayFragment permissionFragment = (GrantOverlayFragment) obj;
                String permissionTag = GrantOverlayFragment.TAG;
                // The result is set only when A is false; otherwise the click has no effect.
                if (!permissionFragment.A) {
                    FragmentKt.setFragmentResult(permissionFragment, GrantOverlayFragment.TAG, new Bundle(0));
                    return;
                }
                return;
            default:
                ((u2.j_2) obj).u();
                return;
        }
    }
}
