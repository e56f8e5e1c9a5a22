package com.tencent.map.ama.data.route.car;

/** Stand-in (navigation SDK data class): an enlarged-intersection picture of a route, fetched by URL. */
public class EnlargedImage {
    public int type;
    private String unionUrl;

    public String getUnionUrl() { return unionUrl; }
    public void setUnionUrl(String v) { unionUrl = v; }
}
