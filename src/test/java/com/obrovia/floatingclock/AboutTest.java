/*
 * Reaches the About screen as a user would: it starts MainActivity, clicks the About entry, and
 * builds AboutActivity from the intent that click started. The tests check the banner text, the
 * order, style and links of the rows, the toolbar's up button, and how system-bar insets become
 * toolbar padding and banner and container margins in portrait and in landscape.
 */
package com.obrovia.floatingclock;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTest {
    /**
     * Expected rows from top to bottom: each title and the data string a click should open, null
     * for rows that open nothing.
     */
    private static final String[][] ROWS = {
            {"Floating clock", null}, {"Version 1.19", null}, {"Developer", "https://developer.example/"},
            {"View on store", "market://details?id=com.obrovia.floatingclock"}, {"Special thanks", null},
            {"Leonids", "https://github.com/plattysoft/Leonids"},
            {"NumberPicker", "https://github.com/ShawnLin013/NumberPicker"},
            {"Kronos-Android", "https://github.com/lyft/Kronos-Android"}, {"Vectr", "https://vectr.com/"}};

    private static AboutActivity open() {
        MainActivity main = StartTest.main(false, true).get();
        View v = findText(main.getWindow().getDecorView(), "About");
        // Climbs from the label to the nearest ancestor with a click listener, since the listener
        // may sit on a containing view rather than on the text.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    @Test
    public void aboutFromMenuShowsBannerAndRowsInOrderAndUpCloses() {
        AboutActivity a = open();
        findText(a.findViewById(R.id.bannerLayout), "Clocks over your other apps");
        ViewGroup rows = a.findViewById(R.id.customItemsLayout);
        assertEquals(ROWS.length, rows.getChildCount());
        for (int i = 0; i < ROWS.length; i++) {
            assertEquals(ROWS[i][0], ((TextView) rows.getChildAt(i).findViewById(R.id.titleTextView)).getText());
        }
        assertFalse(a.isFinishing());
        // The first ImageButton in the toolbar is taken as the up button, and clicking it must
        // finish the activity.
        findAll(a.findViewById(R.id.toolbar), ImageButton.class).get(0).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void headersAreBoldCapsWithoutIconAndOnlyLinksOpen() {
        AboutActivity a = open();
        ViewGroup rows = a.findViewById(R.id.customItemsLayout);
        for (int i = 0; i < ROWS.length; i++) {
            View row = rows.getChildAt(i);
            TextView title = row.findViewById(R.id.titleTextView);
            // Rows 0 and 4, the app title and the thanks heading, are the section headers.
            boolean header = i == 0 || i == 4;
            assertEquals(header, title.isAllCaps());
            assertEquals(header ? Typeface.BOLD : Typeface.NORMAL, title.getTypeface().getStyle());
            assertEquals(header ? View.GONE : View.VISIBLE, row.findViewById(R.id.iconImageView).getVisibility());
            row.performClick();
            Intent intent = shadowOf(a).getNextStartedActivity();
            // A missing intent counts as a null link, so rows without a link must start nothing
            // and link rows must open exactly their data string with ACTION_VIEW.
            assertEquals(ROWS[i][1], intent == null ? null : intent.getDataString());
            assertTrue(intent == null || Intent.ACTION_VIEW.equals(intent.getAction()));
        }
        ImageView version = rows.getChildAt(1).findViewById(R.id.iconImageView);
        assertEquals(2131165347, shadowOf(version.getDrawable()).getCreatedFromResId());
    }

    /**
     * Returns left, top, right and bottom, read from padding or from margins; the margin branch
     * needs MarginLayoutParams.
     */
    private static int[] edges(View v, boolean padding) {
        if (padding) {
            return new int[] {v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom()};
        }
        ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        return new int[] {m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin};
    }

    private static void assertInsets(AboutActivity a, int[] banner, int[] container) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Insets of 1, 2, 3 and 4 on left, top, right and bottom give every edge a distinct
        // number, so each array shows which inset landed where.
        content.getChildAt(0).dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertArrayEquals(new int[] {1, 2, 3, 0}, edges(a.findViewById(R.id.toolbar), true));
        assertArrayEquals(banner, edges(a.findViewById(R.id.bannerLayout), false));
        assertArrayEquals(container, edges(a.findViewById(R.id.container), false));
    }

    @Test
    public void systemBarInsetsPadToolbarAndSetMarginsByOrientation() {
        // In portrait the banner takes the two sides and the container takes the sides and the
        // bottom; only the toolbar takes the top.
        assertInsets(open(), new int[] {1, 0, 3, 0}, new int[] {1, 0, 3, 4});
        // New qualifiers affect only activities built afterwards, which is why a fresh
        // AboutActivity is built here.
        RuntimeEnvironment.setQualifiers("+land");
        AboutActivity land = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, land.getResources().getConfiguration().orientation);
        // In landscape the banner takes left and bottom, and the container takes top, right and
        // bottom.
        assertInsets(land, new int[] {1, 0, 0, 4}, new int[] {0, 2, 3, 4});
    }
}
