/*
 * Builds Universal-Image-Loader options, each call a new object: news and large images cache in
 * memory and on disk as RGB_565 and differ only in scale type, avatars are drawn rounded, and the
 * other methods alias these.
 */
package com.solrovia.news.view.image;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Universal-Image-Loader 的显示配置
 */
public class DisplayOptionsFactory {

	/** 新闻图片：内存+磁盘缓存 */
	public static DisplayImageOptions create() {
		// RGB_565 drops alpha, halving memory per pixel versus ARGB_8888.
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/** 大图：按控件尺寸精确缩放 */
	public static DisplayImageOptions getLargeImageOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/** 头像：圆形显示 */
	public static DisplayImageOptions avatarOptions() {
		// Unlike the two builders above, no scale type or RGB_565 config is set, so library
		// defaults apply.
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(360)).build();
	}

	public static DisplayImageOptions getDisplayOptions() {
		return create();
	}

	public static DisplayImageOptions getImageOptions() {
		return create();
	}

	public static DisplayImageOptions getDefaultOptions() {
		return create();
	}

	public static DisplayImageOptions createOptions() {
		return create();
	}

	public static DisplayImageOptions createUserAvatarOptions() {
		return avatarOptions();
	}

	public static DisplayImageOptions createManagerAvatarOptions() {
		return avatarOptions();
	}
}
