/*
 * Builds the WindowManager.LayoutParams for one overlay, invoked once through ClockOverlay's lazy.
 * The window type depends on the SDK level: one value from API 26 on, another before. Size, flags,
 * format and gravity are fixed integer constants. Window alpha comes from appState.baseOpacity.
 */
package app.animation;

import android.os.Build;
import android.view.WindowManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LayoutParamsFactory extends Lambda implements Function0 {
    public final ClockOverlay overlay;

    @Override
    public final Object invoke() {
        int windowType;
        if (Build.VERSION.SDK_INT >= 26) {
            windowType = 2038;
        } else {
            windowType = 2002;
        }

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, windowType, 8, -3);
        params.gravity = 8388659;
        // baseOpacity is read only here, once, when the lazy first builds the params.
        params.alpha = overlay.appState.baseOpacity;
        return params;
    }

    public LayoutParamsFactory(ClockOverlay overlay) {
        super(0);
        this.overlay = overlay;
    }
}
