package com.dalmerel.net.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalmerel.common.utils.UIUtils;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Transformation;

import java.io.File;

/**
 * Image loading through Picasso. path may be a URL, a file path or a content/file/android.resource
 * uri; an empty path shows the placeholder. Sizes are in pixels.
 */
public class PicassoUtil {

    private static final int BLUR_RADIUS = 12;
    private static final int CHAT_PICTURE_RADIUS = 21;

    public static void load(String path, ImageView imageView) {
        request(UIUtils.getContext(), path).into(imageView);
    }

    /**
     * The picture at its own size, kept out of the memory cache (large photos).
     */
    public static void loadSourceImg(String path, ImageView imageView) {
        request(UIUtils.getContext(), path)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    public static void loadResource(int resId, ImageView imageView) {
        Picasso.with(UIUtils.getContext()).load(resId).into(imageView);
    }

    public static void loadImgFromFile(File file, ImageView imageView, int width, int height) {
        Picasso.with(UIUtils.getContext()).load(file).resize(width, height).centerCrop().into(imageView);
    }

    /**
     * A square of size by size, cropped from the middle.
     */
    public static void loadCenterCrop(String path, ImageView imageView, int placeholder, int size) {
        placeholders(request(UIUtils.getContext(), path), placeholder, placeholder)
                .resize(size, size).centerCrop().into(imageView);
    }

    public static void loadCenterCrop(String path, ImageView imageView, int size) {
        request(UIUtils.getContext(), path).resize(size, size).centerCrop().into(imageView);
    }

    /**
     * Blurred, cropped to fill the view.
     */
    public static void loadCenterCropGauss(String path, ImageView imageView, Context context, int placeholder) {
        placeholders(request(context, path), placeholder, placeholder)
                .fit().centerCrop().transform(new BlurTransformation(BLUR_RADIUS)).into(imageView);
    }

    public static void loadCenterCropGauss(String path, ImageView imageView, int size, Context context) {
        request(context, path).resize(size, size).centerCrop()
                .transform(new BlurTransformation(BLUR_RADIUS)).into(imageView);
    }

    public static void loadRoundCornerImg(String path, ImageView imageView, int width, int height, int radius,
                                          int placeholder, int error) {
        roundCorner(request(UIUtils.getContext(), path), width, height, radius, placeholder, error, false)
                .into(imageView);
    }

    /**
     * With the corner radius of the chat pictures.
     */
    public static void loadRoundCornerImg(String path, ImageView imageView, int width, int height, int placeholder,
                                          int error) {
        loadRoundCornerImg(path, imageView, width, height, CHAT_PICTURE_RADIUS, placeholder, error);
    }

    public static void loadRoundCornerImg(File file, ImageView imageView, int width, int height, int placeholder,
                                          int error) {
        loadRoundCornerImg(file, imageView, width, height, CHAT_PICTURE_RADIUS, placeholder, error);
    }

    public static void loadRoundCornerImg(File file, ImageView imageView, int width, int height, int radius,
                                          int placeholder, int error) {
        roundCorner(Picasso.with(UIUtils.getContext()).load(file), width, height, radius, placeholder, error, false)
                .into(imageView);
    }

    /**
     * As loadRoundCornerImg, blurred.
     */
    public static void loadRoundCornerImgGauss(String path, ImageView imageView, int width, int height, int radius,
                                               int placeholder, int error, Context context) {
        roundCorner(request(context, path), width, height, radius, placeholder, error, true).into(imageView);
    }

    public static void loadRoundCornerImgGuass(File file, ImageView imageView, int width, int height, int radius,
                                               int placeholder, int error, Context context) {
        roundCorner(Picasso.with(context).load(file), width, height, radius, placeholder, error, true)
                .into(imageView);
    }

    /**
     * A circle.
     */
    public static void loadRoundImg(String path, ImageView imageView) {
        request(UIUtils.getContext(), path).transform(new CircleTransformation()).into(imageView);
    }

    public static void loadRoundImg(String path, ImageView imageView, int width, int height) {
        request(UIUtils.getContext(), path).resize(width, height).centerCrop()
                .transform(new CircleTransformation()).into(imageView);
    }

    public static void loadRoundImg(String path, ImageView imageView, int width, int height, int placeholder,
                                    int error) {
        placeholders(request(UIUtils.getContext(), path), placeholder, error).resize(width, height).centerCrop()
                .transform(new CircleTransformation()).into(imageView);
    }

    /**
     * A user's picture: a circle of width by height.
     */
    public static void loadAvatarImg(String path, ImageView imageView, int width, int height, int placeholder,
                                     int error) {
        loadRoundImg(path, imageView, width, height, placeholder, error);
    }

    /**
     * The two top corners rounded.
     */
    public static void loadTopRound(String path, ImageView imageView) {
        request(UIUtils.getContext(), path).transform(new TopRoundTransformation(UIUtils.dip2px(5)))
                .into(imageView);
    }

    private static RequestCreator request(Context context, String path) {
        Picasso picasso = Picasso.with(context == null ? UIUtils.getContext() : context);
        if (TextUtils.isEmpty(path)) {
            return picasso.load((String) null);
        }
        if (path.startsWith("/")) {
            return picasso.load(new File(path));
        }
        return picasso.load(path);
    }

    private static RequestCreator placeholders(RequestCreator creator, int placeholder, int error) {
        if (placeholder != 0) {
            creator.placeholder(placeholder);
        }
        if (error != 0) {
            creator.error(error);
        }
        return creator;
    }

    private static RequestCreator roundCorner(RequestCreator creator, int width, int height, int radius,
                                              int placeholder, int error, boolean blur) {
        placeholders(creator, placeholder, error).resize(width, height).centerCrop();
        if (blur) {
            creator.transform(new BlurTransformation(BLUR_RADIUS));
        }
        if (radius > 0) {
            creator.transform(new RoundCornerTransformation(radius));
        }
        return creator;
    }

    private static Bitmap drawWithShader(Bitmap source, RoundShape shape) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        shape.draw(canvas, paint, source.getWidth(), source.getHeight());
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    private interface RoundShape {
        void draw(Canvas canvas, Paint paint, int width, int height);
    }

    private static final class RoundCornerTransformation implements Transformation {
        private final int radius;

        RoundCornerTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            return drawWithShader(source, new RoundShape() {
                @Override
                public void draw(Canvas canvas, Paint paint, int width, int height) {
                    canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
                }
            });
        }

        @Override
        public String key() {
            return "round(" + radius + ")";
        }
    }

