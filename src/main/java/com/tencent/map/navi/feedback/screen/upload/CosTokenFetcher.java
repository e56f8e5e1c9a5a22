/*
 * Requests an upload token for a file: it builds a signed GET query from file and device fields
 * and hands the parsed TokenResponse to the TokenCallback given at construction. The parameters
 * are collected in a TreeMap, signed by RequestSigner, URL-encoded into the query string and sent
 * through NetManager. The callback runs only for a successful response whose body parses.
 */
package com.tencent.map.navi.feedback.screen.upload;

import android.content.Context;
import android.net.Uri;

import com.tencent.map.navi.feedback.screen.data.TokenResponse;
import com.tencent.map.navi.feedback.screen.storage.RequestSigner;
import com.tencent.map.navi.support.net.NetBuilder;
import com.tencent.map.navi.support.net.NetManager;
import com.tencent.map.navi.support.net.NetResult;
import com.tencent.map.navi.support.utils.DeviceUtils;
import com.tencent.map.search.NavServerConfig;

import java.io.File;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;

public class CosTokenFetcher {
    public static String TAG = "CosTokenModle";
    private TokenCallback callback = null;
    private static int requestTimeout = 1000000;

    public CosTokenFetcher(TokenCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns without any request or callback when NavServerConfig.isTrackEnabled is false, so
     * callers waiting on TokenCallback get nothing.
     */
    public void fetchToken(File file, String origin, Context context) {
        if (!NavServerConfig.isTrackEnabled) {
            return;
        }
        // A TreeMap keeps keys in ascending order, so the signer and the query string see the same
        // order: file_name, length, method, origin, reqid, reqtime, sign, source.
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("source", "nav_sdk");
        map.put("reqid", DeviceUtils.getUUID());
        map.put("reqtime", DeviceUtils.getTimeStampSecond() + "");
        map.put("file_name", file.getName());
        map.put("method", "1");
        map.put("length", file.length() + "");
        map.put("origin", null == origin ? "1" : origin);
        // The signature is computed before "sign" is inserted, so it covers every other parameter
        // but not itself.
        String sign = RequestSigner.sign(map);
        map.put("sign", sign);

        StringBuilder sb = new StringBuilder();
        sb.append("https://api.example/lbs_feedback/cos/get_token");
        sb.append("?");
        Set<String> keys = map.keySet();
        for (String key : keys) {
            // Only values are encoded with Uri.encode; the keys are fixed ASCII names.
            sb.append(key).append("=").append(Uri.encode(map.get(key))).append("&");
        }

        // Each pair appends a trailing "&", so the last one is cut from the URL.
        if (sb.toString().endsWith("&")) {
            sb.replace(sb.length() - 1, sb.length(), "");
        }
        NetBuilder req = new NetBuilder();
        req.setUrl(sb.toString());
        NetManager.getInstance().get(requestTimeout, req, new NetManager.OnNetCallback() {
            @Override
            public void onNetResult(int i, NetResult netResult) {
                // A null result, a failed request or a JSONException from fromJson ends here with
                // no callback, so the caller never learns of the failure.
                if (null == netResult) {
                    return;
                }
                if (netResult.success()) {
                    try {
                        TokenResponse response = TokenResponse.fromJson(netResult.getData());
                        if (callback != null) {
                            callback.onTokenResult(response);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public interface TokenCallback {
        void onTokenResult(TokenResponse response);
    }
}
