/*
 * Subclasses ImageView with the three standard constructors and two border setters, drawing
 * exactly as a plain ImageView.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {


    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both setters have empty bodies, so the color and width passed in are discarded.
     */
    public void setBorderColor(int color) {
    }
    public void setBorderWidth (int width) {
    }
}
