package com.tencent.map.navi.support.net;

import com.tencent.map.tools.net.NetResponse;
import com.tencent.map.tools.net.adapter.URLNetImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.TreeMap;

/** Stand-in (navigation SDK upload helper): PUTs a file to the storage URL with the signed headers; returns the HTTP status. */
public final class CosNetTools {
    private CosNetTools() {
    }

    /** The status code as text, or null when nothing was answered. */
    public static String doPut(File file, String url, TreeMap<String, String> headers) {
        try {
            byte[] body = Files.readAllBytes(file.toPath());
            NetResponse r = new URLNetImpl().request("PUT", url, body, "Android_NaviSDK", 20000, headers);
            return r.exception != null ? null : String.valueOf(r.statusCode);
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
