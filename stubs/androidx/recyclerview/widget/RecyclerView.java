// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical list that creates and binds one view per item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final Rect offsets = new Rect();
    private Adapter adapter;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Supplies the items; notifyDataSetChanged binds every position again. */
    public abstract static class Adapter {
        private RecyclerView list;

        public abstract int a();

        public abstract void d(ViewHolder holder, int position);

        public abstract ViewHolder e(RecyclerView parent, int viewType);

        /**
         * The rebind happens at once in this stub, unlike the library, where the change only marks
         * the adapter's data as stale and the views are rebound on the next layout pass.
         */
        public final void notifyDataSetChanged() {
            if (list != null) {
                list.bindAll();
            }
        }
    }

    /** One item's view; r is the list it is bound in, or null. */
    public abstract static class ViewHolder {
        public final View itemView;
        public RecyclerView r;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Adds offsets around an item; the rect starts empty for each decoration. */
    public abstract static class ItemDecoration {
        public void d(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    public static class State {
    }

    // The holder travels in the item view's layout params, so I(view) needs no list.
    private static final class ItemParams extends MarginLayoutParams {
        ViewHolder holder;
        final Rect insets = new Rect();

        ItemParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        ItemParams(int width, int height) {
            super(width, height);
        }

        ItemParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        ItemParams(MarginLayoutParams source) {
            super(source);
        }
    }

    public static ViewHolder I(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof ItemParams ? ((ItemParams) params).holder : null;
    }

    public int F(ViewHolder holder) {
        return holder.r == this ? holder.position : -1;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.list = null;
        }
        for (ViewHolder holder : holders) {
            release(holder);
        }
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.list = this;
        }
        bindAll();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        invalidateItemDecorations();
    }

    public void invalidateItemDecorations() {
        // Offsets are asked for on every measure, so a new layout applies them again.
        requestLayout();
        invalidate();
    }

    // Keeps the views of positions that still exist, makes views for new ones and binds them all.
    private void bindAll() {
        // Every adapter position gets its own child view straight away, and nothing is recycled or
        // scrolled. The library's RecyclerView creates views only for the items its LayoutManager
        // lays out and reuses them as the list scrolls.
        int count = adapter == null ? 0 : adapter.a();
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            removeView(holder.itemView);
            release(holder);
        }
        for (int position = 0; position < count; position++) {
            ViewHolder holder;
            if (position < holders.size()) {
                holder = holders.get(position);
            } else {
                holder = adapter.e(this, 0);
                holders.add(holder);
                addView(holder.itemView);
                ((ItemParams) holder.itemView.getLayoutParams()).holder = holder;
            }
            holder.r = this;
            holder.position = position;
            adapter.d(holder, position);
        }
        requestLayout();
    }

    private static void release(ViewHolder holder) {
        holder.r = null;
        holder.position = -1;
    }

    /**
     * This stub stacks its children in one vertical column by itself and needs no LayoutManager,
     * unlike the library, which hands measuring and layout to the LayoutManager that was set.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int padding = getPaddingLeft() + getPaddingRight();
        int width = 0;
        int height = getPaddingTop() + getPaddingBottom();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemParams params = (ItemParams) child.getLayoutParams();
            Rect insets = params.insets;
            insets.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.d(offsets, child, this, state);
                insets.left += offsets.left;
                insets.top += offsets.top;
                insets.right += offsets.right;
                insets.bottom += offsets.bottom;
            }
            int horizontal = padding + insets.left + insets.right + params.leftMargin + params.rightMargin;
            child.measure(getChildMeasureSpec(widthMeasureSpec, horizontal, params.width),
                    getChildMeasureSpec(unspecified, 0, params.height));
            width = Math.max(width, child.getMeasuredWidth() + horizontal);
            height += child.getMeasuredHeight() + insets.top + insets.bottom + params.topMargin + params.bottomMargin;
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ItemParams params = (ItemParams) child.getLayoutParams();
            top += params.insets.top + params.topMargin;
            int left = getPaddingLeft() + params.insets.left + params.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + params.insets.bottom + params.bottomMargin;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof ItemParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ItemParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ItemParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof MarginLayoutParams ? new ItemParams((MarginLayoutParams) params) : new ItemParams(params);
    }
}
