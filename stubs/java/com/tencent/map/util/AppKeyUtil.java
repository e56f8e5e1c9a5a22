package com.tencent.map.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.tencent.map.ama.data.route.NaviRoute;
import com.tencent.map.ama.data.route.Route;
import com.tencent.map.ama.data.route.RoutePassPlace;
import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.ama.data.route.car.ExtendRouteExplain;
import com.tencent.map.engine.miscellaneous.NavAttachedPoint;
import com.tencent.map.navi.TencentNavi;
import com.tencent.map.navi.data.AttachedLocation;
import com.tencent.map.navi.data.NaviPoi;
import com.tencent.map.navi.data.RouteData;
import com.tencent.map.navi.data.RouteExplain;
import com.tencent.map.navi.data.RouteTrafficStatus;
import com.tencent.map.navi.data.TNKNaviToWayPointInfo;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.traffic.TrafficCalculator;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Navigation SDK utility (missing from the first commit): the key and its check result, the
 * conversions from engine routes to the API's RouteData, and display formats.
 */
public final class AppKeyUtil {
    private AppKeyUtil() {
    }

    /** The developer key the host app configured (TencentNavi.Config or the manifest). */
    public static String getAppKey(Context c) {
        String key = TencentNavi.getNavKey();
        return key == null ? "" : key;
    }

    public static String getApiKey(Context c) {
        return getAppKey(c);
    }

    public static String getDevelopKey(Context c) {
        return getAppKey(c);
    }

    /**
     * Whether the last key check accepted the key and its answer is still fresh: the check stores
     * "IsKeyValid", "EditTime" (ms) and "CacheExpire" (s, 0 for no limit).
     */
    public static boolean isKeyValid(Context c) {
        if (c == null || !PrefsUtils.getBoolean(c, "IsKeyValid", false)) return false;
        long expire = PrefsUtils.getLong(c, "CacheExpire", 0);
        long edited = PrefsUtils.getLong(c, "EditTime", 0);
        return expire <= 0 || System.currentTimeMillis() - edited <= expire * 1000L;
    }

    public static float dpToPx(Context c, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context c, int dp) {
        return dpToPx(c, (float) dp);
    }

    public static float dp2px(Context c, float dp) {
        return dpToPx(c, dp);
    }

    public static float toPixels(Context c, int dp) {
        return dpToPx(c, dp);
    }

    public static int getScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static Drawable getDrawable(Context c, int resId) {
        return c.getResources().getDrawable(resId, c.getTheme());
    }

    /** "850米" below a kilometre, else "1.2公里" (whole kilometres from 100 km on). */
    public static String formatDistance(int metres, boolean unused) {
        if (metres < 1000) return Math.max(metres, 0) + "米";
        if (metres >= 100000) return (metres / 1000) + "公里";
        return String.format(java.util.Locale.US, "%.1f公里", metres / 1000f);
    }

    /** Minutes as "25分钟" or "1小时5分钟". */
    public static String formatTime(int minutes) {
        if (minutes < 60) return Math.max(minutes, 0) + "分钟";
        int m = minutes % 60;
        return (minutes / 60) + "小时" + (m > 0 ? m + "分钟" : "");
    }

    /** Metres, or kilometres when toKm. */
    public static float convertDistance(int metres, boolean toKm) {
        return toKm ? metres / 1000f : metres;
    }

    /** Seconds rounded up to whole minutes. */
    public static int secondsToMinutes(int seconds) {
        return seconds <= 0 ? 0 : (seconds + 59) / 60;
    }

    /** Asset of the turn arrow for a manoeuvre code (1 straight, 2 left, 3 right, 60 destination). */
    public static String getTurnIconName(int turnType) {
        return "turn_" + turnType + ".png";
    }

    public static String getTurnIconPath(int turnType) {
        return "turn/" + getTurnIconName(turnType);
    }

    public static AttachedLocation toAttachedLocation(NavAttachedPoint p) {
        if (p == null) return null;
        AttachedLocation a = new AttachedLocation();
        if (p.location != null) {
            a.setLatitude(p.location.latitude);
            a.setLongitude(p.location.longitude);
        }
        if (p.attached != null) {
            a.setAttachedLatitude(p.attached.latitude);
            a.setAttachedLongitude(p.attached.longitude);
        }
        a.setAltitude(p.altitude);
        a.setAccuracy(p.accuarcy);
        a.setDirection(p.locationDirection);
        a.setRoadDirection(p.roadDirection);
        a.setVelocity(p.velocity);
        a.setProvider(p.provider);
        a.setTime(p.timeStamp);
        a.setValid(p.isValidAttach);
        a.setAttachedIndex(p.prePointIndex);
        a.setPrePointIndex(p.prePointIndex);
        return a;
    }

