/*
 * Carries one voice prompt for navigation; source stays -1 unless the object is built by
 * fromPlayTtsInfo.
 */
package com.tencent.map.ama.navigation.data;

import com.tencent.map.navigation.guidance.data.PlayTtsInfo;

public class NavTtsData {
    public String text;
    public int beepType;
    public int ttsType;
    public int priority;
    public int source = -1;

    /**
     * Returns null for null input; priority is not copied and stays 0, and source becomes 0.
     */
    public static NavTtsData fromPlayTtsInfo(PlayTtsInfo ttsInfo) {
        if (ttsInfo == null) {
            return null;
        }
        NavTtsData data = new NavTtsData();
        data.text = ttsInfo.text;
        data.beepType = ttsInfo.beepType;
        data.ttsType = ttsInfo.ttsType;
        data.source = 0;
        return data;
    }
}
