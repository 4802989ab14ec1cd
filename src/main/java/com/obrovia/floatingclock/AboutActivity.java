/*
 * Shows the about screen. onCreate inflates the activity layout and checks that every required
 * child view exists. It then sets the toolbar up as an action bar with up navigation, fills an
 * AboutPage with header, version and link items, and renders each item as a row in a scrolling
 * page placed in the container. The binding field is set in onCreate and read again when the page
 * is attached and in onDestroy. onDestroy passes null to the same ViewCompat call that onCreate
 * gave an ActivityCallbacks, then drops the binding. A missing view ends creation with a
 * NullPointerException naming its resource.
 */
package com.obrovia.floatingclock;

import about.AboutPage;
import about.ItemClickListener;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowCompat;
import androidx.core.widget.ImageViewCompat;

import binding.AboutBinding;

import app.clock.ActivityCallbacks;
import app.util.ViewLookup;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AboutActivity extends AppCompatActivity {
    public static final int $stable = 0;
    /**
     * Holds the root, banner, container and toolbar found in onCreate; it is null before onCreate
     * assigns it and after onDestroy clears it, so each read goes through checkNotNull.
     */
    public AboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window is laid out edge to edge from its first pass
        // instead of being fitted inside the system bars by the decor.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the tree stays detached until setContentView below attaches
        // the root.
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // missingId always holds the id being checked next; when a lookup returns null, control
        // drops out of the nested ifs to the throw at the end of the method, which reports that
        // id. For example, if appNameTextView is absent, missingId is appNameTextView when the
        // throw runs.
        int missingId = R.id.appCaptionTextView;
        // The caption, icon and name views are only checked for presence; they are not kept in the
        // binding.
        if ((TextView) ViewLookup.findChildViewById(view, R.id.appCaptionTextView) != null) {
            missingId = R.id.appIconImageView;
            if ((AppCompatImageView) ViewLookup.findChildViewById(view, R.id.appIconImageView) != null) {
                missingId = R.id.appNameTextView;
                if ((TextView) ViewLookup.findChildViewById(view, R.id.appNameTextView) != null) {
                    missingId = R.id.bannerLayout;
                    LinearLayout bannerLayout = (LinearLayout) ViewLookup.findChildViewById(view, R.id.bannerLayout);
                    if (bannerLayout != null) {
                        missingId = R.id.container;
                        FrameLayout container = (FrameLayout) ViewLookup.findChildViewById(view, R.id.container);
                        if (container != null) {
                            missingId = R.id.toolbar;
                            MaterialToolbar toolbarView = (MaterialToolbar) ViewLookup.findChildViewById(view, R.id.toolbar);
                            if (toolbarView != null) {
                                // The cast requires the layout's top-level element to be a
                                // LinearLayout; the same root becomes the content view and the
                                // binding root.
                                LinearLayout rootLayout = (LinearLayout) view;
                                this.binding = new AboutBinding(rootLayout, bannerLayout, container, toolbarView);
                                setContentView(rootLayout);
                                AboutBinding aboutBinding = this.binding;
                                Intrinsics.checkNotNull(aboutBinding);
                                MaterialToolbar toolbar = aboutBinding.toolbar;
                                // The toolbar must be installed first; only after this call does
                                // getSupportActionBar return a bar backed by it, which is why both
                                // null checks follow it.
                                getDelegate().setSupportActionBar(toolbar);
                                ActionBar supportActionBar = getSupportActionBar();
                                if (supportActionBar != null) {
                                    // Shows the up arrow; pressing it reaches onSupportNavigateUp,
                                    // which finishes the activity.
                                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                                }
                                ActionBar supportActionBar2 = getSupportActionBar();
                                if (supportActionBar2 != null) {
                                    supportActionBar2.show();
                                }
                                // Items are kept in insertion order and rendered in that order by
                                // the loop below, so the order of the add calls is the order of
                                // rows on screen.
                                AboutPage aboutPage = new AboutPage(this);
                                String string = getString(R.string.about_app_title);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.about_app_title)");
                                // A header item has no intent and no icon; the render loop
                                // upper-cases it, makes it bold and hides its icon view.
                                aboutPage.items.add(new AboutPage.Item(string, null, null, true, 6));
                                // The version number is appended as a literal after the localized
                                // label, so a label of "Version" yields "Version 1.19".
                                String versionText = getString(R.string.about_app_version) + " 1.19";
                                Integer versionIcon = 2131165347;
                                Intrinsics.checkNotNullParameter(versionText, "text");
                                // A plain row with an icon but no intent: it keeps the foreground
                                // color and gets no click listener.
                                aboutPage.items.add(new AboutPage.Item(versionText, null, versionIcon, false, 10));
                                String string1 = getString(R.string.about_app_developer);
                                Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.about_app_developer)");
                                Uri uri = Uri.parse("https://developer.example/");
                                Intrinsics.checkNotNullExpressionValue(uri, "parse(\"https://developer.example/\")");
                                aboutPage.addLink(string1, uri, 2131165346);
                                String string2 = getString(R.string.about_app_view_on_store);
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.about_app_view_on_store)");
                                // Built from this app's own package name, so the store page opened
                                // is the one for whichever package is installed.
                                Uri uri1 = Uri.parse("market://details?id=" + getPackageName());
                                Intrinsics.checkNotNullExpressionValue(uri1, "parse(\"market://details?id=$packageName\")");
                                aboutPage.addLink(string2, uri1, 2131165344);
                                String string3 = getString(R.string.about_special_thanks_title);
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.about_special_thanks_title)");
                                // A second header opens the credits section; the link rows added
                                // after it appear beneath it.
                                aboutPage.items.add(new AboutPage.Item(string3, null, null, true, 6));
                                String string4 = getString(R.string.about_lib_leonids);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.about_lib_leonids)");
                                Uri uri2 = Uri.parse("https://github.com/plattysoft/Leonids");
                                Intrinsics.checkNotNullExpressionValue(uri2, "parse(\"https://github.com/plattysoft/Leonids\")");
                                aboutPage.addLink(string4, uri2, 2131165346);
                                String string5 = getString(R.string.about_lib_number_picker);
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.about_lib_number_picker)");
                                Uri uri3 = Uri.parse("https://github.com/ShawnLin013/NumberPicker");
                                Intrinsics.checkNotNullExpressionValue(uri3, "parse(\"https://github.co\u2026hawnLin013/NumberPicker\")");
                                aboutPage.addLink(string5, uri3, 2131165346);
                                String string6 = getString(R.string.about_lib_kronos_android);
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.about_lib_kronos_android)");
                                Uri uri4 = Uri.parse("https://github.com/lyft/Kronos-Android");
                                Intrinsics.checkNotNullExpressionValue(uri4, "parse(\"https://github.com/lyft/Kronos-Android\")");
                                aboutPage.addLink(string6, uri4, 2131165346);
                                String string7 = getString(R.string.about_lib_vectr);
                                Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.about_lib_vectr)");
                                Uri uri5 = Uri.parse("https://vectr.com/");
                                Intrinsics.checkNotNullExpressionValue(uri5, "parse(\"https://vectr.com/\")");
                                aboutPage.addLink(string7, uri5, 2131165346);
                                // The page is inflated with the AboutPage's context and no parent;
                                // it joins the activity only after every row has been added to
                                // customItemsLayout.
                                View aboutView = LayoutInflater.from(aboutPage.context).inflate(R.layout.view_about, null, false);
                                // Same pattern as missingId above: only customItemsLayout is kept
                                // and used, while the description, icon and title views are only
                                // required to exist.
                                int missingAboutId = R.id.customItemsLayout;
                                ViewGroup customItemsLayout = (LinearLayout) ViewLookup.findChildViewById(aboutView, R.id.customItemsLayout);
                                if (customItemsLayout != null) {
                                    missingAboutId = R.id.descriptionTextView;
                                    if ((TextView) ViewLookup.findChildViewById(aboutView, R.id.descriptionTextView) != null) {
                                        if ((AppCompatImageView) ViewLookup.findChildViewById(aboutView, R.id.iconImageView) != null) {
                                            if ((TextView) ViewLookup.findChildViewById(aboutView, R.id.titleTextView) != null) {
                                                // The page root must be a ScrollView, so a long list
                                                // of rows can scroll; its background takes the
                                                // page's backgroundColor.
                                                View root = (ScrollView) aboutView;
                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                root.setBackgroundColor(aboutPage.backgroundColor);
                                                // One row is inflated per item and appended to
                                                // customItemsLayout, so an empty list leaves the
                                                // layout without rows.
                                                for (AboutPage.Item item : (ArrayList<AboutPage.Item>) aboutPage.items) {
                                                    View itemView = LayoutInflater.from(aboutPage.context)
                                                            .inflate(R.layout.view_about_item, null, false);
                                                    AppCompatImageView iconView = (AppCompatImageView) ViewLookup.findChildViewById(itemView,
                                                            R.id.iconImageView);
                                                    // Set only on the two failure paths; a row that has
                                                    // both views reaches continue before the throw.
                                                    int missingItemId;
                                                    if (iconView != null) {
                                                        TextView titleView = (TextView) ViewLookup.findChildViewById(itemView, R.id.titleTextView);
                                                        if (titleView != null) {
                                                            View root2 = (LinearLayoutCompat) itemView;
                                                            Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                                                            // Every row first gets the foreground color for both
                                                            // the icon tint and the text.
                                                            ColorStateList valueOf = ColorStateList.valueOf(aboutPage.foregroundColor);
                                                            Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(foregroundColor)");
                                                            ImageViewCompat.setImageTintList(iconView, valueOf);
                                                            titleView.setTextColor(valueOf);
                                                            titleView.setText(item.text);
                                                            Intent intent = item.intent;
                                                            // A row with an intent becomes clickable through
                                                            // ItemClickListener and is recolored with linkColor,
                                                            // replacing the foreground tint set just above.
                                                            if (intent != null) {
                                                                root2.setOnClickListener(new ItemClickListener(aboutPage, intent));
                                                                ColorStateList valueOf2 = ColorStateList.valueOf(aboutPage.linkColor);
                                                                Intrinsics.checkNotNullExpressionValue(valueOf2, "valueOf(linkColor)");
                                                                ImageViewCompat.setImageTintList(iconView, valueOf2);
                                                                titleView.setTextColor(valueOf2);
                                                            }
                                                            // For a header, style 1 is Typeface.BOLD and 8 is
                                                            // View.GONE, so the icon takes no space. For any
                                                            // other item, an icon is set only when one was
                                                            // given; otherwise the row keeps whatever image the
                                                            // layout defines.
                                                            if (item.header) {
                                                                titleView.setAllCaps(true);
                                                                titleView.setTypeface(titleView.getTypeface(), 1);
                                                                iconView.setVisibility(8);
                                                            } else {
                                                                Number number = item.icon;
                                                                if (number != null) {
                                                                    iconView.setImageResource(number.intValue());
                                                                }
                                                            }
                                                            customItemsLayout.addView(root2);
                                                            continue;
                                                        }
                                                        missingItemId = R.id.titleTextView;
                                                    } else {
                                                        missingItemId = R.id.iconImageView;
                                                    }
                                                    // Reached only when a row layout lacks its icon or
                                                    // title view; the exception names the missing id.
                                                    String resourceName = itemView.getResources().getResourceName(missingItemId);
                                                    throw new NullPointerException("Missing required view with ID: "
                                                            .concat(resourceName));
                                                }
                                                AboutBinding aboutBinding2 = this.binding;
                                                Intrinsics.checkNotNull(aboutBinding2);
                                                // Attaching the finished page to the binding's
                                                // container puts it on screen below the toolbar.
                                                aboutBinding2.container.addView(root);
                                                AboutBinding aboutBinding3 = this.binding;
                                                Intrinsics.checkNotNull(aboutBinding3);
                                                LinearLayout bindingRoot = aboutBinding3.root;
                                                // An ActivityCallbacks built with this activity is
                                                // passed together with the binding root to
                                                // ViewCompat.i_2.u.
                                                ActivityCallbacks callbacks = new ActivityCallbacks(0, this);
                                                WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
                                                ViewCompat.i_2.u(bindingRoot, callbacks);
                                                return;
                                            }
                                            missingAboutId = R.id.titleTextView;
                                        } else {
                                            missingAboutId = R.id.iconImageView;
                                        }
                                    }
                                }
                                String resourceName = aboutView.getResources().getResourceName(missingAboutId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation closes this screen through finish before delegating; the superclass result
        // is returned unchanged.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onDestroy() {
        // checkNotNull fails if the binding is not set at this point.
        AboutBinding aboutBinding = this.binding;
        Intrinsics.checkNotNull(aboutBinding);
        LinearLayout bindingRoot = aboutBinding.root;
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = ViewCompat.sViewPropertyAnimatorMap;
        // The same root that onCreate registered with ActivityCallbacks is given null here, before
        // the binding reference is released.
        ViewCompat.i_2.u(bindingRoot, null);
        this.binding = null;
        super.onDestroy();
    }
}
