package com.tencent.map.engine.greentravel.internal;

/** Navigation SDK class (missing from the first commit): base of the guidance engines: set-up and the engine's raw callbacks. */
public abstract class BaseEngine {
    private boolean initialized;

    /** Prepares the engine once. */
    public void initEngine() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** A raw engine event (type, payload); true when handled. */
    public boolean onEngineCallback(int type, byte[] data, int size) {
        return true;
    }
}
