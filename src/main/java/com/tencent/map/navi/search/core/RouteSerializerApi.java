/*
 * Connects route, traffic and location-report messages to native code. The static block loads the
 * native libraries once, when the class is first used. Each method either hands Java request
 * objects plus extra parameters to native code and gets bytes back, or passes response bytes in
 * and gets a result object back.
 */
package com.tencent.map.navi.search.core;

import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.location.LocationReportReq;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.search.car.CarRouteReqParam;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.traffic.TrafficReqParam;

public class RouteSerializerApi {
    static {
        // Both libraries load during class initialization, before any native method can run. If
        // either load fails, an UnsatisfiedLinkError is thrown and every method here becomes
        // unusable.
        System.loadLibrary("navicore");
        System.loadLibrary("c++_shared");
    }

    public native byte[] routeReqSerializer(CarRouteReqParam paramCarRouteReqParam, ReqExtraParam paramReqExtraParam);

    public native RouteSearchResult routeRspDeserializer(byte[] paramArrayOfbyte);

    public native byte[] trafficReqSerializer(TrafficReqParam paramTrafficReqParam, ReqExtraParam paramReqExtraParam);

    public native TrafficBatchRsp trafficRspDeserializer(byte[] paramArrayOfbyte);

    public native byte[] packLocationReportReq(LocationReportReq paramLocationReportReq, ReqExtraParam paramReqExtraParam);
}
