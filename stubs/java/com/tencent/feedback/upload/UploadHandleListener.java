package com.tencent.feedback.upload;

/** Stand-in (crash report SDK): told when crash uploads start and end. */
public interface UploadHandleListener {
    void onUploadStart(int type);

    void onUploadEnd(int type, int result, long sent, long received, boolean success, String message);
}
