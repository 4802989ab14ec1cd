// Stand-in for androidx.appcompat.app.ActionBar: a Toolbar set as the activity's action bar.
package androidx.appcompat.app;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.Toolbar;

public class ActionBar {
    private final AppCompatActivity activity;
    private final Toolbar toolbar;

    ActionBar(AppCompatActivity activity, Toolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
        toolbar.setTitle(activity.getTitle());
    }

    /** The theme's up arrow, which calls onSupportNavigateUp. */
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (!showHomeAsUp) {
            toolbar.setNavigationIcon(null);
            return;
        }
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        int icon = a.getResourceId(0, android.R.drawable.ic_menu_revert);
        a.recycle();
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription("Navigate up");
        // The arrow here calls onSupportNavigateUp directly; in AppCompat it is first offered to
        // onOptionsItemSelected as android.R.id.home.
        toolbar.setNavigationOnClickListener(v -> activity.onSupportNavigateUp());
    }

    public void show() {
        toolbar.setVisibility(View.VISIBLE);
    }
}
