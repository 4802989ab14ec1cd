// Stand-in for androidx.core.graphics.drawable.IconCompat: a resource icon.
package androidx.core.graphics.drawable;

import android.content.Context;
import android.graphics.drawable.Icon;

public class IconCompat {
    private final String packageName;
    private final int resId;

    private IconCompat(String packageName, int resId) {
        this.packageName = packageName;
        this.resId = resId;
    }

    /**
     * A zero resId is accepted here; androidx IconCompat throws IllegalArgumentException.
     */
    public static IconCompat createWithResource(Context context, int resId) {
        return new IconCompat(context.getPackageName(), resId);
    }

    /** toIcon */
    public Icon e() {
        return Icon.createWithResource(packageName, resId);
    }

    /** getResId */
    public int c() {
        return resId;
    }
}
