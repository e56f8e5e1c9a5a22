package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Request struct for a car route search, written and read through the JCE streams. Every field is
 * optional on read and carries a fixed tag from 0 to 76, with 12 unused; a field's tag must be the
 * same in readFrom and writeTo.
 */
public final class CarRouteReq extends JceStruct implements Cloneable {

    // prototypes handed to the input stream when reading struct, list and map fields
    public static com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo cache_start = new com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo();
    /**
     * These prototypes are static, so every instance and every readFrom call shares them. Changing
     * their contents after class init changes what each later read is given.
     */
    public static com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo cache_dest = new com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo();
    public static ArrayList<com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo> cache_pass = new ArrayList<>();
    /**
     * Only cache_start, cache_dest and cache_pass are created at their declaration. The rest are
     * set in the static block at the end, which runs after these initializers in textual order.
     */
    public static byte[] cache_passtag;
    public static ArrayList<com.tencent.map.ama.protocol.common.Point> cache_bound;
    public static ArrayList<com.tencent.map.ama.protocol.common.Gps> cache_gps;
    public static com.tencent.map.ama.protocol.common.Point cache_usr_pos;
    public static com.tencent.map.ama.protocol.common.Point cache_adj_start;
    public static com.tencent.map.ama.protocol.routesearch.PhExtraInfo cache_ph_extra_info;
    public static ArrayList<String> cache_ref_routeids;
    public static ArrayList<String> cache_update_start_routeids;
    public static com.tencent.map.ama.protocol.routesearch.TruckParamsReq cache_truck_params;
    public static ArrayList<Integer> cache_exempted_limitids;
    public static ArrayList<com.tencent.map.ama.protocol.routesearch.LimitArea> cache_limit_area_list;
    public static Map<String, String> cache_trans_data;
    public static Map<String, byte[]> cache_trans_data_v2;
    public static com.tencent.map.ama.protocol.common.ClientParam cache_cli_param;
    public static com.tencent.map.ama.protocol.routesearch.ElectricVehicleParams cache_ev_params;

    /**
     * Reference fields start as null or "". writeTo skips a null reference, so leaving one null
     * keeps its tag out of the output entirely.
     */
    public com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo start = null;
    public com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo dest = null;
    public String city = "";
    public int mt = 0;
    public int cond = 0;
    public int traffic = 0;
    public int nohighway = 0;
    public int notoll = 0;
    public String reason = "";
    public int adsorb_len = 0;
    public String angle = "";
    public String routeid = "";
    public int yawp = 0;
    public String now_routeid = "";
    public boolean bNeedUrl = false;
    public ArrayList<com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo> pass = null;
    public byte[] passtag = null;
    public ArrayList<com.tencent.map.ama.protocol.common.Point> bound = null;
    public int scale = 0;
    public int gas = 0;
    public int jam = 0;
    public String car_number = "";
    /**
     * Unlike most ints here, prefer starts at -1. Primitives are always written, so an untouched
     * request sends -1 for this tag, not 0.
     */
    public int prefer = -1;
    public ArrayList<com.tencent.map.ama.protocol.common.Gps> gps = null;
    public String p = "";
    public String args = "";
    public String status = "";
    public int lane = 0;
    public long ts = 0L;
    public int usr_hint = 0;
    public String spec_angle = "";
    public com.tencent.map.ama.protocol.common.Point usr_pos = null;
    public String sel_routeid = "";
    public com.tencent.map.ama.protocol.common.Point adj_start = null;
    public String adj_angle = "";
    /**
     * These three, sref and phone_dir also start at -1 rather than 0, and are sent as -1 unless
     * the caller sets them.
     */
    public int sel_coor_start = -1;
    public int sel_remain_time = -1;
    public int sel_remain_dist = -1;
    public int https = 0;
    public int sref = -1;
    public float phone_dir = -1.0F;
    public int highway = 0;
    public boolean avoid_limit = false;
    public com.tencent.map.ama.protocol.routesearch.PhExtraInfo ph_extra_info = null;
    public String imei = "";
    public String nav_mode = "";
    public int br_ver = 0;
    public boolean is_green_car = false;
    public ArrayList<String> ref_routeids = null;
    public String ref_sel_routeid = "";
    public boolean from_third_party_jump = false;
    public String nav_session_id = "";
    public String third_party_name = "";
    public ArrayList<String> update_start_routeids = null;
    public int link_info_type = 0;
    public int screenwidth = 0;
    public int screenhigh = 0;
    public long eta_time_stamp = 0L;
    public int nav_scene = 0;
    public int camera_ver = 0;
    public int cloud_ver = 0;
    public String dbg_info = "";
    public int language = 0;
    public long link_attrib = 0L;
    public String nav_session_id_v2 = "";
    public long start_nav_timestamp = 0L;
    public com.tencent.map.ama.protocol.routesearch.TruckParamsReq truck_params = null;
    public boolean no_step = false;
    public ArrayList<Integer> exempted_limitids = null;
    public ArrayList<com.tencent.map.ama.protocol.routesearch.LimitArea> limit_area_list = null;
    public Map<String, String> trans_data = null;
    public Map<String, byte[]> trans_data_v2 = null;
    public int prefer_bigroad = 0;
    public int prefer_shorttime = 0;
    public com.tencent.map.ama.protocol.common.ClientParam cli_param = null;
    public com.tencent.map.ama.protocol.routesearch.ElectricVehicleParams ev_params = null;

