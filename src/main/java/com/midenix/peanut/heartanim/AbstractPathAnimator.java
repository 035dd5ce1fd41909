package com.midenix.peanut.heartanim;

import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.midenix.peanut.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Flies a heart view up through its parent along a random curve. Subclasses run the animation;
 * this class builds the curve and the tilt from a Config.
 */
public abstract class AbstractPathAnimator {

    private final Random random;
    protected final Config mConfig;

    public AbstractPathAnimator(Config config) {
        mConfig = config;
        random = new Random();
    }

    /**
     * A tilt between -15 and 15 degrees.
     */
    public float randomRotation() {
        return random.nextFloat() * 30f - 15f;
    }

    /**
     * A curve from the start point upward: it sways to a random point halfway and to another at
     * the top. Each heart already flying (counter) lifts the top by 15px, so hearts started
     * together spread out; factor scales the height.
     */
    public Path createPath(AtomicInteger counter, View view, int factor) {
        int startX = mConfig.initX;
        int startY = view.getHeight() - mConfig.initY;
        int rise = counter.intValue() * 15 + mConfig.animLength * factor + random.nextInt(mConfig.animLengthRand + 1);
        int bend = rise / Math.max(1, mConfig.bezierFactor);
        int midX = mConfig.xPointFactor + random.nextInt(mConfig.xRand + 1);
        int endX = mConfig.xPointFactor + random.nextInt(mConfig.xRand + 1);
        int midY = startY - rise / 2;
        int endY = startY - rise;

        Path path = new Path();
        path.moveTo(startX, startY);
        path.cubicTo(startX, startY - bend, midX, midY + bend, midX, midY);
        path.cubicTo(midX, midY - bend, endX, endY + bend, endX, endY);
        return path;
    }

    /**
     * Runs the heart's flight; the heart is added to parent and removed when it ends.
     */
    public abstract void start(View child, ViewGroup parent);

    /**
     * Start point, spread and sizes of one heart's flight, in pixels and milliseconds.
     */
    public static class Config {
        /** Start x in the parent. */
        public int initX;
        /** Start height above the parent's bottom. */
        public int initY;
        /** Left edge of the band the curve sways in, and its width. */
        public int xPointFactor;
        public int xRand;
        /** How high a heart rises, and the random extra. */
        public int animLength;
        public int animLengthRand;
        /** The curve bends by its height divided by this. */
        public int bezierFactor;
        public int heartWidth;
        public int heartHeight;
        public int animDuration;

        /**
         * x and y give the start, left the band the curve sways in, width and height the heart's
         * size. The rest comes from the HeartLayout attributes, with defaults where unset.
         */
        public static Config fromTypeArray(TypedArray typedArray, float x, float y, int left, int width, int height) {
            float density = typedArray.getResources().getDisplayMetrics().density;
            Config config = new Config();
            config.initX = (int) x;
            config.initY = (int) y;
            config.xPointFactor = left;
            config.heartWidth = width;
            config.heartHeight = height;
            config.xRand = (int) typedArray.getDimension(R.styleable.HeartLayout_xRand, 100 * density);
            config.animLength = (int) typedArray.getDimension(R.styleable.HeartLayout_animLength, 150 * density);
            config.animLengthRand = (int) typedArray.getDimension(R.styleable.HeartLayout_animLengthRand, 50 * density);
            config.bezierFactor = typedArray.getInteger(R.styleable.HeartLayout_bezierFactor, 6);
            config.animDuration = typedArray.getInteger(R.styleable.HeartLayout_anim_duration, 3000);
            return config;
        }
    }
}
