package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): a crossing easily mistaken for another. */
public class ConfuseCrossInfo {
}
