/*
 * Worker thread, started by its constructor, that takes NaviTts items from a pending list,
 * optionally plays a beep asset, and passes the text to the synthesizing engine, holding transient
 * ducking audio focus around each item. Callers of enqueue and stopAll change the list under lock,
 * and enqueue wakes the worker. release clears running, wakes the worker, then abandons focus and
 * nulls the audio manager under focusLock. After its loop ends, the worker waits two seconds and
 * destroys the engine.
 */
package com.tencent.map.voice;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;

import com.tencent.map.navi.data.NaviTts;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.voice.synth.SynthTtsEngine;

import java.util.ArrayList;

class TtsQueue extends Thread {

    private BeepPlayer beeper = null;
    private TtsEngine engine = null;

    private AudioManager audioManager = null;
    private boolean running = false;

    /**
     * Monitor for pending and running, and the object the worker waits on.
     */
    private final byte[] lock = new byte[0];

    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            TLog.d(TAG, 2, "audio focus changed focusChange: " + focusChange);
        }
    };

    /** Guards audioManager between the worker's focus calls and release; not the thread's own monitor. */
    private final Object focusLock = new Object();

    private void requestFocus() {
        synchronized (focusLock) {
            if (audioManager == null) return;

            if (audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                TLog.d(TAG, 4, "audio focus request granted");
            }
        }
    }

    private void abandonFocus() {
        synchronized (focusLock) {
            if (audioManager == null) return;

            audioManager.abandonAudioFocus(focusListener);
        }
    }

    private ArrayList<NaviTts> pending = new ArrayList<>();

    public TtsQueue(Context context) {
        this.beeper = new BeepPlayer(context.getApplicationContext());
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.running = true;

        this.engine = new SynthTtsEngine(context.getApplicationContext());
        this.engine.init();

        start();
    }

    public void enqueue(NaviTts tts, boolean flushAll) {
        synchronized (lock) {
            if (flushAll) {
                // Pending items are cleared only when the engine reports playing; if it is idle, a
                // flush request just appends to the backlog.
                if (engine.isPlaying()) {
                    // Kick
                    engine.stop();
                    pending.clear();
                }
            }

            pending.add(tts);

            lock.notify();
        }
    }

    public boolean isSpeaking() {
        return engine.isPlaying();
    }

    public void stopAll() {
        synchronized (lock) {
            engine.stop();

            pending.clear();
        }
    }

    public void release() {
        TLog.e(TAG, 1, "NaviTtsHelper release");

        synchronized (lock) {
            running = false;

            lock.notify();
        }

        // abandonFocus re-enters focusLock, which Java monitors allow; the null manager makes the
        // worker's later focus calls return at once.
        synchronized (focusLock) {
            abandonFocus();
            audioManager = null;
        }
        beeper.release();
    }

    @Override
    public void run() {
        while (running) {
            NaviTts one = null;

            synchronized (lock) {
                if (!pending.isEmpty()) {
                    // Takes the head, then walks forward swapping it with each next item whose
                    // priority value is smaller, stopping at the first one that is not; e.g.
                    // priorities [2,1,3] yield 1 and leave [2,3], but [2,3,1] yields 2. Ties keep
                    // the earlier item.
                    one = pending.remove(0);

                    // give priority to most urgent task
                    int i = 0;
                    while (i < pending.size()) {
                        NaviTts two = pending.get(i);
                        if (one.getPriority() <= two.getPriority()) {
                            break;
                        }

                        pending.set(i++, one);
                        one = two;
                    }
                } else {
                    try {
                        // After a wake-up one is still null, so the loop goes back to recheck
                        // running and the list.
                        lock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (one == null) continue;

            String text = one.getText();
            if (TextUtils.isEmpty(text)) continue;

            requestFocus();

            String beep = one.getAssetPath();
            if (!TextUtils.isEmpty(beep)) {
                beeper.playBeep(beep);
            }

            // The observer on the engine's side receives the audio, so the beep above plays before
            // the text.
            engine.speak(text);

            abandonFocus();
        }

        try {
            // Two-second pause before the engine is torn down.
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        engine.destroy();
    }

    static final private String TAG = "tts";
}
