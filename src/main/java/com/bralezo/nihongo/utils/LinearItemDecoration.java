package com.bralezo.nihongo.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of spaceDp between neighbouring items. HORIZONTAL means a horizontal gap line, i.e.
 * space below each item but the last (items stacked vertically); VERTICAL means space to the right.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int space;

    public LinearItemDecoration(Context context, int orientation, int spaceDp) {
        this.orientation = orientation;
        this.space = Math.round(spaceDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) return;
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.bottom = space;
        } else {
            outRect.right = space;
        }
    }
}
