package com.tencent.map.navi;

import com.tencent.map.navi.data.NaviTts;

/** Navigation SDK API (missing from the first commit): lets the host decide about voice prompts (non-zero: the host speaks it). */
public interface TencentNaviAdapter {
    int getVoiceBroadState(NaviTts tts);
}
