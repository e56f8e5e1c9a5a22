/*
 * Holds the parameters of one route query and encodes them for the server. packageRequest copies
 * the endpoints and status fields into a WalkRouteReq, and toByteArray wraps that struct in a
 * command package tagged with the API key. setJceRequestManager must be called before toByteArray,
 * which otherwise returns null.
 */
package com.tencent.map.search.walk;

import android.content.Context;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.protocol.common.MAP_COMMON_CMD;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.ama.protocol.routesearch.WalkRouteReq;
import com.tencent.map.ama.protocol.sosomap.Tag;
import com.tencent.map.search.JceRequestHelper;
import com.tencent.map.search.RouteSearchDataException;
import com.tencent.map.search.RouteSearchRequest;
import com.tencent.map.util.SdkEnvironment;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class WalkRouteRequest implements RouteSearchRequest {
    private Poi mFrom;
    private Poi mTo;
    private int sourceFlag;
    private int adsorbLength;
    private String extraInfo;
    private float mAngle;
    private String routeId;
    private String nowRouteId;
    private int yaw;
    private int mLocationAccuracy;
    private float mGpsSpeed;
    private String mKey;
    private int mType = 0;
    private boolean mMultiRoute;
    private JceRequestHelper mJceRequestManager;

    /**
     * gpsSpeed is stored as a float, so its formatted value always has a zero fraction.
     */
    public WalkRouteRequest(Poi from, Poi to, int sourceFlag, int adsorb, String extraInfo, float angle, String routeIdFrom, String routeIdNow, int yaw, boolean bMultiRoute, int locationAccuracy, int gpsSpeed, String key, int type) {
        this.mFrom = from;
        this.mTo = to;
        this.sourceFlag = sourceFlag;
        this.adsorbLength = adsorb;
        this.extraInfo = extraInfo;
        this.mAngle = angle;
        this.routeId = routeIdFrom;
        this.nowRouteId = routeIdNow;
        this.yaw = yaw;
        this.mMultiRoute = bMultiRoute;
        this.mLocationAccuracy = locationAccuracy;
        this.mGpsSpeed = gpsSpeed;
        this.mKey = key;
        this.mType = type;
    }


    @Override
    public Poi getFrom() {
        return mFrom;
    }


    @Override
    public Poi getTo() {
        return mTo;
    }


    /**
     * An endpoint with no Poi or no point keeps an empty SimplePOIRequestInfo with neither point
     * nor uid set.
     */
    public JceStruct packageRequest(Context context) throws RouteSearchDataException {
        WalkRouteReq routeReq = new WalkRouteReq();
        routeReq.start = new SimplePOIRequestInfo();
        if (mFrom != null && mFrom.point != null) {
            // Point takes longitude before latitude, both in E6 units.
            routeReq.start.point = new Point(mFrom.point.getLongitudeE6(), mFrom.point.getLatitudeE6());
            routeReq.start.uid = mFrom.uid;
        }

        routeReq.dest = new SimplePOIRequestInfo();
        if (mTo != null && mTo.point != null) {
            routeReq.dest.point = new Point(mTo.point.getLongitudeE6(), mTo.point.getLatitudeE6());
            routeReq.dest.uid = mTo.uid;
        }

        // reason is "ph" only when a source route id was given; RideRouteSearcher passes an empty
        // id, so it sends an empty reason.
        if (!TextUtils.isEmpty(routeId)) {
            routeReq.reason = "ph";
        } else {
            routeReq.reason = "";
        }
        routeReq.mt = mMultiRoute ? 1 : 0;
        DecimalFormat df = new DecimalFormat("0.0");
        // Parts are joined with "$$"; for example, accuracy 10, the network type, and speed 5
        // formatted to one decimal give "10$$<network type>$$5.0".
        routeReq.status = mLocationAccuracy + "$$" + SdkEnvironment.getNetworkType(context) + "$$" + df.format(mGpsSpeed);
        routeReq.bNeedUrl = true;
        routeReq.routeid = routeId;
        routeReq.now_routeid = nowRouteId;
        routeReq.yawp = yaw;
        routeReq.adsorb_len = adsorbLength;
        return routeReq;
    }

    public void setJceRequestManager(JceRequestHelper jceRequestManager) {
        mJceRequestManager = jceRequestManager;
    }

    @Override
    public byte[] toByteArray(Context context) throws RouteSearchDataException {
        if (mJceRequestManager == null) {
            return null;
        }

        WalkRouteReq routeReq = (WalkRouteReq) packageRequest(context);

        // route type 1 is sent with its own command
        MAP_COMMON_CMD cmd = MAP_COMMON_CMD.CMD_RIDE_TYPE_1;
        if (this.mType != 1) {
            cmd = MAP_COMMON_CMD.CMD_RIDE_DEFAULT;
        }

        // The command travels as the string form of the enum constant.
        com.tencent.map.ama.protocol.sosomap.Package pkg = mJceRequestManager.buildRequest(38, cmd.toString(), routeReq);
        Tag tag = new Tag();
        tag.setKey("apikey");
        // The key is converted to bytes with the platform default charset.
        tag.setValue(this.mKey.getBytes());

        // Any existing tag list on the package is replaced by a list holding only the apikey tag.
        pkg.vTag = new ArrayList();
        pkg.vTag.add(tag);
        return pkg.toByteArray("UTF-8");
    }

    @Override
    public String getUrl() throws Error {
        return "https://sdkgw.example/nav/walk";
    }
}
