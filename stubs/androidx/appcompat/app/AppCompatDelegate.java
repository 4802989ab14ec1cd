// Stand-in for androidx.appcompat.app.AppCompatDelegate: the support action bar and the process-wide night mode.
package androidx.appcompat.app;

import android.app.ActivityThread;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.widget.Toolbar;

public class AppCompatDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;
    private static final int MODE_NIGHT_UNSPECIFIED = -100;
    private static int defaultNightMode = MODE_NIGHT_UNSPECIFIED;

    private final AppCompatActivity activity;

    AppCompatDelegate(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setSupportActionBar(Toolbar toolbar) {
        activity.supportActionBar = toolbar == null ? null : new ActionBar(activity, toolbar);
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    /**
     * In this stub the mode updates only the application's resources and leaves live activities
     * alone, whereas AppCompat re-applies it to each active activity, which can recreate them.
     */
    public static void setDefaultNightMode(int mode) {
        defaultNightMode = mode;
        // The static call carries no context: the application's resources are reached through the process.
        Application app = ActivityThread.currentApplication();
        if (app != null) {
            Resources res = app.getResources();
            Configuration config = new Configuration(res.getConfiguration());
            config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | nightBits();
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    /** Gives an activity being attached the default night mode, when one was set. */
    static void applyNightMode(AppCompatActivity activity) {
        if (defaultNightMode != MODE_NIGHT_UNSPECIFIED) {
            Configuration override = new Configuration();
            override.uiMode = nightBits();
            activity.applyOverrideConfiguration(override);
        }
    }

    private static int nightBits() {
        switch (defaultNightMode) {
            case MODE_NIGHT_NO:
                return Configuration.UI_MODE_NIGHT_NO;
            case MODE_NIGHT_YES:
                return Configuration.UI_MODE_NIGHT_YES;
            default:
                return Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        }
    }
}
