package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): distance left to a shown enlarged picture. */
public class UpdateCommonEnlargedMapInfo {
    public int disToMap;
}
