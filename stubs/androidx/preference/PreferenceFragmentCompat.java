// Stand-in for androidx.preference.PreferenceFragmentCompat: a fragment showing a preference screen as a list.
package androidx.preference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager W;
    /** A screen is waiting to be shown. */
    public boolean Y;
    /** The list view exists. */
    public boolean Z;
    /** Message 1 shows the current screen in the list. */
    public final Handler b0 = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 1) {
            return false;
        }
        bindPreferences();
        return true;
    });
    private RecyclerView list;

    /** Builds the screen; rootKey names a nested screen to show instead of the root (null: the root). */
    public abstract void V(String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W = new PreferenceManager(requireContext());
        V(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Z = true;
        if (Y) {
            bindPreferences();
        }
    }

    @Override
    public void onDestroyView() {
        b0.removeMessages(1);
        if (list != null) {
            list.setAdapter(null);
            list = null;
        }
        Z = false;
        super.onDestroyView();
    }

    public Preference c(CharSequence key) {
        PreferenceScreen screen = W == null ? null : W.g;
        return screen == null ? null : screen.x(key);
    }

    private void bindPreferences() {
        PreferenceScreen screen = W.g;
        if (list != null && screen != null) {
            list.setAdapter(new PreferenceGroupAdapter(screen));
        }
    }
}
