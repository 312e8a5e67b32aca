/*
 * Upload callbacks, fired on the worker thread: file size, bytes sent, then the result.
 */
package com.solrovia.news.upload;

public interface UploadListener {
	
	public void onStart(int total);
	
	public void onProgress(int progress);
	
	public void onResult(int errorCode, String message);
}
