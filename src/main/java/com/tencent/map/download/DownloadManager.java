/*
 * Downloads URLs one at a time on a single worker thread, shared through a lazily created
 * singleton. Callers register callbacks per URL with addCallback, which starts the worker if
 * needed and wakes it. The worker takes any pending URL, fetches it synchronously, and passes the
 * result to every callback registered for that URL, after which the entry is dropped. The
 * callbacks map is guarded by queueLock, while waitLock serves only for the worker's sleep and
 * wake-up.
 */
package com.tencent.map.download;

import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.net.CompatNetCallback;
import com.tencent.map.net.NetRequests;
import com.tencent.tencentmap.net.NetResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class DownloadManager implements Runnable{
	private static DownloadManager instance;
	private boolean running;
	private Thread worker;
	private Runnable stopCallback;
	private final byte[] queueLock = new byte[0];
	private final byte[] waitLock = new byte[0];
	/**
	 * Maps each URL to the callbacks waiting for it, so a key that is present means a download is
	 * still pending. Several callbacks share one download.
	 */
	private HashMap<String, LinkedList<DownloadCallback>> callbacks = new HashMap<String, LinkedList<DownloadCallback>>();
	/**
	 * HashMap order is not insertion order, so URLs are not served first-in-first-out. Returns
	 * null when nothing is pending.
	 */
	private String nextKey() {
		synchronized (queueLock) {
			Set<Entry<String, LinkedList<DownloadCallback>>> entries = callbacks.entrySet();
			Iterator<Map.Entry<String, LinkedList<DownloadCallback>>> it = entries.iterator();
			while (it.hasNext()) {
				Map.Entry<String, LinkedList<DownloadCallback>> entry = it.next();
				if (entry != null) {
					return entry.getKey();
				}
			}
		}
		return null;
	}
	private void startThread() {
		// running is set before the thread starts, so later addCallback calls do not start a
		// second worker.
		running = true;
		worker = new Thread(this);
		try {
			worker.start();
		} catch (IllegalThreadStateException e) {
			TLog.e(DownloadManager.class.getSimpleName(), 1, e);
		}
	}
	
	private DownloadManager(){
	}
	public static DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}
	public static void release() {
		if (instance != null) {
			instance.stop();
			instance = null;
		}
	}
	/**
	 * Every pending callback gets onCancel first. The interrupt then breaks the worker's wait, and
	 * the callback runs on the worker thread after the loop ends.
	 */
	public void stopWithCallback(Runnable callback) {
		cancel();
		stopCallback = callback;
		running = false;
		if (worker != null) {
			worker.interrupt();
		}
	}
	public void stop() {
		this.stopWithCallback(null);
	}
	/**
	 * 取消所有任务
	 */
	public void cancel() {
		synchronized (queueLock) {
			Set<Entry<String, LinkedList<DownloadCallback>>> entries = callbacks.entrySet();
			LinkedList<DownloadCallback> cbs;
			Iterator<Map.Entry<String, LinkedList<DownloadCallback>>> it = entries.iterator();
			while (it.hasNext()) {
				Map.Entry<String, LinkedList<DownloadCallback>> entry = it.next();
				String key = entry.getKey();
				cbs = entry.getValue();
				// onCancel is invoked while queueLock is held.
				for (DownloadCallback cb : cbs) {
					if (cb != null) {
						cb.onCancel(key);
					}
				}
			}
			callbacks.clear();
		}
	}

	@Override
	public void run() {
		try {
			while (running) {
				String next;
				synchronized (waitLock) {
					// Each pass waits up to 100 ms, and if no URL is pending it sleeps until
					// addCallback notifies or the thread is interrupted.
					waitLock.wait(100);
					next = nextKey();
					if (next == null) {
						// empty, wait forever
						waitLock.wait();
						
					}
				}
				// The download runs outside waitLock, so addCallback can still notify during it.
				if (next != null) {
					// 同步下载
					downloadFile(next);
				}
				
			}
		} catch (InterruptedException e) {
			// Restores the interrupt flag that was cleared when InterruptedException was thrown.
			Thread.currentThread().interrupt();
		}
		if (stopCallback != null) {
			stopCallback.run();
		}
	}
	private void downloadFile(String url) {
		NetResponse response = NetRequests.get(url, new CompatNetCallback()).setUserAgent("Android_NaviSDK").setRequestType(1)
				.setTimeout(3000).build().execute();
		notifyResult(url, response);
	}
	/**
	 * If the URL was removed during the download, through cancel or removeCallback, nobody is
	 * notified.
	 */
	private void notifyResult(String url, NetResponse response) {
		LinkedList<DownloadCallback> cbs;
		synchronized (queueLock) {
			if (callbacks.containsKey(url)) {
				cbs = callbacks.get(url);
			} else {
				return;
			}
			if (cbs != null) {
				// Because code starts at 200, a null response calls onError(url, 200). A status of
				// 0 reports 200 as well.
				int code = 200;
				// Iterating over a copy lets a callback call removeCallback (queueLock is
				// reentrant) without breaking the loop. The contains check skips callbacks already
				// removed.
				for (DownloadCallback cb : new LinkedList<DownloadCallback>(cbs)) {
					if (cb == null || !cbs.contains(cb)) {
						continue;
					}
					if (response == null) {
						TLog.e(DownloadManager.class.getSimpleName(), 1, "download net e!");
						cb.onError(url, code);
						continue;
					}
					
					code = response.statusCode;
					if (code == 0) {
						TLog.e(DownloadManager.class.getSimpleName(), 1, "download no net!");
						cb.onError(url, 200);
						continue;
					}
					
					if (code == 200) {
						byte[] data = response.data;
						// A body of 1 to 20 bytes is treated as failure, so a 15-byte body gives
						// onError(url, 404). A null body still goes to onSuccess.
						if (data == null || data.length > 20) {
							cb.onSuccess(url, data);
						} else {
							// 下载失败
							cb.onError(url, 404);
						}
					} else {
						cb.onError(url, code);
					}
				}
				// 清除
				callbacks.remove(url);
			}
		}
		
	}
	/**
	 * 增加下载
	 */
	public void addCallback(String url, DownloadCallback cb) {
		if (!running) {
			startThread();
		}
		LinkedList<DownloadCallback> queue = null;
		synchronized (queueLock) {
			if (callbacks.containsKey(url)) {
				queue = callbacks.get(url);
				// The same callback instance is registered only once per URL.
				if (queue.contains(cb)) {
					return;
				} else {
					queue.add(cb);
				}
			} else {
				queue = new LinkedList<DownloadCallback>();
				queue.add(cb);
				callbacks.put(url, queue);
			}
		}
		synchronized (waitLock) {
			// Wakes the worker from its untimed wait.
			waitLock.notifyAll();
		}
	}
	public void removeCallback(String url, DownloadCallback cb) {
		synchronized (queueLock) {
			if (callbacks.containsKey(url)) {
				LinkedList<DownloadCallback> queue = callbacks.get(url);
				if (queue.contains(cb)) {
					cb.onCancel(url);
					queue.remove(cb);
				}
				// When the last callback leaves, the URL is dropped so the worker will not fetch
				// it.
				if (queue.isEmpty()) {
					callbacks.remove(url);
				}
			}
			// A null URL removes cb from every URL. it.remove() deletes emptied entries safely
			// while iterating.
			if (cb != null && url == null) {
				Set<Entry<String, LinkedList<DownloadCallback>>> entries = callbacks.entrySet();
				Iterator<Map.Entry<String, LinkedList<DownloadCallback>>> it = entries.iterator();
				while (it.hasNext()) {
					Map.Entry<String, LinkedList<DownloadCallback>> entry = it.next();
					String key = entry.getKey();
					LinkedList<DownloadCallback> value = entry.getValue();
					if (value.contains(cb)) {
						cb.onCancel(key);
						value.remove(cb);
					}
					if (value.isEmpty()) {
						it.remove();
					}
				}
			}
		}
	}
}
