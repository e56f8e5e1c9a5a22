/*
 * Setters here only store values, whereas the map SDK's marker redraws on the map when its
 * position, icon, anchor, rotation or visibility changes.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.interfaces.Removable;

/** Stand-in for the map SDK's Marker: a point overlay held by its TencentMap. */
public class Marker implements Removable {
    private final TencentMap map;
    private LatLng position;
    private BitmapDescriptor icon;
    private float anchorU, anchorV, rotation, zIndex, alpha;
    private Object tag;
    private String contentDescription;
    private boolean visible = true;
    private boolean clickable = true;
    private boolean infoWindowEnable;
    private boolean inMapCenter;

    public Marker(TencentMap map, MarkerOptions o) {
        this.map = map;
        this.position = o.position;
        this.icon = o.icon;
        this.anchorU = o.anchorU;
        this.anchorV = o.anchorV;
        this.zIndex = o.zIndex;
        this.alpha = o.alpha;
        this.tag = o.tag;
        this.contentDescription = o.contentDescription;
    }

    @Override
    public void remove() {
        map.removeOverlay(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getZIndex() {
        return zIndex;
    }

    public float getAlpha() {
        return alpha;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getContentDescription() {
        return contentDescription;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setInfoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
    }

    /** Pins the marker to the screen centre in the real renderer; kept as a flag here. */
    public void setInMapCenterState(boolean inCenter) {
        this.inMapCenter = inCenter;
    }
}
