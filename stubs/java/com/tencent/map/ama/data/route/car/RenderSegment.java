package com.tencent.map.ama.data.route.car;

/** Stand-in (navigation SDK data class): a stretch of route points drawn in a special style (type 0 is plain). */
public class RenderSegment {
    private int coorStart, coorEnd, type;

    public int getCoorStart() { return coorStart; }
    public void setCoorStart(int v) { coorStart = v; }
    public int getCoorEnd() { return coorEnd; }
    public void setCoorEnd(int v) { coorEnd = v; }
    public int getType() { return type; }
    public void setType(int v) { type = v; }
}
