/*
 * Item decoration that gives every RecyclerView item the same bottom offset and equal left and
 * right offsets, leaving the top offset unchanged.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;
    public final int sideSpacing;

    public SpacingItemDecoration(int bottomSpacing, int sideSpacing) {
        this.bottomSpacing = bottomSpacing;
        this.sideSpacing = sideSpacing;
    }

    @Override
    public final void d(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // The offsets apply to every item regardless of position; e.g. (16, 8) gives each item 16
        // below and 8 on each side.
        rect.bottom = this.bottomSpacing;
        int sideSpacing = this.sideSpacing;
        rect.right = sideSpacing;
        rect.left = sideSpacing;
    }
}
