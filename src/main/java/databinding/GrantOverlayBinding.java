/*
 * Keeps the root and the grant button of the permission screen, and getRoot returns the same root
 * the constructor received.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Views of grant_draw_over_other_apps_fragment that GrantOverlayFragment keeps.
 */
public final class GrantOverlayBinding {
    public final LinearLayout root;
    public final AppCompatButton grantButton;

    public GrantOverlayBinding(LinearLayout root, AppCompatButton grantButton) {
        this.root = root;
        this.grantButton = grantButton;
    }

    public final LinearLayout getRoot() {
        return this.root;
    }
}