    private static final class TopRoundTransformation implements Transformation {
        private final int radius;

        TopRoundTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            return drawWithShader(source, new RoundShape() {
                @Override
                public void draw(Canvas canvas, Paint paint, int width, int height) {
                    canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
                    canvas.drawRect(0, height / 2f, width, height, paint);
                }
            });
        }

        @Override
        public String key() {
            return "topRound(" + radius + ")";
        }
    }

    /**
     * The largest centred circle of the picture.
     */
    private static final class CircleTransformation implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap square = Bitmap.createBitmap(source, x, y, size, size);
            if (square != source) {
                source.recycle();
            }
            return drawWithShader(square, new RoundShape() {
                @Override
                public void draw(Canvas canvas, Paint paint, int width, int height) {
                    float r = width / 2f;
                    canvas.drawCircle(r, r, r, paint);
                }
            });
        }

        @Override
        public String key() {
            return "circle";
        }
    }

    /**
     * A box blur run three times over rows and columns, which comes close to a Gaussian blur.
     */
    private static final class BlurTransformation implements Transformation {
        private final int radius;

        BlurTransformation(int radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();
            int[] pixels = new int[width * height];
            source.getPixels(pixels, 0, width, 0, 0, width, height);
            int[] buffer = new int[pixels.length];
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, width, height, radius, true);
                boxBlur(buffer, pixels, width, height, radius, false);
            }
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            output.setPixels(pixels, 0, width, 0, 0, width, height);
            source.recycle();
            return output;
        }

        /**
         * Averages each pixel with its neighbours within r along a row (horizontal) or a column.
         */
        private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
            int lines = horizontal ? height : width;
            int length = horizontal ? width : height;
            for (int line = 0; line < lines; line++) {
                int a = 0, red = 0, green = 0, blue = 0;
                for (int i = -r; i <= r; i++) {
                    int c = in[index(line, clamp(i, length), width, horizontal)];
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                }
                int div = 2 * r + 1;
                for (int i = 0; i < length; i++) {
                    out[index(line, i, width, horizontal)] =
                            ((a / div) << 24) | ((red / div) << 16) | ((green / div) << 8) | (blue / div);
                    int cOut = in[index(line, clamp(i - r, length), width, horizontal)];
                    int cIn = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                    a += (cIn >>> 24) - (cOut >>> 24);
                    red += ((cIn >> 16) & 0xFF) - ((cOut >> 16) & 0xFF);
                    green += ((cIn >> 8) & 0xFF) - ((cOut >> 8) & 0xFF);
                    blue += (cIn & 0xFF) - (cOut & 0xFF);
                }
            }
        }

        private static int clamp(int i, int length) {
            return i < 0 ? 0 : (i >= length ? length - 1 : i);
        }

        private static int index(int line, int i, int width, boolean horizontal) {
            return horizontal ? line * width + i : i * width + line;
        }

        @Override
        public String key() {
            return "blur(" + radius + ")";
        }
    }
}
