/*
 * Mutable holder for a POI search request: location, keyword, city code, page number and POI.
 */
package com.tencent.map.search;

import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.navi.data.GpsLocation;

public class PoiSearchInfo {
    public GpsLocation location;
    public String keyword;
    public String cityCode;
    public int pageNo;
    public Poi poi;
}
