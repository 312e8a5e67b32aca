/*
 * Uploads a local image file as the raw body of an HTTP POST and reports progress and the outcome
 * through one static UploadListener. uploadInBackground starts an UploadTask thread that calls
 * upload. upload streams the file byte by byte and reads the whole response as text. If the parsed
 * ImageInfo has ret true, it parses info again as a UserHead and reports its md5 with code 1;
 * otherwise it reports code 3. setListener must run first, because onStart and onProgress are
 * called without a null check.
 */
package com.solrovia.news.upload;

import com.google.gson.Gson;
import com.solrovia.news.entity.ImageInfo;
import com.solrovia.news.entity.UserHead;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageUploader {
	
	/**
	 * Static, so the listener last set on any instance receives the events of every upload.
	 */
	private static UploadListener listener;
	
	public void uploadInBackground(final String actionUrl, final String uploadFilePath, final String contentType) {
        new Thread(new UploadTask(this, actionUrl, uploadFilePath, contentType)).start();
	}
	
	
	/**
	 * Android上传文件到服务器
	 * @param actionUrl  上传的服务器的路径
	 * @param uploadFilePath  需要上传的文件路径
	 * @param contentType 文件格式类型 eg.  image/jpeg
	 */
	public static String upload(String actionUrl, String uploadFilePath, String contentType) throws  IOException {
		HttpURLConnection urlConnection = null;
		File uploadFile = null; //需要上传的文件
		uploadFile = new File(uploadFilePath);
		// File.length() is 0 for a missing file. The FileInputStream below then throws, and that
		// failure becomes the "图片读取异常" IOException.
		listener.onStart((int) uploadFile.length());
		
		URL url = new URL(actionUrl);
		urlConnection = (HttpURLConnection) url.openConnection();
		urlConnection.setRequestMethod("POST");
		urlConnection.setDoInput(true);
		urlConnection.setDoOutput(true);
		urlConnection.setUseCaches(false);
		// The body is the bare file bytes with this type, not a multipart form.
		urlConnection.setRequestProperty("Content-Type", contentType);
		
		DataOutputStream out = new DataOutputStream(urlConnection.getOutputStream());
		InputStream in = null;														//读取本地存储中的图片
		try {
			in = new FileInputStream(uploadFile);
			int total = 0;
            int readByte;
            // Reads and writes one byte per iteration, so onProgress fires once per byte. A
            // 2048-byte file gives 2048 calls ending at 2048.
            while ((readByte = in.read()) != -1) {										//边读边写
            	out.write(readByte);
            	total++;
            	listener.onProgress(total);
            }
		} catch (Exception e) {
			e.printStackTrace();
			// Closes both streams and the connection before throwing, so UploadTask can report
			// result 3 without holding the connection open.
			if (in != null) in.close();
			out.close();
			urlConnection.disconnect();
			throw new IOException("图片读取异常");
		}
		in.close();
		out.flush();
		out.close();    												//流记得关闭
		
		//获取服务端响应
		BufferedReader reader = null;
        StringBuffer resp = new StringBuffer();
        String line = null;
        try {
            // HttpURLConnection throws from getInputStream for error status codes, and that
            // surfaces here as "数据读取异常".
            reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            while ((line = reader.readLine()) != null) {
                resp.append(line);
            }
		} catch (IOException e) {
			System.out.println("发送POST请求出现异常！" + e);
			e.printStackTrace();
			throw new IOException("数据读取异常");
		} finally {
            if (reader != null) {
                reader.close();
            }
        }
		
		String responseXml = resp.toString();//转为String类型
		System.out.println(responseXml);
		Gson gson = new Gson();
		ImageInfo imgInfo = gson.fromJson(responseXml, ImageInfo.class);
		
		if (imgInfo.ret) {
			// info was deserialized as a generic Object, so it is turned back into text and parsed
			// a second time into UserHead.
			UserHead head = gson.fromJson(String.valueOf(imgInfo.info), UserHead.class);
			notifyListener(1, head.md5);
		} else {
			notifyListener(3, "服务器返回头像失败...");
		}
		// Always returns null. The real outcome is delivered only through the listener.
		return null;
	}
	
	static void notifyListener(int errorCode, String message) {
		// Result delivery is skipped when no listener is set.
		if (listener != null) listener.onResult(errorCode, message);
	}
	
	public void setListener(UploadListener listener) {
		ImageUploader.listener = listener;
	}
}
