package com.midenix.peanut.view.widget.blurdialog.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.birdslove.android.jni.ImageBlur;

/**
 * Lays a blurred picture of a view group over that view group, and takes it away again:
 * Blurry.with(context).radius(25).sampling(2).onto(group), then Blurry.delete(group).
 */
public class Blurry {

    private static final String TAG = Blurry.class.getSimpleName();

    public static Composer with(Context context) {
        return new Composer(context);
    }

    /**
     * Removes the blurred pictures laid over the group.
     */
    public static void delete(ViewGroup target) {
        View view = target.findViewWithTag(TAG);
        while (view != null) {
            target.removeView(view);
            view = target.findViewWithTag(TAG);
        }
    }

    public static class Composer {
        private Context context;
        private int radius = 25;
        private int sampling = 1;

        Composer(Context context) {
            this.context = context;
        }

        public Composer radius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * The picture is shrunk by this factor before blurring.
         */
        public Composer sampling(int sampling) {
            this.sampling = Math.max(1, sampling);
            return this;
        }

        /**
         * Draws the group as it is now, blurs the picture and adds it as the group's top child,
         * filling the group. A group not laid out yet gets nothing.
         */
        public void onto(ViewGroup target) {
            int width = target.getWidth() / sampling;
            int height = target.getHeight() / sampling;
            if (width <= 0 || height <= 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.scale(1f / sampling, 1f / sampling);
            target.draw(canvas);
            ImageBlur.blurBitMap(bitmap, radius);

            ImageView blurView = new ImageView(context);
            blurView.setTag(TAG);
            blurView.setScaleType(ImageView.ScaleType.FIT_XY);
            blurView.setImageBitmap(bitmap);
            target.addView(blurView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
