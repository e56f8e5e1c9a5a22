package com.tencent.tencentmap.mapsdk.maps.model;

/** Stand-in for the map SDK's MarkerOptions: the values a new marker starts with. */
public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f, anchorV = 1f;
    float zIndex;
    float alpha = 1f;
    Object tag;
    String contentDescription;

    public MarkerOptions() {
    }

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public MarkerOptions contentDescription(String text) {
        this.contentDescription = text;
        return this;
    }

    /** Drawn flat on the ground (turning with the map) rather than facing the screen; no effect here. */
    public MarkerOptions flat(boolean flat) {
        return this;
    }

    /** Direction the rotation angle counts in for the real renderer; no effect here. */
    public MarkerOptions clockwise(boolean clockwise) {
        return this;
    }

    /** Loading mode of the real renderer; no effect here. */
    public MarkerOptions fastLoad(boolean fast) {
        return this;
    }
}
