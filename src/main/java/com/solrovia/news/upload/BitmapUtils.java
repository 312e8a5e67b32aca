/*
 * Reads a bitmap from a local file path, and deletes cached ad images from app-private storage.
 */
package com.solrovia.news.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils
{
	
	/** 读取本地图片 */
	public static Bitmap decodeBitmapFile(String url)
	{
        Bitmap bitmap = null;
		try {
            InputStream in = new FileInputStream(url);
            // decodeStream gives null for undecodable data, and a missing file is caught, so
            // callers may get null.
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
	}
	
	/**
	 * 清空广告缓存
	 */
	public static void clearAdCache(Context context)
	{
		//删除广告缓存 ad_page_?.png
		for (int i = 0; i < 5; i++) {
			// This deletes ad_page_0.png through ad_page_4.png; the false returned for absent
			// files is ignored.
			String fileName = "ad_page_" + i + ".png";
			String path = context.getFilesDir().getAbsolutePath() + "/" + fileName;
			new File(path).delete();
		}
		
	}
	
}
