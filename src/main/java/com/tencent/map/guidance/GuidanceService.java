/*
 * Declares the guidance service type, its float progress callback, and a session subtype that adds
 * no members.
 */
package com.tencent.map.guidance;

public interface GuidanceService {

    public interface ProgressListener {
        void onProgress(float percent);
    }

    public interface GuidanceSession extends GuidanceService {
    }
}
