package com.midenix.peanut.util;

import android.graphics.Bitmap;

import com.birdslove.android.jni.ImageBlur;
import com.dalmerel.common.utils.ThreadManager;
import com.dalmerel.common.utils.UIUtils;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class BlurBitmapDisplayer implements BitmapDisplayer {

    public BlurBitmapDisplayer() {
    }

    @Override
    public void display(final Bitmap bitmap, final ImageAware imageAware, final LoadedFrom loadedFrom) {
        // A memory-cache hit is shown as it is, with no blur pass and no thread hop.
        if (loadedFrom.equals(LoadedFrom.MEMORY_CACHE)) {
            imageAware.setImageBitmap(bitmap);
        } else {
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public  void run() {
                    // The return value is ignored and the same bitmap is shown, so this call is
                    // relied on to change it in place.
                    ImageBlur.blurBitMap(bitmap, 10);
                    // Setting the image must happen back on the UI thread.
                    UIUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            imageAware.setImageBitmap(bitmap);
                        }
                    });
                }
            });
        }
    }

}
