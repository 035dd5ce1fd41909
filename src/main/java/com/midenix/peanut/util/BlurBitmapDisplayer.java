/*
 * Image-loader displayer that shows memory-cache hits at once. Other loads go through
 * ImageBlur.blurBitMap on a background pool, and the display is then posted back to the UI thread.
 * A token per view, kept in a shared weak map, marks the newest request for that view, so a blur
 * that finishes after a newer request has started is dropped instead of overwriting it.
 */
package com.midenix.peanut.util;

import android.graphics.Bitmap;
import android.view.View;

import com.birdslove.android.jni.ImageBlur;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import java.util.Map;
import java.util.WeakHashMap;

public class BlurBitmapDisplayer implements BitmapDisplayer {

    /**
     * Weak keys let views be collected. The map is static and shared by every instance, and it is
     * only used under its own lock because both the calling thread and posted tasks touch it.
     */
    private static final Map<View, Object> displayTokens = new WeakHashMap<View, Object>();

    public BlurBitmapDisplayer() {
    }

    @Override
    public void display(final Bitmap bitmap, final ImageAware imageAware, final LoadedFrom loadedFrom) {
        final View view = imageAware.getWrappedView();
        // Clearing the token here makes any blur still pending for this view discard its result.
        if (loadedFrom.equals(LoadedFrom.MEMORY_CACHE)) {
            if (view != null) {
                synchronized (displayTokens) {
                    displayTokens.remove(view);
                }
            }
            imageAware.setImageBitmap(bitmap);
        } else {
            // A new object on each call, so an identity comparison tells this request apart from
            // any later one.
            final Object token = new Object();
            if (view != null) {
                synchronized (displayTokens) {
                    displayTokens.put(view, token);
                }
            }
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public  void run() {
                    // The return value is unused; the same bitmap object is the one that gets
                    // displayed.
                    ImageBlur.blurBitMap(bitmap, 10);
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null) {
                                synchronized (displayTokens) {
                                    // Skips the display when a newer request owns the view or the
                                    // loader is already loading another image into it.
                                    if (displayTokens.get(view) != token
                                            || ImageLoader.getInstance().getLoadingUriForView(imageAware) != null) {
                                        return;
                                    }
                                    displayTokens.remove(view);
                                }
                            }
                            imageAware.setImageBitmap(bitmap);
                        }
                    });
                }
            });
        }
    }

}
