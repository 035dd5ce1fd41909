package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.birdslove.android.jni.ImageBlur;

/**
 * ImageView that shows the pictures it is given blurred, for photos that are only seen clearly
 * after a gift. The blur is on until setToBlur(false), which shows the last picture clearly.
 */
public class BribeImageView extends ImageView {

    /** The picture is shrunk by this factor before blurring, which also softens it. */
    private static final int SAMPLING = 4;
    private static final int RADIUS = 10;

    private boolean toBlur = true;
    private Drawable original;
    private OnBlurCompletedListener onBlurCompletedListener;

    public BribeImageView(Context context) {
        super(context);
    }

    public BribeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setToBlur(toBlur);
    }

    public interface OnBlurCompletedListener {
        void blurCompleted();
    }

    public void setOnBlurCompletedListener(OnBlurCompletedListener listener) {
        this.onBlurCompletedListener = listener;
    }

    /**
     * false shows the current picture clearly; true blurs it again.
     */
    public void setToBlur(boolean toBlur) {
        this.toBlur = toBlur;
        if (original != null) {
            setImageDrawable(original);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        original = drawable;
        Bitmap blurred = toBlur ? blur(drawable) : null;
        if (blurred == null) {
            super.setImageDrawable(drawable);
            return;
        }
        super.setImageDrawable(new BitmapDrawable(getResources(), blurred));
        if (onBlurCompletedListener != null) {
            onBlurCompletedListener.blurCompleted();
        }
    }

    // A shrunk, blurred copy of the picture; null when there is nothing to draw.
    private Bitmap blur(Drawable drawable) {
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        int width = Math.max(1, drawable.getIntrinsicWidth() / SAMPLING);
        int height = Math.max(1, drawable.getIntrinsicHeight() / SAMPLING);
        Bitmap small = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            canvas.drawBitmap(((BitmapDrawable) drawable).getBitmap(), null,
                    new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        } else {
            Rect bounds = drawable.copyBounds();
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            drawable.setBounds(bounds);
        }
        ImageBlur.blurBitMap(small, RADIUS);
        return small;
    }
}
