package com.tencent.map.guidance;

import android.content.Context;

/** Stand-in (navigation SDK's orientation sensor service; no sensor here): holds its listener between start and stop. */
public class GuidanceServiceImpl implements GuidanceService {
    private final Context context;
    private ProgressListener listener;
    private boolean running;

    public GuidanceServiceImpl(Context context) {
        this.context = context;
    }

    public void setProgressListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void startGuidance() {
        running = true;
    }

    public void stopGuidance() {
        running = false;
        listener = null;
    }
}