    @Override
    public String className() {
        return "routesearch.CarRouteReq";
    }

    /**
     * Prints every field with a label, in tag order. Keep each label and its position in step with
     * the field list when adding a field.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        b_2 jceDisplayer = new b_2(sb, level);
        jceDisplayer.g(this.start, "start");
        jceDisplayer.g(this.dest, "dest");
        jceDisplayer.i(this.city, "city");
        jceDisplayer.e(this.mt, "mt");
        jceDisplayer.e(this.cond, "cond");
        jceDisplayer.e(this.traffic, "traffic");
        jceDisplayer.e(this.nohighway, "nohighway");
        jceDisplayer.e(this.notoll, "notoll");
        jceDisplayer.i(this.reason, "reason");
        jceDisplayer.e(this.adsorb_len, "adsorb_len");
        jceDisplayer.i(this.angle, "angle");
        jceDisplayer.i(this.routeid, "routeid");
        jceDisplayer.e(this.yawp, "yawp");
        jceDisplayer.i(this.now_routeid, "now_routeid");
        jceDisplayer.m(this.bNeedUrl, "bNeedUrl");
        jceDisplayer.j(this.pass, "pass");
        jceDisplayer.n(this.passtag, "passtag");
        jceDisplayer.j(this.bound, "bound");
        jceDisplayer.e(this.scale, "scale");
        jceDisplayer.e(this.gas, "gas");
        jceDisplayer.e(this.jam, "jam");
        jceDisplayer.i(this.car_number, "car_number");
        jceDisplayer.e(this.prefer, "prefer");
        jceDisplayer.j(this.gps, "gps");
        jceDisplayer.i(this.p, "p");
        jceDisplayer.i(this.args, "args");
        jceDisplayer.i(this.status, "status");
        jceDisplayer.e(this.lane, "lane");
        jceDisplayer.f(this.ts, "ts");
        jceDisplayer.e(this.usr_hint, "usr_hint");
        jceDisplayer.i(this.spec_angle, "spec_angle");
        jceDisplayer.g(this.usr_pos, "usr_pos");
        jceDisplayer.i(this.sel_routeid, "sel_routeid");
        jceDisplayer.g(this.adj_start, "adj_start");
        jceDisplayer.i(this.adj_angle, "adj_angle");
        jceDisplayer.e(this.sel_coor_start, "sel_coor_start");
        jceDisplayer.e(this.sel_remain_time, "sel_remain_time");
        jceDisplayer.e(this.sel_remain_dist, "sel_remain_dist");
        jceDisplayer.e(this.https, "https");
        jceDisplayer.e(this.sref, "sref");
        jceDisplayer.d(this.phone_dir, "phone_dir");
        jceDisplayer.e(this.highway, "highway");
        jceDisplayer.m(this.avoid_limit, "avoid_limit");
        jceDisplayer.g(this.ph_extra_info, "ph_extra_info");
        jceDisplayer.i(this.imei, "imei");
        jceDisplayer.i(this.nav_mode, "nav_mode");
        jceDisplayer.e(this.br_ver, "br_ver");
        jceDisplayer.m(this.is_green_car, "is_green_car");
        jceDisplayer.j(this.ref_routeids, "ref_routeids");
        jceDisplayer.i(this.ref_sel_routeid, "ref_sel_routeid");
        jceDisplayer.m(this.from_third_party_jump, "from_third_party_jump");
        jceDisplayer.i(this.nav_session_id, "nav_session_id");
        jceDisplayer.i(this.third_party_name, "third_party_name");
        jceDisplayer.j(this.update_start_routeids, "update_start_routeids");
        jceDisplayer.e(this.link_info_type, "link_info_type");
        jceDisplayer.e(this.screenwidth, "screenwidth");
        jceDisplayer.e(this.screenhigh, "screenhigh");
        jceDisplayer.f(this.eta_time_stamp, "eta_time_stamp");
        jceDisplayer.e(this.nav_scene, "nav_scene");
        jceDisplayer.e(this.camera_ver, "camera_ver");
        jceDisplayer.e(this.cloud_ver, "cloud_ver");
        jceDisplayer.i(this.dbg_info, "dbg_info");
        jceDisplayer.e(this.language, "language");
        jceDisplayer.f(this.link_attrib, "link_attrib");
        jceDisplayer.i(this.nav_session_id_v2, "nav_session_id_v2");
        jceDisplayer.f(this.start_nav_timestamp, "start_nav_timestamp");
        jceDisplayer.g(this.truck_params, "truck_params");
        jceDisplayer.m(this.no_step, "no_step");
        jceDisplayer.j(this.exempted_limitids, "exempted_limitids");
        jceDisplayer.j(this.limit_area_list, "limit_area_list");
        jceDisplayer.k(this.trans_data, "trans_data");
        jceDisplayer.k(this.trans_data_v2, "trans_data_v2");
        jceDisplayer.e(this.prefer_bigroad, "prefer_bigroad");
        jceDisplayer.e(this.prefer_shorttime, "prefer_shorttime");
        jceDisplayer.g(this.cli_param, "cli_param");
        jceDisplayer.g(this.ev_params, "ev_params");
    }

    /**
     * Same fields and order as display, without labels.
     */
    @Override
    public void displaySimple(StringBuilder sb, int level) {
        b_2 jceDisplayer = new b_2(sb, level);
        jceDisplayer.z(this.start, true);
        jceDisplayer.z(this.dest, true);
        jceDisplayer.B(this.city, true);
        jceDisplayer.x(this.mt, true);
        jceDisplayer.x(this.cond, true);
        jceDisplayer.x(this.traffic, true);
        jceDisplayer.x(this.nohighway, true);
        jceDisplayer.x(this.notoll, true);
        jceDisplayer.B(this.reason, true);
        jceDisplayer.x(this.adsorb_len, true);
        jceDisplayer.B(this.angle, true);
        jceDisplayer.B(this.routeid, true);
        jceDisplayer.x(this.yawp, true);
        jceDisplayer.B(this.now_routeid, true);
        jceDisplayer.F(this.bNeedUrl, true);
        jceDisplayer.C(this.pass, true);
        jceDisplayer.G(this.passtag, true);
        jceDisplayer.C(this.bound, true);
        jceDisplayer.x(this.scale, true);
        jceDisplayer.x(this.gas, true);
        jceDisplayer.x(this.jam, true);
        jceDisplayer.B(this.car_number, true);
        jceDisplayer.x(this.prefer, true);
        jceDisplayer.C(this.gps, true);
        jceDisplayer.B(this.p, true);
        jceDisplayer.B(this.args, true);
        jceDisplayer.B(this.status, true);
        jceDisplayer.x(this.lane, true);
        jceDisplayer.y(this.ts, true);
        jceDisplayer.x(this.usr_hint, true);
        jceDisplayer.B(this.spec_angle, true);
        jceDisplayer.z(this.usr_pos, true);
        jceDisplayer.B(this.sel_routeid, true);
        jceDisplayer.z(this.adj_start, true);
        jceDisplayer.B(this.adj_angle, true);
        jceDisplayer.x(this.sel_coor_start, true);
        jceDisplayer.x(this.sel_remain_time, true);
        jceDisplayer.x(this.sel_remain_dist, true);
        jceDisplayer.x(this.https, true);
        jceDisplayer.x(this.sref, true);
        jceDisplayer.w(this.phone_dir, true);
        jceDisplayer.x(this.highway, true);
        jceDisplayer.F(this.avoid_limit, true);
        jceDisplayer.z(this.ph_extra_info, true);
        jceDisplayer.B(this.imei, true);
        jceDisplayer.B(this.nav_mode, true);
        jceDisplayer.x(this.br_ver, true);
        jceDisplayer.F(this.is_green_car, true);
        jceDisplayer.C(this.ref_routeids, true);
        jceDisplayer.B(this.ref_sel_routeid, true);
        jceDisplayer.F(this.from_third_party_jump, true);
        jceDisplayer.B(this.nav_session_id, true);
        jceDisplayer.B(this.third_party_name, true);
        jceDisplayer.C(this.update_start_routeids, true);
        jceDisplayer.x(this.link_info_type, true);
        jceDisplayer.x(this.screenwidth, true);
        jceDisplayer.x(this.screenhigh, true);
        jceDisplayer.y(this.eta_time_stamp, true);
        jceDisplayer.x(this.nav_scene, true);
        jceDisplayer.x(this.camera_ver, true);
        jceDisplayer.x(this.cloud_ver, true);
        jceDisplayer.B(this.dbg_info, true);
        jceDisplayer.x(this.language, true);
        jceDisplayer.y(this.link_attrib, true);
        jceDisplayer.B(this.nav_session_id_v2, true);
        jceDisplayer.y(this.start_nav_timestamp, true);
        jceDisplayer.z(this.truck_params, true);
        jceDisplayer.F(this.no_step, true);
        jceDisplayer.C(this.exempted_limitids, true);
        jceDisplayer.C(this.limit_area_list, true);
        jceDisplayer.D(this.trans_data, true);
        jceDisplayer.D(this.trans_data_v2, true);
        jceDisplayer.x(this.prefer_bigroad, true);
        jceDisplayer.x(this.prefer_shorttime, true);
        jceDisplayer.z(this.cli_param, true);
        // ev_params is the last field, so only it passes false. A field appended after it must
        // take false, and this call must switch to true.
        jceDisplayer.z(this.ev_params, false);
    }

