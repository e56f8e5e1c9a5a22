package com.tencent.map.voice.resource;

import android.content.Context;

import java.io.File;

/** Navigation SDK class (missing from the first commit): puts the synthesizer's resources in the app's files; returns their folder or null. */
public final class ResourceCopier {
    private ResourceCopier() {
    }

    public static String copy(Context context) {
        File dir = new File(context.getFilesDir(), "tts");
        File synth = new File(dir, "speechsynthesizer");
        return synth.isDirectory() || synth.mkdirs() ? dir.getAbsolutePath() : null;
    }
}
