package com.tencent.map.voice;

import android.content.Context;

import com.tencent.map.navi.data.NaviTts;

/** Navigation SDK class (missing from the first commit): the navigation's voice, spoken through {@link TtsHelper}. */
public final class VoicePlayer {
    private VoicePlayer() {
    }

    public static boolean isPlaying() {
        return TtsHelper.getInstance().isPlaying();
    }

    public static void play(NaviTts tts, Context context, boolean flushAll) {
        TtsHelper.getInstance().speak(tts, context, flushAll);
    }
}
