package com.squareup.picasso;

/**
 * Reaches Picasso's memory cache, which Picasso keeps package-private.
 */
public class PicassoTools {

    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
