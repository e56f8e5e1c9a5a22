package com.tencent.map.navi.feedback.screen.storage;

import android.content.Context;

/**
 * Navigation SDK class (missing from the first commit): the feedback waiting to be sent: its key,
 * its JSON text and the path of its recorded file, in the "navi_feedback" preferences.
 */
public final class FeedbackCache {
    static final String NAME = "navi_feedback";

    private FeedbackCache() {
    }

    /** The key of the pending feedback, "" when there is none. */
    public static String getKey(Context c) {
        return PreferenceHelper.get(c, NAME, "key");
    }

    public static String read(Context c, String key) {
        return PreferenceHelper.get(c, NAME, key);
    }

    public static String getCachePath(Context c, String key) {
        return PreferenceHelper.get(c, NAME, "path_" + key);
    }

    public static void remove(Context c, String key) {
        PreferenceHelper.removeValue(c, NAME, key);
        PreferenceHelper.removeValue(c, NAME, "path_" + key);
        if (key.equals(getKey(c))) PreferenceHelper.removeValue(c, NAME, "key");
    }
}
