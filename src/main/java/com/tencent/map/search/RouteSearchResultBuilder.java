/*
 * Turns each outcome of a route search request into a RouteSearchResult with an error code and
 * message: an unserializable request, a network failure, an HTTP error or a parsed reply. Each
 * result gets a NavBeaconReport holding the code, navigation scene and timing values. Each public
 * builder that returns a result has sent that report through sendBeaconEvent. Send failures are
 * caught and logged, so they never change the returned result.
 */
package com.tencent.map.search;

import com.tencent.map.navi.beacon.BeaconHelper;
import com.tencent.map.navi.beacon.report.NavBeaconReport;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.search.car.RouteSearchResult;
import com.tencent.map.tools.net.exception.NetUnavailableException;
import com.tencent.tencentmap.net.NetResponse;

import org.json.JSONObject;

public class RouteSearchResultBuilder {
    /**
     * Returns null when dstBytes is non-null; only a null payload produces error 200101 and a
     * beacon.
     */
    public RouteSearchResult createSerializeError(byte[] dstBytes, int eventId, int naviScene, int arrivalTime, int remainTime) {
        if (dstBytes == null) {
            RouteSearchResult result = new RouteSearchResult(200101, "请求参数序列化失败");
            NavBeaconReport beaconBean = new NavBeaconReport();
            beaconBean.setErrorCode(result.errcode);
            beaconBean.setDescription(result.errmsg);
            beaconBean.setNaviScene(naviScene);
            beaconBean.setLeftTime(remainTime);
            beaconBean.setArrivalTime(arrivalTime);
            result.beaconBean = beaconBean;
            try {
                sendBeaconEvent(beaconBean, eventId);
            } catch (Exception e) {
                TLog.e("[BeaconEvent]", 1, "sendSearchEvent Bytes : " + e);
            }

            return result;
        }
        return null;
    }

    public RouteSearchResult createNetError(Exception exception, int eventId, int naviScene, int arrivalTime, int remainTime) {
        RouteSearchResult result;
        NavBeaconReport beaconBean = new NavBeaconReport();

        // A missing network gives 1002 with no description; any other exception gives 200103 with
        // a description.
        if ((exception instanceof NetUnavailableException)) {
            result = new RouteSearchResult(1002, "无网络");
        } else {
            result = new RouteSearchResult(200103, "网路库异常");
            beaconBean.setDescription("网路库异常!");
        }

        beaconBean.setErrorCode(result.errcode);

        beaconBean.setNaviScene(naviScene);
        beaconBean.setLeftTime(remainTime);
        beaconBean.setArrivalTime(arrivalTime);
        try {
            sendBeaconEvent(beaconBean, eventId);
        } catch (Exception e) {
            TLog.e("[BeaconEvent]", 1, "sendSearchEvent NetCrash : " + e);
        }

        result.beaconBean = beaconBean;

        return result;
    }

    /**
     * Returns null when there is no response or it carries no exception. A NetUnavailableException
     * goes to createNetError, which sends its own beacon; other exceptions go through
     * buildErrorResult and are sent here.
     */
    public RouteSearchResult createHttpError(NetResponse response, long responseTime, int eventId, int naviScene, int arrivalTime, int remainTime) {
        if ((response != null) && (response.exception != null)) {
            Exception exception = response.exception;
            if ((exception instanceof NetUnavailableException)) {
                RouteSearchResult result = createNetError(exception, eventId, naviScene, arrivalTime, remainTime);
                return result;
            }

            RouteSearchResult result = buildErrorResult(exception, response.statusCode, responseTime, eventId, naviScene, arrivalTime, remainTime);
            try {
                sendBeaconEvent(result.beaconBean, eventId);
            } catch (Exception e) {
                TLog.e("[BeaconEvent]", 1, "sendSearchEvent http : " + e);
            }

            return result;
        }
        return null;
    }

