package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): a change of a dynamic enlarged picture. */
public class UpdateDynamicEnlargedMapInfo {
}
