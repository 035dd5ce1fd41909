package com.dalmerel.net.image;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Image loading through Universal-Image-Loader. uri may be a URL, a file path or any uri UIL
 * reads (file://, content://, drawable://...). A resource id of 0 means no placeholder.
 */
public class ImageLoader {

    /**
     * The shape an image is shown in.
     */
    public enum FormDisplay {
        NONE, ROUND, CIRCLE, ROUND_CIRCLE, TOP_ROUND
    }

    /**
     * UIL's loader, set up with the default configuration on first use.
     */
    public static synchronized com.nostra13.universalimageloader.core.ImageLoader getInstance() {
        com.nostra13.universalimageloader.core.ImageLoader loader =
                com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(UIUtils.getContext()));
        }
        return loader;
    }

    public static void load(ImageView imageView, String uri) {
        load(uri, imageView, 0, 0, FormDisplay.NONE, 0, true, true, null);
    }

    /**
     * defaultRes shows while loading and when loading fails.
     */
    public static void load(ImageView imageView, String uri, int defaultRes) {
        load(uri, imageView, defaultRes, defaultRes, FormDisplay.NONE, 0, true, true, null);
    }

    public static void load(ImageView imageView, String uri, int loadingRes, int failRes) {
        load(uri, imageView, loadingRes, failRes, FormDisplay.NONE, 0, true, true, null);
    }

    /**
     * roundPx above 0 rounds the corners by that many pixels.
     */
    public static void load(ImageView imageView, String uri, int roundPx, int defaultRes, boolean cacheOnDisk) {
        load(uri, imageView, defaultRes, defaultRes, roundPx > 0 ? FormDisplay.ROUND : FormDisplay.NONE,
                roundPx, true, cacheOnDisk, null);
    }

    public static void load(ImageView imageView, String uri, BitmapDisplayer displayer) {
        load(imageView, uri, 0, displayer);
    }

    public static void load(ImageView imageView, String uri, int defaultRes, BitmapDisplayer displayer) {
        display(uri, imageView, options(defaultRes, defaultRes, true, true, displayer), null);
    }

    public static void loadRound(ImageView imageView, String uri, int roundPx) {
        load(uri, imageView, 0, 0, FormDisplay.ROUND, roundPx, true, true, null);
    }

    public static void loadTopRound(ImageView imageView, String uri, int roundPx, int defaultRes, boolean cacheOnDisk) {
        load(uri, imageView, defaultRes, defaultRes, FormDisplay.TOP_ROUND, roundPx, true, cacheOnDisk, null);
    }

    public static void loadCircle(ImageView imageView, String uri) {
        load(uri, imageView, 0, 0, FormDisplay.CIRCLE, 0, true, true, null);
    }

    public static void loadCircle(ImageView imageView, int drawableRes) {
        loadCircle(imageView, "drawable://" + drawableRes);
    }

    public static void loadCircle(ImageView imageView, String uri, int defaultRes, boolean cacheOnDisk) {
        load(uri, imageView, defaultRes, defaultRes, FormDisplay.CIRCLE, 0, true, cacheOnDisk, null);
    }

    /**
     * A circle with a thin white ring.
     */
    public static void loadRoundCircle(ImageView imageView, String uri) {
        load(uri, imageView, 0, 0, FormDisplay.ROUND_CIRCLE, 0, true, true, null);
    }

    public static void loadRoundCircle(ImageView imageView, String uri, int defaultRes, boolean cacheOnDisk) {
        load(uri, imageView, defaultRes, defaultRes, FormDisplay.ROUND_CIRCLE, 0, true, cacheOnDisk, null);
    }

    /**
     * The general form: placeholders while loading and on failure (also for an empty uri), the
     * shape, the corner radius for ROUND and TOP_ROUND, the caches to use and an optional
     * listener.
     */
    public static void load(String uri, ImageView imageView, int loadingRes, int failRes, FormDisplay form,
                            int roundPx, boolean cacheInMemory, boolean cacheOnDisk, ImageLoadingListener listener) {
        display(uri, imageView, options(loadingRes, failRes, cacheInMemory, cacheOnDisk, displayerOf(form, roundPx)), listener);
    }

    private static void display(String uri, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener) {
        if (imageView == null) {
            return;
        }
        getInstance().displayImage(toUri(uri), imageView, options, listener);
    }

    /**
     * A plain file path becomes a file:// uri; anything else is passed on as it is.
     */
    private static String toUri(String uri) {
        if (uri != null && uri.startsWith("/")) {
            return "file://" + uri;
        }
        return uri;
    }

    private static DisplayImageOptions options(int loadingRes, int failRes, boolean cacheInMemory, boolean cacheOnDisk,
                                               BitmapDisplayer displayer) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .showImageOnLoading(loadingRes)
                .showImageOnFail(failRes)
                .showImageForEmptyUri(failRes)
                .cacheInMemory(cacheInMemory)
                .cacheOnDisk(cacheOnDisk)
                .bitmapConfig(Bitmap.Config.RGB_565);
        if (displayer != null) {
            builder.displayer(displayer);
        }
        return builder.build();
    }

    private static BitmapDisplayer displayerOf(FormDisplay form, int roundPx) {
        if (form == null) {
            return new SimpleBitmapDisplayer();
        }
        switch (form) {
            case ROUND:
                return new RoundedBitmapDisplayer(roundPx);
            case CIRCLE:
                return new CircleBitmapDisplayer();
            case ROUND_CIRCLE:
                return new CircleBitmapDisplayer(Color.WHITE, UIUtils.dip2px(1));
            case TOP_ROUND:
                return new TopRoundBitmapDisplayer(roundPx);
            default:
                return new SimpleBitmapDisplayer();
        }
    }

    /**
     * Rounds the two top corners only.
     */
    private static final class TopRoundBitmapDisplayer implements BitmapDisplayer {
        private final int roundPx;

        TopRoundBitmapDisplayer(int roundPx) {
            this.roundPx = roundPx;
        }

        @Override
        public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(new RectF(0, 0, width, height), roundPx, roundPx, paint);
            // The bottom half is drawn square again.
            canvas.drawRect(0, height / 2f, width, height, paint);
            imageAware.setImageBitmap(output);
        }
    }
}
