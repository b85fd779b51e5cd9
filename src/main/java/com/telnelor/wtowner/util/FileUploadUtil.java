/*
 * Uploads a local file to cloud object storage and reports the outcome through a callback. Callers
 * get the shared instance from getInstance and pass a file path, the key to store it under, and an
 * upload token. Each upload builds a new upload manager from the fixed configuration.
 */
package com.telnelor.wtowner.util;

import android.annotation.SuppressLint;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

public class FileUploadUtil {
	//图片
	public static final int APIImageType = 1;
	//视频
	public static final int APIVideoType = 2;
	//文件
	public static final int APIOtherType = 3;

	@SuppressLint("StaticFieldLeak")

	private static UploadManager mUpLoadManager;
	private Configuration mConfiguration = null;

	/**
	 * 以内部静态方法获取实例
	 */
	public static FileUploadUtil getInstance() {
		return FileUploadHolder.INSTANCE;
	}


	public void uploadImg(String picPath, String pickKey, String token, final FileManagerCallback callback) {
		// Stored in the static field, so each call replaces the manager created by the previous
		// call.
		mUpLoadManager = new UploadManager(getDefaultOption());
		mUpLoadManager.put(picPath, pickKey, token,
				new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject res) {
						if (info.isOK()) {
							// On success, the callback receives the stored key; on failure, it
							// receives the error text from the response info.
							callback.onSuccess(key);
						} else {
							callback.onError(info.error);
						}
					}
				}, null);
	}

	public interface FileManagerCallback {
		void onSuccess(String fileId);

		void onError(String errorMsg);
	}

	private static class FileUploadHolder {
		private static final FileUploadUtil INSTANCE = new FileUploadUtil();
	}

	private Configuration getDefaultOption() {
		// Files above 1 MB are uploaded in 512 KB chunks over HTTPS to a fixed storage zone.
		// Connection and response timeouts are 10 and 60 seconds.
		return new Configuration.Builder().chunkSize(512 * 1024)
				.putThreshhold(1024 * 1024).connectTimeout(10).useHttps(true)
				.responseTimeout(60).zone(FixedZone.zone2).build();
	}
}
