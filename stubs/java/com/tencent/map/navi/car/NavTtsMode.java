package com.tencent.map.navi.car;

/** Navigation SDK API (missing from the first commit): how much the voice guidance says. */
public enum NavTtsMode {
    MODE_TTS_NORMAL, MODE_TTS_CONCISE, MODE_TTS_SILENT
}
