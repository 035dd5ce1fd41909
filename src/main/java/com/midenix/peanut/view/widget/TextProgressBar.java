/*
 * Draws a centered label over the progress bar that shows progress as a whole-number percentage of
 * the maximum. Each setProgress call rebuilds the label before the bar updates. onDraw paints the
 * label with the white, antialiased 8dp paint that every constructor prepares.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.dalmerel.common.utils.UIUtils;

/*
 * 在中间显示文字的ProgressBar
 */
public class TextProgressBar extends ProgressBar
{
    private String text;
    private Paint paint;

    public TextProgressBar(Context context)
    {
        super(context);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initPaint();
    }

    public TextProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaint();
    }

    @Override
    public void setProgress(int progress)
    {
        // The text is rebuilt before super, so the redraw that the new progress triggers already
        // sees the new label.
        setText(progress);
        super.setProgress(progress);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Rect rect = new Rect();
        this.paint.getTextBounds(this.text, 0, this.text.length(), rect);
        // Text bounds are measured from the baseline origin, so subtracting their center centers
        // the glyph box; e.g. height 20 with bounds top -8 and bottom 0 gives y = 10 + 4 = 14.
        int x = getWidth() / 2 - rect.centerX();
        int y = getHeight() / 2 - rect.centerY();
        canvas.drawText(this.text, x, y, this.paint);
    }

    //初始化，画笔
    private void initPaint()
    {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(-1);
        this.paint.setTextSize(UIUtils.dip2px(8));
    }

    //设置文字内容
    private void setText(int progress)
    {
        // Float division avoids truncating to 0; e.g. progress 37 of max 200 gives 18.5, which is
        // cast down to 18, so the label reads 18%.
        int percent = (int) (progress * 1.0f / getMax() * 100);
        this.text = "亲密度 " + String.valueOf(percent) + "%";
    }

}
