package com.midenix.peanut.view.widget.reward;

import android.content.Context;
import android.util.AttributeSet;

import com.midenix.peanut.view.widget.BribeImageView;

/**
 * Reward photo that stays blurred until it may be seen; see BribeImageView.
 */
public class BlurImageView extends BribeImageView {

    public BlurImageView(Context context) {
        super(context);
    }

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
