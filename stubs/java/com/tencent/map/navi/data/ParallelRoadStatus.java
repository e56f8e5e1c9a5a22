package com.tencent.map.navi.data;

/** Stand-in (navigation SDK API class): kind of road the car is on and the parallel roads it may switch to (0 to 7). */
public class ParallelRoadStatus {
    private int currRoadType, firstHintRoadType, secondHintRoadType;

    public int getCurrRoadType() { return currRoadType; }
    public void setCurrRoadType(int v) { currRoadType = v; }
    public int getFirstHintRoadType() { return firstHintRoadType; }
    public void setFirstHintRoadType(int v) { firstHintRoadType = v; }
    public int getSecondHintRoadType() { return secondHintRoadType; }
    public void setSecondHintRoadType(int v) { secondHintRoadType = v; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ParallelRoadStatus)) return false;
        ParallelRoadStatus s = (ParallelRoadStatus) o;
        return currRoadType == s.currRoadType && firstHintRoadType == s.firstHintRoadType && secondHintRoadType == s.secondHintRoadType;
    }

    @Override
    public int hashCode() {
        return (currRoadType * 31 + firstHintRoadType) * 31 + secondHintRoadType;
    }
}
