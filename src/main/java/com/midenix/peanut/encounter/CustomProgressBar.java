/*
 * Draws a horizontal progress track: a rounded background rectangle, a rounded filled part whose
 * width follows the progress fraction, and a bitmap thumb that rides the fill's leading edge.
 * setProgress divides the value by a fixed maximum of 1000 and requests a redraw. onMeasure
 * computes the track geometry that onDraw reads, so drawing depends on measurement having run
 * first. The measured height is the thumb bitmap's height, and the track sits centred inside it.
 */
package com.midenix.peanut.encounter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class CustomProgressBar extends View {
    public final String TAG = getClass().getSimpleName();
    private int viewWidth;
    private int viewHeight;
    private int trackWidth;
    private int trackHeight;
    private int maxProgress;
    private int trackTop = 0;
    private float progress;
    private Paint paint = new Paint();
    private float progressFraction = 0f;
    private RectF trackRect;
    private Bitmap thumb;
    private int thumbWidth;
    private int thumbHeight;
    private Matrix thumbMatrix;
    private RectF progressRect;
    private float cornerRadius;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        // Fixed maximum, so setProgress(500) gives a fraction of 0.5.
        maxProgress = 1000;
        // Decoded once; the thumb's size sets the measured height and the horizontal offset used
        // in onDraw.
        thumb = BitmapFactory.decodeResource(getResources(), R.drawable.progra_point);
        thumbWidth = thumb.getWidth();
        thumbHeight = thumb.getHeight();
        thumbMatrix = new Matrix();
        cornerRadius = UIUtils.dip2px(2);
    }

    /**
     * Expected range is 0 to 1000. Values outside it give a fraction below 0 or above 1, and the
     * fill and thumb are then drawn past the track ends.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        progressFraction = progress / maxProgress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        // The fill's full length is shorter than the view by a third of the thumb width: a 300 px
        // view with a 60 px thumb gives 280 px. The background rectangle still spans the whole
        // view width.
        trackWidth = viewWidth - thumbWidth / 3;
        trackHeight = viewHeight;
        // Centres the track vertically within a view as tall as the thumb: a 30 px thumb and a 10
        // px requested height give a trackTop of 10. A requested height taller than the thumb
        // makes this negative.
        trackTop = (thumbHeight - trackHeight) / 2;
        trackRect = new RectF(0, trackTop, viewWidth, trackTop + trackHeight);
        // The parent's requested height is used only as the track thickness; the view reports the
        // thumb's height as its own.
        setMeasuredDimension(viewWidth, thumbHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(UIUtils.getColor(R.color.C11));
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, paint);
        // 绘制进度条
        progressRect = new RectF(0, trackTop, trackWidth * progressFraction, trackTop + trackHeight);
        paint.setColor(UIUtils.getColor(R.color.C14));
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        // 绘制进度条上的指示器
        thumbMatrix.setTranslate(trackWidth * progressFraction - thumbWidth * 0.3f, 0);
        canvas.drawBitmap(thumb, thumbMatrix, paint);
    }
}
