/*
 * LruCache that weighs each bitmap by its pixel byte count, so the maxSize from BitmapCache acts
 * as a byte budget rather than an entry count.
 */
package com.solrovia.news.net;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapMemoryCache extends LruCache<String, Bitmap> {

	final BitmapCache cache;

    BitmapMemoryCache(BitmapCache cache, int maxSize) {
        super(maxSize);
        this.cache = cache;
    }

	@Override
	protected int sizeOf(String key, Bitmap value) {
		return bitmapSize(key, value);
	}

    // Size of the bitmap in bytes
    protected int bitmapSize(String key, Bitmap value) {
    	// Row stride times height. A 100x100 ARGB_8888 bitmap has 400 bytes per row, so it counts
    	// as 40000.
    	return value.getRowBytes() * value.getHeight();
    }
}
