/*
 * Screen that asks the user to grant the draw-over-other-apps permission and, while visible, shows
 * a floating Next button in its own window. onCreateView inflates the main layout and, separately,
 * a Next button layout that is never attached to the fragment's view. addOverlayWindow adds that
 * button to the WindowManager at coordinates computed from the window bounds, and
 * removeOverlayWindow takes it out. The button is added in onResume and removed in onPause and
 * onDestroyView, and each layout change of the root removes and re-adds it so its position is
 * recomputed. The grant button opens the system overlay settings, and Next posts a fragment
 * result.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.clock.WindowBoundsHelper;
import app.util.ViewLookup;
import com.obrovia.floatingclock.R;
import databinding.GrantOverlayBinding;
import overlay.NextButtonBinding;

public final class GrantOverlayFragment extends Fragment {
    /**
     * Also serves as the fragment-result key for both click listeners.
     */
    public static final String TAG = GrantOverlayFragment.class.getSimpleName();
    public GrantOverlayBinding binding;
    /**
     * Binding for the separately inflated Next button, which lives in its own window rather than
     * in this fragment's view tree.
     */
    public NextButtonBinding nextBinding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater fragmentInflater = getLayoutInflater();
        int layoutId = R.layout.grant_draw_over_other_apps_fragment;
        View root = fragmentInflater.inflate(layoutId, (ViewGroup) null, false);
        // missingId tracks the view being checked so the exception names it; appIconImageView,
        // descriptionTextView and titleTextView are only checked for presence.
        int missingId = R.id.appIconImageView;
        if (((AppCompatImageView) ViewLookup.findChildViewById(root, missingId)) != null) {
            missingId = R.id.descriptionTextView;
            if (((AppCompatTextView) ViewLookup.findChildViewById(root, missingId)) != null) {
                missingId = R.id.grantButton;
                AppCompatButton grantButton = (AppCompatButton) ViewLookup.findChildViewById(root, missingId);
                if (grantButton != null) {
                    LinearLayout linearLayout = (LinearLayout) root;
                    // titleTextView is checked after the root cast; if it is missing, missingId is
                    // set to it below before the final throw.
                    if (((AppCompatTextView) ViewLookup.findChildViewById(root, R.id.titleTextView)) != null) {
                        this.binding = new GrantOverlayBinding(linearLayout, grantButton);
                        LayoutInflater nextInflater = getLayoutInflater();
                        int nextLayoutId = R.layout.button_next;
                        // Also inflated without a parent; the button is never added to root, only
                        // to the WindowManager later.
                        View nextRoot = nextInflater.inflate(nextLayoutId, (ViewGroup) null, false);
                        AppCompatButton nextButton = (AppCompatButton) ViewLookup.findChildViewById(nextRoot, R.id.nextButton);
                        if (nextButton != null) {
                            this.nextBinding = new NextButtonBinding((LinearLayout) nextRoot, nextButton);
                            GrantOverlayBinding grantOverlayBinding = this.binding;
                            LinearLayout rootLayout = grantOverlayBinding.getRoot();
                            return rootLayout;
                        }
                        missingId = R.id.nextButton;
                        // This throw resolves the ID name through the Next layout's resources,
                        // separate from the main layout's throw below.
                        throw new NullPointerException("Missing required view with ID: ".concat(nextRoot.getResources().getResourceName(missingId)));
                    }
                    missingId = R.id.titleTextView;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Removal comes before nextBinding is cleared, because removeOverlayWindow reads
        // nextBinding.
        removeOverlayWindow();
        this.binding = null;
        this.nextBinding = null;
        this.D = true;
    }

    @Override
    public final void onPause() {
        // Keeps the floating button from staying on screen while the fragment is paused.
        removeOverlayWindow();
        this.D = true;
    }

    @Override
    public final void onResume() {
        this.D = true;
        // Paired with the removal in onPause, so each resume adds the window once.
        addOverlayWindow();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        GrantOverlayBinding grantOverlayBinding = this.binding;
        grantOverlayBinding.grantButton.setOnClickListener(new OverlayClickListener(this, 0));
        GrantOverlayBinding grantOverlayBinding2 = this.binding;
        // On every layout change of the root, the overlay is repositioned by removing and
        // re-adding it.
        grantOverlayBinding2.getRoot().addOnLayoutChangeListener(new LayoutChangeListener(this));
        NextButtonBinding nextButtonBinding = this.nextBinding;
        ((AppCompatButton) nextButtonBinding.nextButton).setOnClickListener(new OverlayClickListener(this, 1));
    }

    public final void addOverlayWindow() {
        // Any exception while measuring or adding the window is caught and ignored, leaving no
        // button and no error.
        try {
            FragmentActivity activity = getActivity();
            // Without an attached activity nothing is added.
            if (activity != null) {
                Rect bounds = WindowBoundsHelper.getWindowBounds(requireContext());
                WindowManager windowManager = (WindowManager) ContextCompat.getSystemService(activity, WindowManager.class);
                // The window type chosen depends on whether the API level is at least 26.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, Build.VERSION.SDK_INT >= 26 ? 2038 : 2003, 8, -2);
                layoutParams.gravity = 8388659;
                NextButtonBinding nextButtonBinding = this.nextBinding;
                ((LinearLayout) nextButtonBinding.root).measure(0, 0);
                int left = bounds.left;
                NextButtonBinding nextButtonBinding1 = this.nextBinding;
                // x is the bounds' right edge minus the button width; e.g. left 0, width 1080 and
                // a 200 px button give x = 880.
                layoutParams.x = (bounds.width() - ((LinearLayout) nextButtonBinding1.root).getMeasuredWidth()) + left;
                int top = bounds.top;
                NextButtonBinding nextButtonBinding2 = this.nextBinding;
                // y follows the same pattern: top 0, height 2000 and a 120 px button give y =
                // 1880.
                layoutParams.y = (bounds.height() - ((LinearLayout) nextButtonBinding2.root).getMeasuredHeight()) + top;
                NextButtonBinding nextButtonBinding3 = this.nextBinding;
                LinearLayout linearLayout = (LinearLayout) nextButtonBinding3.root;
                linearLayout.setLayoutParams(layoutParams);
                if (windowManager != null) {
                    NextButtonBinding nextButtonBinding4 = this.nextBinding;
                    // WindowManager throws if the view is already added, and the catch absorbs
                    // that, so callers remove the view first.
                    windowManager.addView((LinearLayout) nextButtonBinding4.root, layoutParams);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * WindowManager throws if the view was never added; that is caught, so a call while no button
     * is shown has no effect.
     */
    public final void removeOverlayWindow() {
        try {
            Context context = getContext();
            if (context != null) {
                WindowManager windowManager = (WindowManager) ContextCompat.getSystemService(context, WindowManager.class);
                if (windowManager != null) {
                    NextButtonBinding nextButtonBinding = this.nextBinding;
                    windowManager.removeView((LinearLayout) nextButtonBinding.root);
                }
            }
        } catch (Exception unused) {
        }
    }
}
