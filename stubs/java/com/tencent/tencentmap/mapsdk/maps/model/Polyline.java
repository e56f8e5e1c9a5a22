/*
 * Keeps only the options' points, section colours and width, dropping the single colour, z-index,
 * arrows and erase colour; eraseTo only records its arguments, while the map SDK draws the line
 * and greys its passed part.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.interfaces.Removable;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's Polyline: a line overlay held by its TencentMap; erasing keeps the passed part. */
public class Polyline implements Removable {
    private final TencentMap map;
    private final ArrayList<LatLng> points;
    private final int[] colors;
    private final int[] colorIndexes;
    private float width;
    private int level;
    private boolean eraseable;
    private int erasedIndex = -1;
    private LatLng erasedPoint;
    private Object tag;
    private boolean visible = true;

    public Polyline(TencentMap map, PolylineOptions o) {
        this.map = map;
        this.points = new ArrayList<>(o.points);
        this.colors = o.colors;
        this.colorIndexes = o.colorIndexes;
        this.width = o.width;
    }

    @Override
    public void remove() {
        map.removeOverlay(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int[] getColors() {
        return colors;
    }

    public int[] getColorIndexes() {
        return colorIndexes;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setEraseable(boolean eraseable) {
        this.eraseable = eraseable;
    }

    /** Greys the line out up to point index and the given position on the next section. */
    public void eraseTo(int index, LatLng point) {
        this.erasedIndex = index;
        this.erasedPoint = point;
    }

    public int getErasedIndex() {
        return erasedIndex;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
