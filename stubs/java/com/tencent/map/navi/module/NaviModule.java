package com.tencent.map.navi.module;

/** Navigation SDK class (missing from the first commit): a pluggable part of navigation (none are plugged in). */
public class NaviModule {
}
