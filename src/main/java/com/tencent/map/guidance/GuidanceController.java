/*
 * Builds and drives a guidance session for a listener. The constructor stores the context and
 * listener. start() creates a GuidanceServiceImpl on the application context, attaches the
 * listener and starts guidance. stop() ends that session, if one was started.
 */
package com.tencent.map.guidance;

import android.content.Context;

public class GuidanceController {

    public Context mContext;

    public GuidanceService.ProgressListener listener;

    public GuidanceService service;

    public GuidanceController(Context context, GuidanceService.ProgressListener listener) {
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Each call builds a new implementation and replaces the stored service, so stop() only
     * reaches the most recent one.
     */
    public void start() {
        GuidanceServiceImpl impl = new GuidanceServiceImpl(mContext.getApplicationContext());
        service = impl;
        impl.setProgressListener(listener);
        ((GuidanceServiceImpl) service).startGuidance();
    }

    /**
     * Does nothing until start() has assigned a service.
     */
    public void stop() {
        if (service != null) {
            ((GuidanceServiceImpl) service).stopGuidance();
        }
    }
}
