package com.tencent.map.traffic;

import com.tencent.map.ama.data.route.RouteTrafficEvent;
import com.tencent.map.navi.data.TrafficItem;
import com.tencent.map.util.GeoUtils2;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Navigation SDK utility (missing from the first commit): turns refreshed traffic events into
 * traffic items that cover the whole route (stretches without an event have no data, status 3)
 * and the colour sections to draw it with.
 */
public final class TrafficCalculator {
    /** Traffic states 0 clear, 1 slow, 2 jam, 3 no data, 4 heavy jam, and their colours. */
    public static final int NO_DATA = 3;
    static final int[] COLORS = {0xFF00CC66, 0xFFF5BE00, 0xFFF24444, 0xFF4F96EE, 0xFF991919};

    private TrafficCalculator() {
    }

    public static int color(int status) {
        return status >= 0 && status < COLORS.length ? COLORS[status] : COLORS[NO_DATA];
    }

    /**
     * Fills items, points (the route's), colours and the point index each colour starts at;
     * returns the route length in metres (0 for fewer than two points).
     */
    public static int calculateTrafficDistance(ArrayList<LatLng> routePoints, List<RouteTrafficEvent> events,
                                               ArrayList<TrafficItem> items, ArrayList<LatLng> points,
                                               ArrayList<Integer> colors, ArrayList<Integer> indexes) {
        if (routePoints == null || routePoints.size() < 2) return 0;
        int last = routePoints.size() - 1;
        double[] at = new double[routePoints.size()];
        for (int i = 1; i <= last; i++) at[i] = at[i - 1] + GeoUtils2.distanceBetween(routePoints.get(i - 1), routePoints.get(i));
        ArrayList<RouteTrafficEvent> sorted = new ArrayList<>();
        if (events != null) {
            for (RouteTrafficEvent e : events) {
                if (e != null && e.coorEnd > e.coorStart && e.coorStart >= 0) sorted.add(e);
            }
        }
        Collections.sort(sorted, (a, b) -> Integer.compare(a.coorStart, b.coorStart));
        int pos = 0;
        for (RouteTrafficEvent e : sorted) {
            int from = Math.max(e.coorStart, pos), to = Math.min(e.coorEnd, last);
            if (to <= from) continue;
            if (from > pos) add(items, colors, indexes, NO_DATA, pos, from, at, 0);
            add(items, colors, indexes, e.eventType, from, to, at, (int) e.passtime);
            pos = to;
        }
        if (pos < last) add(items, colors, indexes, NO_DATA, pos, last, at, 0);
        points.addAll(routePoints);
        return (int) Math.round(at[last]);
    }

    private static void add(ArrayList<TrafficItem> items, ArrayList<Integer> colors, ArrayList<Integer> indexes,
                            int status, int from, int to, double[] at, int time) {
        TrafficItem item = new TrafficItem();
        item.setTraffic(status);
        item.setFromIndex(from);
        item.setToIndex(to);
        item.setDistance((int) Math.round(at[to] - at[from]));
        item.setTime(time);
        items.add(item);
        colors.add(color(status));
        indexes.add(from);
    }
}
