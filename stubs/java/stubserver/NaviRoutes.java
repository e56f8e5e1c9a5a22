// Replacement server part: the navigation SDK's key check, car route planning, traffic refresh and location upload.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.map.util.GeoUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The navigation SDK's services (JSON as RouteCodec writes and reads it):
 * <ul>
 * <li>GET /mkey/index.php/mkey/check: the developer key check. No key has been issued by this
 * server, so every key is refused (info.error 311), as the key service refuses unknown keys.</li>
 * <li>POST /nav/route: car routes from the start through the waypoints in order to the destination.
 * Route 0 goes along the meridian first on each leg, then along the parallel; route 1 the other way
 * round. Points every 50 m or less, a segment per straight stretch ending in a left or right turn
 * (or the destination), a traffic light at each turn, traffic per segment, distance and time from
 * the points. Start equal to destination gives errcode 2001, points out of range 2002.</li>
 * <li>POST /nav/traffic: for each planned route asked for, the seconds left from the given point
 * and its traffic.</li>
 * <li>POST /nav/trackupload: accepts the locations driven.</li>
 * <li>POST /mapfilesrv/fileup?name=..: keeps a navigation recording under its name.</li>
 * <li>Feedback: GET /lbs_feedback/cos/get_token (file_name, sign, ..) issues a token and a storage URL
 * for the file; PUT /cos/&lt;file name&gt; with that token as Authorization stores it (403 without);
 * POST /lbs_feedback/feedback/submit keeps the feedback JSON.</li>
 * </ul>
 * An unreadable body gets HTTP 400.
 */
public final class NaviRoutes {
    static final double STEP_METRES = 50;
    /** Driving speed in metres per minute by traffic state 0 clear, 1 slow, 2 jam. */
    static final int[] SPEED = {500, 250, 100};
    static final int TURN_LEFT = 2, TURN_RIGHT = 3, STRAIGHT = 1, DESTINATION = 60;

    private final Map<String, JsonObject> planned = new ConcurrentHashMap<>();
    private final AtomicInteger routeIds = new AtomicInteger(), sessions = new AtomicInteger();
    private final AtomicInteger tokens = new AtomicInteger();
    private final Map<String, byte[]> recordings = new ConcurrentHashMap<>(), feedbackFiles = new ConcurrentHashMap<>();
    private final Map<String, String> feedbackTokens = new ConcurrentHashMap<>();
    private final List<JsonObject> feedbacks = new CopyOnWriteArrayList<>();

    /** Adds the navigation services to the server and returns them. */
    public static NaviRoutes register(HttpServer server) {
        NaviRoutes n = new NaviRoutes();
        server.createContext("/mkey/index.php/mkey/check", ex -> n.serve(ex, n::keyCheck));
        server.createContext("/nav/route", ex -> n.serve(ex, n::route));
        server.createContext("/nav/traffic", ex -> n.serve(ex, n::traffic));
        server.createContext("/nav/trackupload", ex -> n.serve(ex, n::trackUpload));
        server.createContext("/mapfilesrv/fileup", n::refluxUpload);
        server.createContext("/lbs_feedback/cos/get_token", ex -> n.serve(ex, n::feedbackToken));
        server.createContext("/cos/", n::feedbackFile);
        server.createContext("/lbs_feedback/feedback/submit", ex -> n.serve(ex, n::feedbackSubmit));
        return n;
    }

    private interface Handler {
        JsonObject handle(HttpExchange ex, JsonObject body);
    }

