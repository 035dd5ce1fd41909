// Stand-in for the native blur ImageBlur, in Java: blurs a bitmap in place with a box blur, run
// three times across and down, which comes close to a Gaussian blur of the same radius.
package com.birdslove.android.jni;

import android.graphics.Bitmap;

import java.nio.IntBuffer;

public class ImageBlur {

    private static final int PASSES = 3;

    /**
     * Changes the bitmap's own pixels, so a caller keeps showing the same bitmap, mutable or not.
     */
    public static void blurBitMap(Bitmap bitmap, int radius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (radius < 1 || width == 0 || height == 0) {
            return;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int[] scratch = new int[Math.max(width, height)];
        for (int pass = 0; pass < PASSES; pass++) {
            for (int y = 0; y < height; y++) {
                blurLine(pixels, y * width, 1, width, radius, scratch);
            }
            for (int x = 0; x < width; x++) {
                blurLine(pixels, x, width, height, radius, scratch);
            }
        }

        if (bitmap.isMutable()) {
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return;
        }
        // setPixels refuses a bitmap that is not mutable: the blurred colours are turned into the
        // bitmap's own pixel format by a bitmap of the same config, then copied over.
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap blurred = Bitmap.createBitmap(pixels, width, height, config);
        IntBuffer buffer = IntBuffer.allocate((blurred.getByteCount() + 3) / 4);
        blurred.copyPixelsToBuffer(buffer);
        buffer.rewind();
        bitmap.copyPixelsFromBuffer(buffer);
        blurred.recycle();
    }

    /**
     * Replaces each pixel of one line (count pixels from start, step apart) with the mean of the
     * pixels within radius of it, per channel; the line's end pixels stand in for those beyond.
     */
    private static void blurLine(int[] pixels, int start, int step, int count, int radius, int[] out) {
        int window = radius * 2 + 1;
        int a = 0, r = 0, g = 0, b = 0;
        for (int i = -radius; i <= radius; i++) {
            int c = pixels[start + clamp(i, count) * step];
            a += c >>> 24;
            r += (c >> 16) & 0xFF;
            g += (c >> 8) & 0xFF;
            b += c & 0xFF;
        }
        for (int i = 0; i < count; i++) {
            out[i] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
            int leaving = pixels[start + clamp(i - radius, count) * step];
            int entering = pixels[start + clamp(i + radius + 1, count) * step];
            a += (entering >>> 24) - (leaving >>> 24);
            r += ((entering >> 16) & 0xFF) - ((leaving >> 16) & 0xFF);
            g += ((entering >> 8) & 0xFF) - ((leaving >> 8) & 0xFF);
            b += (entering & 0xFF) - (leaving & 0xFF);
        }
        for (int i = 0; i < count; i++) {
            pixels[start + i * step] = out[i];
        }
    }

    private static int clamp(int i, int count) {
        return i < 0 ? 0 : (i >= count ? count - 1 : i);
    }
}