    /**
     * Compares every serialised field, in tag order. Only null is screened before the cast.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        CarRouteReq carRouteReq = (CarRouteReq) obj;
        // The helper is chosen by field kind: f for int, g for long, e for float, j for boolean,
        // and h for strings, arrays, lists, maps and structs.
        return f_2.h(this.start, carRouteReq.start) && f_2.h(this.dest, carRouteReq.dest) && f_2.h(this.city, carRouteReq.city) && f_2.f(this.mt, carRouteReq.mt) && f_2.f(this.cond, carRouteReq.cond) && f_2.f(this.traffic, carRouteReq.traffic) && f_2.f(this.nohighway, carRouteReq.nohighway) && f_2.f(this.notoll, carRouteReq.notoll) && f_2.h(this.reason, carRouteReq.reason) && f_2.f(this.adsorb_len, carRouteReq.adsorb_len) && f_2.h(this.angle, carRouteReq.angle) && f_2.h(this.routeid, carRouteReq.routeid) && f_2.f(this.yawp, carRouteReq.yawp) && f_2.h(this.now_routeid, carRouteReq.now_routeid) && f_2.j(this.bNeedUrl, carRouteReq.bNeedUrl) && f_2.h(this.pass, carRouteReq.pass) && f_2.h(this.passtag, carRouteReq.passtag) && f_2.h(this.bound, carRouteReq.bound) && f_2.f(this.scale, carRouteReq.scale) && f_2.f(this.gas, carRouteReq.gas) && f_2.f(this.jam, carRouteReq.jam) && f_2.h(this.car_number, carRouteReq.car_number) && f_2.f(this.prefer, carRouteReq.prefer) && f_2.h(this.gps, carRouteReq.gps) && f_2.h(this.p, carRouteReq.p) && f_2.h(this.args, carRouteReq.args) && f_2.h(this.status, carRouteReq.status) && f_2.f(this.lane, carRouteReq.lane) && f_2.g(this.ts, carRouteReq.ts) && f_2.f(this.usr_hint, carRouteReq.usr_hint) && f_2.h(this.spec_angle, carRouteReq.spec_angle) && f_2.h(this.usr_pos, carRouteReq.usr_pos) && f_2.h(this.sel_routeid, carRouteReq.sel_routeid) && f_2.h(this.adj_start, carRouteReq.adj_start) && f_2.h(this.adj_angle, carRouteReq.adj_angle) && f_2.f(this.sel_coor_start, carRouteReq.sel_coor_start) && f_2.f(this.sel_remain_time, carRouteReq.sel_remain_time) && f_2.f(this.sel_remain_dist, carRouteReq.sel_remain_dist) && f_2.f(this.https, carRouteReq.https) && f_2.f(this.sref, carRouteReq.sref) && f_2.e(this.phone_dir, carRouteReq.phone_dir) && f_2.f(this.highway, carRouteReq.highway) && f_2.j(this.avoid_limit, carRouteReq.avoid_limit) && f_2.h(this.ph_extra_info, carRouteReq.ph_extra_info) && f_2.h(this.imei, carRouteReq.imei) && f_2.h(this.nav_mode, carRouteReq.nav_mode) && f_2.f(this.br_ver, carRouteReq.br_ver) && f_2.j(this.is_green_car, carRouteReq.is_green_car) && f_2.h(this.ref_routeids, carRouteReq.ref_routeids) && f_2.h(this.ref_sel_routeid, carRouteReq.ref_sel_routeid) && f_2.j(this.from_third_party_jump, carRouteReq.from_third_party_jump) && f_2.h(this.nav_session_id, carRouteReq.nav_session_id) && f_2.h(this.third_party_name, carRouteReq.third_party_name) && f_2.h(this.update_start_routeids, carRouteReq.update_start_routeids) && f_2.f(this.link_info_type, carRouteReq.link_info_type) && f_2.f(this.screenwidth, carRouteReq.screenwidth) && f_2.f(this.screenhigh, carRouteReq.screenhigh) && f_2.g(this.eta_time_stamp, carRouteReq.eta_time_stamp) && f_2.f(this.nav_scene, carRouteReq.nav_scene) && f_2.f(this.camera_ver, carRouteReq.camera_ver) && f_2.f(this.cloud_ver, carRouteReq.cloud_ver) && f_2.h(this.dbg_info, carRouteReq.dbg_info) && f_2.f(this.language, carRouteReq.language) && f_2.g(this.link_attrib, carRouteReq.link_attrib) && f_2.h(this.nav_session_id_v2, carRouteReq.nav_session_id_v2) && f_2.g(this.start_nav_timestamp, carRouteReq.start_nav_timestamp) && f_2.h(this.truck_params, carRouteReq.truck_params) && f_2.j(this.no_step, carRouteReq.no_step) && f_2.h(this.exempted_limitids, carRouteReq.exempted_limitids) && f_2.h(this.limit_area_list, carRouteReq.limit_area_list) && f_2.h(this.trans_data, carRouteReq.trans_data) && f_2.h(this.trans_data_v2, carRouteReq.trans_data_v2) && f_2.f(this.prefer_bigroad, carRouteReq.prefer_bigroad) && f_2.f(this.prefer_shorttime, carRouteReq.prefer_shorttime) && f_2.h(this.cli_param, carRouteReq.cli_param) && f_2.h(this.ev_params, carRouteReq.ev_params);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Reads every tag as optional. Primitive reads pass the field's current value as the fallback,
     * so a tag missing from the input leaves the field unchanged; on a fresh object, prefer stays
     * -1. Struct, list and map reads pass the static prototype instead of the current value.
     */
    @Override
    public void readFrom(c_2 jceInputStream) {
        this.start = (com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo) jceInputStream.h(cache_start, 0, false);
        this.dest = (com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo) jceInputStream.h(cache_dest, 1, false);
        // String reads pass no fallback of their own, unlike the primitive reads around them.
        this.city = jceInputStream.z(2, false);
        this.mt = jceInputStream.f(this.mt, 3, false);
        this.cond = jceInputStream.f(this.cond, 4, false);
        this.traffic = jceInputStream.f(this.traffic, 5, false);
        this.nohighway = jceInputStream.f(this.nohighway, 6, false);
        this.notoll = jceInputStream.f(this.notoll, 7, false);
        this.reason = jceInputStream.z(8, false);
        this.adsorb_len = jceInputStream.f(this.adsorb_len, 9, false);
        this.angle = jceInputStream.z(10, false);
        this.routeid = jceInputStream.z(11, false);
        // No field uses tag 12; both readFrom and writeTo go straight from 11 to 13.
        this.yawp = jceInputStream.f(this.yawp, 13, false);
        this.now_routeid = jceInputStream.z(14, false);
        this.bNeedUrl = jceInputStream.k(this.bNeedUrl, 15, false);
        // The raw cast is unchecked. The element type is the one of the single sample element
        // placed in cache_pass by the static block.
        this.pass = (ArrayList) jceInputStream.i(cache_pass, 16, false);
        // The byte array prototype is the one-element array set up in the static block.
        this.passtag = jceInputStream.l(cache_passtag, 17, false);
        this.bound = (ArrayList) jceInputStream.i(cache_bound, 18, false);
        this.scale = jceInputStream.f(this.scale, 19, false);
        this.gas = jceInputStream.f(this.gas, 20, false);
        this.jam = jceInputStream.f(this.jam, 21, false);
        this.car_number = jceInputStream.z(22, false);
        this.prefer = jceInputStream.f(this.prefer, 23, false);
        this.gps = (ArrayList) jceInputStream.i(cache_gps, 24, false);
        this.p = jceInputStream.z(25, false);
        this.args = jceInputStream.z(26, false);
        this.status = jceInputStream.z(27, false);
        this.lane = jceInputStream.f(this.lane, 28, false);
        // Longs are read with g, ints with f, floats with e and booleans with k. writeTo uses i,
        // h, g and p for the same kinds, and each tag needs the matching pair.
        this.ts = jceInputStream.g(this.ts, 29, false);
        this.usr_hint = jceInputStream.f(this.usr_hint, 30, false);
        this.spec_angle = jceInputStream.z(31, false);
        this.usr_pos = (com.tencent.map.ama.protocol.common.Point) jceInputStream.h(cache_usr_pos, 32, false);
        this.sel_routeid = jceInputStream.z(33, false);
        this.adj_start = (com.tencent.map.ama.protocol.common.Point) jceInputStream.h(cache_adj_start, 34, false);
        this.adj_angle = jceInputStream.z(35, false);
        this.sel_coor_start = jceInputStream.f(this.sel_coor_start, 36, false);
        this.sel_remain_time = jceInputStream.f(this.sel_remain_time, 37, false);
        this.sel_remain_dist = jceInputStream.f(this.sel_remain_dist, 38, false);
        this.https = jceInputStream.f(this.https, 39, false);
        this.sref = jceInputStream.f(this.sref, 40, false);
        this.phone_dir = jceInputStream.e(this.phone_dir, 41, false);
        this.highway = jceInputStream.f(this.highway, 42, false);
        this.avoid_limit = jceInputStream.k(this.avoid_limit, 43, false);
        this.ph_extra_info = (com.tencent.map.ama.protocol.routesearch.PhExtraInfo) jceInputStream.h(cache_ph_extra_info, 44, false);
        this.imei = jceInputStream.z(45, false);
        this.nav_mode = jceInputStream.z(46, false);
        this.br_ver = jceInputStream.f(this.br_ver, 47, false);
        this.is_green_car = jceInputStream.k(this.is_green_car, 48, false);
        this.ref_routeids = (ArrayList) jceInputStream.i(cache_ref_routeids, 49, false);
        this.ref_sel_routeid = jceInputStream.z(50, false);
        this.from_third_party_jump = jceInputStream.k(this.from_third_party_jump, 51, false);
        this.nav_session_id = jceInputStream.z(52, false);
        this.third_party_name = jceInputStream.z(53, false);
        this.update_start_routeids = (ArrayList) jceInputStream.i(cache_update_start_routeids, 54, false);
        this.link_info_type = jceInputStream.f(this.link_info_type, 55, false);
        this.screenwidth = jceInputStream.f(this.screenwidth, 56, false);
        this.screenhigh = jceInputStream.f(this.screenhigh, 57, false);
        this.eta_time_stamp = jceInputStream.g(this.eta_time_stamp, 58, false);
        this.nav_scene = jceInputStream.f(this.nav_scene, 59, false);
        this.camera_ver = jceInputStream.f(this.camera_ver, 60, false);
        this.cloud_ver = jceInputStream.f(this.cloud_ver, 61, false);
        this.dbg_info = jceInputStream.z(62, false);
        this.language = jceInputStream.f(this.language, 63, false);
        this.link_attrib = jceInputStream.g(this.link_attrib, 64, false);
        this.nav_session_id_v2 = jceInputStream.z(65, false);
        this.start_nav_timestamp = jceInputStream.g(this.start_nav_timestamp, 66, false);
        this.truck_params = (com.tencent.map.ama.protocol.routesearch.TruckParamsReq) jceInputStream.h(cache_truck_params, 67, false);
        this.no_step = jceInputStream.k(this.no_step, 68, false);
        this.exempted_limitids = (ArrayList) jceInputStream.i(cache_exempted_limitids, 69, false);
        this.limit_area_list = (ArrayList) jceInputStream.i(cache_limit_area_list, 70, false);
        // Key and value types come from the one sample entry in each prototype map: String to
        // String for tag 71, String to byte[] for tag 72.
        this.trans_data = (Map) jceInputStream.i(cache_trans_data, 71, false);
        this.trans_data_v2 = (Map) jceInputStream.i(cache_trans_data_v2, 72, false);
        this.prefer_bigroad = jceInputStream.f(this.prefer_bigroad, 73, false);
        this.prefer_shorttime = jceInputStream.f(this.prefer_shorttime, 74, false);
        this.cli_param = (com.tencent.map.ama.protocol.common.ClientParam) jceInputStream.h(cache_cli_param, 75, false);
        this.ev_params = (com.tencent.map.ama.protocol.routesearch.ElectricVehicleParams) jceInputStream.h(cache_ev_params, 76, false);
    }

