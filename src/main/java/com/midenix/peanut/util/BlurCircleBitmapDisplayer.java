/*
 * Circle displayer that blurs loaded bitmaps off the UI thread and draws them as a CircleDrawable
 * with the stroke color and width given to the constructor. Memory-cache hits are drawn at once.
 * Other loads are blurred on a background pool and posted back, and the result is shown only if it
 * is still the latest bitmap recorded for that view.
 */
package com.midenix.peanut.util;

import android.graphics.Bitmap;
import android.view.View;

import com.birdslove.android.jni.ImageBlur;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.Map;
import java.util.WeakHashMap;

public class BlurCircleBitmapDisplayer extends CircleBitmapDisplayer {

    /**
     * Holds the latest bitmap per view; weak keys let views be collected.
     */
    private static final Map<View, Bitmap> sLatestBitmaps = new WeakHashMap<View, Bitmap>();

    public BlurCircleBitmapDisplayer() {
        super();
    }

    public BlurCircleBitmapDisplayer(Integer strokeColor, float strokeWidth) {
        super(strokeColor, strokeWidth);
    }

    @Override
    public void display(final Bitmap bitmap, final ImageAware imageAware, final LoadedFrom loadedFrom) {
        // Only ImageView-backed targets are accepted; anything else throws.
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        final View view = imageAware.getWrappedView();
        // Recorded on both paths, so a cache hit also supersedes a blur still running for this
        // view.
        sLatestBitmaps.put(view, bitmap);
        if (loadedFrom.equals(LoadedFrom.MEMORY_CACHE)) {
            imageAware.setImageDrawable(new CircleDrawable(bitmap, strokeColor, strokeWidth));
        } else {

            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public  void run() {
                    // Radius 30 here, against 10 in BlurBitmapDisplayer; the return value is
                    // unused and the same bitmap object is drawn.
                    ImageBlur.blurBitMap(bitmap, 30);
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            // Compares by identity; a newer bitmap for the view, or a load in
                            // progress for it, means this result is discarded.
                            if (sLatestBitmaps.get(view) != bitmap
                                    || ImageLoader.getInstance().getLoadingUriForView(imageAware) != null) {
                                return;
                            }
                            imageAware.setImageDrawable(new CircleDrawable(bitmap, strokeColor, strokeWidth));
                        }
                    });
                }
            });

        }
    }

}
