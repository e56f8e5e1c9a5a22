package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the map SDK's PolylineOptions: points and look of a new polyline. */
public class PolylineOptions {
    final ArrayList<LatLng> points = new ArrayList<>();
    int[] colors;
    int[] colorIndexes;
    int color = 0xFF3377FF;
    int eraseColor;
    float width = 9f;
    float zIndex;
    boolean arrow;
    int arrowSpacing;
    int lineType;
    BitmapDescriptor arrowTexture;

    public PolylineOptions addAll(List<LatLng> pts) {
        if (pts != null) points.addAll(pts);
        return this;
    }

    public PolylineOptions add(LatLng... pts) {
        for (LatLng p : pts) points.add(p);
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    /** One colour per section: colors[i] applies from point indexes[i] on. */
    public PolylineOptions colors(int[] colors, int[] indexes) {
        this.colors = colors;
        this.colorIndexes = indexes;
        return this;
    }

    public PolylineOptions eraseColor(int color) {
        this.eraseColor = color;
        return this;
    }

    public PolylineOptions arrow(boolean arrow) {
        this.arrow = arrow;
        return this;
    }

    public PolylineOptions arrowTexture(BitmapDescriptor texture) {
        this.arrowTexture = texture;
        return this;
    }

    public PolylineOptions arrowSpacing(int spacing) {
        this.arrowSpacing = spacing;
        return this;
    }

    public PolylineOptions lineType(int type) {
        this.lineType = type;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        return zIndex((float) zIndex);
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