    /**
     * Writes in ascending tag order, the same order readFrom reads. References are written only
     * when non-null. Ints, longs, floats and booleans are always written, even when they still
     * hold their defaults.
     */
    @Override
    public void writeTo(d_2 jceOutputStream) {
        // Each reference field is read once into a local, so the null check and the write see the
        // same value.
        com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo start = this.start;
        if (start != null) {
            jceOutputStream.j(start, 0);
        }
        com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo dest = this.dest;
        if (dest != null) {
            jceOutputStream.j(dest, 1);
        }
        String city = this.city;
        if (city != null) {
            jceOutputStream.l(city, 2);
        }
        // Primitive tags go out unconditionally, so a reader always finds tags 3 to 7.
        jceOutputStream.h(this.mt, 3);
        jceOutputStream.h(this.cond, 4);
        jceOutputStream.h(this.traffic, 5);
        jceOutputStream.h(this.nohighway, 6);
        jceOutputStream.h(this.notoll, 7);
        String reason = this.reason;
        if (reason != null) {
            jceOutputStream.l(reason, 8);
        }
        jceOutputStream.h(this.adsorb_len, 9);
        String angle = this.angle;
        if (angle != null) {
            jceOutputStream.l(angle, 10);
        }
        String routeid = this.routeid;
        if (routeid != null) {
            jceOutputStream.l(routeid, 11);
        }
        jceOutputStream.h(this.yawp, 13);
        String nowRouteid = this.now_routeid;
        if (nowRouteid != null) {
            jceOutputStream.l(nowRouteid, 14);
        }
        // Booleans are written through p; tags 15, 43, 48, 51 and 68 use it.
        jceOutputStream.p(this.bNeedUrl, 15);
        ArrayList<com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo> pass = this.pass;
        if (pass != null) {
            jceOutputStream.m(pass, 16);
        }
        byte[] passtag = this.passtag;
        if (passtag != null) {
            jceOutputStream.q(passtag, 17);
        }
        ArrayList<com.tencent.map.ama.protocol.common.Point> bound = this.bound;
        if (bound != null) {
            jceOutputStream.m(bound, 18);
        }
        jceOutputStream.h(this.scale, 19);
        jceOutputStream.h(this.gas, 20);
        jceOutputStream.h(this.jam, 21);
        String carNumber = this.car_number;
        if (carNumber != null) {
            jceOutputStream.l(carNumber, 22);
        }
        jceOutputStream.h(this.prefer, 23);
        ArrayList<com.tencent.map.ama.protocol.common.Gps> gps = this.gps;
        if (gps != null) {
            jceOutputStream.m(gps, 24);
        }
        String p = this.p;
        if (p != null) {
            jceOutputStream.l(p, 25);
        }
        String args = this.args;
        if (args != null) {
            jceOutputStream.l(args, 26);
        }
        String status = this.status;
        if (status != null) {
            jceOutputStream.l(status, 27);
        }
        jceOutputStream.h(this.lane, 28);
        // ts is a long and goes through i; eta_time_stamp, link_attrib and start_nav_timestamp do
        // the same.
        jceOutputStream.i(this.ts, 29);
        jceOutputStream.h(this.usr_hint, 30);
        String specAngle = this.spec_angle;
        if (specAngle != null) {
            jceOutputStream.l(specAngle, 31);
        }
        com.tencent.map.ama.protocol.common.Point usrPos = this.usr_pos;
        if (usrPos != null) {
            jceOutputStream.j(usrPos, 32);
        }
        String selRouteid = this.sel_routeid;
        if (selRouteid != null) {
            jceOutputStream.l(selRouteid, 33);
        }
        com.tencent.map.ama.protocol.common.Point adjStart = this.adj_start;
        if (adjStart != null) {
            jceOutputStream.j(adjStart, 34);
        }
        String adjAngle = this.adj_angle;
        if (adjAngle != null) {
            jceOutputStream.l(adjAngle, 35);
        }
        jceOutputStream.h(this.sel_coor_start, 36);
        jceOutputStream.h(this.sel_remain_time, 37);
        jceOutputStream.h(this.sel_remain_dist, 38);
        jceOutputStream.h(this.https, 39);
        jceOutputStream.h(this.sref, 40);
        // phone_dir is the only float field and the only one written through g.
        jceOutputStream.g(this.phone_dir, 41);
        jceOutputStream.h(this.highway, 42);
        jceOutputStream.p(this.avoid_limit, 43);
        com.tencent.map.ama.protocol.routesearch.PhExtraInfo phExtraInfo = this.ph_extra_info;
        if (phExtraInfo != null) {
            jceOutputStream.j(phExtraInfo, 44);
        }
        String imei = this.imei;
        if (imei != null) {
            jceOutputStream.l(imei, 45);
        }
        String navMode = this.nav_mode;
        if (navMode != null) {
            jceOutputStream.l(navMode, 46);
        }
        jceOutputStream.h(this.br_ver, 47);
        jceOutputStream.p(this.is_green_car, 48);
        ArrayList<String> refRouteids = this.ref_routeids;
        if (refRouteids != null) {
            jceOutputStream.m(refRouteids, 49);
        }
        String refSelRouteid = this.ref_sel_routeid;
        if (refSelRouteid != null) {
            jceOutputStream.l(refSelRouteid, 50);
        }
        jceOutputStream.p(this.from_third_party_jump, 51);
        String navSessionId = this.nav_session_id;
        if (navSessionId != null) {
            jceOutputStream.l(navSessionId, 52);
        }
        String thirdPartyName = this.third_party_name;
        if (thirdPartyName != null) {
            jceOutputStream.l(thirdPartyName, 53);
        }
        ArrayList<String> updateStartRouteids = this.update_start_routeids;
        if (updateStartRouteids != null) {
            jceOutputStream.m(updateStartRouteids, 54);
        }
        jceOutputStream.h(this.link_info_type, 55);
        jceOutputStream.h(this.screenwidth, 56);
        jceOutputStream.h(this.screenhigh, 57);
        jceOutputStream.i(this.eta_time_stamp, 58);
        jceOutputStream.h(this.nav_scene, 59);
        jceOutputStream.h(this.camera_ver, 60);
        jceOutputStream.h(this.cloud_ver, 61);
        String dbgInfo = this.dbg_info;
        if (dbgInfo != null) {
            jceOutputStream.l(dbgInfo, 62);
        }
        jceOutputStream.h(this.language, 63);
        jceOutputStream.i(this.link_attrib, 64);
        String navSessionIdV2 = this.nav_session_id_v2;
        if (navSessionIdV2 != null) {
            jceOutputStream.l(navSessionIdV2, 65);
        }
        jceOutputStream.i(this.start_nav_timestamp, 66);
        com.tencent.map.ama.protocol.routesearch.TruckParamsReq truckParams = this.truck_params;
        if (truckParams != null) {
            jceOutputStream.j(truckParams, 67);
        }
        jceOutputStream.p(this.no_step, 68);
        ArrayList<Integer> exemptedLimitids = this.exempted_limitids;
        if (exemptedLimitids != null) {
            jceOutputStream.m(exemptedLimitids, 69);
        }
        ArrayList<com.tencent.map.ama.protocol.routesearch.LimitArea> limitAreaList = this.limit_area_list;
        if (limitAreaList != null) {
            jceOutputStream.m(limitAreaList, 70);
        }
        Map<String, String> transData = this.trans_data;
        // Map tags use n; list tags (16, 18, 24, 49, 54, 69, 70) use m, and the byte array at tag
        // 17 uses q.
        if (transData != null) {
            jceOutputStream.n(transData, 71);
        }
        Map<String, byte[]> transDataV2 = this.trans_data_v2;
        if (transDataV2 != null) {
            jceOutputStream.n(transDataV2, 72);
        }
        jceOutputStream.h(this.prefer_bigroad, 73);
        jceOutputStream.h(this.prefer_shorttime, 74);
        com.tencent.map.ama.protocol.common.ClientParam cliParam = this.cli_param;
        if (cliParam != null) {
            jceOutputStream.j(cliParam, 75);
        }
        com.tencent.map.ama.protocol.routesearch.ElectricVehicleParams evParams = this.ev_params;
        if (evParams != null) {
            jceOutputStream.j(evParams, 76);
        }
    }

