/*
 * Holds the per-kilometre price, the per-minute price and the sort type that RouteSorter reads to
 * order candidate routes.
 */
package com.tencent.map.navi.car;

public class CarRouteCustomOptions {
    public float priceOfKm;
    public float priceOfMinute;
    /**
     * RouteSorter treats 0 as special-segment ordering, 1 as distance and 2 as cost, and returns
     * null for any other value.
     */
    private int sortOptionType = 0;

    public float getPriceOfKm() {
        return priceOfKm;
    }

    public float getPriceOfMinute() {
        return priceOfMinute;
    }

    public int getSortOptionType() {
        return sortOptionType;
    }

    public void setPrice(float priceOfKm, float priceOfMinute) {
        this.priceOfKm = priceOfKm;
        this.priceOfMinute = priceOfMinute;
    }

    public void setSortOptionType(int sortOptionType) {
        this.sortOptionType = sortOptionType;
    }
}
