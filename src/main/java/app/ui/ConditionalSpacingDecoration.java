/*
 * Item decoration that adds spacing to a RecyclerView item only when a caller-supplied predicate
 * on the item's adapter position returns true. A second caller-supplied function writes the offset
 * into the rect, and spacing is a mutable field read on each call.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConditionalSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public final Function1<Integer, Boolean> shouldSpace;
    public final Function2<Rect, Integer, Unit> applyOffset;

    public ConditionalSpacingDecoration(int spacing, Function1<? super Integer, Boolean> shouldSpace,
            Function2<? super Rect, ? super Integer, Unit> applyOffset) {
        this.spacing = spacing;
        this.shouldSpace = (Function1<Integer, Boolean>) shouldSpace;
        this.applyOffset = (Function2<Rect, Integer, Unit>) applyOffset;
    }

    @Override
    public final void d(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Function1<Integer, Boolean> shouldSpace = this.shouldSpace;
        RecyclerView.ViewHolder viewHolder = RecyclerView.I(view);
        // Position stays -1 when the view has no holder or the holder's r value is null, and the
        // predicate still receives that -1, so it must handle it.
        int position = -1;
        // The recyclerView parameter is overwritten with the holder's r value, and F on that value
        // gives the position.
        if (!(viewHolder == null || (recyclerView = viewHolder.r) == null)) {
            position = recyclerView.F(viewHolder);
        }
        if (shouldSpace.invoke(Integer.valueOf(position)).booleanValue()) {
            // The rect is only passed on: applyOffset decides which sides get the spacing, and
            // this method leaves the rect alone when the predicate is false.
            this.applyOffset.invoke(rect, this.spacing);
        }
    }
}
