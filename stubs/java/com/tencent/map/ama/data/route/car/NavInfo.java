package com.tencent.map.ama.data.route.car;

/** Navigation SDK data class (missing from the first commit): guidance details of a route segment; the walk parser makes an empty one. */
public class NavInfo {
}
