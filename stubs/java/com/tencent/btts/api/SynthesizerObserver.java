package com.tencent.btts.api;

/** Stand-in (speech synthesizer SDK): receives synthesized audio (16 kHz mono 16-bit PCM) per request id. */
public interface SynthesizerObserver {
    void onDataRet(byte[] data, boolean start, boolean end, String requestId);

    void onInfomationRet(int code, String message, String requestId);

    void onErrorRet(int code, String message, String requestId);

    void onLogCallback(int level, String message);
}
