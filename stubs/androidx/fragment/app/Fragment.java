// Stand-in for androidx.fragment.app.Fragment: the lifecycle callbacks its FragmentManager drives, over android.* views.
package androidx.fragment.app;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment implements ComponentCallbacks {
    /** Set by the base B/F/G, so overrides can show they called super. */
    public boolean D;
    /** True from the moment the fragment is removed from its manager. */
    public boolean A;

    FragmentManager manager;
    FragmentManager childManager;
    int containerId;
    String tag;
    View view;
    boolean resumed;

    public void onCreate(Bundle savedInstanceState) {}

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {}

    public void onResume() {
        D = true;
    }

    public void onPause() {
        D = true;
    }

    public void onDestroyView() {
        D = true;
    }

    public void onDestroy() {}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public void onLowMemory() {}

    /** Builds the view inside container (null: none); DialogFragment puts it in a dialog instead. */
    void createView(ViewGroup container, Bundle state) {
        // A null container skips onCreateView and onViewCreated entirely, unlike AndroidX, which
        // still calls onCreateView, passing a null container.
        if (container == null) {
            return;
        }
        View v = onCreateView(getLayoutInflater(), container, state);
        if (v != null) {
            view = v;
            container.addView(v);
            onViewCreated(v, state);
        }
    }

    void destroyView() {
        if (view != null) {
            onDestroyView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view = null;
        }
    }

    public final Context getContext() {
        return manager == null ? null : manager.activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final FragmentActivity getActivity() {
        return manager == null ? null : manager.activity;
    }

    public final FragmentActivity requireActivity() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return manager.activity;
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public final FragmentManager getParentFragmentManager() {
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return manager;
    }

    public final FragmentManager getChildFragmentManager() {
        if (childManager == null) {
            childManager = new FragmentManager(requireActivity(), this);
        }
        return childManager;
    }

    public final View getView() {
        return view;
    }

    public final String getTag() {
        return tag;
    }

    public final boolean isAdded() {
        return manager != null && !A;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }
}
