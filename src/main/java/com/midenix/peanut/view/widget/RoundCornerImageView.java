/*
 * Draws its image with rounded corners by clipping the canvas before ImageView paints.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角ImageView
 */
public class RoundCornerImageView extends ImageView {

	public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Path path = new Path();
		int w = this.getWidth();
		int h = this.getHeight();
		
		RectF rect = new RectF(0f, 0f, w, h);
		// The rounded rectangle spans the whole view with a 10 px radius on each corner; e.g. a
		// 100 by 100 view keeps everything except the four corner curves.
		path.addRoundRect(rect, 10f, 10f, Path.Direction.CW);
		canvas.clipPath(path);//裁剪画布
		
		super.onDraw(canvas);
	}
}
