/*
 * Settings screen that inflates activity_settings by hand and binds its views. It sets the toolbar
 * as an action bar with an up arrow, adds SettingsFragment to R.id.container on a fresh start and
 * attaches a window insets listener to the root. The container and the toolbar are required, and a
 * missing one ends onCreate with a NullPointerException naming that view's resource. The binding
 * lives from onCreate to onDestroy, which removes the insets listener and then sets the binding to
 * null.
 */
package com.obrovia.floatingclock;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.clock.ActivityCallbacks;

import com.google.android.material.appbar.MaterialToolbar;


import databinding.MainFragmentBinding;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.ui.SettingsFragment;
import app.util.ViewLookup;

public final class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT;
    public MainFragmentBinding binding;

    static {
        DEFAULT = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(bundle);
        // Inflated with attachToRoot false; setContentView below makes this root the content view.
        View inflate = getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        TextView textView = (TextView) ViewLookup.findChildViewById(inflate, R.id.appCaptionTextView);
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewLookup.findChildViewById(inflate, R.id.appIconImageView);
        TextView appNameTextView = (TextView) ViewLookup.findChildViewById(inflate, R.id.appNameTextView);
        LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildViewById(inflate, R.id.bannerLayout);
        // missingId starts at the container's ID and switches to the toolbar's once the container
        // is found. The exception at the end therefore names the first required view that is
        // absent: with the container present but no toolbar it reports R.id.toolbar. The caption,
        // icon, name and banner lookups are not checked.
        int missingId = R.id.container;
        FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildViewById(inflate, R.id.container);
        if (frameLayout != null) {
            MaterialToolbar materialToolbar = (MaterialToolbar) ViewLookup.findChildViewById(inflate, R.id.toolbar);
            if (materialToolbar != null) {
                // Built only after both required views are found; kept in a field so onDestroy can
                // reach the root.
                this.binding = new MainFragmentBinding((LinearLayout) inflate, linearLayout, frameLayout, materialToolbar);
                setContentView((LinearLayout) inflate);
                MainFragmentBinding mainFragmentBinding = this.binding;
                Intrinsics.checkNotNull(mainFragmentBinding);
                MaterialToolbar toolbar = (MaterialToolbar) mainFragmentBinding.toolbar;
                // The toolbar must be installed first so that getSupportActionBar returns an
                // action bar backed by it.
                getDelegate().setSupportActionBar(toolbar);
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    // The up arrow leads to onSupportNavigateUp, which finishes this activity.
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
                ActionBar currentActionBar = getSupportActionBar();
                if (currentActionBar != null) {
                    currentActionBar.show();
                }
                // Only on a fresh start; after recreation the fragment manager restores the
                // existing SettingsFragment, and adding another would duplicate it.
                if (bundle == null) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.d(R.id.container, new SettingsFragment());
                    transaction.g();
                }
                MainFragmentBinding rootBinding = this.binding;
                Intrinsics.checkNotNull(rootBinding);
                LinearLayout root = (LinearLayout) rootBinding.root;
                // The window was set not to fit system windows at the start of onCreate, so insets
                // for the root are handed to this listener instead.
                ActivityCallbacks activityCallbacks = new ActivityCallbacks(2, this);
                // Loads ViewCompat's static state before the listener is set.
                WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
                ViewCompat.Api21Impl.setOnApplyWindowInsetsListener(root, activityCallbacks);
                return;
            }
            missingId = R.id.toolbar;
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        MainFragmentBinding mainFragmentBinding = this.binding;
        Intrinsics.checkNotNull(mainFragmentBinding);
        LinearLayout root = (LinearLayout) mainFragmentBinding.root;
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        // Detaching the listener before dropping the binding leaves the root holding no callback
        // that refers to this activity.
        ViewCompat.Api21Impl.setOnApplyWindowInsetsListener(root, null);
        this.binding = null;
        super.onDestroy();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // finish runs before the superclass handles up navigation.
        finish();
        return super.onSupportNavigateUp();
    }
}
