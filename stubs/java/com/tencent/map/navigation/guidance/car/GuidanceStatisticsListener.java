package com.tencent.map.navigation.guidance.car;

/** Stand-in (car guidance engine listener): the engine's recording of the drive; override what is wanted. */
public class GuidanceStatisticsListener {
    public void onRefluxDataSave(byte[] data) {
    }

    public void nativeNew() {
    }

    public void nativeDelete() {
    }
}
