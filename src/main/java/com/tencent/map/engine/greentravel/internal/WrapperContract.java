/*
 * Calls EngineImpl makes on a walk or bicycle wrapper; each implementation posts them to its own
 * engine thread. TypedWrapper adds no methods and is the type EngineImpl holds.
 */
package com.tencent.map.engine.greentravel.internal;

import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

public interface WrapperContract {

	interface Wrapper {

		void release();

		void setMatchPoint(MatchLocationInfo matchLocationInfo);

		void setMatchService(long serviceId);

		void setListener2(EngineImpl.RouteListener listener);

		void setRoute2(GreenTravelRoutePlan routePlan, GreenTravelSetRouteParam param);

	}

	interface TypedWrapper extends Wrapper {

	}
}
