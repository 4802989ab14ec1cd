package about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;

import java.util.ArrayList;

/**
 * Rows of the about screen in the order they are added, with the theme's colours to draw them.
 */
public final class AboutPage {
    public final Context context;
    public final ArrayList<Item> items = new ArrayList<>();
    public final int backgroundColor;
    public final int foregroundColor;
    public final int linkColor;

    public AboutPage(Context context) {
        this.context = context;
        this.backgroundColor = resolveColor(context, android.R.attr.colorBackground);
        this.foregroundColor = resolveColor(context, android.R.attr.textColorPrimary);
        this.linkColor = resolveColor(context, android.R.attr.colorPrimary);
    }

    /**
     * A row that opens uri with ACTION_VIEW when tapped.
     */
    public final void addLink(String text, Uri uri, int icon) {
        this.items.add(new Item(text, new Intent(Intent.ACTION_VIEW, uri), icon, false, 8));
    }

    private static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // A colour state list resolves to a resource; its default colour is used.
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static final class Item {
        public final String text;
        public final Intent intent;
        public final Integer icon;
        public final boolean header;

        /**
         * defaults marks the arguments left at their defaults (bit 1 intent, 2 icon, 3 header); the
         * callers pass those as null or false already.
         */
        public Item(String text, Intent intent, Integer icon, boolean header, int defaults) {
            this.text = text;
            this.intent = intent;
            this.icon = icon;
            this.header = header;
        }
    }
}
