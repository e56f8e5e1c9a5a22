package com.tencent.map.fusionlocation;

/** Stand-in (fusion location SDK): told of the SDK's own HTTP requests (none are made here). */
public interface LocationHttpRequestListener {
    /** One request: sizes in bytes, start time and duration in ms. */
    class HttpRequestModel {
        public long uploadsize, downloadsize, requestTime, consume;
        public boolean isOK;
        public String urlStr;
    }

    void onHttpRequestStatusDataChanged(HttpRequestModel model);
}
