package com.tencent.map.engine.greentravel.api;

import com.tencent.map.ama.data.route.Route;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/**
 * EngineImpl implements this. Calls made before a mode is set are only stored or are dropped.
 */
public interface EngineApi {


	/**
	 * 启动引擎
	 */
	void startGuidance();

	/**
	 * 设置导航路线
	 *
	 * @param route 路径规划出来的路线
	 * @param routeForWhat
	 */
	void setRoute(Route route, int routeForWhat);

	/**
	 * 设置引擎事件监听
	 *
	 * @param listener 监听器
	 */
	void setListener(GuidanceListener listener);

	/**
	 * 设置匹配定位点
	 * @param matchLocationInfo 定位点
	 */
	void setMatchPoint(MatchLocationInfo matchLocationInfo);

	/**
	 * 释放引擎资源
	 */
	void release();

	/**
	 * Forwarded to the wrapper's engine thread; ignored when no wrapper exists.
	 */
	void setMatchService(long serviceId);

	/**
	 * The matcher's handle, as setMatchService takes it.
	 */
	default void setLocationHandler(long handle) {
		setMatchService(handle);
	}

	/**
	 * Sets the route, then starts guidance on it.
	 */
	default void startGuidance(Route route, int routeForWhat) {
		setRoute(route, routeForWhat);
		startGuidance();
	}

}
