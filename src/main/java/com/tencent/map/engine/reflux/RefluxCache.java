/*
 * Keeps a list of reflux head records as one JSON array string in preferences through RefluxPrefs,
 * each element an object holding a "head" object. Each method loads the whole string and parses
 * it; saveHead and removeHead then write the whole array back, while findHead only searches it.
 * Failures are logged and swallowed, and findHead then answers null.
 */
package com.tencent.map.engine.reflux;

import android.content.Context;

import com.tencent.map.engine.storage.RefluxPrefs;
import com.tencent.map.navi.support.logutil.TLog;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 缓存一组reflux文件的head信息
 */

public class RefluxCache {

    public Context mContext;

    public  RefluxCache(Context ctx) {
        mContext = ctx;
    }

    /**
     * 追加保存head
     * @param rh
     */
    public void saveHead(RefluxInfo rh) {
        try {
            //json 关键信息 存储head
            String strJson = RefluxPrefs.loadJson(mContext.getApplicationContext());

            JSONObject head = new JSONObject();
            // typeFlag and sendFlag are stored as strings; findHead reads back only their first
            // character.
            head.put("sessionId", rh.sessionId);
            head.put("refluxNaviType", String.valueOf(rh.typeFlag));
            head.put("platform", String.valueOf(rh.sendFlag));
            head.put("refluxHeadFileName", rh.fileName);
            head.put("fileCreateTime", rh.createTime);

            JSONObject headObj = new JSONObject();
            headObj.put("head", head);

            // Duplicates are not checked: saving the same file name twice stores two entries, and
            // findHead returns the first.
            JSONArray array = null;
            if (isBlank(strJson)) {
                array = new JSONArray();
            }
            else {
                // A stored string that is not a JSON array throws here, so the head is not saved
                // and only a log remains.
                array = new JSONArray(strJson);
            }
            array.put(headObj);
            RefluxPrefs.saveJson(mContext, array.toString());

        }
        catch(Exception e) {
            TLog.e("log_tag", 1, "setHeadJson err " + e.getMessage() + "!!");
        }
    }



    /**
     * 获取指定name
     * @param name
     * @return
     */
    public RefluxInfo findHead(String name) {
        try {
            String strJson = RefluxPrefs.loadJson(mContext.getApplicationContext());
            // Returns null for no stored data, an empty array, no matching name or any parse
            // error; a null name with stored entries throws and also ends as null.
            if (isBlank(strJson)) {
                return null;
            }
            JSONArray array = new JSONArray(strJson);
            if (isEmptyArray(array)) {
                return null;
            }

            for(int i = 0; i < array.length() ; i++) {
                JSONObject headObj = (JSONObject)array.get(i);
                if(headObj == null) {
                    return null;
                }
                JSONObject obj = (JSONObject)headObj.get("head");
                if (obj == null) {
                    continue;
                }
                String filename = obj.getString("refluxHeadFileName");
                if (name.equals(filename)) {
                    RefluxInfo rh = new RefluxInfo();
                    rh.sessionId = obj.getString("sessionId");
                    String typeFlag = obj.getString("refluxNaviType");
                    // A blank stored flag reads back as the character '0'.
                    rh.typeFlag = isBlank(typeFlag) ? '0' : typeFlag.charAt(0);
                    String sendFlag = obj.getString("platform");
                    rh.sendFlag = isBlank(sendFlag) ? '0' : sendFlag.charAt(0);
                    rh.fileName = obj.getString("refluxHeadFileName");
                    rh.createTime = obj.getLong("fileCreateTime");
                    return rh;
                }
            }

            return null;

        }
        catch(Exception e) {
            TLog.e("log_tag", 1, "getHeadByJson err " + e.getMessage() + "!!");
        }

        return null;
    }

    /**
     * 删除指定name的head
     * @param name
     */
    public void removeHead(String name) {

        try {

            // A blank name leaves the stored data untouched.
            if (isBlank(name)) {
                return;
            }

            String strJson = RefluxPrefs.loadJson(mContext.getApplicationContext());
            if (isBlank(strJson)) {
                return;
            }

            JSONArray array = new JSONArray(strJson);
            if (isEmptyArray(array)) {
                return;
            }

            // Rebuilds the array without every entry whose file name equals name, so all
            // duplicates go at once.
            JSONArray temp = new JSONArray();
            for(int i = 0; i < array.length() ; i++) {
                JSONObject headObj = (JSONObject)array.get(i);
                if(headObj == null) {
                    return;
                }

                JSONObject obj = (JSONObject)headObj.get("head");
                if (obj == null) {
                    continue;
                }
                String filename = obj.getString("refluxHeadFileName");
                if (name.equals(filename)) {
                    continue;
                }
                temp.put(headObj);
            }
            // When nothing remains an empty string is stored rather than "[]", which the blank
            // checks in the other methods treat as no data.
            RefluxPrefs.saveJson(mContext, 0 == temp.length() ? "" : temp.toString());

        }
        catch(Exception e) {
            TLog.e("log_tag", 1, "removeCache of name err " + e.getMessage() + "!!");
        }

    }

    private boolean isEmptyArray(JSONArray array) {
        return null == array || 0 == array.length();
    }

    /**
     * Only null or zero length counts as blank; whitespace does not.
     */
    private boolean isBlank(String str) {
        return null == str || str.isEmpty();
    }
}
