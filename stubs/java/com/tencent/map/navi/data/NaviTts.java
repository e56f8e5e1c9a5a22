package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): a voice prompt: text, optional sound asset, priority. */
public class NaviTts {
    private String text, assetPath;
    private int priority, voiceType;

    public String getText() { return text; }
    public void setText(String v) { text = v; }
    public String getAssetPath() { return assetPath; }
    public void setAssetPath(String v) { assetPath = v; }
    public int getPriority() { return priority; }
    public void setPriority(int v) { priority = v; }
    public int getVoiceType() { return voiceType; }
    public void setVoiceType(int v) { voiceType = v; }
}
