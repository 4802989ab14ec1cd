/*
 * Value type for one main-menu row: an icon resource ID, title, caption and the action run on
 * click. equals and hashCode use all four fields, so two items are equal only if their actions are
 * the same object or equal by their own equals.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuItem {
    public final int iconResource;
    public final String title;
    public final String caption;
    public final Function0<Unit> action;

    public MainMenuItem(int iconResource, String title, String caption, Function0<Unit> action) {
        this.iconResource = iconResource;
        this.title = title;
        this.caption = caption;
        this.action = action;
    }

    @Override
    public final String toString() {
        return util.Strings.builder("MainMenuItem(iconResource=").append(this.iconResource).append(", title=").append(this.title)
                .append(", caption=").append(this.caption).append(", action=").append(this.action).append(')')
                .toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainMenuItem)) {
            return false;
        }
        MainMenuItem mainMenuItem = (MainMenuItem) obj;
        if (this.iconResource != mainMenuItem.iconResource) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, mainMenuItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, mainMenuItem.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, mainMenuItem.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 fold: e.g. iconResource 2 gives 62, then (title hash + 62) * 31,
        // and so on, ending with the action hash added without a final multiply.
        int result = this.iconResource * 31;
        // hashCode needs title, caption and action to be non-null, while equals accepts nulls
        // through Intrinsics.areEqual.
        int result1 = (this.title.hashCode() + result) * 31;
        int result2 = (this.caption.hashCode() + result1) * 31;
        return this.action.hashCode() + result2;
    }
}
