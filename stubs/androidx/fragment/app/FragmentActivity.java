// Stand-in for androidx.fragment.app.FragmentActivity: an Activity whose lifecycle drives its FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {
    private static final String FRAGMENTS = "androidx.fragment:fragments";
    private final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fragments.saved = savedInstanceState.getParcelableArrayList(FRAGMENTS);
        }
        // Saved fragments are recreated, their onCreate included, only when start runs from
        // onStart, unlike AndroidX, which recreates them during the activity's onCreate.
        fragments.created = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The content view exists by now, so restored fragments find their containers.
        fragments.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.resumed = true;
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragments.resumed = false;
        fragments.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(FRAGMENTS, fragments.save());
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchDestroy();
        fragments.created = false;
        FragmentManager.ownerDestroyed(this);
        super.onDestroy();
    }
}
