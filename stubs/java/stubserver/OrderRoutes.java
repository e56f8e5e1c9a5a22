// Replacement server for the rider platform's API (the real one can't be had): orders, geocoding, coordinates.
package stubserver;

import com.google.gson.JsonObject;
import com.tencent.map.util.GeoUtils2;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Order routes: the grab hall (open orders, state 3), grabbing (to the rider, state 4), pick-up of goods (all
 * picked up: 5), delivery with photos (6, the fee credited to the rider), the rider's lists and counts, geocoding and the
 * map web service's coordinate translation.
 */
final class OrderRoutes {
    private OrderRoutes() {}

    static void register(StubServer server) {
        State st = server.state();
        server.route("/order/riderRobOrderList", req -> {
            List<State.Order> open = st.orders.stream().filter(o -> o.order_state == 3).collect(Collectors.toList());
            return Http.Reply.ok(req.page(sortByDistance(req, open)));
        });
        server.route("/order/riderRobOrder", req -> {
            State.Order o = st.order(req.str("order_no"));
            if (o == null) throw new Http.Refused("订单不存在");
            if (o.order_state != 3) throw new Http.Refused("手慢了，订单已被抢");
            take(st, o, req.rider.id);
            return Http.Reply.ok("抢单成功", o.order_no);
        });
        server.route("/order/riderOrderList", req -> {
            int type = req.integer("type");
            List<State.Order> mine = st.orders.stream()
                    .filter(o -> o.rider_id == req.rider.id && (type == 0 || o.order_state == type))
                    .sorted(Comparator.comparingLong((State.Order o) -> -o.order_add_time))
                    .collect(Collectors.toList());
            if (req.integer("is_purchaser_order") == 1) mine.sort(Comparator.comparingInt(o -> o.purchaser_id));
            if (req.integer("is_distance_order") == 1) sortByDistance(req, mine);
            else mine.forEach(o -> o.distance = km(req, o));
            return Http.Reply.ok(Map.of("count", mine.size(), "list", req.page(mine)));
        });
        server.route("/order/riderOrderInfo", req -> {
            State.Order o = st.order(req.str("order_no"));
            if (o == null || (o.order_state != 3 && o.rider_id != req.rider.id)) throw new Http.Refused("订单不存在");
            o.distance = km(req, o);
            return Http.Reply.ok(o);
        });
        server.route("/order/riderFixOrderGoods", req -> {
            State.Order o = own(st, req, req.str("order_child_no"));
            if (o.order_state != 4) throw new Http.Refused("订单不在待取货状态");
            State.Goods g = row(o, req.str("order_child_no"), req.integer("goods_id"), req.integer("order_goods_id"));
            if (g.is_confirm_receipt != 1) throw new Http.Refused("该商品已取货");
            g.is_confirm_receipt = 0;
            if (rows(o).noneMatch(x -> x.is_confirm_receipt == 1)) State.setState(o, 5);
            return Http.Reply.ok("取货成功", o.order_no);
        });
        server.route("/order/riderAffirmOrderFinish", req -> {
            State.Order o = own(st, req, req.str("order_no"));
            if (o.order_state != 5) throw new Http.Refused("订单不在配送中");
            if (req.has("goods_id")) {
                State.Goods g = row(o, req.str("order_no"), req.integer("goods_id"), 0);
                if (g.is_confirm_receipt == 1) throw new Http.Refused("请先确认取货");
                if (g.is_confirm_receipt == 2) throw new Http.Refused("该商品已送达");
                g.is_confirm_receipt = 2;
            } else {
                if (!req.has("img")) throw new Http.Refused("请上传送达照片");
                rows(o).forEach(x -> x.is_confirm_receipt = 2);
                o.img = req.str("img");
                State.setState(o, 6);
                credit(st, req.rider, o);
            }
            return Http.Reply.ok("确认送达成功", o.order_no);
        });
        server.route("/order/getDispatchOrder", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (State.Order o : st.orders) {
                if (o.rider_id != req.rider.id || o.order_state != 5) continue;
                o.distance = km(req, o);
                JsonObject j = Http.GSON.toJsonTree(o).getAsJsonObject();
                j.addProperty("lat", o.order_lat);
                j.addProperty("lng", o.order_lng);
                list.add(j);
            }
            int limit = req.integer("limit");
            return Http.Reply.ok(limit > 0 && list.size() > limit ? list.subList(0, limit) : list);
        });
        server.route("/order/getOrderStat", req -> Http.Reply.ok(Map.of(
                "take_order", count(st, req, 4), "delivery_order", count(st, req, 5), "complete_order", count(st, req, 6))));
        server.route("/pass/addrToCoor", req -> {
            String address = req.str("address");
            for (Map.Entry<String, double[]> e : st.gazetteer.entrySet()) {
                if (!address.isEmpty() && (address.contains(e.getKey()) || e.getKey().contains(address))) {
                    return Http.Reply.ok(Map.of("lat", String.valueOf(e.getValue()[0]),
                            "lng", String.valueOf(e.getValue()[1]), "address", e.getKey()));
                }
            }
            throw new Http.Refused("地址解析有误");
        });
        // The key parameter is never read here, whereas the map web service refuses a request that
        // lacks a valid key.
        server.handle("/ws/coord/v1/translate", req -> {
            // With no type this stub converts from GPS (type 1), while the map web service takes a
            // missing type as 5, coordinates that need no change.
            int type = req.has("type") ? req.integer("type") : 1;
            List<Map<String, Double>> out = new ArrayList<>();
            try {
                for (String p : req.str("locations").split(";")) {
                    String[] ll = p.split(",");
                    double[] r = translate(type, Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
                    // Only types 1, 3 and 5 convert here; types 2, 4 and 6, which the map web
                    // service also accepts, give status 311 in this stub.
                    if (r == null) return Http.Reply.json(Map.of("status", 311, "message", "type参数错误", "locations", out));
                    out.add(Map.of("lat", r[0], "lng", r[1]));
                }
            } catch (RuntimeException e) {
                return Http.Reply.json(Map.of("status", 310, "message", "请求参数信息有误", "locations", List.of()));
            }
            return Http.Reply.json(Map.of("status", 0, "message", "query ok", "locations", out));
        });
    }

