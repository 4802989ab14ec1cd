// Stand-in for androidx.preference.PreferenceGroupAdapter: one row per visible preference of a group.
package androidx.preference;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PreferenceGroupAdapter extends RecyclerView.Adapter implements Preference.OnPreferenceChangeInternalListener {
    public final Handler g = new Handler(Looper.getMainLooper());
    /** Collects the visible preferences again and rebinds the rows. */
    public final Runnable h = () -> {
        sync();
        notifyDataSetChanged();
    };
    private final PreferenceGroup group;
    private final List<Preference> visible = new ArrayList<>();

    public PreferenceGroupAdapter(PreferenceGroup group) {
        this.group = group;
        sync();
    }

    private void sync() {
        visible.clear();
        collect(group, true);
    }

    // Categories are flattened into a header row and their children; a nested screen is one row.
    private void collect(PreferenceGroup parent, boolean shown) {
        for (Preference preference : parent.children) {
            preference.H = this;
            boolean show = shown && preference.x;
            if (show) {
                visible.add(preference);
            }
            if (preference instanceof PreferenceGroup && !(preference instanceof PreferenceScreen)) {
                collect((PreferenceGroup) preference, show);
            }
        }
    }

    @Override
    public void onPreferenceChange(Preference preference) {
        // Any change rebinds every row, unlike AndroidX, which updates only the changed
        // preference's row.
        notifyDataSetChanged();
    }

    @Override
    public int a() {
        return visible.size();
    }

    @Override
    public void d(RecyclerView.ViewHolder holder, int position) {
        ((Row) holder).bind(visible.get(position));
    }

    @Override
    public RecyclerView.ViewHolder e(RecyclerView parent, int viewType) {
        // Every row is built in code the same way, unlike AndroidX, which inflates each
        // preference's own layout and keeps a view type per layout.
        return new Row(new LinearLayout(parent.getContext()));
    }

    // Title and summary, with the preference's widget at the end (a Switch) or below them (a SeekBar).
    private static final class Row extends RecyclerView.ViewHolder {
        private final LinearLayout texts;
        private final TextView title;
        private final TextView summary;
        private Class<?> kind;
        private View widget;
        private Preference preference;

        Row(LinearLayout row) {
            super(row);
            Context context = row.getContext();
            int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOnClickListener(view -> preference.performClick());
            texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            texts.addView(title);
            summary = new TextView(context);
            texts.addView(summary);
        }

        void bind(Preference preference) {
            this.preference = preference;
            title.setText(preference.getTitle());
            summary.setText(preference.getSummary());
            summary.setVisibility(TextUtils.isEmpty(preference.getSummary()) ? View.GONE : View.VISIBLE);
            // A row keeps its widget while it shows the same kind of preference.
            if (kind != preference.getClass()) {
                kind = preference.getClass();
                if (widget != null) {
                    ((ViewGroup) widget.getParent()).removeView(widget);
                }
                widget = preference.createWidget(itemView.getContext());
                if (widget instanceof SeekBar) {
                    texts.addView(widget);
                } else if (widget != null) {
                    ((LinearLayout) itemView).addView(widget);
                }
            }
            if (widget != null) {
                preference.bindWidget(widget);
            }
        }
    }
}
