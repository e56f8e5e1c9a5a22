/*
 * Lazily created singleton that turns fixed phrase ids or free text into NaviTts items at priority
 * 0 and passes them to a TtsQueue. The queue is built on the first speak, using that caller's
 * context. The enabled flag gates speaking, stopping and isPlaying; setTtsEnabled changes it only
 * on devices that support TTS. release drops the queue, so a later speak builds a new one.
 */
package com.tencent.map.voice;

import android.content.Context;

import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.util.DeviceCheck;

public class TtsHelper {
    /**
     * Looked up as phrases[type - 1], so valid types run from 1 to 9.
     */
    private static final String[] phrases = new String[]{
            "开始接单了", "停止接单了", "您有新的订单，请及时查看",
            "现在去接乘客上车", "已接到乘客",
            "行程开始，请您提醒乘客系好安全带",
            "夜间行驶，请您注意行车安全，平台将实时保护司乘安全",
            "已到达目的地，乘客开门时提醒注意后方来车",
            "请提醒乘客完成支付再下车"};

    private boolean enabled = false;
    private TtsQueue queue = null;

    private static TtsHelper instance = null;

    public static TtsHelper getInstance() {
        if (instance == null) {
            instance = new TtsHelper();
        }
        return instance;
    }

    private TtsHelper() {
        setTtsEnabled(true);
    }

    public void speak(NaviTts tts, Context ctxt, boolean flushAll) {
        // Created even while disabled, so isPlaying and release have a queue to act on.
        if (queue == null) {
            queue = new TtsQueue(ctxt);
        }
        if (enabled) {
            queue.enqueue(tts, flushAll);
        }
    }

    public boolean getTtsEnable() {
        return enabled;
    }

    public boolean isPlaying() {
        if (queue == null) return false;
        return enabled && queue.isSpeaking();
    }

    @Deprecated
    public void readSpeechText(int type, Context context) {
        if (!enabled) return;
        if (context == null) return;
        // Out-of-range ids are dropped silently; e.g. type 3 speaks phrases[2].
        if (type < 1 || type > 9) {
            return;
        }

        NaviTts tts = new NaviTts();
        tts.setPriority(0);
        tts.setText(phrases[type - 1]);
        speak(tts, context, true);
    }

    public void readSpeechText(int type, boolean toQueue, Context context) {
        if (!enabled) return;
        if (context == null) return;
        if (type < 1 || type > 9) {
            return;
        }

        NaviTts tts = new NaviTts();
        tts.setPriority(0);
        tts.setText(phrases[type - 1]);

        // toQueue false becomes flushAll true, which cuts off current speech and its backlog.
        speak(tts, context, !toQueue);
    }

    public void readSpeechText(String text, boolean toQueue, Context context) {
        if (!enabled) return;
        if (context == null || text == null || text.isEmpty()) return;

        NaviTts tts = new NaviTts();
        tts.setPriority(0);
        tts.setText(text);

        speak(tts, context, !toQueue);
    }

    public void release() {
        if (queue != null) queue.release();
        queue = null;
    }

    public boolean setTtsEnabled(boolean enable) {
        // On an unsupported device enabled keeps its value, so it stays false from the field
        // default even though the constructor asks for true.
        if (!DeviceCheck.isTtsSupported()) {
            return false;
        }
        this.enabled = enable;
        return enable;
    }

    public void stop() {
        if (!enabled) return;
        if (queue != null) queue.stopAll();
    }
}
