/*
 * TtsEngine backed by the Synthesizer singleton. init copies the engine resources, initializes the
 * synthesizer with the copied path and registers an observer whose onDataRet feeds PCM chunks to a
 * PcmPlayer. Each speak tags its request with a rising counter turned into a string id. The
 * observer keeps the id of the last finished request, so stop can cancel every later id up to the
 * newest before stopping the player.
 */
package com.tencent.map.voice.synth;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.btts.api.Synthesizer;
import com.tencent.btts.api.SynthesizerObserver;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.voice.PcmPlayer;
import com.tencent.map.voice.resource.ResourceCopier;

public class SynthTtsEngine extends TtsEngineBase {

    /**
     * requestCount is the id of the newest request; doneCount is the id of the last request whose
     * end chunk arrived.
     */
    private int requestCount = 0;
    private int doneCount = 0;

    private final PcmPlayer player = new PcmPlayer();

    final private SynthesizerObserver observer = new SynthObserver();

    public SynthTtsEngine(Context context) {
        super(context);
    }

    public class SynthObserver implements SynthesizerObserver {
        @Override
        public void onInfomationRet(int i, String s, String s1) {
            // Unused
        }

        @Override
        public void onErrorRet(int i, String s, String s1) {
            // Unused
        }

        @Override
        public void onDataRet(byte[] data, boolean start, boolean end, String req) {
            player.write(data, start, end);
            if (end) {
                // req is the string built in speak, so parsing it restores the counter value.
                doneCount = Integer.parseInt(req);
            }
        }

        @Override
        public void onLogCallback(int i, String s) {
            // Unused
        }
    }

    @Override
    public void speak(String text) {
        requestCount++;

        Synthesizer.getInstance().synthesize(text, 0, "mapfemale", 50, 100, String.valueOf(requestCount));
    }

    @Override
    public void destroy() {
        Synthesizer.getInstance().destroy();
        Synthesizer.getInstance().unRegisterObserver(observer);
    }

    @Override
    public void init() {
        String path = ResourceCopier.copy(context);

        if (!TextUtils.isEmpty(path)) {
            // The synthesizer data is looked up in a subfolder of the copied resource directory.
            int ret = Synthesizer.getInstance().initialize(path + "/speechsynthesizer");
            TLog.e("tts", 1, "tts init ret " + path + " | " + ret);
        } else {
            TLog.e("tts", 1, "tts init copy fail");
        }

        // Registered even when the copy failed, so callbacks are still wired up.
        Synthesizer.getInstance().registerObserver(observer);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void stop() {
        // E.g. requestCount 5 and doneCount 2 cancel ids "3", "4" and "5".
        for (int i = doneCount + 1; i < requestCount + 1; i++) {
            Synthesizer.getInstance().cancel(String.valueOf(i));
        }

        player.stop();
    }
}
