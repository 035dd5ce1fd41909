package com.dalmerel.net.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Darkens each loaded image a little (every channel times 0xEE), as the photo pickers show their
 * thumbnails, and keeps the loaded bitmaps until cleanBitmapList().
 */
public class ColorImageLoaderListener extends SimpleImageLoadingListener {

    private final List<Bitmap> bitmaps = new ArrayList<>();

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            bitmaps.add(loadedImage);
        }
        if (!TextUtils.isEmpty(imageUri) && view instanceof ImageView
                && ((ImageView) view).getDrawable() != null) {
            ((ImageView) view).getDrawable().setColorFilter(Color.argb(0xFF, 0xEE, 0xEE, 0xEE),
                    PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Lets go of the bitmaps loaded so far. They are not recycled, since the image cache may still
     * hand them to other views.
     */
    public void cleanBitmapList() {
        bitmaps.clear();
    }
}
