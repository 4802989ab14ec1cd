package util;

import android.content.res.Resources;
import android.util.TypedValue;

public final class Units {

    /**
     * Density-independent pixels to pixels of the device's display; needs no Context, so static
     * sizes can use it.
     */
    public static float toFloatValue(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
