package com.tencent.map.search.walk;

import com.tencent.map.search.PoiSearchInfo;

/** Navigation SDK class (missing from the first commit): a ride re-route request, with the ride route type. */
public class RideRouteRequest extends PoiSearchInfo {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
