package overlay;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Views of button_next, the floating Next button shown in its own window.
 */
public final class NextButtonBinding {
    public final LinearLayout root;
    public final AppCompatButton nextButton;

    public NextButtonBinding(LinearLayout root, AppCompatButton nextButton) {
        this.root = root;
        this.nextButton = nextButton;
    }
}
