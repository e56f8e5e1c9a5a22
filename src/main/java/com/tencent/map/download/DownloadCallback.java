/*
 * Receives the result of one URL download: the body bytes, an error code, or a cancellation.
 */
package com.tencent.map.download;

public interface DownloadCallback {
	
	/**
	 * 下载成功
	 */
	void onSuccess(String url, byte[] bytes);
	/**
	 * 下载失败
	 */
	void onError(String url, int httpCode);
	/**
	 * 取消
	 */
	void onCancel(String url);
}
