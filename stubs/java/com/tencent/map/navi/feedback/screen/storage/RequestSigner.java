package com.tencent.map.navi.feedback.screen.storage;

import com.tencent.map.util.FileUtil;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/** Navigation SDK class (missing from the first commit): signs a request: MD5 of its "k=v&..." parameters in key order. */
public final class RequestSigner {
    private RequestSigner() {
    }

    public static String sign(TreeMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return FileUtil.digest(sb.toString().getBytes(StandardCharsets.UTF_8));
    }
}
