/*
 * Runs the walk navigation api on its own handler thread the same way BicycleWrapper does for
 * bicycles: the constructor posts creation of the api, each call is posted after it in order, and
 * release posts teardown behind queued work. WalkListener passes engine callbacks to
 * EngineImpl.RouteListener.
 */
package com.tencent.map.engine.greentravel.internal;

import android.os.Handler;

import com.tencent.map.navigation.guidance.data.GreenTravelUpdateInfo;
import com.tencent.map.navigation.guidance.data.PlayTtsInfo;
import com.tencent.map.navigation.guidance.param.GreenTravelSetRouteParam;
import com.tencent.map.navigation.guidance.walk.WalkEventListener;
import com.tencent.map.navigation.guidance.walk.WalkNavigationApi;
import com.tencent.pangu.mapbase.GreenTravelRoutePlan;
import com.tencent.pangu.mapbase.common.MatchLocationInfo;

/**
 *
 * 步行引擎封装
 *
 */

public class WalkWrapper extends EngineWrapper implements  WrapperContract.TypedWrapper {


	/**
	 * Forwards each walk engine callback unchanged to the RouteListener it was built with.
	 */
	public static class WalkListener extends WalkEventListener {
		public EngineImpl.RouteListener listener;

		public WalkListener(EngineImpl.RouteListener listener) {
			super();
			this.listener = listener;
		}

		@Override
		public boolean onTTSPlay(PlayTtsInfo playTtsInfo) {
			return listener.onTTSPlay(playTtsInfo);
		}

		@Override
		public void onOffCourse() {
			listener.onOffCourse();
		}

		@Override
		public void onArrivalDestination() {
			listener.onArrivalDestination();

		}

		@Override
		public void onSegmentUpdate(GreenTravelUpdateInfo guidanceInfo) {
			listener.onSegmentUpdate(guidanceInfo);
		}


	}

	private WalkNavigationApi api;

	public WalkWrapper() {

        super();
        initHandler();
		// handler was just set by initHandler, so this post does not see null.
		handler.post(new Runnable() {
			@Override
			public void run() {
				api = new WalkNavigationApi();
			}
		});
	}

	@Override
	public void release() {
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Runs after earlier posted tasks; quitHandler then clears queued tasks and
					// the handler, so calls after that post nothing.
					api = null;
					quitHandler();
				}
			});
		}
	}

	@Override
	public void setMatchPoint(final MatchLocationInfo matchLocationInfo) {

		// Reads handler once so the null check and the post see the same instance.
		final Handler h = handler;
		if (h != null) {
			h.post(new Runnable() {
				@Override
				public void run() {
					api.setMatchPoint(matchLocationInfo);
				}
			});
		}
	}

	@Override
	public void setMatchService(final long serviceId) {
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					api.setMatchService(serviceId);
				}
			});
		}
	}

	@Override
	public void setListener2(final EngineImpl.RouteListener listener) {
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// Wraps the RouteListener on the engine thread, after the constructor's task
					// has created the api.
					api.setListener(new WalkListener(listener));
				}
			});
		}
	}

	@Override
	public void setRoute2(final GreenTravelRoutePlan routePlan, final GreenTravelSetRouteParam param) {
		if (handler != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					api.setRoute(routePlan, param);
				}
			});
		}
	}
}