    /**
     * A null result is replaced by parse error 200102. A new report replaces any report already on
     * the result; it records status 200, timeCost as remain time and remainTime as left time.
     */
    public RouteSearchResult reportRouteResult(RouteSearchResult result, long timeCost, long currentSpeed, long segmentIndex, int eventId, int naviScene, int arrivalTime, int remainTime) {
        if (result == null) {
            result = createParseError();
        }

        NavBeaconReport beaconBean = new NavBeaconReport();
        beaconBean.setErrorCode(result.errcode);
        beaconBean.setStatusCode(200);
        beaconBean.setSegmentIndex((int) segmentIndex);
        beaconBean.setRemainTime((int) timeCost);
        beaconBean.setCurrentSpeed((int) currentSpeed);
        beaconBean.setNavSessionId(result.navSessionId);
        beaconBean.setLeftTime(remainTime);
        beaconBean.setArrivalTime(arrivalTime);

        result.beaconBean = beaconBean;

        // A result with at least one route is reported as searchResult 1 with the first route's
        // distance; otherwise the error message becomes the description.
        if ((result.routes != null) && (!(result.routes.isEmpty()))) {
            beaconBean.setSearchResult(1);
            beaconBean.setDistance(result.routes.get(0).distance);
            beaconBean.setNaviScene(naviScene);
            try {
                sendBeaconEvent(beaconBean, eventId);
            } catch (Exception e) {
                TLog.e("[BeaconEvent]", 1, "sendSearchEvent parse : " + e);
            }
        } else {
            beaconBean.setDescription(result.errmsg);
            beaconBean.setNaviScene(naviScene);
            try {
                sendBeaconEvent(beaconBean, eventId);
            } catch (Exception e) {
                TLog.e("[BeaconEvent]", 1, "sendSearchEvent parse fail : " + e);
            }
        }

        return result;
    }

    /**
     * The responseCode parameter receives the caller's responseTime and is written both as segment
     * index and as remain time.
     */
    private RouteSearchResult buildErrorResult(Exception exception, int statusCode, long responseCode, int eventId, int naviScene, int arrivalTime, int remainTime) {
        RouteSearchResult result = new RouteSearchResult();
        NavBeaconReport navBeaconReport = new NavBeaconReport();
        result.beaconBean = navBeaconReport;
        navBeaconReport.setStatusCode(statusCode);
        navBeaconReport.setSegmentIndex((int) responseCode);
        navBeaconReport.setRemainTime((int) responseCode);
        if (exception != null) {
            // A timeout is detected from the exception's text. For example,
            // "java.net.SocketTimeoutException" lower-cases to text containing "timeout", which
            // gives 1003; any other text gives 1001.
            boolean isTimeOut = exception.toString().toLowerCase().contains("timeout");
            navBeaconReport.setTimeOut(isTimeOut ? 1 : 0);
        }

        boolean isOver = navBeaconReport.getTimeOut() == 1;

        if (isOver) {
            result.errcode = 1003;
            result.errmsg = "请求超时";
        } else {
            result.errcode = 1001;
            result.errmsg = "网络错误";
        }

        navBeaconReport.setErrorCode(result.errcode);

        navBeaconReport.setNaviScene(naviScene);
        navBeaconReport.setLeftTime(remainTime);
        navBeaconReport.setArrivalTime(arrivalTime);

        return result;
    }

    private RouteSearchResult createParseError() {
        RouteSearchResult result = new RouteSearchResult(200102, "返回数据解析失败");
        NavBeaconReport beaconBean = new NavBeaconReport();
        beaconBean.setErrorCode(result.errcode);
        beaconBean.setDescription(result.errmsg);
        result.beaconBean = beaconBean;
        return result;
    }

    /**
     * A null report is replaced by an empty one. Its description is wrapped in a JSON object under
     * "NSLocalizedDescriptionKey" and set as extra info before sending. JSON errors propagate as
     * the declared Exception, which every caller here catches.
     */
    private void sendBeaconEvent(NavBeaconReport beaconBean, int eventId) throws Exception {
        if (beaconBean == null) {
            beaconBean = new NavBeaconReport();
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("NSLocalizedDescriptionKey", beaconBean.getDescription());
        beaconBean.setExtraInfo(jsonObject.toString());
        BeaconHelper.sentRouteSearchEvent(eventId, beaconBean);
    }
}
