/*
 * ImageView subclass whose own code is just two constructors and a static helper that clips a
 * bitmap to a mask shape and overlays a border. createCircleImage draws the mask, then the source
 * with SRC_IN so only pixels inside the mask stay, then the border on top with SRC_OVER.
 */
package com.midenix.peanut.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.midenix.peanut.R;

public class ShapeImageView extends ImageView{

    public ShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
    public ShapeImageView(Context context) {
        super(context);

    }

    /**
     *
     * @param src 原始图片
     * @param sideLength 期望的到的圆形图片的边长
     * @param left 绘制时的左边距
     * @param top 绘制时的上边距
     * @return 圆形图片
     */
    public static Bitmap createCircleImage(Bitmap src, int sideLength, float left, float top) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // ARGB_4444 keeps an alpha channel so the area outside the mask stays transparent, at 4
        // bits per channel.
        Bitmap canvasBitmap = Bitmap.createBitmap(sideLength, sideLength, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(canvasBitmap);

        Bitmap mask = BitmapFactory.decodeResource(UIUtils.getResources(), R.drawable.shape_bg_1);
        // Mask, source and border are all drawn at their own size at the same offset; anything
        // past sideLength is cut off by the canvas bounds.
        canvas.drawBitmap(mask, left, top, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, left, top, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Bitmap border = BitmapFactory.decodeResource(UIUtils.getResources(), R.drawable.shage_bg_2);
        canvas.drawBitmap(border, left, top, paint);
        return canvasBitmap;
    }
}
