package com.solrovia.model.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存Bitmap为文件
 * 
 */
public class SaveBitmapAsFile {

	private String mPath;

	public String getPath() {
		return mPath;
	}

	/**
	 * 将Bitmap以PNG格式写入指定目录
	 */
	public void saveBitmapAsPng(String fileName, Bitmap bitmap, String path)
			throws IOException {
		// 将要保存图片的路径
		File dir = new File(path);

		File file = new File(dir, fileName);

		file.createNewFile();

		mPath = file.getAbsolutePath();

		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		}

		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
			fileOutputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			fileOutputStream.close();
		}

	}

}
