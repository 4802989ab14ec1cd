/*
 * Preference screen that inflates the root preferences XML itself, attaches it to the fragment's
 * PreferenceManager, and can narrow to a nested screen by key. It then finds individual
 * preferences by key and assigns PreferenceClickHandler or PreferenceChangeHandler instances to
 * their fields; each handler is built with this fragment and a selector number. The drawOverlay
 * entry gets a handler on API 23 and later and is hidden on older versions. A ClockAppState is
 * obtained lazily through ClockStateProvider on first use.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Build;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceInflater;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SeekBarPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.obrovia.floatingclock.R;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsFragment extends PreferenceFragmentCompat {
    public static final int DEFAULT_FLAG;
    /**
     * The Kotlin lazy runs ClockStateProvider once, on first access to its value, and reuses the
     * result.
     */
    public final Lazy clockManager = LazyKt.lazy(new ClockStateProvider(this));

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * str is an optional key of a nested screen; null keeps the inflated root screen.
     */
    @Override
    public final void V(String str) {
        PreferenceManager preferenceManager = this.W;
        // Inflation cannot go ahead until the PreferenceManager in W exists, so a null here
        // throws.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = requireContext();
        // The e flag is set before inflation and cleared only after any pending editor is applied,
        // so it brackets the whole inflate step.
        preferenceManager.e = true;
        PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.root_preferences);
        PreferenceGroup group;
        // The try/finally closes the XML parser even if inflation throws.
        try {
            group = inflater.inflate(xml);
        } finally {
            xml.close();
        }
        // The cast requires the XML's root element to inflate to a PreferenceScreen.
        PreferenceScreen preferenceScreen = (PreferenceScreen) group;
        Preference rootPreference = preferenceScreen;
        rootPreference.k(preferenceManager);
        // A leftover editor on the manager is committed with apply(), which writes asynchronously,
        // before the flag is cleared.
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;
        // With a key, x searches inside the screen; a missing key (null) and a preference that is
        // not a screen both fail the instanceof test and throw.
        if (str != null) {
            rootPreference = preferenceScreen.x(str);
            if (!(rootPreference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException("Preference object with key " + str + " is not a PreferenceScreen");
            }
        }
        PreferenceScreen preferenceScreen2 = (PreferenceScreen) rootPreference;
        PreferenceManager preferenceManager2 = this.W;
        PreferenceGroup currentScreen = preferenceManager2.g;
        boolean screenChanged = false;
        // g is replaced only by a different screen: the old one has n() called first, and the
        // change is recorded.
        if (preferenceScreen2 != currentScreen) {
            if (currentScreen != null) {
                currentScreen.n();
            }
            preferenceManager2.g = preferenceScreen2;
            screenChanged = true;
        }
        // After a change, Y is set, and message 1 is sent to b0 only if Z is true and none is
        // already queued, so repeated calls post at most one.
        if (screenChanged && preferenceScreen2 != null) {
            this.Y = true;
            if (this.Z && !this.b0.hasMessages(1)) {
                this.b0.obtainMessage(1).sendToTarget();
            }
        }
        // Each key lookup skips the assignment when the preference is not found.
        Preference themePreference = c("theme");
        if (themePreference != null) {
            themePreference.g = new PreferenceClickHandler(this, 0);
        }
        Preference dateAndTimePreference = c("dateAndTime");
        if (dateAndTimePreference != null) {
            dateAndTimePreference.g = new PreferenceChangeHandler(this, 0);
        }
        // Below API 23 the entry is hidden instead of getting a handler.
        if (Build.VERSION.SDK_INT >= 23) {
            Preference drawOverlayPreference = c("drawOverlay");
            if (drawOverlayPreference != null) {
                drawOverlayPreference.g = new PreferenceClickHandler(this, 1);
            }
        } else {
            // Hide the overlay permission entry and let the adapter refresh its list
            Preference drawOverlayPreference = c("drawOverlay");
            // Only acts while x is true, so a hidden entry is not processed again; removeCallbacks
            // before post keeps at most one pending h runnable.
            if (drawOverlayPreference != null && drawOverlayPreference.x) {
                drawOverlayPreference.x = false;
                Preference.OnPreferenceChangeInternalListener listener = drawOverlayPreference.H;
                if (listener != null) {
                    PreferenceGroupAdapter adapter = (PreferenceGroupAdapter) listener;
                    adapter.g.removeCallbacks(adapter.h);
                    adapter.g.post(adapter.h);
                }
            }
        }
        // The casts require these keys to map to a SwitchPreferenceCompat and a SeekBarPreference;
        // any other type throws ClassCastException.
        SwitchPreferenceCompat ntpTimePreference = (SwitchPreferenceCompat) c("isUseNtpTime");
        if (ntpTimePreference != null) {
            ntpTimePreference.f = new PreferenceChangeHandler(this, 1);
        }
        SwitchPreferenceCompat hourClockPreference = (SwitchPreferenceCompat) c("isUse12HourClock");
        if (hourClockPreference != null) {
            hourClockPreference.f = new PreferenceClickHandler(this, 2);
        }
        SeekBarPreference seekBarPreference = (SeekBarPreference) c("clockOpacity");
        if (seekBarPreference != null) {
            seekBarPreference.f = new PreferenceChangeHandler(this, 2);
        }
    }
}
