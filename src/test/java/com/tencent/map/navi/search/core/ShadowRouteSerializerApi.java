/*
 * Robolectric shadow for RouteSerializerApi that answers each serializer call by passing its
 * arguments to the matching RouteCodec encode or decode method and returning the result unchanged.
 * Route, traffic and location-report bytes are therefore produced in plain Java. The only state is
 * the static lastReport, which packLocationReportReq writes and tests read. Because it is static,
 * it is shared by every instance and keeps its value between tests until the next report
 * overwrites it.
 */
package com.tencent.map.navi.search.core;

import com.tencent.map.ama.data.route.TrafficBatchRsp;
import com.tencent.map.location.LocationReportReq;
import com.tencent.map.navi.search.bean.ReqExtraParam;
import com.tencent.map.search.car.CarRouteReqParam;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.traffic.TrafficReqParam;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Binds RouteSerializerApi's native methods to the "navicore" stand-in (RouteCodec) and skips its
 * library loading, which can't work under Robolectric. Registered in robolectric.properties.
 */
@Implements(RouteSerializerApi.class)
public class ShadowRouteSerializerApi {
    /** The location report packed last. */
    public static LocationReportReq lastReport;

    /**
     * Its empty body replaces RouteSerializerApi's static initializer, so loading the class runs
     * none of that class's own static setup.
     */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected byte[] routeReqSerializer(CarRouteReqParam req, ReqExtraParam extra) {
        return RouteCodec.encodeRouteRequest(req, extra);
    }

    @Implementation
    protected RouteSearchResult routeRspDeserializer(byte[] data) {
        return RouteCodec.decodeRouteResponse(data);
    }

    @Implementation
    protected byte[] trafficReqSerializer(TrafficReqParam req, ReqExtraParam extra) {
        return RouteCodec.encodeTrafficRequest(req, extra);
    }

    @Implementation
    protected TrafficBatchRsp trafficRspDeserializer(byte[] data) {
        return RouteCodec.decodeTrafficResponse(data);
    }

    @Implementation
    protected byte[] packLocationReportReq(LocationReportReq req, ReqExtraParam extra) {
        // The report is stored before encoding starts, so tests can still see it even if
        // RouteCodec.encodeLocationReport throws.
        lastReport = req;
        return RouteCodec.encodeLocationReport(req, extra);
    }
}
