package com.tencent.map.tools.net.adapter;

import app.network2.ApiUrls;
import com.tencent.map.tools.net.NetResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Stand-in (map SDK network library): HTTP over HttpURLConnection. When the system property
 * {@code rider.server} names a base URL, every request goes to that server instead of the host the
 * SDK names (the path is kept), as the app's own roots do ({@link ApiUrls#serverUrl}).
 */
public class URLNetImpl {
    public NetResponse request(String method, String url, byte[] body, String userAgent, int timeout, Map<String, String> headers) {
        NetResponse r = new NetResponse();
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(ApiUrls.serverUrl(url)).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            if (userAgent != null) c.setRequestProperty("User-Agent", userAgent);
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            }
            if (body != null && !"GET".equals(method)) {
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
            }
            r.statusCode = c.getResponseCode();
            InputStream in = r.statusCode >= 400 ? c.getErrorStream() : c.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream is = in) {
                    byte[] b = new byte[8192];
                    for (int n; (n = is.read(b)) > 0; ) buf.write(b, 0, n);
                }
            }
            r.data = buf.toByteArray();
            r.contentLength = r.data.length;
        } catch (Exception e) {
            r.exception = e;
        } finally {
            if (c != null) c.disconnect();
        }
        return r;
    }
}
