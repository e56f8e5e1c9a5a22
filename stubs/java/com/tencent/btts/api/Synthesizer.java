package com.tencent.btts.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (speech synthesizer SDK; the native engine can't run here): each request gives silence
 * as long as the text would take to say (about 0.2 s a character), in two chunks, the second
 * marked as the end, to the registered observers. The texts synthesized are kept.
 */
public final class Synthesizer {
    private static final Synthesizer INSTANCE = new Synthesizer();
    private static final int BYTES_PER_CHAR = 16000 * 2 / 5;
    private final List<SynthesizerObserver> observers = new ArrayList<>();
    private final List<String> spoken = new ArrayList<>();
    private String resourceDir;

    public static Synthesizer getInstance() {
        return INSTANCE;
    }

    /** 0 when the resource folder was given. */
    public synchronized int initialize(String resourceDir) {
        this.resourceDir = resourceDir;
        return resourceDir == null ? -1 : 0;
    }

    public synchronized void registerObserver(SynthesizerObserver o) {
        if (!observers.contains(o)) observers.add(o);
    }

    public synchronized void unRegisterObserver(SynthesizerObserver o) {
        observers.remove(o);
    }

    public void synthesize(String text, int mode, String voice, int speed, int volume, String requestId) {
        SynthesizerObserver[] targets;
        synchronized (this) {
            spoken.add(text);
            targets = observers.toArray(new SynthesizerObserver[0]);
        }
        int half = Math.max(2, text.length() * BYTES_PER_CHAR / 2) & ~1;
        for (SynthesizerObserver o : targets) {
            o.onDataRet(new byte[half], true, false, requestId);
            o.onDataRet(new byte[half], false, true, requestId);
        }
    }

    public void cancel(String requestId) {
    }

    public synchronized void destroy() {
        resourceDir = null;
    }

    /** The texts synthesized so far, oldest first. */
    public synchronized List<String> getSynthesizedTexts() {
        return new ArrayList<>(spoken);
    }
}
