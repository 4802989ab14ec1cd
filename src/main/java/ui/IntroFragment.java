/*
 * Inflates the intro layout, insists that it contains introContainer, and then places a
 * GrantOverlayFragment there as a child. The child's result is keyed by GrantOverlayFragment.TAG
 * and goes to a ResultCallbacks of kind 0, which sends it on from this fragment under
 * IntroFragment.TAG.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;

import app.ui.GrantOverlayFragment;
import app.util.ViewLookup;

import callbacks.ResultCallbacks;

import com.obrovia.floatingclock.R;

/**
 * First-run screen: a welcome above the overlay-permission screen, whose result it passes on to
 * MainActivity under its own TAG.
 */
public final class IntroFragment extends Fragment {
    public static final String TAG = IntroFragment.class.getSimpleName();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent, so the container and saved state passed in are not used here.
        View root = getLayoutInflater().inflate(R.layout.fragment_intro, (ViewGroup) null, false);
        // The view found is only tested for null, so a layout without introContainer fails at
        // creation and not later at the child transaction.
        if ((FrameLayout) ViewLookup.findChildViewById(root, R.id.introContainer) != null) {
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.introContainer)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Registered on every view creation, because a listener bound to this lifecycle owner is
        // dropped once that owner is destroyed.
        getChildFragmentManager().setFragmentResultListener(GrantOverlayFragment.TAG, this, new ResultCallbacks(0, this));
        // A recreated fragment keeps the permission screen it already holds.
        if (getChildFragmentManager().getFragments().isEmpty()) {
            BackStackRecord transaction = new BackStackRecord(getChildFragmentManager());
            transaction.d(R.id.introContainer, new GrantOverlayFragment());
            transaction.g();
        }
    }
}
