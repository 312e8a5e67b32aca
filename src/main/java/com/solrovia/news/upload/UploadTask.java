/*
 * Runs one upload on the thread that uploadInBackground starts. Any exception from
 * ImageUploader.upload becomes listener result 3 with a failure message, so callbacks always
 * arrive off the calling thread.
 */
package com.solrovia.news.upload;

class UploadTask implements Runnable {
	
	final String url;

    final String filePath;

    final String mimeType;
    
    final ImageUploader owner;
	
	UploadTask(ImageUploader owner, String url, String filePath, String mimeType) {
		this.owner = owner;
		this.url = url;
        this.filePath = filePath;
        this.mimeType = mimeType;
	}

	@Override
	public void run() {
		try {
			ImageUploader.upload(url, filePath, mimeType);
		} catch (Exception e) {
			e.printStackTrace();
			ImageUploader.notifyListener(3, "上传头像失败...");
		}
	}
}
