/*
 * In-memory image cache for Volley's ImageLoader. A lazily created singleton holds one static
 * LruCache whose budget is a sixteenth of the VM's maximum heap, measured in bytes by
 * BitmapMemoryCache.
 */
package com.solrovia.news.net;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader.ImageCache;

public class BitmapCache implements ImageCache {
	
	private static LruCache<String, Bitmap> memoryCache;
	private static BitmapCache instance;
	
	private BitmapCache() {
		final int memClass = (int) Runtime.getRuntime().maxMemory();
		// For example, a 268435456-byte maximum heap gives 268435456 / 16 = 16777216 bytes, about
		// 16 MB of bitmaps.
		final int cacheSize = memClass / 16;
		memoryCache = new BitmapMemoryCache(this, cacheSize);
	}
	
	public static BitmapCache getInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}
	
	@Override
	public Bitmap getBitmap(String url) {
		return memoryCache.get(url);
	}
	
	@Override
	public void putBitmap(String url, Bitmap bitmap) {
		// The first bitmap stored for a url is kept, and later puts for that url are ignored.
		if (getBitmap(url) == null) {
			memoryCache.put(url, bitmap);
		}
	}

}