    public static RouteData toRouteData(Route route) {
        if (route == null) return null;
        RouteData d = new RouteData();
        d.setRouteId(route.getRouteId());
        d.setRoutePoints(route.points);
        d.setDistance(route.distance);
        d.setTime(route.time);
        d.setFee(route.fee);
        d.setDistanceInfo(route.distanceInfo);
        d.setRecommendMsg(route.recommendMsg);
        d.setSegments(route.segments);
        d.setMilestones(route.milestones);
        d.setTrafficLights(route.trafficLights);
        d.setTrafficLightNumber(route.trafficLights == null ? 0 : route.trafficLights.size());
        d.setCrossNumber(route.segments == null ? 0 : Math.max(route.segments.size() - 1, 0));
        ArrayList<TrafficItem> items = route.updateTrafficItems != null && !route.updateTrafficItems.isEmpty()
                ? route.updateTrafficItems : route.trafficItemsList;
        d.setTrafficItems(items);
        ArrayList<Integer> flat = new ArrayList<>();
        if (items != null) {
            for (TrafficItem item : items) {
                flat.add(item.getTraffic());
                flat.add(item.getFromIndex());
                flat.add(item.getToIndex());
            }
        }
        d.setTrafficIndexList(flat);
        if (route.from != null && route.from.point != null) {
            LatLng p = route.from.point.toLatLng();
            d.setRouteStartPoint(new NaviPoi(p.latitude, p.longitude, route.from.uid));
        }
        if (route.to != null && route.to.point != null) {
            LatLng p = route.to.point.toLatLng();
            d.setRouteDestPoint(new NaviPoi(p.latitude, p.longitude, route.to.uid));
        }
        if (route.passes != null && !route.passes.isEmpty()) {
            ArrayList<TNKNaviToWayPointInfo> ways = new ArrayList<>();
            for (RoutePassPlace place : route.passes) {
                TNKNaviToWayPointInfo w = new TNKNaviToWayPointInfo();
                w.setMid(place.uid);
                w.setPointIndex(place.pointIndex);
                LatLng at = toLatLngOrNull(place);
                if (at != null) {
                    w.lat = at.latitude;
                    w.lng = at.longitude;
                }
                LatLng orig = place.originalPoint != null ? place.originalPoint : at;
                if (orig != null) {
                    w.originalLat = orig.latitude;
                    w.originalLng = orig.longitude;
                }
                ways.add(w);
            }
            d.setToWayPointInfos(ways);
        }
        if (route.routeExplains != null) {
            ArrayList<RouteExplain> explains = new ArrayList<>();
            for (ExtendRouteExplain e : route.routeExplains) {
                RouteExplain x = new RouteExplain();
                x.setExplainType(e.type);
                x.setContent(e.content);
                x.setPoints(e.points);
                explains.add(x);
            }
            d.setRouteExplains(explains);
        }
        return d;
    }

    private static LatLng toLatLngOrNull(RoutePassPlace place) {
        return place.point == null ? null : place.point.toLatLng();
    }

    public static ArrayList<RouteData> toRouteDataList(ArrayList<Route> routes) {
        ArrayList<RouteData> list = new ArrayList<>();
        if (routes != null) {
            for (Route r : routes) list.add(toRouteData(r));
        }
        return list;
    }

    public static ArrayList<RouteData> convertToRouteData(ArrayList<NaviRoute> routes) {
        ArrayList<RouteData> list = new ArrayList<>();
        if (routes != null) {
            for (NaviRoute r : routes) list.add(toRouteData(r.route));
        }
        return list;
    }

    /** The route's current traffic (refreshed items when there are any) for the traffic bar. */
    public static RouteTrafficStatus toRouteTrafficStatus(Route route) {
        if (route == null) return null;
        RouteTrafficStatus s = new RouteTrafficStatus();
        s.setRouteId(route.getRouteId());
        s.setTotalDistance(route.distance);
        s.setLeftDistance(route.remainingDistance);
        s.setPoints(route.points);
        s.setTrafficItems(route.updateTrafficItems != null && !route.updateTrafficItems.isEmpty()
                ? route.updateTrafficItems : route.trafficItemsList);
        return s;
    }

    /** The events that carry a state (all but those with no data). */
    public static ArrayList<RouteTrafficEvent> toRouteTrafficEvents(ArrayList<RouteTrafficEvent> events) {
        ArrayList<RouteTrafficEvent> list = new ArrayList<>();
        if (events != null) {
            for (RouteTrafficEvent e : events) {
                if (e != null && e.eventType != TrafficCalculator.NO_DATA) list.add(e);
            }
        }
        return list;
    }
}
