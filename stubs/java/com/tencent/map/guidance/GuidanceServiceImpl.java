package com.tencent.map.guidance;

import android.content.Context;

/** Stand-in (navigation SDK's orientation sensor service; no sensor here): starts and stops without reporting progress. */
public class GuidanceServiceImpl implements GuidanceService {
    public GuidanceServiceImpl(Context context) {
    }

    public void setProgressListener(ProgressListener listener) {
    }

    public void startGuidance() {
    }

    public void stopGuidance() {
    }
}
