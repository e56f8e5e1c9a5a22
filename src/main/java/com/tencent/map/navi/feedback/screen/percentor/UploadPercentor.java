/*
 * Collects navigation context for feedback in static state and uploads one cached feedback entry
 * per call. Static setters and recorders fill shared, size-capped lists: recent matched locations
 * from recordLocation, and up to three route records, each with its GPS track and encoded route
 * line, from setRoute; reset clears the trip data. An instance's upload() reads the cached key and
 * file path, fetches a token, uploads the file with that token as Authorization, then submits the
 * key. On success the cache entry is removed and the FeedbackCallback is told. The constructor
 * wires this chain and stores the context statically, so getContext() returns null until an
 * instance exists.
 */
package com.tencent.map.navi.feedback.screen.percentor;

import android.content.Context;
import android.util.Log;

import com.tencent.map.ama.data.route.Route;
import com.tencent.map.navi.car.CarRouteSearchOptions;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.GpsLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.feedback.screen.callback.FeedbackCallback;
import com.tencent.map.navi.feedback.screen.data.FeedbackModels;
import com.tencent.map.navi.feedback.screen.data.TokenResponse;
import com.tencent.map.navi.feedback.screen.storage.FeedbackCache;
import com.tencent.map.navi.feedback.screen.upload.CosTokenFetcher;
import com.tencent.map.navi.feedback.screen.upload.CosUploader;
import com.tencent.map.navi.feedback.screen.upload.FeedbackSubmitter;
import com.tencent.map.navi.support.logutil.TLog;
import com.tencent.map.util.AssetBitmapLoader;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class UploadPercentor {

    public static String sdkVersion = "5.4.1.3";
    public static NaviPoi from;
    public static NaviPoi to;
    public static String routeOptions;
    /**
     * Recent matched locations, oldest first; CopyOnWriteArrayList lets other threads iterate
     * without ConcurrentModificationException while points are appended.
     */
    public static CopyOnWriteArrayList<FeedbackModels.FeedbackPoint> locations = new CopyOnWriteArrayList();
    /**
     * At most three route records, newest at index 0; filled by setRoute and emptied by reset.
     */
    public static CopyOnWriteArrayList<FeedbackModels.FeedbackRequest> routeRecords = new CopyOnWriteArrayList();
    public static Route currentRoute;
    public static boolean voiceHidden;
    private static String orderId;
    private static String adCode;
    private static String apiKey;
    /**
     * Static and overwritten by every constructor call; the submitter's success callback reads it
     * through getContext.
     */
    private static Context mContext;
    private static String userId;
    private CosUploader reporter;
    private CosTokenFetcher uploader;
    private FeedbackSubmitter keyUploader;
    /**
     * cacheFile and mKey are set by upload() and read later by the asynchronous callbacks, so a
     * second upload() before the first finishes changes which file and key they use.
     */
    private File cacheFile;
    private String mKey;
    private FeedbackCallback callback;

    public UploadPercentor(Context context, FeedbackCallback callback) {
        mContext = context;
        this.callback = callback;
        // Step one of the chain: with the token, cacheFile is uploaded to the returned URL, signed
        // by the token in the Authorization header.
        uploader = new CosTokenFetcher(new CosTokenFetcher.TokenCallback() {
            @Override
            public void onTokenResult(TokenResponse resultLists) {
                Log.d("UploadPercentor", resultLists.detail.token);
                if (reporter != null) {
                    TreeMap<String, String> headers = new TreeMap<String, String>();
                    headers.put("Authorization", resultLists.detail.token);
                    // Content-Length is the cached file's size in bytes, written as a decimal
                    // string.
                    headers.put("Content-Length", cacheFile.length() + "");
                    Log.d("SignHepler", cacheFile + "  " + cacheFile.length() + " 请求服务器");
                    reporter.upload(cacheFile, resultLists.detail.url, headers);
                }
            }
        });

        reporter = new CosUploader(new CosUploader.UploadCallback() {
            @Override
            public void onUploadSuccess() {
                // Step two: the key is submitted only after the file has been stored.
                keyUploader.submit(mKey);
            }


            @Override
            public void onUploadFailure() {
                // A failed file upload is only logged; the key is not submitted in this case.
                TLog.e("UploadPercentor", 1, "report onUploadErr!!" + cacheFile);
            }
        });

        keyUploader = new FeedbackSubmitter(mContext, new FeedbackSubmitter.FeedbackCallback() {
            @Override
            public void onFailure(String errMsg) {
                if (callback != null) {
                    callback.onUploadFailed();
                }
            }

            @Override
            public void onSuccess() {
                // Step three: the cache entry is dropped only on success, so a failed submission
                // leaves it for a later upload().
                FeedbackCache.remove(getContext(), mKey);
                if (callback != null) {
                    callback.onUploadSuccess();
                }
            }

        });

    }

    /**
     * Times are whole seconds since the epoch; routeId is "-1" while no route has been set.
     */
    public static void recordLocation(AttachedLocation location) {
        FeedbackModels.FeedbackPoint point = new FeedbackModels.FeedbackPoint();
        point.time = System.currentTimeMillis() / 1000;
        point.accuracy = location.getAttachedLatitude();//垂点lat
        point.heading = location.getAttachedLongitude();
        point.lat = location.getLatitude();
        point.lng = location.getLongitude();
        point.bearing = location.getDirection();
        point.roadWidth = location.getRoadDirection();
        point.distance = location.getVelocity();
        point.edgeIndex = location.getAttachedIndex();
        point.speed = location.getAccuracy();
        if (currentRoute != null) {
            point.routeId = currentRoute.getRouteId();
        } else {
            point.routeId = "-1";
        }
        try {
            // Once there are 100 or more points, the oldest is dropped only if the first and last
            // points are more than 160 apart in distanceBetween's units; otherwise the list keeps
            // growing, e.g. 100 points recorded while standing still become 101.
            if (locations.size() >= 100) {
                FeedbackModels.FeedbackPoint firstPoint = locations.get(0);
                FeedbackModels.FeedbackPoint lastPoint = locations.get(locations.size() - 1);
                if (firstPoint != null && lastPoint != null) {
                    double distance = AssetBitmapLoader.distanceBetween(firstPoint.lat, firstPoint.lng, lastPoint.lat, lastPoint.lng);
                    if (distance > 160.0) {
                        locations.remove(0);
                    }
                }
            }
            locations.add(point);
        } catch (Exception e) {
        }


    }

    public static Context getContext() {
        return mContext;
    }


    /**
     * Clears trip data only; adCode, apiKey, userId, voiceHidden and the stored context keep their
     * values.
     */
    public static void reset() {
        from = null;
        to = null;
        routeOptions = null;
        orderId = null;
        locations.clear();
        routeRecords.clear();
        currentRoute = null;
    }

    public static boolean isVoiceVisible() {
        return !voiceHidden;
    }

    public static void setAdCode(String adCode) {
        UploadPercentor.adCode = adCode;
    }

    public static void setApiKey(String apiKey) {
        UploadPercentor.apiKey = apiKey;
    }

    public static void setFrom(NaviPoi from) {
        UploadPercentor.from = from;
    }

    public static void setOrderId(String orderId) {
        UploadPercentor.orderId = orderId;
    }

    public static void setTo(NaviPoi to) {
        UploadPercentor.to = to;
    }

    public static void setUserId(String userId) {
        UploadPercentor.userId = userId;
    }

    public static void setVoiceVisible(boolean visible) {
        UploadPercentor.voiceHidden = !visible;
    }

    /**
     * Does nothing, and calls no callback, when no key is cached; with a key but no file path, the
     * token and file steps are skipped and the key is submitted directly.
     */
    public void upload() {
        mKey = FeedbackCache.getKey(mContext);
        if (null != mKey && !mKey.equals("")) {
            String path = FeedbackCache.getCachePath(mContext, mKey);
            if (null != path && !path.equals("")) {
                cacheFile = new File(path);
                uploader.fetchToken(cacheFile, "1", mContext);
            } else {
                keyUploader.submit(mKey);
            }
        }
    }

    public static void setRouteOptions(CarRouteSearchOptions options) {
        // Null options keep the previous value. For example, avoiding highways and tolls gives
        // "cond=0&nohighway=1&notoll=1&traffic=0".
        if (options != null) {
            routeOptions =
                    "cond=0&nohighway=" +
                            (options.isAvoidHighwayEnabled() ? 1 : 0) +
                            "&notoll=" +
                            (options.isAvoidTollEnabled() ? 1 : 0) +
                            "&traffic=" +
                            (options.isAvoidCongestionEnabled() ? 1 : 0);
        }
        routeOptions = routeOptions;
    }

    /**
     * Caps each record's track at 50 points, dropping the oldest first; a null list is ignored.
     */
    private static void addTrackPoint(CopyOnWriteArrayList<FeedbackModels.FeedbackPoint> trackPoints, GpsLocation location) {
        if (trackPoints == null) {
            return;
        }
        FeedbackModels.FeedbackPoint point = new FeedbackModels.FeedbackPoint();
        point.lat = location.getLatitude();
        point.lng = location.getLongitude();
        point.bearing = location.getDirection();
        point.distance = location.getVelocity();
        if (currentRoute != null) {
            point.routeId = currentRoute.getRouteId();
        } else {
            point.routeId = "-1";
        }
        try {
            if (trackPoints.size() >= 50) {
                trackPoints.remove(0);
            }
            trackPoints.add(point);
        } catch (Exception e) {
        }

    }

    /**
     * route_id needs both endpoints; reason and detail also need both positions to convert, and
     * then hold start and end as "lat,lng".
     */
    private static void recordRoute(Route r, List<GpsLocation> data) {
        FeedbackModels.FeedbackRequest record = new FeedbackModels.FeedbackRequest();
        if (r.to != null && r.from != null) {
            LatLng startPos = AssetBitmapLoader.toLatLng(r.from.point);
            LatLng targetPos = AssetBitmapLoader.toLatLng(r.to.point);
            if (startPos != null && targetPos != null) {
                record.reason = (startPos.latitude + "," + startPos.longitude); //from point
                record.detail = (targetPos.latitude + "," + targetPos.longitude); //to point
            }
            record.route_id = r.getRouteId(); //路径id
        }
        record.points = new CopyOnWriteArrayList<>();
        if (data != null) {
            for (GpsLocation loc : data) {
                addTrackPoint(record.points, loc);
            }

        }
        try {
            // The encoded route line is stored in timestamp; if encoding or insertion throws, the
            // record is not kept.
            record.timestamp = encodePolyline(r);
            // Keeps at most three records: the oldest, at the end, is removed before the new one
            // is inserted at index 0.
            if (routeRecords.size() >= 3) {
                routeRecords.remove(routeRecords.size() - 1);
            }
            routeRecords.add(0, record);
        } catch (Exception e) {
        }

    }

    /**
     * A null route is ignored and leaves currentRoute unchanged; otherwise points recorded
     * afterwards carry this route's id.
     */
    public static void setRoute(Route route, List<GpsLocation> points) {
        if (route == null) {
            return;
        }
        currentRoute = route;
        recordRoute(currentRoute, points);
    }

    // First point absolute, then deltas to the previous point in 1e-6 degrees
    public static String encodePolyline(Route route) {
        ArrayList<LatLng> points = route.points;
        StringBuilder format = new StringBuilder();
        // Fewer than two points yields an empty string.
        if (points != null && points.size() >= 2) {
            LatLng last = points.get(0);
            format.append(last.latitude);
            format.append(",");
            format.append(last.longitude);
            for (int i = 1; i < points.size(); i++) {
                LatLng a = points.get(i);
                // The delta is previous minus current, scaled by 1e6 and truncated toward zero by
                // the cast; e.g. from (40.0, 116.0) to (39.5, 116.25) the output is
                // "40.0,116.0,500000,-250000".
                int aLat = (int) ((last.latitude - a.latitude) * 1e6);
                int aLon = (int) ((last.longitude - a.longitude) * 1e6);
                format.append(",");
                format.append(aLat);
                format.append(",");
                format.append(aLon);
                last = a;
            }
        }
        Log.d("polyline", format.toString());
        return format.toString();
    }

}
