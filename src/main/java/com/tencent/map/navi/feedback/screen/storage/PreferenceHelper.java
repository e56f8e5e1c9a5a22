/*
 * Static helpers over named SharedPreferences files opened in private mode (0): get reads a string
 * and removeValue deletes a key, committing synchronously before returning.
 */
package com.tencent.map.navi.feedback.screen.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static void removeValue(Context context, String name, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    public static String get(Context context, String name, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
        // A missing key and a stored empty string both return "".
        return sharedPreferences.getString(key, "");
    }
}
