/*
 * Stores one string under the key reflux_json in a private preferences file of the same name;
 * saveJson writes it synchronously with commit, and loadJson returns an empty string when nothing
 * is stored.
 */
package com.tencent.map.engine.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class RefluxPrefs {

    private static String prefKey = "reflux_json";

    public static void saveJson(Context ctx, String json) {
        SharedPreferences sp = ctx.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(prefKey, json);
        editor.commit();
    }

    public static String loadJson(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
        return sp.getString(prefKey, "");
    }

}
