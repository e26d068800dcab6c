/*
 * Reserves the same pixel gap on all four sides of every RecyclerView item, so neighbouring items
 * end up two spacings apart.
 */
package com.zh.quiz.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Applies the same spacing on every side of each item.
 */
public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public ItemSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // set overwrites whatever the superclass wrote, so only the spacing offsets remain.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
