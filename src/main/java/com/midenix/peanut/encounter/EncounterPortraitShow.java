/*
 * Lays out small circular portraits in rows. showPortraits appends one framed ImageView per URL.
 * onMeasure uses the first child to work out how many fit across the width, removes one child when
 * there are more than that, and spreads the leftover width as equal right margins. It then adds up
 * row widths and heights, starting a new row when a child would overflow, to get a wrap-content
 * size.
 */
package com.midenix.peanut.encounter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmerel.common.utils.UIUtils;
import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;

import java.util.List;

public class EncounterPortraitShow extends LinearLayout {




    public EncounterPortraitShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // With no children there is no width to base columns on, so plain LinearLayout measuring
        // is used.
        if (getChildAt(0) == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int childCounts = getChildCount();
        // Columns come from the first child's width plus its right margin, e.g. a 600px width with
        // 141px portraits and an 18px margin gives 600 / 159 = 3.
        int columnCounts = widthSize / (getChildAt(0).getMeasuredWidth() + ((MarginLayoutParams) getChildAt(0).getLayoutParams()).rightMargin);
        if (columnCounts <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (childCounts > columnCounts) {
            // Only the last child is removed per pass, so a surplus of several children shrinks by
            // one each time onMeasure runs.
            this.removeView(getChildAt(childCounts - 1));
        }
        // Leftover width becomes each child's right margin; continuing the example, (600 - 141 *
        // 3) / 3 = 59px.
        int rightMargin = (widthSize - getChildAt(0).getMeasuredWidth() * columnCounts) / columnCounts;
        int lastItemWidthSum = 0;
        int height = 0;
        int maxWidth = 0;
        int maxHeight = 0;

        int childCount = getChildCount();
        for (int i = 0; i < getChildCount(); i++) {
            View child = this.getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            lp.rightMargin = rightMargin;
            child.setLayoutParams(lp);
            int leftAndRightMargin = child.getMeasuredWidth() + lp.rightMargin;
            int topAndBottomMargin = child.getMeasuredHeight() + lp.topMargin;
            int topAndBottomMargin2 = topAndBottomMargin + lp.bottomMargin;

            // A child that would pass the width starts a new row, and the finished row's height is
            // added before the new row is tracked.
            if (lastItemWidthSum + leftAndRightMargin > widthSize) {
                //另起一行
                maxWidth = Math.max(maxWidth, lastItemWidthSum);
                height += maxHeight;

                maxHeight = topAndBottomMargin2;
                lastItemWidthSum = leftAndRightMargin;
            } else {
                lastItemWidthSum += leftAndRightMargin;
                maxHeight = Math.max(maxHeight, topAndBottomMargin2);
            }

            // No overflow ever closes the last row, so its width and height are added here.
            if (i == childCount - 1) {
                maxWidth = Math.max(maxWidth, lastItemWidthSum);
                height += maxHeight;
            }
        }

        // An exact spec keeps the given size; otherwise the width is the widest row and the height
        // is the sum of row heights.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : maxWidth,
                heightMode == MeasureSpec.EXACTLY ? heightSize : height);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.e("onmeasure", getChildCount() + "");
    }


    public void showPortraits(List<String> photoUrls, Context context) {

        for (int i = 0; i < photoUrls.size(); i++) {

            ImageView im = new ImageView(context);
            // LinearLayout.LayoutParams extends MarginLayoutParams, which the casts in onMeasure
            // depend on.
            LayoutParams params = new LayoutParams(UIUtils.dip2px(47), UIUtils.dip2px(47));
            params.rightMargin = UIUtils.dip2px(6);
            im.setLayoutParams(params);

            im.setBackgroundResource(R.drawable.encounter_portrait_edge);

            int padding;
            padding = UIUtils.dip2px(1);

            im.setPadding(padding, padding, padding, padding);

            ImageLoader.loadCircle(im, photoUrls.get(i));

            // Earlier views are not cleared, so repeated calls keep adding portraits.
            addView(im);
        }

    }
}