    /** Moves an open order (and the added/removed orders that change it) to the rider, state 4. */
    static void take(State st, State.Order o, int riderId) {
        for (State.Order x : st.orders) {
            if (x == o || o.order_no.equals(x.parentNo)) {
                x.rider_id = riderId;
                x.accept_time = State.now();
            }
        }
        State.setState(o, 4);
    }

    /** Credits the order's delivery fee to the rider and records the income. */
    static void credit(State st, State.Rider r, State.Order o) {
        r.balance = new BigDecimal(r.balance).add(new BigDecimal(o.logistics_fee)).setScale(2).toPlainString();
        State.Income in = new State.Income();
        in.riderId = r.id;
        in.alter = o.logistics_fee;
        in.order_no = o.order_no;
        in.order_state = o.order_state;
        in.time = State.now();
        st.incomes.add(0, in);
    }

    private static java.util.stream.Stream<State.Goods> rows(State.Order o) {
        return o.order_child_list.stream().flatMap(List::stream);
    }

    /** The rider's order numbered no, or holding the child order no. */
    private static State.Order own(State st, Http.Request req, String no) {
        State.Order o = st.orders.stream().filter(x -> x.order_no.equals(no)
                || rows(x).anyMatch(g -> g.order_no.equals(no))).findFirst().orElse(null);
        if (o == null) throw new Http.Refused("订单不存在");
        if (o.rider_id != req.rider.id) throw new Http.Refused("不是您的订单");
        return o;
    }

    /** The goods row by goods id (or order goods id), within the child order childNo unless it is the order's own number. */
    private static State.Goods row(State.Order o, String childNo, int goodsId, int orderGoodsId) {
        return rows(o).filter(g -> (childNo.equals(o.order_no) || g.order_no.equals(childNo))
                        && (orderGoodsId != 0 ? g.order_goods_id == orderGoodsId : g.goods_id == goodsId))
                .findFirst().orElseThrow(() -> new Http.Refused("商品不存在"));
    }

    private static String count(State st, Http.Request req, int state) {
        return String.valueOf(st.orders.stream().filter(o -> o.rider_id == req.rider.id && o.order_state == state).count());
    }

    private static List<State.Order> sortByDistance(Http.Request req, List<State.Order> list) {
        list.sort(Comparator.comparingDouble(o -> meters(req, o)));
        list.forEach(o -> o.distance = km(req, o));
        return list;
    }

    /** Whole kilometres (rounded up) from the request's lat/lng to the order's pick-up point. */
    private static int km(Http.Request req, State.Order o) {
        return (int) Math.ceil(meters(req, o) / 1000);
    }

    private static double meters(Http.Request req, State.Order o) {
        return GeoUtils2.distanceBetween(req.number("lat", State.LAT), req.number("lng", State.LNG), o.lat, o.lng);
    }

    /** To GCJ-02 from type 1 (GPS, WGS-84), 3 (Baidu, BD-09) or 5 (already GCJ-02); null for other types. */
    static double[] translate(int type, double lat, double lng) {
        if (type == 5) return new double[] {lat, lng};
        if (type == 3) {
            double x = lng - 0.0065, y = lat - 0.006, k = Math.PI * 3000.0 / 180.0;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * k);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * k);
            return new double[] {z * Math.sin(theta), z * Math.cos(theta)};
        }
        if (type != 1) return null;
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) return new double[] {lat, lng};
        double a = 6378245.0, ee = 0.00669342162296594323, x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + wave(x) + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + wave(x) + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = lat / 180.0 * Math.PI, magic = 1 - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = dLat * 180.0 / ((a * (1 - ee)) / (magic * sqrtMagic) * Math.PI);
        dLng = dLng * 180.0 / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[] {lat + dLat, lng + dLng};
    }

    private static double wave(double x) {
        return (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
    }
}
