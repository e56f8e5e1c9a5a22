/*
 * Builds one guidance engine at construction and hands it out through getEngine: the factory
 * creates an EngineImpl and calls setMode with the given type, and the no-argument constructor
 * uses type 2, which EngineImpl maps to BicycleWrapper(true).
 */
package com.tencent.map.engine.greentravel.api;

import com.tencent.map.engine.greentravel.internal.EngineImpl;

public class GreenTravelApi {


	public static class EngineFactory {
		public Engine createEngine(int type) {
			Engine engine = new EngineImpl();
			engine.setMode(type);
			return engine;
		}
	}

	private Engine engine;

	public GreenTravelApi() {
		this(2);
	}

	public GreenTravelApi(int serviceType) {
		engine = new GreenTravelApi.EngineFactory().createEngine(serviceType);
	}

	public Engine getEngine() {
		return engine;
	}

	public interface Engine extends EngineApi {
		/**
		 * 设置模式
		 */
		void setMode(int type);

		/** Prepares the engine (BaseEngine); setMode does it for a new engine. */
		void initEngine();
	}


}
