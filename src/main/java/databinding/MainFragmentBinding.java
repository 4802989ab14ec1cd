package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Shared binding of two screens: SettingsActivity fills root, bannerLayout, container and toolbar;
 * MainFragment fills root, mainMenuRecyclerView and particleAnchor. The fields a screen does not
 * fill stay null.
 */
public final class MainFragmentBinding {
    public final View root;
    public final LinearLayout bannerLayout;
    public final FrameLayout container;
    public final View toolbar;
    public final View mainMenuRecyclerView;
    public final View particleAnchor;

    public MainFragmentBinding(LinearLayout root, LinearLayout bannerLayout, FrameLayout container, MaterialToolbar toolbar) {
        this.root = root;
        this.bannerLayout = bannerLayout;
        this.container = container;
        this.toolbar = toolbar;
        this.mainMenuRecyclerView = null;
        this.particleAnchor = null;
    }

    public MainFragmentBinding(View root, RecyclerView mainMenuRecyclerView, View particleAnchor) {
        this.root = root;
        this.bannerLayout = null;
        this.container = null;
        this.toolbar = null;
        this.mainMenuRecyclerView = mainMenuRecyclerView;
        this.particleAnchor = particleAnchor;
    }
}
