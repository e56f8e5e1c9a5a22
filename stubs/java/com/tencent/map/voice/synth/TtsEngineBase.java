package com.tencent.map.voice.synth;

import android.content.Context;

import com.tencent.map.voice.TtsEngine;

/** Navigation SDK class (missing from the first commit): base of the speech engines, holding the app context. */
public abstract class TtsEngineBase implements TtsEngine {
    protected final Context context;

    public TtsEngineBase(Context context) {
        this.context = context;
    }
}