    /**
     * Returns null instead of throwing if super.clone() refuses. If super.clone() resolves to
     * Object.clone, the copy is shallow and shares its lists, maps, byte arrays and nested structs
     * with this object.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    static {
        // Runs after the static field initializers above, so cache_pass already exists when it is
        // filled here. Each list prototype gets exactly one sample element of the field's element
        // type.
        com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo simplePOIRequestInfo = new com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo();
        cache_pass.add(simplePOIRequestInfo);
        // A one-element byte array, holding 0, serves as the sample for the passtag field.
        byte[] tag = new byte[1];
        cache_passtag = tag;
        tag[0] = 0;
        cache_bound = new ArrayList<>();
        com.tencent.map.ama.protocol.common.Point point = new com.tencent.map.ama.protocol.common.Point();
        cache_bound.add(point);
        cache_gps = new ArrayList<>();
        com.tencent.map.ama.protocol.common.Gps gps = new com.tencent.map.ama.protocol.common.Gps();
        cache_gps.add(gps);
        cache_usr_pos = new com.tencent.map.ama.protocol.common.Point();
        cache_adj_start = new com.tencent.map.ama.protocol.common.Point();
        cache_ph_extra_info = new com.tencent.map.ama.protocol.routesearch.PhExtraInfo();
        cache_ref_routeids = new ArrayList<>();
        // The sample "" marks this list's elements as String; the same goes for
        // cache_update_start_routeids below.
        cache_ref_routeids.add("");
        cache_update_start_routeids = new ArrayList<>();
        cache_update_start_routeids.add("");
        cache_truck_params = new com.tencent.map.ama.protocol.routesearch.TruckParamsReq();
        cache_exempted_limitids = new ArrayList<>();
        // The sample 0 is autoboxed to Integer, which matches ArrayList<Integer>.
        cache_exempted_limitids.add(0);
        cache_limit_area_list = new ArrayList<>();
        cache_limit_area_list.add(new com.tencent.map.ama.protocol.routesearch.LimitArea());
        cache_trans_data = new HashMap<>();
        // Each prototype map holds exactly one sample entry, with an empty-string key.
        cache_trans_data.put("", "");
        cache_trans_data_v2 = new HashMap<>();
        // The sample value here is a one-element byte array rather than a String, which separates
        // trans_data_v2 from trans_data.
        cache_trans_data_v2.put("", new byte[]{0});
        cache_cli_param = new com.tencent.map.ama.protocol.common.ClientParam();
        cache_ev_params = new com.tencent.map.ama.protocol.routesearch.ElectricVehicleParams();
    }
}
