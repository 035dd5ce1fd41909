/*
 * Helpers for decoding, resizing and shaping bitmaps. The decodeFile overloads share a pattern: a
 * bounds-only pass reads the source size, an inSampleSize is derived from the requested width and
 * height, and a second pass decodes at that size in RGB_565. Two overloads also set a density
 * pair, so BitmapFactory rescales the result by inTargetDensity / inDensity. scaleImage writes a
 * downsampled file through one of the overloads, and the other methods transform bitmaps already
 * in memory.
 */
package com.midenix.peanut.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;

import com.dalmerel.common.utils.UIUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    /**
     * A fresh TypedValue has density 0, so inDensity is always 160 and the scale is the device dpi
     * over 160: a 480 dpi screen gives 3x. When the two densities match, as on a 160 dpi screen,
     * the target drops to (int)(160 * 0.67) = 107. With null resources the target stays 0 and no
     * density scaling is set.
     */
    public static Bitmap decodeFile(String imagePath, Resources resources) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        TypedValue value = new TypedValue();
        if (opts.inDensity == 0) {
            if (value.density == 0) {
                opts.inDensity = DisplayMetrics.DENSITY_DEFAULT;
            } else if (value.density != 0xffff) {
                opts.inDensity = value.density;
            }
        }
        if (opts.inTargetDensity == 0 && resources != null) {
            opts.inTargetDensity =  resources.getDisplayMetrics().densityDpi;
        }

        if(opts.inTargetDensity == opts.inDensity) {
            opts.inTargetDensity = (int) (opts.inTargetDensity*0.67);
        }
        return BitmapFactory.decodeFile(imagePath, opts);
    }


    /**
     * Takes the larger rounded ratio, so both sides end near or below the request: a 4000 x 3000
     * file asked for 1000 x 1000 gives ratios 3 and 4, so inSampleSize is 4 and the result is
     * about 1000 x 750. If the bounds pass fails, the out sizes are -1, sampling stays 1 and the
     * final decode returns null.
     */
    public static Bitmap decodeFile(String imagePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        BitmapFactory.decodeFile(imagePath, opts);

        LogUtil.e("BitmapUtil", "----原图 options.outHeight=" + opts.outHeight + " ，w="+opts.outWidth );
        int inSampleSize = 1;
        if (opts.outHeight > reqHeight || opts.outWidth > reqWidth) {
            final int heightRatio = Math.round((float) opts.outHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) opts.outWidth / (float) reqWidth);
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        opts.inSampleSize = inSampleSize;
        Log.e("BitmapUtil","--- 缩放倍数 ="+inSampleSize);
        opts.inJustDecodeBounds = false;

        return  BitmapFactory.decodeFile(imagePath, opts);
    }


    /**
     * Uses the same sampling as the path overload but reads from app resources; inScaled is turned
     * off so the resource density does not scale the result further, and only inSampleSize
     * applies.
     */
    public static Bitmap decodeFile(int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeResource( UIUtils.getResources(),resId, opts);
        LogUtil.e("BitmapUtil", "----原图 options.outHeight=" + opts.outHeight + " ，w="+opts.outWidth );
        int inSampleSize = 1;

        if (opts.outHeight > reqHeight || opts.outWidth > reqWidth) {
            final int heightRatio = Math.round((float) opts.outHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) opts.outWidth / (float) reqWidth);
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        opts.inSampleSize = inSampleSize;
        Log.e("BitmapUtil","--- 缩放倍数 ="+inSampleSize);

        LogUtil.e("BitmapUtil", "----缩放图 options.outHeight=" + opts.outHeight + " ，w="+opts.outWidth );
        opts.inJustDecodeBounds = false;
        opts.inScaled = false;

        Bitmap bitmap = BitmapFactory.decodeResource( UIUtils.getResources(),resId,opts);
        LogUtil.e("BitmapUtil", "----缩放图111 options.outHeight=" + bitmap.getHeight() + " ，w="+bitmap.getWidth() );
        return bitmap;
    }

    /**
     * Takes the smaller ratio, so one side stays at least roughly the requested size: 4000 x 3000
     * asked for 1000 x 1000 gives inSampleSize 3 and about 1333 x 1000. The same density pair as
     * the two-argument overload is then applied on top.
     */
    public static Bitmap decodeFile(String imagePath, int reqWidth, int reqHeight, Resources resources) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;

        BitmapFactory.decodeFile(imagePath, opts);

        int inSampleSize = 1;
        if (opts.outHeight > reqHeight || opts.outWidth > reqWidth) {
            final int heightRatio = Math.round((float) opts.outHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) opts.outWidth / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        opts.inSampleSize = inSampleSize;
        TypedValue value = new TypedValue();
        if (opts.inDensity == 0) {
            if (value.density == 0) {
                opts.inDensity = DisplayMetrics.DENSITY_DEFAULT;
            } else if (value.density != 0xffff) {
                opts.inDensity = value.density;
            }
        }
        if (opts.inTargetDensity == 0 && resources != null) {
            opts.inTargetDensity =  resources.getDisplayMetrics().densityDpi;
        }
        if(opts.inTargetDensity == opts.inDensity) {
            opts.inTargetDensity = (int) (opts.inTargetDensity*0.67);
        }
        opts.inJustDecodeBounds = false;
        return  BitmapFactory.decodeFile(imagePath, opts);
    }

    // 裁剪圆形图片
    public static Bitmap getCroppedBitmap(Bitmap bmp) {
        // ARGB_8888 is needed so that pixels outside the circle can be transparent.
        Bitmap output = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(),
                Bitmap.Config.ARGB_8888);
        Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        int radius = 0;
        // The radius is half the longer side. For a square bitmap this gives the inscribed circle;
        // for 200 x 100 it gives a radius-100 circle centred at (100, 50), which the shorter side
        // cuts off.
        if (bmp.getWidth() >= bmp.getHeight()) {
            radius = bmp.getWidth() / 2;
        } else {
            radius = bmp.getHeight() / 2;
        }
        canvas.drawCircle(bmp.getWidth() / 2, bmp.getHeight() / 2, radius,
                paint);

        // SRC_IN keeps source pixels only where the circle was drawn, so the circle acts as a
        // mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bmp, rect, rect, paint);
        return output;
    }

    /**
     * Decodes with the larger-ratio overload and writes a JPEG at quality 100 to toPath, replacing
     * any file already there. A failed decode returns before the file is created, and finally
     * closes the stream on every path.
     */
    public static void scaleImage(String srcPath, String toPath, int reqWidth, int reqHeight) {
        FileOutputStream fos = null;
        try {
            Bitmap bm = BitmapUtil.decodeFile(srcPath, reqWidth, reqHeight);
            if (bm == null) {
                return;
            }
            File file = new File(toPath);
            fos = new FileOutputStream(file);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     *  * 放大缩小图片
     *  *
     *  * @param bitmap
     *  * @param w
     *  * @param h
     *  * @return
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
        Bitmap newbmp = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The width and height factors are independent, so the aspect ratio is not kept: 200 x
            // 100 resized to 100 x 100 uses 0.5 and 1.0.
            float scaleWidht = ((float) w / width);
            float scaleHeight = ((float) h / height);
            matrix.postScale(scaleWidht, scaleHeight);
            newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                    true);
        }
        return newbmp;
    }

    /**
     *  * 缩放图片
     *  *
     *  * @param orgBitmap
     *  * @param ratio
     *  * @return
     */
    public static Bitmap scaleBitmap(Bitmap orgBitmap, float ratio) {
        if (orgBitmap == null) {
            return null;
        }
        int width = orgBitmap.getWidth();
        int hight = orgBitmap.getHeight();

        Matrix matrix = new Matrix();
        // A uniform scale with filtering off, e.g. ratio 0.5 turns 400 x 300 into 200 x 150.
        matrix.preScale(ratio, ratio);

        Bitmap bitmap = Bitmap.createBitmap(orgBitmap, 0, 0, width, hight,
                matrix, false);
        // The source is recycled whenever a different bitmap comes back, so callers must use only
        // the return value afterwards.
        if (!bitmap.equals(orgBitmap)) {
            orgBitmap.recycle();
        }

        return bitmap;
    }
}
