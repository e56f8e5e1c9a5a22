package com.tencent.map.navigation.guidance.data;

/** Stand-in (guidance engine data class): the highway exit ahead. */
public class ExitInfo {
    public String nameInfo;
}