    private void serve(HttpExchange ex, Handler h) throws IOException {
        int status = 200;
        byte[] out;
        try {
            JsonObject body = null;
            if ("POST".equals(ex.getRequestMethod())) {
                try (InputStream in = ex.getRequestBody()) {
                    body = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            out = h.handle(ex, body).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = ("unreadable request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        Http.send(ex, new Http.Reply(status, "application/json; charset=utf-8", out));
    }

    private JsonObject keyCheck(HttpExchange ex, JsonObject body) {
        JsonObject info = new JsonObject();
        info.addProperty("error", 311);
        info.addProperty("msg", "key不存在或未授权");
        JsonObject r = new JsonObject();
        r.add("info", info);
        return r;
    }

    private static double[] point(JsonObject o) {
        return new double[]{o.get("lat").getAsDouble(), o.get("lng").getAsDouble()};
    }

    private static JsonObject error(int code, String msg) {
        JsonObject r = new JsonObject();
        r.addProperty("errcode", code);
        r.addProperty("errmsg", msg);
        return r;
    }

    private JsonObject route(HttpExchange ex, JsonObject body) {
        List<double[]> stops = new ArrayList<>();
        stops.add(point(body.getAsJsonObject("start")));
        for (JsonElement w : body.getAsJsonArray("waypoints")) stops.add(point(w.getAsJsonObject()));
        stops.add(point(body.getAsJsonObject("dest")));
        for (double[] p : stops) {
            if (Math.abs(p[0]) > 90 || Math.abs(p[1]) > 180) return error(2002, "坐标超出范围");
        }
        double[] first = stops.get(0), last = stops.get(stops.size() - 1);
        if (first[0] == last[0] && first[1] == last[1]) return error(2001, "起点与终点相同");
        JsonArray routes = new JsonArray();
        for (int variant = 0; variant < 2; variant++) {
            JsonObject r = plan(stops, variant);
            planned.put(r.get("routeId").getAsString(), r);
            routes.add(r);
        }
        JsonObject res = error(0, "");
        res.addProperty("sessionId", "nav-" + sessions.incrementAndGet());
        res.add("routes", routes);
        return res;
    }

    /** One route through the stops: on each leg two straight stretches with a corner between them. */
    private JsonObject plan(List<double[]> stops, int variant) {
        List<double[]> corners = new ArrayList<>();
        List<Integer> passCorners = new ArrayList<>();
        corners.add(stops.get(0));
        for (int i = 1; i < stops.size(); i++) {
            double[] a = stops.get(i - 1), b = stops.get(i);
            double[] c = variant == 0 ? new double[]{b[0], a[1]} : new double[]{a[0], b[1]};
            if (!same(c, a) && !same(c, b)) corners.add(c);
            if (!same(b, corners.get(corners.size() - 1))) corners.add(b);
            if (i < stops.size() - 1) passCorners.add(corners.size() - 1);
        }
        JsonArray points = new JsonArray(), segments = new JsonArray(), traffic = new JsonArray(), lights = new JsonArray(), passes = new JsonArray();
        List<double[]> pts = new ArrayList<>();
        pts.add(corners.get(0));
        double total = 0, minutes = 0;
        int segStart = 0;
        for (int k = 1; k < corners.size(); k++) {
            double[] a = corners.get(k - 1), b = corners.get(k);
            double len = GeoUtils2.distanceBetween(a[0], a[1], b[0], b[1]);
            int steps = Math.max(1, (int) Math.ceil(len / STEP_METRES));
            for (int s = 1; s <= steps; s++) pts.add(new double[]{a[0] + (b[0] - a[0]) * s / steps, a[1] + (b[1] - a[1]) * s / steps});
            int end = pts.size() - 1;
            int status = Math.floorMod(k * 7 + variant * 3, 3);
            double segMinutes = len / SPEED[status];
            boolean isLast = k == corners.size() - 1;
            JsonObject seg = new JsonObject();
            seg.addProperty("start", segStart);
            seg.addProperty("end", end);
            seg.addProperty("road", (a[1] == b[1] ? "经" : "纬") + k + "路");
            seg.addProperty("action", isLast ? DESTINATION : turn(a, b, corners.get(k + 1)));
            seg.addProperty("distance", Math.round(len));
            seg.addProperty("time", Math.round(segMinutes * 60));
            segments.add(seg);
            JsonObject t = new JsonObject();
            t.addProperty("status", status);
            t.addProperty("from", segStart);
            t.addProperty("to", end);
            t.addProperty("distance", Math.round(len));
            t.addProperty("time", Math.round(segMinutes * 60));
            traffic.add(t);
            if (!isLast) lights.add(end);
            if (passCorners.contains(k)) {
                JsonObject p = new JsonObject();
                p.addProperty("index", end);
                p.addProperty("lat", b[0]);
                p.addProperty("lng", b[1]);
                passes.add(p);
            }
            total += len;
            minutes += segMinutes;
            segStart = end;
        }
        for (double[] p : pts) {
            points.add(p[0]);
            points.add(p[1]);
        }
        JsonObject r = new JsonObject();
        r.addProperty("routeId", "r" + routeIds.incrementAndGet());
        r.addProperty("distance", Math.round(total));
        r.addProperty("time", Math.max(1, (int) Math.ceil(minutes)));
        r.addProperty("tag", variant == 0 ? "推荐" : "备选");
        r.add("points", points);
        r.add("segments", segments);
        r.add("traffic", traffic);
        r.add("lights", lights);
        r.add("passes", passes);
        return r;
    }

    private static boolean same(double[] a, double[] b) {
        return a[0] == b[0] && a[1] == b[1];
    }

    /** Left or right at b, coming from a and going on to c (straight when they line up). */
    private static int turn(double[] a, double[] b, double[] c) {
        double k = Math.cos(Math.toRadians(b[0]));
        double cross = (b[1] - a[1]) * k * (c[0] - b[0]) - (b[0] - a[0]) * (c[1] - b[1]) * k;
        return cross > 0 ? TURN_LEFT : cross < 0 ? TURN_RIGHT : STRAIGHT;
    }

    private JsonObject traffic(HttpExchange ex, JsonObject body) {
        JsonArray items = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("routes")) {
            JsonObject req = e.getAsJsonObject();
            JsonObject route = planned.get(req.get("routeId").getAsString());
            if (route == null) continue;
            int from = req.get("pointIndex").getAsInt();
            double seconds = 0;
            for (JsonElement t : route.getAsJsonArray("traffic")) {
                JsonObject item = t.getAsJsonObject();
                int a = item.get("from").getAsInt(), b = item.get("to").getAsInt();
                if (b <= from) continue;
                double share = a >= from ? 1 : (double) (b - from) / (b - a);
                seconds += item.get("time").getAsDouble() * share;
            }
            JsonObject it = new JsonObject();
            it.addProperty("routeId", req.get("routeId").getAsString());
            it.addProperty("time", Math.round(seconds));
            it.add("traffic", route.get("traffic"));
            items.add(it);
        }
        JsonObject res = error(0, "");
        res.add("items", items);
        return res;
    }

    private JsonObject trackUpload(HttpExchange ex, JsonObject body) {
        int n = body.getAsJsonArray("locations").size();
        JsonObject res = error(0, "");
        res.addProperty("received", n);
        return res;
    }

    /** Navigation recordings received, by name. */
    public Map<String, byte[]> recordings() {
        return recordings;
    }

    /** Feedback files stored, by name. */
    public Map<String, byte[]> feedbackFiles() {
        return feedbackFiles;
    }

    /** Feedback submitted. */
    public List<JsonObject> feedbacks() {
        return feedbacks;
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                if (kv.startsWith(name + "=")) return URLDecoder.decode(kv.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void answer(HttpExchange ex, int status) throws IOException {
        ex.sendResponseHeaders(status, -1);
        ex.close();
    }

    private void refluxUpload(HttpExchange ex) throws IOException {
        String name = query(ex, "name");
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            if (!"POST".equals(ex.getRequestMethod()) || name == null || body.length == 0) {
                answer(ex, 400);
                return;
            }
            recordings.put(name, body);
        }
        answer(ex, 200);
    }

    private JsonObject feedbackToken(HttpExchange ex, JsonObject body) {
        String file = query(ex, "file_name");
        JsonObject r = new JsonObject();
        if (file == null || query(ex, "sign") == null) {
            r.addProperty("status", 400);
            r.addProperty("message", "缺少参数");
            return r;
        }
        String token = "cos-" + tokens.incrementAndGet();
        feedbackTokens.put(file, token);
        JsonObject detail = new JsonObject();
        detail.addProperty("token", token);
        detail.addProperty("url", "http://" + ex.getRequestHeaders().getFirst("Host") + "/cos/" + file);
        r.addProperty("status", 0);
        r.addProperty("message", "");
        r.add("detail", detail);
        return r;
    }

    private void feedbackFile(HttpExchange ex) throws IOException {
        String file = ex.getRequestURI().getPath().substring("/cos/".length());
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            String token = feedbackTokens.get(file);
            if (!"PUT".equals(ex.getRequestMethod()) || token == null || !token.equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                answer(ex, 403);
                return;
            }
            feedbackFiles.put(file, body);
        }
        answer(ex, 200);
    }

    private JsonObject feedbackSubmit(HttpExchange ex, JsonObject body) {
        feedbacks.add(body);
        JsonObject r = new JsonObject();
        r.addProperty("status", 0);
        r.addProperty("message", "success");
        return r;
    }
}
