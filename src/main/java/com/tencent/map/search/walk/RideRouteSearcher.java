/*
 * Runs a blocking ride route search. It builds a WalkRouteRequest from two points, posts the
 * request's encoded bytes to its URL, and turns the reply into a RouteSearchResult. Both public
 * entry points follow the same path: build the request, send it, check for errors, then parse.
 * Each failure along that path is mapped to an error code instead of thrown. The last built
 * request is kept in a field because the parser reads it after the reply arrives, so it must be
 * set before the response is parsed. One JceRequestHelper is handed to each built request for
 * encoding and is also used to decode replies.
 */
package com.tencent.map.search.walk;

import android.content.Context;

import com.qq.taf.jce.JceStruct;
import com.tencent.map.ama.data.poi.Poi;
import com.tencent.map.ama.protocol.routesearch.WalkRouteRsp;
import com.tencent.map.util.AppKeyUtil;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.map.util.StringUtils;
import com.tencent.map.navi.beacon.GeoPoint;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.ride.RideRouteSearchOptions;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.net.CompatNetCallback;
import com.tencent.map.net.NetRequests;
import com.tencent.map.search.BaseRouteSearcher;
import com.tencent.map.search.JceRequestHelper;
import com.tencent.map.search.PoiSearchInfo;
import com.tencent.map.search.RouteSearchErrorDomain;
import com.tencent.map.search.RouteSearchOptions;
import com.tencent.map.search.RouteSearchRequest;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.tools.net.exception.NetUnavailableException;
import com.tencent.tencentmap.net.NetResponse;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class RideRouteSearcher extends BaseRouteSearcher {
    /**
     * Most recent request. Each search call sets it, and parsePackage reads it when turning the
     * reply into routes, so it has to match the reply being parsed.
     */
    private WalkRouteRequest request;
    private JceRequestHelper mJceRequestManager;

    public RideRouteSearcher(Context context) {
        super(context);
        // Built from the application context rather than the passed one, and shared with every
        // request this searcher builds.
        mJceRequestManager = new JceRequestHelper(context.getApplicationContext());
    }

    public RouteSearchResult searchRide(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> passPoiArrayList,
            RouteSearchOptions options) {
        request = buildRequest(from, to, passPoiArrayList, options);
        System.currentTimeMillis();
        NetResponse response;

        try {
            response = sendRequest(request);
        } catch (Exception e) {
            return errorResult(e);

        }

        // A null response falls through to parseResponse, which reports it as errcode 4001; only
        // an exception carried inside a response is handled here.
        if (response != null && response.exception != null) {
            return errorResult(response.exception);
        }

        System.currentTimeMillis();
        // 6 is the only type WalkRouteParser turns into a result; any other value would yield null
        // and so errcode 4001.
        return parseResponse(response, 6);

    }

    /**
     * The origin comes from the device location already in degrees, and the destination from the
     * POI's E6 coordinates; for example, latitudeE6 39908000 divided by 1000000 gives 39.908.
     */
    public RouteSearchResult searchRideByRequest(PoiSearchInfo req) {
        NaviPoi startPoi = new NaviPoi(req.location.getLatitude(), req.location.getLongitude());
        NaviPoi endPoi = new NaviPoi(req.poi.point.getLatitudeE6() / 1000000d, req.poi.point.getLongitudeE6() / 1000000d);
        endPoi.setPoiId(req.poi.uid);

        // Unlike searchRide, this path sends the city code, keyword, page number, location
        // accuracy and velocity from req, and always uses request type 0.
        request = buildRequestFromLocation(startPoi, endPoi, null, req);
        System.currentTimeMillis();
        NetResponse response;

        try {
            response = sendRequest(request);
        } catch (Exception e) {
            return errorResult(e);

        }

        if (response != null && response.exception != null) {
            return errorResult(response.exception);
        }

        System.currentTimeMillis();
        return parseResponse(response, 6);
    }

    /**
     * Logs the exception, sets the static error domain to the ride domain, and returns errcode
     * 1002 ("no network") for NetUnavailableException and 1001 ("network error") for any other
     * exception.
     */
    private RouteSearchResult errorResult(Exception e) {
        // An UnknownHostException is logged as its toString text; other exceptions are passed to
        // the logger as objects.
        TLog.e("navisdk", 1, new Object[]{"doSearchRoute_ride_error: ", (e instanceof UnknownHostException) ? e.toString() : e});

        RouteSearchResult result = new RouteSearchResult();
        RouteSearchErrorDomain.domain = "RouteSearchErrorDomainRide";
        if (e instanceof NetUnavailableException) {
            result.errcode = 1002;
            result.errmsg = "无网络";
        } else {
            result.errcode = 1001;
            result.errmsg = "网络错误";
        }
        return result;
    }

    /**
     * Converts both NaviPois to Poi objects with point and POI id and fixes most request fields to
     * constants. Only the type is read from options, and it stays 0 when options is null or not a
     * RideRouteSearchOptions.
     */
    private WalkRouteRequest buildRequest(NaviPoi from, NaviPoi to,
            ArrayList<NaviPoi> passPoiArrayList, RouteSearchOptions options) {
        GeoPoint fromGeoPoint = AssetBitmapLoader.toGeoPoint(from);
        GeoPoint toGeoPoint = AssetBitmapLoader.toGeoPoint(to);
        Poi start = new Poi();
        start.point = fromGeoPoint;
        start.uid = from.getPoiId();
        Poi end = new Poi();
        end.point = toGeoPoint;
        end.uid = to.getPoiId();

        boolean multiRoute = false;
        int type = 0;
        if (options != null && options instanceof RideRouteSearchOptions) {
            type = ((RideRouteSearchOptions) options).getType();
        }
        String key = AppKeyUtil.getApiKey(mContext);
        WalkRouteRequest ridereq = new WalkRouteRequest(start, end, 0, 40, "", 0.0f, "", "", 0, multiRoute, 10, 0, key, type);
        ridereq.setJceRequestManager(mJceRequestManager);
        return ridereq;
    }

    private WalkRouteRequest buildRequestFromLocation(NaviPoi from, NaviPoi to, ArrayList<NaviPoi> passPoiArrayList, PoiSearchInfo reqInfo) {
        GeoPoint fromGeoPoint = AssetBitmapLoader.toGeoPoint(from);
        GeoPoint toGeoPoint = AssetBitmapLoader.toGeoPoint(to);
        Poi start = new Poi();
        start.point = fromGeoPoint;
        start.uid = from.getPoiId();
        Poi end = new Poi();
        end.point = toGeoPoint;
        end.uid = to.getPoiId();
        String key = AppKeyUtil.getApiKey(mContext);
        // Accuracy and velocity are cast to int, so fractions are dropped: 12.7 becomes 12.
        WalkRouteRequest ridereq = new WalkRouteRequest(start, end, 0, 40, "", 0.0f, reqInfo.cityCode, reqInfo.keyword, reqInfo.pageNo, false, (int) reqInfo.location.getAccuracy(), (int) reqInfo.location.getVelocity(), key, 0);
        ridereq.setJceRequestManager(mJceRequestManager);
        return ridereq;
    }

    /**
     * Returns an unsent, freshly constructed response when req is null or its URL is empty.
     * Otherwise it posts the encoded request with 2 retries and a timeout of 8000, and returns
     * whatever execute produces.
     */
    private NetResponse sendRequest(RouteSearchRequest req) throws Exception {
        NetResponse response = new NetResponse();
        if (req != null) {
            String url = req.getUrl();
            if (StringUtils.isEmpty(url)) {
                return response;
            }

            response = NetRequests.post(url, req.toByteArray(mContext), new CompatNetCallback() {
                @Override
                public void onError(Exception e) {
                    super.onError(e);
                }
            }).setUserAgent("Android_NaviSDK").setRetryNum(2).setTimeout(8000).build().execute();
        }
        return response;
    }

    private RouteSearchResult parseResponse(NetResponse response, int type) {
        // Error results built by the parser carry no rsp, so only successful results get data
        // re-encoded from the response struct.
        if (response != null && response.data != null) {
            com.tencent.map.ama.protocol.sosomap.Package jcePkg = decodePackage(response);
            RouteSearchResult result = parsePackage(jcePkg, type);
            if (result != null && result.rsp != null) {
                result.data = result.rsp.toByteArray("UTF-8");
            }
            // Null here covers a decode failure, a non-zero error number from unpacking, and any
            // parser exception. All of them are reported as 4001, invalid or empty returned data.
            if (result == null) {
                result = new RouteSearchResult();
                result.errcode = 4001;
                result.errmsg = "返回数据无效（或空）";
            }
            return result;
        } else {
            RouteSearchResult result = new RouteSearchResult();
            result.errcode = 4001;
            result.errmsg = "返回数据无效（或空）";
            return result;
        }

    }

    private com.tencent.map.ama.protocol.sosomap.Package decodePackage(NetResponse response) {
        if (response != null && response.data != null) {
            byte[] rsp = response.data;

            try {
                // Decode failures are logged and yield null, which parseResponse reports as 4001.
                com.tencent.map.ama.protocol.sosomap.Package pack = mJceRequestManager.parsePackage(rsp, "UTF-8");
                return pack;
            } catch (Exception e) {
                TLog.e("navisdk", 4, "parse response", e);
            }
        } else {
            return null;
        }
        return null;
    }

    private RouteSearchResult parsePackage(com.tencent.map.ama.protocol.sosomap.Package pkg, int type) {
        if (pkg == null) {
            return null;
        }
        JceStruct rsp;
        // Starts non-zero so that an exception thrown while unpacking counts as a failure.
        int errno = 1;

        rsp = new WalkRouteRsp();
        try {
            errno = mJceRequestManager.parseResponse(pkg, rsp, "UTF-8");
        } catch (Exception e) {
            TLog.e("navisdk", 4, "parse package", e);
        }

        if (errno != 0) {
            return null;
        }

        try {
            // Reads the request field, so it must still hold the request that this reply answers.
            return WalkRouteParser.parseWalkResult(type, request, rsp);
        } catch (Exception e) {
            TLog.e("navisdk", 4, "parse package", e);
        }
        return null;
    }
}
