package com.midenix.peanut.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;

/**
 * Even gaps around the cells of a grid: every column keeps the same width, with the gap at the
 * outer edges too.
 */
public class DividerGridItemInterBankDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public DividerGridItemInterBankDecoration(Context context) {
        space = UIUtils.dip2px(4);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = DividerGridItemDecoration.getSpanCount(parent);
        int column = DividerGridItemDecoration.getColumn(view, parent, spanCount);
        int position = parent.getChildAdapterPosition(view);
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
