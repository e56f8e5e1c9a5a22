/*
 * Holds how one route differs from a base route in time, distance and point count, plus its label
 * point, and turns each difference into a short label string.
 */
package com.tencent.map.navi.overlap.model;

import com.tencent.map.util.AppKeyUtil;

/**
 * 路线差异
 */
public class RouteDiff {
    // 路线id
    public String routeID;
    // 时间差，单位：分钟
    public float timeDiff;
    // 距离差，单位：米
    public float distanceDiff;
    // 点数目差，有正负
    public int countDiff;
    // 标注点
    public OverlapPoint point;


    private String formatMinutes(float min) {
        // Truncates toward zero, so 2.9 minutes prints as 2.
        return (int) min + "分钟";
    }

    private String formatDistance(float meters) {
        return AppKeyUtil.formatDistance((int) meters, false);
    }

    public String describeTime() {
        String tmp = "";
        float diff = Math.abs(timeDiff);
        // A gap of up to one minute either way reads as similar; a positive timeDiff means this
        // route is slower, e.g. 3.5 gives slower by 3 minutes.
        if (diff <= 1) {
            tmp = "耗时相近";
        } else if (timeDiff > 1) {
            tmp = "慢" + formatMinutes(diff);
        } else {
            tmp = "快" + formatMinutes(diff);
        }
        return tmp;
    }

    public String describeDistance() {
        String tmp = "";
        float diff = Math.abs(distanceDiff);
        // Distance uses a strict 1000 m band, so exactly 1000 or -1000 already counts as more or
        // less.
        if (diff < 1000) {
            tmp = "距离相近";
        } else if (distanceDiff >= 1000) {
            tmp = "多" + formatDistance(diff);
        } else {
            tmp = "少" + formatDistance(diff);
        }

        return tmp;
    }

    public String describeCount() {
        String tmp = "";
        if (countDiff == 0) {
            tmp = "相等";
        } else if (countDiff > 0) {
            // Positive countDiff means more points than the base, e.g. 3 gives "多3个".
            tmp = "多" + countDiff + "个";
        } else {
            tmp = "少" + Math.abs(countDiff) + "个";
        }
        return tmp;
    }

}
