/*
 * Parses the JSON reply of the upload-token request into a TokenResponse whose TokenDetail carries
 * the token and upload URL.
 */
package com.tencent.map.navi.feedback.screen.data;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenResponse {

    public int status;

    public String message;

    public TokenDetail detail;

    /**
     * detail 包含获取 cos 令牌后所需要的相关信息
     **/
    public static class TokenDetail {
        /**
         * 上传 cos 所需的令牌
         **/
        public String token;
        /**
         * cos 上传地址
         **/
        public String url;
    }

    /**
     * 使用 org.json 解析 json 字符串为
     * {@link TokenResponse}
     */
    public static TokenResponse fromJson(String jsonString) throws JSONException {
        JSONObject jobj = new JSONObject(jsonString);
        TokenResponse bean = new TokenResponse();
        bean.status = jobj.optInt("status");
        bean.message = jobj.optString("message");

        // With org.json, missing status or message fields become 0 and an empty string, but a
        // missing or non-object detail makes getJSONObject throw JSONException to the caller.
        JSONObject detail = jobj.getJSONObject("detail");
        TokenDetail tkBean = new TokenDetail();
        tkBean.token = detail.optString("token");
        tkBean.url = detail.optString("url");

        bean.detail = tkBean;
        return bean;
    }

}
