/*
 * Sizes the RecyclerView from its first item's measured size, treating the spanCount field as an
 * item count laid out in up to three columns.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyGridLayoutManager extends GridLayoutManager {

	private int spanCount;

	public MyGridLayoutManager(Context context, int orientation, int spanCount) {
		super(context, orientation);
		this.spanCount = spanCount;
	}

	@Override
	public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
		View view = recycler.getViewForPosition(0);
		if (view != null) {

			measureChild(view, widthSpec, heightSpec);
			int width = view.getMeasuredWidth();
			int height = view.getMeasuredHeight();

			int w = 0, h = 0, count = 0;
			// Rows: 1 to 3 gives one row, 4 to 6 gives two, and 7 to 9 gives three; any other
			// value leaves the height at 0.
			if (spanCount > 0) {
				if (spanCount > 0 && spanCount <= 3) {
					count = 1;
				} else if (spanCount > 3 && spanCount <= 6) {
					count = 2;
				} else if (spanCount > 6 && spanCount <= 9) {
					count = 3;
				}
			}

			// Columns: 1 gives one width, 4 gives two, and every other value gives three, so 5
			// yields three widths by two heights.
			if (spanCount == 1) {
				w = width * 1;
			} else if (spanCount == 4) {
				w = width * 2;
			} else {
				w = width * 3;
			}
			h = height * count;

			setMeasuredDimension(w, h);
		}
	}
}
