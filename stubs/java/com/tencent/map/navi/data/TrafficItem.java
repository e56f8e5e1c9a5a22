package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): traffic on a stretch of route points (traffic 0 unknown, 1 clear, 2 slow, 3 jam, 4 heavy jam). */
public class TrafficItem {
    private int traffic, fromIndex, toIndex, distance, time;

    public int getTraffic() { return traffic; }
    public void setTraffic(int v) { traffic = v; }
    public int getFromIndex() { return fromIndex; }
    public void setFromIndex(int v) { fromIndex = v; }
    public int getToIndex() { return toIndex; }
    public void setToIndex(int v) { toIndex = v; }
    public int getDistance() { return distance; }
    public void setDistance(int v) { distance = v; }
    public int getTime() { return time; }
    public void setTime(int v) { time = v; }
}
