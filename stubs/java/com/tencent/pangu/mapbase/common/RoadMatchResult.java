package com.tencent.pangu.mapbase.common;

/** Stand-in (map base library data class): the road a location matched when no route is followed. */
public class RoadMatchResult {
    private PosPoint matchPos;
    private int funcClass, matchedIndex, roadKind;
    private long linkId;

    public PosPoint getMatchPos() { return matchPos; }
    public void setMatchPos(PosPoint v) { matchPos = v; }
    public int getFuncClass() { return funcClass; }
    public void setFuncClass(int v) { funcClass = v; }
    public long getLinkId() { return linkId; }
    public void setLinkId(long v) { linkId = v; }
    public int getMatchedIndex() { return matchedIndex; }
    public void setMatchedIndex(int v) { matchedIndex = v; }
    public int getRoadKind() { return roadKind; }
    public void setRoadKind(int v) { roadKind = v; }
}
