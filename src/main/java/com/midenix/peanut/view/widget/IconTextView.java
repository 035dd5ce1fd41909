/*
 * Puts three spaces before the text and covers the first space with an ImageSpan, so the drawable
 * is drawn before the content. The one-argument form uses recommende_ico.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

/**
 * @Description:在TextView前面添加图标
 */
public class IconTextView extends TextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextView(Context context) {
        super(context);
    }

    public void setTextWithIcon(CharSequence content) {
        setTextWithIcon(content, R.drawable.recommende_ico);
    }

    public void setTextWithIcon(CharSequence content, int resId) {
        String tempContent = "   " + content;
        SpannableString ss = new SpannableString(tempContent);
        Drawable drawable = UIUtils.getDrawable(resId);
        // ImageSpan sizes itself from the drawable's bounds, so unset bounds would draw nothing;
        // the intrinsic size keeps the natural dimensions.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
        // The span covers only index 0, and the other two spaces leave a gap; for example, "abc"
        // becomes "   abc" with the icon at position 0.
        ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(ss);
    }
}
