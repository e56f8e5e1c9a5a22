package com.tencent.map.navi.module.sub;

/** Navigation SDK class (missing from the first commit): a pluggable sub-part of navigation (none are plugged in). */
public class NaviSubModule {
}
