/*
 * Holds a walking route search response and converts it to and from the JCE tagged binary format.
 * writeTo emits the error code and each non-null member under fixed tags, and readFrom reads the
 * same tags back. For lists, nested structs and the map, readFrom passes the static cache_
 * prototypes so the decoder knows which types to build. display, displaySimple and equals visit
 * the same seven fields in the same order.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class WalkRouteRsp extends JceStruct implements Cloneable {
    /**
     * Static prototypes shared by every instance and every decode; readFrom passes them only as
     * type samples, so changing their contents would change how all later responses are decoded.
     */
    public static Info cache_info = new Info();
    public static ArrayList<WalkRoute> cache_vWalkRoute = new ArrayList<>();
    public static NavGuideRsp cache_walk_guide_rsp;
    public static Map<String, byte[]> cache_trans_data_v2;
    public static ArrayList<WalkRouteExplain> cache_explains;
    public int iErrNo = 0;

    public Info info = null;

    public ArrayList<WalkRoute> vWalkRoute = null;

    public String strUrl = "";

    public NavGuideRsp walk_guide_rsp = null;

    public Map<String, byte[]> trans_data_v2 = null;
    public ArrayList<WalkRouteExplain> explains = null;

    @Override
    public void writeTo(JceOutputStream _os) {
        // iErrNo is always written, which matches readFrom treating tag 0 as required.
        _os.write(iErrNo, 0);
        // Null members are skipped, so the reader sees their tags as absent; each tag must stay in
        // step with readFrom and the peer's schema.
        if (null != info) {
            _os.write(info, 1);
        }
        if (null != vWalkRoute) {
            _os.write(vWalkRoute, 2);
        }
        if (null != strUrl) {
            _os.write(strUrl, 3);
        }
        if (null != walk_guide_rsp) {
            // Tags go from 3 straight to 7 here and in readFrom, so a new field needs a tag that
            // neither method already uses.
            _os.write(walk_guide_rsp, 7);
        }
        if (null != trans_data_v2) {
            _os.write(trans_data_v2, 8);
        }
        if (null != explains) {
            _os.write(explains, 9);
        }
    }

    // Prototype elements that tell the input stream which element types to decode
    static {
        WalkRoute route = new WalkRoute();
        cache_vWalkRoute.add(route);
        cache_walk_guide_rsp = new NavGuideRsp();
        cache_trans_data_v2 = new HashMap<String, byte[]>();
        // The single entry only gives the decoder the map's key type and byte-array value type.
        cache_trans_data_v2.put("", new byte[]{0});
        cache_explains = new ArrayList<>();
        WalkRouteExplain explain = new WalkRouteExplain();
        cache_explains.add(explain);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Required read: a stream without tag 0 makes the decoder raise an error instead of
        // keeping the default.
        iErrNo = _is.read(iErrNo, 0, true);
        info = (Info) _is.read(cache_info, 1, false);
        vWalkRoute = (ArrayList<WalkRoute>) _is.read(cache_vWalkRoute, 2, false);
        // readString takes no default value, so strUrl gets whatever the call yields for a missing
        // tag rather than keeping its initial value.
        strUrl = _is.readString(3, false);
        walk_guide_rsp = (NavGuideRsp) _is.read(cache_walk_guide_rsp, 7, false);
        trans_data_v2 = (Map<String, byte[]>) _is.read(cache_trans_data_v2, 8, false);
        explains = (ArrayList<WalkRouteExplain>) _is.read(cache_explains, 9, false);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, and null is returned in that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        try {
            // Every instance hashes to 0, and each call also prints a stack trace.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iErrNo, "iErrNo");
        _ds.display(info, "info");
        _ds.display(vWalkRoute, "vWalkRoute");
        _ds.display(strUrl, "strUrl");
        _ds.display(walk_guide_rsp, "walk_guide_rsp");
        _ds.display(trans_data_v2, "trans_data_v2");
        _ds.display(explains, "explains");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iErrNo, true);
        _ds.displaySimple(info, true);
        _ds.displaySimple(vWalkRoute, true);
        _ds.displaySimple(strUrl, true);
        _ds.displaySimple(walk_guide_rsp, true);
        _ds.displaySimple(trans_data_v2, true);
        _ds.displaySimple(explains, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        // A non-null argument of another type raises ClassCastException here instead of returning
        // false.
        WalkRouteRsp m = (WalkRouteRsp) o;
        return JceUtil.equals(iErrNo, m.iErrNo) && JceUtil.equals(info, m.info) && JceUtil.equals(vWalkRoute, m.vWalkRoute) && JceUtil.equals(strUrl, m.strUrl) && JceUtil.equals(walk_guide_rsp, m.walk_guide_rsp) && JceUtil.equals(trans_data_v2, m.trans_data_v2) && JceUtil.equals(explains, m.explains);
    }

    @Override
    public String className() {
        return "routesearch.WalkRouteRsp";
    }
}
