package com.tencent.map.navi.support.net;

/** Stand-in (navigation SDK network helper): URL, body and content type of a request. */
public class NetBuilder {
    String url, contentType;
    byte[] bytes;

    public NetBuilder setUrl(String url) { this.url = url; return this; }
    public NetBuilder setbytes(byte[] bytes) { this.bytes = bytes; return this; }
    public NetBuilder setContentType(String type) { this.contentType = type; return this; }
}
