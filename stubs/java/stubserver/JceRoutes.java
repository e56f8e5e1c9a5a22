// Replacement server part: the navigation SDK's walk and ride route search (JCE over HTTP), with routes computed from the request's points.
package stubserver;

import com.qq.taf.jce.JceInputStream;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.tencent.map.ama.protocol.common.Point;
import com.tencent.map.ama.protocol.routesearch.Info;
import com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo;
import com.tencent.map.ama.protocol.routesearch.SimplePOIResultInfo;
import com.tencent.map.ama.protocol.routesearch.WalkRoute;
import com.tencent.map.ama.protocol.routesearch.WalkRouteReq;
import com.tencent.map.ama.protocol.routesearch.WalkRouteRsp;
import com.tencent.map.ama.protocol.routesearch.WalkRouteSegment;
import com.tencent.map.ama.protocol.sosomap.CmdResult;
import com.tencent.map.ama.protocol.sosomap.Header;
import com.tencent.map.ama.protocol.sosomap.Package;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * POST of a Package whose deflated body is a WalkRouteReq (walk, or ride when the sub-command names
 * RIDE); answers a Package whose Header carries a CmdResult and whose deflated body is a WalkRouteRsp.
 * The route goes from the start along the meridian, then along the parallel to the destination: one
 * segment a leg, metres from the E6 coordinates, minutes from a walking or riding speed. Missing
 * points give iErrNo -9004, equal points info.error 2; an unreadable request gets HTTP 400.
 */
public class JceRoutes implements HttpHandler {
    private static final double METRES_PER_E6 = 0.111195;
    private static final double WALK_METRES_PER_MINUTE = 72, RIDE_METRES_PER_MINUTE = 250;

    private final AtomicInteger routeIds = new AtomicInteger();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] answer;
        int status = 200;
        try (InputStream in = exchange.getRequestBody()) {
            Package request = new Package();
            request.readFrom(new JceInputStream(in.readAllBytes()));
            WalkRouteReq routeReq = new WalkRouteReq();
            try (InputStream body = new InflaterInputStream(new ByteArrayInputStream(request.busiBuff))) {
                routeReq.readFrom(new JceInputStream(body.readAllBytes()));
            }
            boolean ride = request.strSubCmd != null && request.strSubCmd.contains("RIDE");
            answer = answer(request, route(routeReq, ride ? RIDE_METRES_PER_MINUTE : WALK_METRES_PER_MINUTE));
        } catch (RuntimeException | IOException e) {
            status = 400;
            answer = ("unreadable route request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8);
        }
        Http.send(exchange, new Http.Reply(status, "application/octet-stream", answer));
    }

    private static byte[] answer(Package request, WalkRouteRsp rsp) throws IOException {
        Header header = new Header();
        header.stResult = new CmdResult();
        Package pkg = new Package();
        pkg.eCmd = request.eCmd;
        pkg.strSubCmd = request.strSubCmd;
        pkg.iSeqNo = request.iSeqNo;
        pkg.cEncodeType = 3;
        pkg.head = header.toByteArray("UTF-8");
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(body)) {
            out.write(rsp.toByteArray("UTF-8"));
        }
        pkg.busiBuff = body.toByteArray();
        return pkg.toByteArray("UTF-8");
    }

    WalkRouteRsp route(WalkRouteReq req, double metresPerMinute) {
        WalkRouteRsp rsp = new WalkRouteRsp();
        Point from = req.start == null ? null : req.start.point;
        Point to = req.dest == null ? null : req.dest.point;
        if (from == null || to == null) {
            rsp.iErrNo = -9004;
            return rsp;
        }
        rsp.info = new Info();
        rsp.info.start = poi(req.start);
        rsp.info.dest = poi(req.dest);
        // The corner makes every route an L of at most two straight legs worked out from the
        // coordinates alone, whereas the real route search follows the road network between the
        // points.
        Point corner = new Point(from.longitude, to.latitude);
        ArrayList<Point> points = new ArrayList<>();
        points.add(from);
        for (Point p : new Point[] {corner, to}) {
            Point last = points.get(points.size() - 1);
            if (p.latitude != last.latitude || p.longitude != last.longitude) {
                points.add(p);
            }
        }
        if (points.size() == 1) {
            rsp.info.error = 2;
            return rsp;
        }
        WalkRoute route = new WalkRoute();
        route.routeid = "jce-" + routeIds.incrementAndGet();
        route.vSegs = new ArrayList<>();
        StringBuilder coors = new StringBuilder().append(from.latitude).append(',').append(from.longitude);
        for (int i = 1; i < points.size(); i++) {
            Point a = points.get(i - 1), b = points.get(i);
            int dLat = b.latitude - a.latitude, dLon = b.longitude - a.longitude;
            coors.append(',').append(dLat * 100L).append(',').append(dLon * 100L);
            WalkRouteSegment seg = new WalkRouteSegment();
            seg.coorStart = i - 1;
            seg.coorNum = 2;
            seg.roadLength = (int) Math.round(dLat != 0 ? Math.abs(dLat) * METRES_PER_E6
                    : Math.abs(dLon) * METRES_PER_E6 * Math.cos(Math.toRadians(b.latitude / 1e6)));
            seg.dir = dLat > 0 ? "北" : dLat < 0 ? "南" : dLon > 0 ? "东" : "西";
            // Heading north then east, or south then west, is a right turn.
            seg.action = i == 1 ? "直行" : (a.latitude - points.get(i - 2).latitude > 0) == (dLon > 0) ? "右转" : "左转";
            // Every segment gets this same fixed road name; the real route service names the roads
            // that the route takes.
            seg.roadName = "无名道路";
            seg.textInfo = seg.action + "，向" + seg.dir + seg.roadLength + "米";
            route.vSegs.add(seg);
            route.distance += seg.roadLength;
        }
        route.coors = coors.toString();
        route.time = (int) Math.max(1, Math.ceil(route.distance / metresPerMinute));
        rsp.vWalkRoute = new ArrayList<>();
        rsp.vWalkRoute.add(route);
        return rsp;
    }

    private static SimplePOIResultInfo poi(SimplePOIRequestInfo req) {
        SimplePOIResultInfo poi = new SimplePOIResultInfo();
        poi.point = req.point;
        poi.uid = req.uid == null ? "" : req.uid;
        return poi;
    }
}
