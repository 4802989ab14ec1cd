// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity with a toolbar action bar and the default night mode.
package androidx.appcompat.app;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private final AppCompatDelegate delegate = new AppCompatDelegate(this);
    ActionBar supportActionBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Before anything reads the resources, so the layouts and theme see the chosen night mode.
        AppCompatDelegate.applyNightMode(this);
    }

    public AppCompatDelegate getDelegate() {
        return delegate;
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    /** Called by the up arrow. */
    public boolean onSupportNavigateUp() {
        return false;
    }
}
