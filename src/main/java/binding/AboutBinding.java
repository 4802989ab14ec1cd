package binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Views of activity_about that AboutActivity keeps: the root, the banner, the rows' container and
 * the toolbar.
 */
public final class AboutBinding {
    public final LinearLayout root;
    public final LinearLayout bannerLayout;
    public final FrameLayout container;
    public final MaterialToolbar toolbar;

    public AboutBinding(LinearLayout root, LinearLayout bannerLayout, FrameLayout container, MaterialToolbar toolbar) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.container = container;
        this.toolbar = toolbar;
    }
}
