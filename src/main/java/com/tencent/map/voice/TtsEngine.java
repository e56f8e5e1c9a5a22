/*
 * Contract the speech queue drives: init once, then speak, isPlaying and stop, and destroy at
 * shutdown.
 */
package com.tencent.map.voice;

public interface TtsEngine {
    void init();

    void speak(String text);

    boolean isPlaying();

    void stop();

    void destroy();
}
