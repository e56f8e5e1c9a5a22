package com.tencent.map.engine.greentravel.api;

import com.tencent.map.ama.navigation.data.NavTtsData;
import com.tencent.map.engine.miscellaneous.NavAttachedListener;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.engine.miscellaneous.NavEventListener;

/**
 *
 * 引擎处理后导航相关数据接口回调
 *
 */

public interface GuidanceListener {

	/**
	 * 位置点更新（原始点、吸附点等）
	 *
	 * @param attachedPoint
	 * @param matchPoint
	 */
	void onPointUpdate(NavAttachedPoint attachedPoint, NavAttachedListener matchPoint);

	/**
	 * 导航文字更新
	 *
	 * @param guidanceInfo
	 */
	void onGuidanceInfo(NavEventListener guidanceInfo);

	/**
	 * 抵达目的地
	 */
	void onArrivedDestination();

	/**
	 * 偏航
	 */
	void onOffRoute();

	/**
	 *  播报tts
	 * @param tts
	 */
	boolean onTtsPlay(NavTtsData tts);
}
