package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalmerel.common.utils.LogUtil;
import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

/**
 * 雷达
 */
public class RadarScanLayout extends View implements Runnable {

    Paint circlePaint = null;
    private float radius = 50; // 半径
    private RectF arcRect;
    private int waveCount = 4;//波纹数

    public RadarScanLayout(Context context) {
        this(context, null);
    }

    public RadarScanLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final int firstLevel = 7;
    private final int secondLevel = 6;
    private final int thirdLevel = 5;
    private final int fourthLevel = 3;
    private float textSize;

    public RadarScanLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        circlePaint = new Paint();
        circlePaint.setColor(0xFFFFFF00);
        circlePaint.setAlpha(120);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth((float) 3.00); // 画笔粗细
        circlePaint.setAntiAlias(true);// 设置画笔抗锯齿

        arcRect = new RectF();

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setAntiAlias(true);

        textSize = UIUtils.dip2px(20);
        textPaint.setTextSize(textSize);

        icon = BitmapFactory.decodeResource(getResources(),
                R.drawable.footprienteient);
        LogUtil.i("RadarScanLayout", "mBitMap   getWidth " + icon.getWidth() + ",getHeight " + icon.getHeight());
    }

    public void setIcon(int res) {
        setIcon(BitmapFactory.decodeResource(getResources(), res));
    }

    public void setIcon(Bitmap bileBitmap) {
        icon = bileBitmap;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        LogUtil.i("RadarScanLayout", "onLayout   getWidth " + getWidth());

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int center = getWidth() / 2;
        // Width of one ring band. For example, a 400 px wide view with 4 waves gives center 200
        // and intervel 50, so the four bands together reach the center.
        int intervel = getWidth() / (waveCount * 2);// 每个弧的宽度
        float ringRadius;

        for (int i = 0; i < waveCount; i++) {
            // The modulo wraps each ring back toward the middle once it grows past center. For
            // example, with center 200, a radius of 250 gives ringRadius 50 for ring 0.
            ringRadius = (radius - i * intervel) % center;
            // Rings nearer the middle are drawn more opaque. A ring whose ringRadius matches no branch
            // keeps the alpha left by the previous ring.
            if (ringRadius < intervel) {
                circlePaint.setAlpha(200);
            } else if (ringRadius < 2 * intervel) {
                circlePaint.setAlpha(150);
            } else if (ringRadius < 3 * intervel) {
                circlePaint.setAlpha(100);
            } else if (ringRadius < 4 * intervel) {
                circlePaint.setAlpha(25);
            }
            // Square bounds of side 2 * ringRadius centred on the view, so the arc below is a circle of
            // radius ringRadius.
            arcRect.set(center - ringRadius, center - ringRadius, ringRadius + center, ringRadius + center);
            // A full 360° sweep with a FILL paint draws a filled disc, not an outline.
            canvas.drawArc(arcRect, 0, 360, false, circlePaint);
        }// 画弧线

        LogUtil.i("RadarScanLayout", " center " + center + ",intervel "
                + intervel + " radius " + radius);

        // The icon is drawn over the rings on every onDraw, as each redraw starts from a clear
        // canvas. This reads the icon's size with no null check, so the icon must be non-null.
        int x = center - icon.getWidth() / 2;
        int y = center - icon.getHeight() / 2;
        canvas.drawBitmap(icon, x, y, null);

    }

    private Bitmap icon;
    Paint textPaint = null;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching starts the animation loop on the UI thread.
        post(this);
    }

    @Override
    public void run() {
        postInvalidate();
        // The rings grow 2 px every 30 ms. radius is never reset; the modulo in onDraw handles the
        // wrap.
        radius = radius + 2;

        postDelayed(this, 30);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the pending run so the loop stops once the view leaves the window.
        removeCallbacks(this);
    }

}
