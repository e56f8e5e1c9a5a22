package com.tencent.tencentmap.mapsdk.maps.model;

/** Stand-in for the map SDK's LatLngBounds: a south-west/north-east box. */
public class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        return new LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2);
    }

    public boolean contains(LatLng p) {
        return p != null && p.latitude >= southwest.latitude && p.latitude <= northeast.latitude
                && p.longitude >= southwest.longitude && p.longitude <= northeast.longitude;
    }

    public boolean contains(LatLngBounds b) {
        return b != null && contains(b.southwest) && contains(b.northeast);
    }

    /** The overlap of the two boxes, or null when they don't meet. */
    public LatLngBounds intersect(LatLngBounds b) {
        if (b == null) return null;
        double s = Math.max(southwest.latitude, b.southwest.latitude), n = Math.min(northeast.latitude, b.northeast.latitude);
        double w = Math.max(southwest.longitude, b.southwest.longitude), e = Math.min(northeast.longitude, b.northeast.longitude);
        return s <= n && w <= e ? new LatLngBounds(new LatLng(s, w), new LatLng(n, e)) : null;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Grows a box around the points given. */
    public static class Builder {
        private double south = Double.NaN, north, west, east;

        public Builder include(LatLng p) {
            if (p == null) return this;
            if (Double.isNaN(south)) {
                south = north = p.latitude;
                west = east = p.longitude;
            } else {
                south = Math.min(south, p.latitude);
                north = Math.max(north, p.latitude);
                west = Math.min(west, p.longitude);
                east = Math.max(east, p.longitude);
            }
            return this;
        }

        public Builder include(Iterable<LatLng> points) {
            if (points != null) {
                for (LatLng p : points) include(p);
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(south)) throw new IllegalStateException("no included points");
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
