package com.tencent.mapsdk.shell.events;

/** Stand-in (map SDK shell): traffic of one HTTP request (kilobytes, times, status, url, tag). */
public class NetFlowEventModel {
    public final double uploadKb, downloadKb;
    public final long startTime, endTime;
    public final int statusCode;
    public final String url, tag;

    public NetFlowEventModel(double uploadKb, double downloadKb, long startTime, long endTime, int statusCode, String url, String tag) {
        this.uploadKb = uploadKb;
        this.downloadKb = downloadKb;
        this.startTime = startTime;
        this.endTime = endTime;
        this.statusCode = statusCode;
        this.url = url;
        this.tag = tag;
    }
}
