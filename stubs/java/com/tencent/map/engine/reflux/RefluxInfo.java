package com.tencent.map.engine.reflux;

/** Stand-in (navigation SDK data class): the head of a navigation recording: session, file, kind, time. */
public class RefluxInfo {
    public String sessionId = "", fileName;
    public char typeFlag = '0', sendFlag = '0';
    public long createTime;
}
