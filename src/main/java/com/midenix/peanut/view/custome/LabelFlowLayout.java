/*
 * Lays out children from left to right and wraps to a new row when the next child, margins
 * included, would pass the available width. onMeasure adds up row widths and heights to size the
 * group, and onLayout regroups the children into rows using the final width and places them.
 * addLabel builds styled TextView labels with margins and an optional click callback. The click
 * listener and the style fields must be set before the labels they should affect are added.
 */
package com.midenix.peanut.view.custome;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

import java.util.ArrayList;
import java.util.List;

public class LabelFlowLayout extends ViewGroup {
    private static final String TAG = LabelFlowLayout.class.getSimpleName();
    /**
     * These lists are rebuilt on every onLayout pass. lineHeights holds the tallest child of each
     * row and is index-matched with lines.
     */
    private List<List<View>> lines = new ArrayList<>();
    private List<Integer> lineHeights = new ArrayList<>();
    private Drawable labelBackground = UIUtils.getDrawable(R.drawable.retange_grey_eef2f5);
    private int labelColor = UIUtils.getColor(R.color.color_5e6773);
    ItemClickListener itemClickListener;

    public LabelFlowLayout(Context context) {
        super(context);
    }

    public LabelFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This lets children declared in XML carry margins. Measure and layout cast every child's
     * params to MarginLayoutParams, so children added in code must be given them too.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * @param textSize  dp
     */
    public void addLabel(final String labelStr, int textSize, int marginLeft, int marginTop, int marginRight, int marginBottom, Drawable background){
        // Margins are in pixels while textSize is in dp. This variant uses the given background
        // and a fixed text color, ignoring labelColor.
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        TextView label = new TextView(UIUtils.getContext());
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        label.setTextColor(UIUtils.getColor(R.color.color_5e6773));
        label.setGravity(Gravity.CENTER);
        label.setPadding(UIUtils.dip2px(15), UIUtils.dip2px(8), UIUtils.dip2px(15), UIUtils.dip2px(8));
        label.setBackgroundDrawable(background);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        // A click listener is attached only if one is registered at this moment, and it always
        // reports position 0.
        if (itemClickListener != null) {
            label.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(labelStr, 0);
                }
            });
        }

        label.setText(labelStr);
        addView(label, params);
    }

    /**
     * @param textSize  dp
     */
    public void addLabel(final String labelStr, int textSize, int marginLeft, int marginTop, int marginRight, int marginBottom){
        MarginLayoutParams params = new MarginLayoutParams(
                MarginLayoutParams.WRAP_CONTENT,
                MarginLayoutParams.WRAP_CONTENT);
        TextView label = new TextView(UIUtils.getContext());
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        // This variant uses the style fields, so setLabelBackground and setLabelColor affect only
        // labels added afterwards.
        label.setTextColor(labelColor);
        label.setGravity(Gravity.CENTER);
        label.setPadding(UIUtils.dip2px(15), UIUtils.dip2px(8), UIUtils.dip2px(15), UIUtils.dip2px(8));
        label.setBackgroundDrawable(labelBackground);
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        if (itemClickListener != null) {
            label.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(labelStr, 0);
                }
            });
        }

        label.setText(labelStr);
        addView(label, params);
    }

    public void addLabel(String labelStr) {
        int margin = UIUtils.getDimens(R.dimen.d_10);
        // Defaults are 12 dp text, no left or top margin, and d_10 on the right and bottom.
        addLabel(labelStr,12,0,0, margin, margin);
    }

    public void setLabelBackground(Drawable labelBackground){
        this.labelBackground = labelBackground;
    }

    public void setLabelColor(int color){
        this.labelColor = color;
    }

    public void setLabFilterListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // For example, with a widthSize of 300 and three children each 120 wide including
            // margins, the first two fill 240. The third would reach 360, so row one's 240 updates
            // width, its height is added, and a new row starts at 120.
            if (lineWidth + childWidth > widthSize) {
                width = Math.max(width, lineWidth);// 取最大的
                lineWidth = childWidth;
                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The last child closes the open row; with no children, both totals stay 0.
            if (i == cCount - 1) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
            }
        }

        // EXACTLY specs keep the parent's size, and other modes use the computed content bounds.
        setMeasuredDimension((widthMode == MeasureSpec.EXACTLY) ? widthSize : width, (heightMode == MeasureSpec.EXACTLY) ? heightSize : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lines.clear();
        lineHeights.clear();
        // Rows are recomputed from the final width rather than reused from onMeasure, so both
        // passes must apply the same wrap rule.
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineViews = new ArrayList<>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // If the first child alone is wider than the row, an empty row of height 0 is stored
            // before it; that row places nothing and adds no offset.
            if (childWidth + lp.leftMargin + lp.rightMargin + lineWidth > width) {
                lineHeights.add(lineHeight);
                lines.add(lineViews);
                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<>();
            }

            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }

        // add the last line
        lineHeights.add(lineHeight);
        lines.add(lineViews);

        int left = 0;
        int top = 0;
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);

            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // Gone children are skipped here and do not advance left, even though they were
                // already counted when the rows were grouped.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.rightMargin + lp.leftMargin;
            }
            left = 0;
            // Each row starts back at the left edge, below the previous one, offset by that row's
            // tallest child including its vertical margins.
            top += lineHeight;
        }
    }


    public interface ItemClickListener {
        void onItemClick(String input, int position);
    }

}
