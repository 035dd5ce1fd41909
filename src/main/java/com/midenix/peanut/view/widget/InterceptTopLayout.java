/*
 * Shows a pale, clickable strip with one centred line of fixed red text and 15dp of space above
 * and below it. Both constructors run initView, so the text view exists before setDrawableRight or
 * setDrawableRightForIndex places an icon after the text.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class InterceptTopLayout extends LinearLayout {
    private TextView textView;

    /**
     * Table read by setDrawableRightForIndex; the valid indexes are 0 to 4.
     */
    public static final int[] RESIDS = {
            R.drawable.register_red_envelope,
            R.drawable.register_red_envelope,
            R.drawable.register_red_envelope,
            R.drawable.register_red_envelope,
            R.drawable.register_red_envelope,
    };

    public InterceptTopLayout(Context context) {
        super(context);
        initView();
    }

    public InterceptTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setBackgroundColor(Color.parseColor("#FFFFE6"));
        setOrientation(LinearLayout.VERTICAL);
        // A clickable view consumes the touches it receives, so taps on the strip do not reach
        // views beneath it.
        setClickable(true);
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText("完成注册即可获得红包");
        textView.setTextColor(Color.parseColor("#f63a1c"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = layoutParams.bottomMargin = UIUtils.dip2px(15);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
        addView(textView);
    }

    public void setDrawableRight(Drawable drawable) {
        // The icon goes at the end of the text with 5dp of padding; passing null removes it.
        textView.setCompoundDrawablePadding(UIUtils.dip2px(5));
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * An index outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public void setDrawableRightForIndex(int index) {
        setDrawableRight(UIUtils.getDrawable(RESIDS[index]));
    }
}
