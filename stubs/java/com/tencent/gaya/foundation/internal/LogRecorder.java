package com.tencent.gaya.foundation.internal;

import java.nio.charset.StandardCharsets;

/** Stand-in (component framework): keeps the latest log lines to attach to a crash report. */
public class LogRecorder {
    private static final StringBuilder LOG = new StringBuilder();
    private static final int KEEP = 64 * 1024;
    /** Characters attached to a crash. */
    public int maxLogSize = 3000;

    public static void record(String tag, String message) {
        synchronized (LOG) {
            LOG.append(tag).append('|').append(message).append('\n');
            if (LOG.length() > KEEP) LOG.delete(0, LOG.length() - KEEP);
        }
    }

    public byte[] toBytes() {
        synchronized (LOG) {
            int from = Math.max(0, LOG.length() - maxLogSize);
            return LOG.substring(from).getBytes(StandardCharsets.UTF_8);
        }
    }
}
