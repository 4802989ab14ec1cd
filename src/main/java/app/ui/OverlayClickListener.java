/*
 * Click handler for GrantOverlayFragment's two buttons, chosen by which. Value 0 opens the system
 * screen for managing this app's overlay permission. Any other value hides the floating Next
 * button and then, unless A is set, posts an empty fragment result under GrantOverlayFragment.TAG.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentKt;

public final class OverlayClickListener implements View.OnClickListener {
    public final int which;
    public final GrantOverlayFragment fragment;

    public OverlayClickListener(GrantOverlayFragment grantOverlayFragment, int which) {
        this.which = which;
        this.fragment = grantOverlayFragment;
    }

    @Override
    public final void onClick(View view) {
        int which = this.which;
        GrantOverlayFragment grantOverlayFragment = this.fragment;
        String tag = GrantOverlayFragment.TAG;
        switch (which) {
            case 0:
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                StringBuilder builder = util.Strings.builder("package:");
                Context context = grantOverlayFragment.getContext();
                // With no context the null package name is appended as text, giving the URI
                // "package:null".
                builder.append(context != null ? context.getPackageName() : null);
                intent.setData(Uri.parse(builder.toString()));
                grantOverlayFragment.startActivity(intent);
                return;
            default:
                // The overlay is removed before the result is posted, so the floating button does
                // not stay behind.
                grantOverlayFragment.removeOverlayWindow();
                if (!grantOverlayFragment.A) {
                    FragmentKt.setFragmentResult(grantOverlayFragment, GrantOverlayFragment.TAG, new Bundle(0));
                    return;
                }
                return;
        }
    }
}
