package com.solrovia.model.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * File基础操作方法
 * 
 */
public class FileUtils {
	private static final String TAG = FileUtils.class.getName();

	/**
	 * 向本地写入Str（文件不存在时才写入）
	 */
	public static void writeStrToFile(File file, String content) {
		FileWriter fileWriter = null;
		try {
			if (!file.exists()) {

				fileWriter = new FileWriter(file);
				fileWriter.write(content);
				fileWriter.close();
			}
		} catch (FileNotFoundException e) {
			Log.d(TAG, Log.getStackTraceString(e));
		} catch (IOException e) {
			Log.d(TAG, Log.getStackTraceString(e));
		} finally {
			close(fileWriter);
		}
	}

	/**
	 * 提取本地的Str文件的内容
	 */
	public static String readStrFileContent(File file) {
		StringBuilder fileContent = new StringBuilder();
		FileReader fileReader = null;
		BufferedReader bufferedReader;

		if (file.exists()) {
			try {
				fileReader = new FileReader(file);
				bufferedReader = new BufferedReader(fileReader);

				String line = "";
				while ((line = bufferedReader.readLine()) != null) {
					fileContent.append(line + "\n");
				}
				bufferedReader.close();
				fileReader.close();
			} catch (FileNotFoundException e) {
				Log.d(TAG, Log.getStackTraceString(e));
			} catch (IOException e) {
				fileContent.setLength(0);
				Log.d(TAG, Log.getStackTraceString(e));
			} finally {
				close(fileReader);
			}
		}

		return fileContent.toString();
	}

	/**
	 * 判断该文件是否已经存在
	 */
	public static boolean exists(File file) {
		return file.exists();
	}

	/**
	 * 判断该文件是否已经存在
	 */
	public static boolean exists(String fineName) {

		File file = new File(fineName);

		return file.exists();
	}

	/**
	 * 创建指定路径上的文件，并返回这个文件（文件不存在才创建）
	 */
	public static File createFile(String path) {

		File file = new File(path);

		if (!exists(file)) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				file = null;
				Log.d(TAG, Log.getStackTraceString(e));
			}

		}

		return file;

	}

	/**
	 * 删除文件夹下目录
	 */
	public static void deleteDirectory(File path) {
		if (path.exists()) {
			File[] files = path.listFiles();
			for (File f : files) {
				if (f.isDirectory()) {
					deleteDirectory(f);
				} else {
					f.delete();
				}
			}
			path.delete();
		}
	}

	/**
	 * 向配置文件中写入
	 */
	public static void writeToPreferences(Context context, String preferFile,
			String type, long value) {
		SharedPreferences settings = context.getSharedPreferences(preferFile,
				Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();

		editor.putLong(type, value);
		editor.apply();
	}

	/**
	 * Object序列化写入文件中
	 */
	public static void writeObjectToFile(Object obj, File file) {
		FileOutputStream outputStream = null;
		try {
			outputStream = new FileOutputStream(file);
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(
					outputStream);
			objectOutputStream.writeObject(obj);
			objectOutputStream.flush();
			objectOutputStream.close();
			outputStream.flush();
			outputStream.close();
		} catch (IOException e) {
			Log.d(TAG, Log.getStackTraceString(e));
		} finally {
			close(outputStream);
		}
	}

	/**
	 * Object 中读取文件
	 */
	public static Object readObjectFromFile(File file) {
		FileInputStream inputStream = null;
		Object obj = null;
		try {
			inputStream = new FileInputStream(file);
			ObjectInputStream objectInputStream = new ObjectInputStream(
					inputStream);
			obj = objectInputStream.readObject();
			objectInputStream.close();
			inputStream.close();

		} catch (Exception e) {
			Log.d(TAG, Log.getStackTraceString(e));
		} finally {
			close(inputStream);
		}

		return obj;
	}

	/**
	 * 关闭流（出错时也要释放文件句柄）
	 */
	private static void close(Closeable closeable) {
		try {
			if (closeable != null)
				closeable.close();
		} catch (IOException e) {
			Log.d(TAG, Log.getStackTraceString(e));
		}
	}

	/**
	 * 从preferFile文件中读取指定type的值
	 */
	public static long getFromPreferences(Context context, String preferFile,
			String type) {
		SharedPreferences settings = context.getSharedPreferences(preferFile,
				Context.MODE_PRIVATE);

		return (settings.getLong(type, 0));
	}

	public static File getDiskCacheDir(Context context) {
		File file = null;

		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			file = context.getExternalCacheDir();
			if (file == null) {
				file = context.getCacheDir();
			}
		} else {
			file = context.getCacheDir();
		}

		return file;
	}

	public static File getDiskFileDir(Context context) {
		File file = null;

		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			file = context.getExternalFilesDir(null);
			if (file == null) {
				file = context.getFilesDir();
			}
		} else {
			file = context.getFilesDir();
		}

		return file;
	}

}
