package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing only to items the predicate accepts. How the Rect is changed is left entirely to
 * applyOffset, which receives the spacing value.
 */
public final class ConditionalSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Not final: a new value takes effect the next time offsets are computed.
     */
    public int spacing;
    public final g4.l_2<Integer, Boolean> shouldSpace;
    public final g4.p_2<Rect, Integer, x3.h_2> applyOffset;

    public ConditionalSpacingDecoration(int spacing, g4.l_2<? super Integer, Boolean> shouldSpace,
            g4.p_2<? super Rect, ? super Integer, x3.h_2> applyOffset) {
        this.spacing = spacing;
        this.shouldSpace = (g4.l_2<Integer, Boolean>) shouldSpace;
        this.applyOffset = (g4.p_2<Rect, Integer, x3.h_2>) applyOffset;
    }

    @Override
    public final void d(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        g4.l_2<Integer, Boolean> shouldSpace = this.shouldSpace;
        RecyclerView.ViewHolder viewHolder = RecyclerView.I(view);
        // Stays -1 when the view has no holder or the holder is not attached to a RecyclerView, so
        // shouldSpace must handle -1.
        int position = -1;
        if (!(viewHolder == null || (recyclerView = viewHolder.r) == null)) {
            position = recyclerView.F(viewHolder);
        }
        if (shouldSpace.g(Integer.valueOf(position)).booleanValue()) {
            this.applyOffset.e(rect, this.spacing);
        }
    }
}
