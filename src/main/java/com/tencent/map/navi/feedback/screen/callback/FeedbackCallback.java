/*
 * Two no-argument notifications; UploadPercentor calls them when its feedback submission succeeds
 * or fails.
 */
package com.tencent.map.navi.feedback.screen.callback;

public interface FeedbackCallback {
    void onUploadSuccess();
    void onUploadFailed();
}
