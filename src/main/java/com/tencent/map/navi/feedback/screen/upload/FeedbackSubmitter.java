/*
 * Sends a cached feedback record: submit reads the JSON text stored in FeedbackCache under a key,
 * parses it and posts it as an application/json body through NetManager. The FeedbackCallback
 * given at construction gets onSuccess when the post succeeds and the reply contains "success",
 * and onFailure otherwise.
 */
package com.tencent.map.navi.feedback.screen.upload;

import android.content.Context;
import android.util.Log;

import com.tencent.map.navi.feedback.screen.storage.FeedbackCache;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.navi.support.net.NetBuilder;
import com.tencent.map.navi.support.net.NetManager;
import com.tencent.map.navi.support.net.NetResult;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackSubmitter {
    private Context mContext;
    private FeedbackCallback callback;

    public FeedbackSubmitter(Context context, FeedbackCallback callback) {
        this.mContext = context;
        this.callback = callback;
    }

    /**
     * Posts the cached JSON stored under the key. If that text cannot be parsed, onFailure is
     * called.
     */
    public void submit(String key) {
        try {
            String str = FeedbackCache.read(mContext, key);
            // Parsing here both validates the cached text and re-serialises it, so the posted
            // bytes are the JSONObject's own output.
            JSONObject json = new JSONObject(str);
            Log.d("FeedbackModle", json.toString());
            NetBuilder req = new NetBuilder();
            req.setUrl("https://api.example/lbs_feedback/feedback/submit")
                    .setbytes(json.toString().getBytes())
                    .setContentType("application/json");
            NetManager.getInstance().post(100010, req, new NetManager.OnNetCallback() {
                @Override
                public void onNetResult(int i, NetResult netResult) {
                    // Success needs both a successful transport result and the text "success"
                    // anywhere in the reply body; every other outcome reports onFailure with an
                    // empty message.
                    if (netResult.success() && netResult.getData().contains("success")) {
                        Log.d("FeedbackModle", "FeedbackModle : " + netResult.getData());
                        callback.onSuccess();
                    } else {
                        callback.onFailure("");
                    }
                }
            });
        } catch (JSONException e) {
            TLog.e("FeedbackModle", 1, "feedback key : " + key + " , err : " + e.getMessage());
            // The unparseable record is deleted from the cache so later submits with this key do
            // not fail the same way again.
            FeedbackCache.remove(mContext, key);
            callback.onFailure("");
        }

    }

    public interface FeedbackCallback {
        void onSuccess();

        void onFailure(String errorMsg);
    }
}
