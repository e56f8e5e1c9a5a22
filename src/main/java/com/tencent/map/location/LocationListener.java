package com.tencent.map.location;

/**
 * \if ENGLISH
 * @brief Callback interface for location and GPS state changes.
 * \endif
 * \if CHINESE
 * @brief 位置和GPS状态变化的回调接口。
 * \endif
 */
public interface LocationListener {
	/**
	 * \if ENGLISH
	 * Called when a new location is available.
	 * @param location The location object that has been updated.
	 * \endif
	 * \if CHINESE
	 * 当有新的位置信息可用时调用。
	 * @param location 已更新的位置对象。
	 * \endif
	 */
	public void onLocationChanged(NavLocation location);

	/**
	 * \if ENGLISH
	 * Called when the GPS status changes.
	 * @param status Status code.
	 * \endif
	 * \if CHINESE
	 * 当GPS状态变化时调用。
	 * @param status 状态码。
	 * \endif
	 */
	public void onGpsStatusChanged(int status);

	/**
	 * \if ENGLISH
	 * Called when the GPS is stopped.
	 * \endif
	 * \if CHINESE
	 * GPS停止时调用。
	 * \endif
	 */
	public void onGpsStopped();

	/**
	 * \if ENGLISH
	 * Called when the GPS is started.
	 * \endif
	 * \if CHINESE
	 * GPS开始时调用。
	 * \endif
	 */
	public void onGpsStarted();

	/**
	 * \if ENGLISH
	 * Called when the availability of location services changes.
	 * @param available true if location is available, false otherwise.
	 * \endif
	 * \if CHINESE
	 * 当可用性变化时调用。
	 * @param available true表示可用，false表示不可用。
	 * \endif
	 */
	public void onAvailabilityChanged(boolean available);

	/**
	 * \if ENGLISH
	 * Called when the GPS RSSI (signal strength) changes.
	 * @param gpsRssi The current GPS RSSI value.
	 * \endif
	 * \if CHINESE
	 * GPS rssi发生变化时调用
	 * @param gpsRssi 当前的GPS rssi值
	 * \endif
	 */
	public void onGpsRssiChanged(int gpsRssi);

	/**
	 * \if ENGLISH
	 * Called when a low-confidence location is received.
	 * @param location The location with low confidence.
	 * \endif
	 * \if CHINESE
	 * 收到低置信位置时调用
	 * @param location 低置信位置
	 * \endif
	 */
	public void onLowConfidenceLocation(NavLocation location);

	/**
	 * \if ENGLISH
	 * Called with a status code reported by the GPS watchdog.
	 * @param status The status code.
	 * \endif
	 * \if CHINESE
	 * 回调GPS监控上报的状态码
	 * @param status 状态码
	 * \endif
	 */
	public void onEngineStatusChanged(int status);

	/**
	 * \if ENGLISH
	 * Called when GPS weak notification occurs.
	 * \endif
	 * \if CHINESE
	 * GPS信号弱时调用此方法.
	 * \endif
	 */
	void onGpsWeakNotify();
}
