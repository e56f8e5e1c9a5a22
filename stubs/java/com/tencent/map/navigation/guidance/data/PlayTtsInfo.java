package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): a prompt to speak (beepType 1 plays the start sound first). */
public class PlayTtsInfo {
    public String text;
    public int beepType, ttsType, priority;
}
