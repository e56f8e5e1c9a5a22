/*
 * Holds the parameters of a car route search request as a Jce struct and converts them to and from
 * the Jce binary format. writeTo emits each field under a fixed numeric tag, in ascending tag
 * order, and skips any reference field that is null. readFrom reads the same tags back as optional
 * values, and uses the static cache_ prototypes to learn which struct, list element or map entry
 * type to build. equals, display and displaySimple walk the same fields in the same order, so a
 * field added to one of these methods must be added to all of them with the same tag. The static
 * initialiser fills the prototypes once, and every instance and every read shares them.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

/**
 * Callers set the public fields directly before writeTo. No constructor is declared, so a new
 * instance starts from the field initialisers below, and those initialisers are exactly what
 * writeTo sends for any field the caller leaves alone.
 */
public final class CarRouteReq extends JceStruct implements Cloneable {

    // prototypes handed to the input stream when reading struct, list and map fields
    public static com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo cache_start = new com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo();
    /**
     * This is a separate prototype from cache_start even though the type is the same, so each of
     * the two struct reads in readFrom gets its own object.
     */
    public static com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo cache_dest = new com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo();
    /**
     * Created in its declaration, so the list already exists when the static block at the end of
     * the class adds its element prototype. Static initialisers run in source order, which puts
     * this line before that block.
     */
    public static ArrayList<com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo> cache_pass = new ArrayList<>();
    /**
     * Declared without a value. The static block assigns a one-byte array, so the field is null
     * only until class initialisation finishes.
     */
    public static byte[] cache_passtag;
    public static ArrayList<com.tencent.map.ama.protocol.common.Point> cache_bound;
    public static ArrayList<com.tencent.map.ama.protocol.common.Gps> cache_gps;
    public static com.tencent.map.ama.protocol.common.Point cache_usr_pos;
    public static com.tencent.map.ama.protocol.common.Point cache_adj_start;
    /**
     * The remaining prototypes are static and shared by every readFrom call on every instance.
     * Replacing or emptying one of them changes how all later reads of the matching tag are
     * decoded.
     */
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
     * start and dest default to null, so a new request omits tags 0 and 1 on the wire until the
     * caller assigns them.
     */
    public com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo start = null;
    public com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo dest = null;
    /**
     * String fields default to "" rather than null. writeTo therefore still writes them, as empty
     * strings, unless a caller sets them to null.
     */
    public String city = "";
    /**
     * Primitive fields have no null state and are written on every call to writeTo. For example,
     * an untouched request sends mt as 0 under tag 3.
     */
    public int mt = 0;
    public int cond = 0;
    public int traffic = 0;
    public int nohighway = 0;
    public int notoll = 0;
    public String reason = "";
    public int adsorb_len = 0;
    /**
     * This field goes under tag 10 and routeid under tag 11. The next numbered field, yawp, uses
     * tag 13, because no field in this class takes tag 12.
     */
    public String angle = "";
    public String routeid = "";
    public int yawp = 0;
    public String now_routeid = "";
    /**
     * This boolean is written under tag 15 on every call, including when it is false.
     */
    public boolean bNeedUrl = false;
    /**
     * Starts as null. When it is null, writeTo leaves out tag 16 completely instead of sending an
     * empty list.
     */
    public ArrayList<com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo> pass = null;
    /**
     * Raw bytes under tag 17. readFrom decodes this tag with cache_passtag, the one-byte array set
     * up in the static block.
     */
    public byte[] passtag = null;
    public ArrayList<com.tencent.map.ama.protocol.common.Point> bound = null;
    public int scale = 0;
    public int gas = 0;
    public int jam = 0;
    public String car_number = "";
    /**
     * Defaults to -1, not 0. Because primitives are always written, a request that never sets
     * prefer sends -1 under tag 23.
     */
    public int prefer = -1;
    public ArrayList<com.tencent.map.ama.protocol.common.Gps> gps = null;
    public String p = "";
    public String args = "";
    public String status = "";
    public int lane = 0;
    /**
     * A long under tag 29. The other long fields (eta_time_stamp, link_attrib,
     * start_nav_timestamp) are read and written with the long overloads in the same way.
     */
    public long ts = 0L;
    public int usr_hint = 0;
    public String spec_angle = "";
    public com.tencent.map.ama.protocol.common.Point usr_pos = null;
    public String sel_routeid = "";
    public com.tencent.map.ama.protocol.common.Point adj_start = null;
    public String adj_angle = "";
    /**
     * sel_coor_start, sel_remain_time and sel_remain_dist all default to -1. writeTo sends them
     * under tags 36, 37 and 38 even when they were never set.
     */
    public int sel_coor_start = -1;
    public int sel_remain_time = -1;
    public int sel_remain_dist = -1;
    public int https = 0;
    /**
     * Also defaults to -1 and is written under tag 40 on every call.
     */
    public int sref = -1;
    /**
     * The only float field, tag 41, with a default of -1.0F. readFrom and writeTo use the float
     * overloads for it.
     */
    public float phone_dir = -1.0F;
    public int highway = 0;
    public boolean avoid_limit = false;
    public com.tencent.map.ama.protocol.routesearch.PhExtraInfo ph_extra_info = null;
    public String imei = "";
    public String nav_mode = "";
    public int br_ver = 0;
    public boolean is_green_car = false;
    /**
     * Null by default. When set, it is written as a list of strings under tag 49, and readFrom
     * decodes it with the single-string prototype cache_ref_routeids.
     */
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
    /**
     * Both maps default to null and are then omitted. trans_data carries string values under tag
     * 71, and trans_data_v2 carries byte-array values under tag 72.
     */
    public Map<String, String> trans_data = null;
    public Map<String, byte[]> trans_data_v2 = null;
    public int prefer_bigroad = 0;
    public int prefer_shorttime = 0;
    public com.tencent.map.ama.protocol.common.ClientParam cli_param = null;
    /**
     * Carries the highest tag, 76. A new field appended to this struct needs a tag that is not
     * already used in readFrom and writeTo.
     */
    public com.tencent.map.ama.protocol.routesearch.ElectricVehicleParams ev_params = null;

    @Override
    public String className() {
        // Returns a fixed name that does not depend on instance state. It is the package suffix
        // plus the simple class name, not the full Java package path.
        return "routesearch.CarRouteReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // A new displayer wraps the caller's builder at the given indent level. Every display call
        // below appends to that same builder, one field after another.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Each field is passed with its own name as the label, in declaration order. A reader of
        // the output can therefore match each value to a field, even for nested structs and lists.
        jceDisplayer.display(this.start, "start");
        jceDisplayer.display(this.dest, "dest");
        jceDisplayer.display(this.city, "city");
        jceDisplayer.display(this.mt, "mt");
        jceDisplayer.display(this.cond, "cond");
        jceDisplayer.display(this.traffic, "traffic");
        jceDisplayer.display(this.nohighway, "nohighway");
        jceDisplayer.display(this.notoll, "notoll");
        jceDisplayer.display(this.reason, "reason");
        jceDisplayer.display(this.adsorb_len, "adsorb_len");
        jceDisplayer.display(this.angle, "angle");
        jceDisplayer.display(this.routeid, "routeid");
        jceDisplayer.display(this.yawp, "yawp");
        jceDisplayer.display(this.now_routeid, "now_routeid");
        jceDisplayer.display(this.bNeedUrl, "bNeedUrl");
        jceDisplayer.display(this.pass, "pass");
        jceDisplayer.display(this.passtag, "passtag");
        jceDisplayer.display(this.bound, "bound");
        jceDisplayer.display(this.scale, "scale");
        jceDisplayer.display(this.gas, "gas");
        jceDisplayer.display(this.jam, "jam");
        jceDisplayer.display(this.car_number, "car_number");
        jceDisplayer.display(this.prefer, "prefer");
        jceDisplayer.display(this.gps, "gps");
        jceDisplayer.display(this.p, "p");
        jceDisplayer.display(this.args, "args");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.lane, "lane");
        jceDisplayer.display(this.ts, "ts");
        jceDisplayer.display(this.usr_hint, "usr_hint");
        jceDisplayer.display(this.spec_angle, "spec_angle");
        jceDisplayer.display(this.usr_pos, "usr_pos");
        jceDisplayer.display(this.sel_routeid, "sel_routeid");
        jceDisplayer.display(this.adj_start, "adj_start");
        jceDisplayer.display(this.adj_angle, "adj_angle");
        jceDisplayer.display(this.sel_coor_start, "sel_coor_start");
        jceDisplayer.display(this.sel_remain_time, "sel_remain_time");
        jceDisplayer.display(this.sel_remain_dist, "sel_remain_dist");
        jceDisplayer.display(this.https, "https");
        jceDisplayer.display(this.sref, "sref");
        jceDisplayer.display(this.phone_dir, "phone_dir");
        jceDisplayer.display(this.highway, "highway");
        jceDisplayer.display(this.avoid_limit, "avoid_limit");
        jceDisplayer.display(this.ph_extra_info, "ph_extra_info");
        jceDisplayer.display(this.imei, "imei");
        jceDisplayer.display(this.nav_mode, "nav_mode");
        jceDisplayer.display(this.br_ver, "br_ver");
        jceDisplayer.display(this.is_green_car, "is_green_car");
        jceDisplayer.display(this.ref_routeids, "ref_routeids");
        jceDisplayer.display(this.ref_sel_routeid, "ref_sel_routeid");
        jceDisplayer.display(this.from_third_party_jump, "from_third_party_jump");
        jceDisplayer.display(this.nav_session_id, "nav_session_id");
        jceDisplayer.display(this.third_party_name, "third_party_name");
        jceDisplayer.display(this.update_start_routeids, "update_start_routeids");
        jceDisplayer.display(this.link_info_type, "link_info_type");
        jceDisplayer.display(this.screenwidth, "screenwidth");
        jceDisplayer.display(this.screenhigh, "screenhigh");
        jceDisplayer.display(this.eta_time_stamp, "eta_time_stamp");
        jceDisplayer.display(this.nav_scene, "nav_scene");
        jceDisplayer.display(this.camera_ver, "camera_ver");
        jceDisplayer.display(this.cloud_ver, "cloud_ver");
        jceDisplayer.display(this.dbg_info, "dbg_info");
        jceDisplayer.display(this.language, "language");
        jceDisplayer.display(this.link_attrib, "link_attrib");
        jceDisplayer.display(this.nav_session_id_v2, "nav_session_id_v2");
        jceDisplayer.display(this.start_nav_timestamp, "start_nav_timestamp");
        jceDisplayer.display(this.truck_params, "truck_params");
        jceDisplayer.display(this.no_step, "no_step");
        jceDisplayer.display(this.exempted_limitids, "exempted_limitids");
        jceDisplayer.display(this.limit_area_list, "limit_area_list");
        jceDisplayer.display(this.trans_data, "trans_data");
        jceDisplayer.display(this.trans_data_v2, "trans_data_v2");
        jceDisplayer.display(this.prefer_bigroad, "prefer_bigroad");
        jceDisplayer.display(this.prefer_shorttime, "prefer_shorttime");
        jceDisplayer.display(this.cli_param, "cli_param");
        jceDisplayer.display(this.ev_params, "ev_params");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Values are appended without labels, in the same order as display, so the position of a
        // value is the only thing that identifies its field.
        jceDisplayer.displaySimple(this.start, true);
        jceDisplayer.displaySimple(this.dest, true);
        jceDisplayer.displaySimple(this.city, true);
        jceDisplayer.displaySimple(this.mt, true);
        jceDisplayer.displaySimple(this.cond, true);
        jceDisplayer.displaySimple(this.traffic, true);
        jceDisplayer.displaySimple(this.nohighway, true);
        jceDisplayer.displaySimple(this.notoll, true);
        jceDisplayer.displaySimple(this.reason, true);
        jceDisplayer.displaySimple(this.adsorb_len, true);
        jceDisplayer.displaySimple(this.angle, true);
        jceDisplayer.displaySimple(this.routeid, true);
        jceDisplayer.displaySimple(this.yawp, true);
        jceDisplayer.displaySimple(this.now_routeid, true);
        jceDisplayer.displaySimple(this.bNeedUrl, true);
        jceDisplayer.displaySimple(this.pass, true);
        jceDisplayer.displaySimple(this.passtag, true);
        jceDisplayer.displaySimple(this.bound, true);
        jceDisplayer.displaySimple(this.scale, true);
        jceDisplayer.displaySimple(this.gas, true);
        jceDisplayer.displaySimple(this.jam, true);
        jceDisplayer.displaySimple(this.car_number, true);
        jceDisplayer.displaySimple(this.prefer, true);
        jceDisplayer.displaySimple(this.gps, true);
        jceDisplayer.displaySimple(this.p, true);
        jceDisplayer.displaySimple(this.args, true);
        jceDisplayer.displaySimple(this.status, true);
        jceDisplayer.displaySimple(this.lane, true);
        jceDisplayer.displaySimple(this.ts, true);
        jceDisplayer.displaySimple(this.usr_hint, true);
        jceDisplayer.displaySimple(this.spec_angle, true);
        jceDisplayer.displaySimple(this.usr_pos, true);
        jceDisplayer.displaySimple(this.sel_routeid, true);
        jceDisplayer.displaySimple(this.adj_start, true);
        jceDisplayer.displaySimple(this.adj_angle, true);
        jceDisplayer.displaySimple(this.sel_coor_start, true);
        jceDisplayer.displaySimple(this.sel_remain_time, true);
        jceDisplayer.displaySimple(this.sel_remain_dist, true);
        jceDisplayer.displaySimple(this.https, true);
        jceDisplayer.displaySimple(this.sref, true);
        jceDisplayer.displaySimple(this.phone_dir, true);
        jceDisplayer.displaySimple(this.highway, true);
        jceDisplayer.displaySimple(this.avoid_limit, true);
        jceDisplayer.displaySimple(this.ph_extra_info, true);
        jceDisplayer.displaySimple(this.imei, true);
        jceDisplayer.displaySimple(this.nav_mode, true);
        jceDisplayer.displaySimple(this.br_ver, true);
        jceDisplayer.displaySimple(this.is_green_car, true);
        jceDisplayer.displaySimple(this.ref_routeids, true);
        jceDisplayer.displaySimple(this.ref_sel_routeid, true);
        jceDisplayer.displaySimple(this.from_third_party_jump, true);
        jceDisplayer.displaySimple(this.nav_session_id, true);
        jceDisplayer.displaySimple(this.third_party_name, true);
        jceDisplayer.displaySimple(this.update_start_routeids, true);
        jceDisplayer.displaySimple(this.link_info_type, true);
        jceDisplayer.displaySimple(this.screenwidth, true);
        jceDisplayer.displaySimple(this.screenhigh, true);
        jceDisplayer.displaySimple(this.eta_time_stamp, true);
        jceDisplayer.displaySimple(this.nav_scene, true);
        jceDisplayer.displaySimple(this.camera_ver, true);
        jceDisplayer.displaySimple(this.cloud_ver, true);
        jceDisplayer.displaySimple(this.dbg_info, true);
        jceDisplayer.displaySimple(this.language, true);
        jceDisplayer.displaySimple(this.link_attrib, true);
        jceDisplayer.displaySimple(this.nav_session_id_v2, true);
        jceDisplayer.displaySimple(this.start_nav_timestamp, true);
        jceDisplayer.displaySimple(this.truck_params, true);
        jceDisplayer.displaySimple(this.no_step, true);
        jceDisplayer.displaySimple(this.exempted_limitids, true);
        jceDisplayer.displaySimple(this.limit_area_list, true);
        jceDisplayer.displaySimple(this.trans_data, true);
        jceDisplayer.displaySimple(this.trans_data_v2, true);
        jceDisplayer.displaySimple(this.prefer_bigroad, true);
        jceDisplayer.displaySimple(this.prefer_shorttime, true);
        jceDisplayer.displaySimple(this.cli_param, true);
        // Every earlier call passes true and only this last one passes false, so no separator
        // follows the final value, ev_params.
        jceDisplayer.displaySimple(this.ev_params, false);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument gives false before any field is read, so the comparison chain below
        // never dereferences a null other.
        if (obj == null) {
            return false;
        }
        CarRouteReq carRouteReq = (CarRouteReq) obj;
        // Compares every instance field with JceUtil.equals, in declaration order. Because the
        // calls are joined by &&, the result is true only if all of them match, and evaluation
        // stops at the first field that differs. For example, two requests that differ only in
        // city return false after the third comparison, without looking at any later field.
        return JceUtil.equals(this.start, carRouteReq.start) && JceUtil.equals(this.dest, carRouteReq.dest) && JceUtil.equals(this.city, carRouteReq.city) && JceUtil.equals(this.mt, carRouteReq.mt) && JceUtil.equals(this.cond, carRouteReq.cond) && JceUtil.equals(this.traffic, carRouteReq.traffic) && JceUtil.equals(this.nohighway, carRouteReq.nohighway) && JceUtil.equals(this.notoll, carRouteReq.notoll) && JceUtil.equals(this.reason, carRouteReq.reason) && JceUtil.equals(this.adsorb_len, carRouteReq.adsorb_len) && JceUtil.equals(this.angle, carRouteReq.angle) && JceUtil.equals(this.routeid, carRouteReq.routeid) && JceUtil.equals(this.yawp, carRouteReq.yawp) && JceUtil.equals(this.now_routeid, carRouteReq.now_routeid) && JceUtil.equals(this.bNeedUrl, carRouteReq.bNeedUrl) && JceUtil.equals(this.pass, carRouteReq.pass) && JceUtil.equals(this.passtag, carRouteReq.passtag) && JceUtil.equals(this.bound, carRouteReq.bound) && JceUtil.equals(this.scale, carRouteReq.scale) && JceUtil.equals(this.gas, carRouteReq.gas) && JceUtil.equals(this.jam, carRouteReq.jam) && JceUtil.equals(this.car_number, carRouteReq.car_number) && JceUtil.equals(this.prefer, carRouteReq.prefer) && JceUtil.equals(this.gps, carRouteReq.gps) && JceUtil.equals(this.p, carRouteReq.p) && JceUtil.equals(this.args, carRouteReq.args) && JceUtil.equals(this.status, carRouteReq.status) && JceUtil.equals(this.lane, carRouteReq.lane) && JceUtil.equals(this.ts, carRouteReq.ts) && JceUtil.equals(this.usr_hint, carRouteReq.usr_hint) && JceUtil.equals(this.spec_angle, carRouteReq.spec_angle) && JceUtil.equals(this.usr_pos, carRouteReq.usr_pos) && JceUtil.equals(this.sel_routeid, carRouteReq.sel_routeid) && JceUtil.equals(this.adj_start, carRouteReq.adj_start) && JceUtil.equals(this.adj_angle, carRouteReq.adj_angle) && JceUtil.equals(this.sel_coor_start, carRouteReq.sel_coor_start) && JceUtil.equals(this.sel_remain_time, carRouteReq.sel_remain_time) && JceUtil.equals(this.sel_remain_dist, carRouteReq.sel_remain_dist) && JceUtil.equals(this.https, carRouteReq.https) && JceUtil.equals(this.sref, carRouteReq.sref) && JceUtil.equals(this.phone_dir, carRouteReq.phone_dir) && JceUtil.equals(this.highway, carRouteReq.highway) && JceUtil.equals(this.avoid_limit, carRouteReq.avoid_limit) && JceUtil.equals(this.ph_extra_info, carRouteReq.ph_extra_info) && JceUtil.equals(this.imei, carRouteReq.imei) && JceUtil.equals(this.nav_mode, carRouteReq.nav_mode) && JceUtil.equals(this.br_ver, carRouteReq.br_ver) && JceUtil.equals(this.is_green_car, carRouteReq.is_green_car) && JceUtil.equals(this.ref_routeids, carRouteReq.ref_routeids) && JceUtil.equals(this.ref_sel_routeid, carRouteReq.ref_sel_routeid) && JceUtil.equals(this.from_third_party_jump, carRouteReq.from_third_party_jump) && JceUtil.equals(this.nav_session_id, carRouteReq.nav_session_id) && JceUtil.equals(this.third_party_name, carRouteReq.third_party_name) && JceUtil.equals(this.update_start_routeids, carRouteReq.update_start_routeids) && JceUtil.equals(this.link_info_type, carRouteReq.link_info_type) && JceUtil.equals(this.screenwidth, carRouteReq.screenwidth) && JceUtil.equals(this.screenhigh, carRouteReq.screenhigh) && JceUtil.equals(this.eta_time_stamp, carRouteReq.eta_time_stamp) && JceUtil.equals(this.nav_scene, carRouteReq.nav_scene) && JceUtil.equals(this.camera_ver, carRouteReq.camera_ver) && JceUtil.equals(this.cloud_ver, carRouteReq.cloud_ver) && JceUtil.equals(this.dbg_info, carRouteReq.dbg_info) && JceUtil.equals(this.language, carRouteReq.language) && JceUtil.equals(this.link_attrib, carRouteReq.link_attrib) && JceUtil.equals(this.nav_session_id_v2, carRouteReq.nav_session_id_v2) && JceUtil.equals(this.start_nav_timestamp, carRouteReq.start_nav_timestamp) && JceUtil.equals(this.truck_params, carRouteReq.truck_params) && JceUtil.equals(this.no_step, carRouteReq.no_step) && JceUtil.equals(this.exempted_limitids, carRouteReq.exempted_limitids) && JceUtil.equals(this.limit_area_list, carRouteReq.limit_area_list) && JceUtil.equals(this.trans_data, carRouteReq.trans_data) && JceUtil.equals(this.trans_data_v2, carRouteReq.trans_data_v2) && JceUtil.equals(this.prefer_bigroad, carRouteReq.prefer_bigroad) && JceUtil.equals(this.prefer_shorttime, carRouteReq.prefer_shorttime) && JceUtil.equals(this.cli_param, carRouteReq.cli_param) && JceUtil.equals(this.ev_params, carRouteReq.ev_params);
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

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read with required set to false, so a stream that lacks a tag does not fail
        // the read. For a struct, the cache prototype only tells the stream which type to decode.
        // The object returned, not the prototype, is stored in the field.
        this.start = (com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo) jceInputStream.read(cache_start, 0, false);
        this.dest = (com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo) jceInputStream.read(cache_dest, 1, false);
        // Strings are read by tag alone, with no prototype or current value passed in.
        this.city = jceInputStream.readString(2, false);
        // For primitives, the field's current value is passed in and comes back when tag 3 is
        // absent. For example, a fresh request reading a stream without tag 3 keeps mt at 0, and
        // one without tag 23 keeps prefer at -1.
        this.mt = jceInputStream.read(this.mt, 3, false);
        this.cond = jceInputStream.read(this.cond, 4, false);
        this.traffic = jceInputStream.read(this.traffic, 5, false);
        this.nohighway = jceInputStream.read(this.nohighway, 6, false);
        this.notoll = jceInputStream.read(this.notoll, 7, false);
        this.reason = jceInputStream.readString(8, false);
        this.adsorb_len = jceInputStream.read(this.adsorb_len, 9, false);
        this.angle = jceInputStream.readString(10, false);
        this.routeid = jceInputStream.readString(11, false);
        // Reads tag 13, matching writeTo. Tag 12 is skipped both here and in writeTo, so the two
        // methods stay paired.
        this.yawp = jceInputStream.read(this.yawp, 13, false);
        this.now_routeid = jceInputStream.readString(14, false);
        this.bNeedUrl = jceInputStream.read(this.bNeedUrl, 15, false);
        // The one-element prototype list tells the stream the element type of the list. The result
        // is cast to a raw ArrayList and stored as it is.
        this.pass = (ArrayList) jceInputStream.read(cache_pass, 16, false);
        // The byte-array overload is chosen because the prototype is a byte[]. This keeps tag 17
        // decoded as raw bytes rather than as a list.
        this.passtag = jceInputStream.read(cache_passtag, 17, false);
        this.bound = (ArrayList) jceInputStream.read(cache_bound, 18, false);
        this.scale = jceInputStream.read(this.scale, 19, false);
        this.gas = jceInputStream.read(this.gas, 20, false);
        this.jam = jceInputStream.read(this.jam, 21, false);
        this.car_number = jceInputStream.readString(22, false);
        this.prefer = jceInputStream.read(this.prefer, 23, false);
        this.gps = (ArrayList) jceInputStream.read(cache_gps, 24, false);
        this.p = jceInputStream.readString(25, false);
        this.args = jceInputStream.readString(26, false);
        this.status = jceInputStream.readString(27, false);
        this.lane = jceInputStream.read(this.lane, 28, false);
        this.ts = jceInputStream.read(this.ts, 29, false);
        this.usr_hint = jceInputStream.read(this.usr_hint, 30, false);
        this.spec_angle = jceInputStream.readString(31, false);
        this.usr_pos = (com.tencent.map.ama.protocol.common.Point) jceInputStream.read(cache_usr_pos, 32, false);
        this.sel_routeid = jceInputStream.readString(33, false);
        this.adj_start = (com.tencent.map.ama.protocol.common.Point) jceInputStream.read(cache_adj_start, 34, false);
        this.adj_angle = jceInputStream.readString(35, false);
        this.sel_coor_start = jceInputStream.read(this.sel_coor_start, 36, false);
        this.sel_remain_time = jceInputStream.read(this.sel_remain_time, 37, false);
        this.sel_remain_dist = jceInputStream.read(this.sel_remain_dist, 38, false);
        this.https = jceInputStream.read(this.https, 39, false);
        this.sref = jceInputStream.read(this.sref, 40, false);
        // Passes the current float, -1.0F on a fresh object, so an absent tag 41 leaves phone_dir
        // unchanged.
        this.phone_dir = jceInputStream.read(this.phone_dir, 41, false);
        this.highway = jceInputStream.read(this.highway, 42, false);
        this.avoid_limit = jceInputStream.read(this.avoid_limit, 43, false);
        this.ph_extra_info = (com.tencent.map.ama.protocol.routesearch.PhExtraInfo) jceInputStream.read(cache_ph_extra_info, 44, false);
        this.imei = jceInputStream.readString(45, false);
        this.nav_mode = jceInputStream.readString(46, false);
        this.br_ver = jceInputStream.read(this.br_ver, 47, false);
        this.is_green_car = jceInputStream.read(this.is_green_car, 48, false);
        // Decoded with the one-string prototype, so the stream produces a list of strings.
        // update_start_routeids under tag 54 is read the same way.
        this.ref_routeids = (ArrayList) jceInputStream.read(cache_ref_routeids, 49, false);
        this.ref_sel_routeid = jceInputStream.readString(50, false);
        this.from_third_party_jump = jceInputStream.read(this.from_third_party_jump, 51, false);
        this.nav_session_id = jceInputStream.readString(52, false);
        this.third_party_name = jceInputStream.readString(53, false);
        this.update_start_routeids = (ArrayList) jceInputStream.read(cache_update_start_routeids, 54, false);
        this.link_info_type = jceInputStream.read(this.link_info_type, 55, false);
        this.screenwidth = jceInputStream.read(this.screenwidth, 56, false);
        this.screenhigh = jceInputStream.read(this.screenhigh, 57, false);
        this.eta_time_stamp = jceInputStream.read(this.eta_time_stamp, 58, false);
        this.nav_scene = jceInputStream.read(this.nav_scene, 59, false);
        this.camera_ver = jceInputStream.read(this.camera_ver, 60, false);
        this.cloud_ver = jceInputStream.read(this.cloud_ver, 61, false);
        this.dbg_info = jceInputStream.readString(62, false);
        this.language = jceInputStream.read(this.language, 63, false);
        this.link_attrib = jceInputStream.read(this.link_attrib, 64, false);
        this.nav_session_id_v2 = jceInputStream.readString(65, false);
        this.start_nav_timestamp = jceInputStream.read(this.start_nav_timestamp, 66, false);
        this.truck_params = (com.tencent.map.ama.protocol.routesearch.TruckParamsReq) jceInputStream.read(cache_truck_params, 67, false);
        this.no_step = jceInputStream.read(this.no_step, 68, false);
        this.exempted_limitids = (ArrayList) jceInputStream.read(cache_exempted_limitids, 69, false);
        this.limit_area_list = (ArrayList) jceInputStream.read(cache_limit_area_list, 70, false);
        // The prototype maps, each holding one entry, give the key and value types. For tag 71
        // these are string to string, and for tag 72 string to byte array, matching what writeTo
        // sends.
        this.trans_data = (Map) jceInputStream.read(cache_trans_data, 71, false);
        this.trans_data_v2 = (Map) jceInputStream.read(cache_trans_data_v2, 72, false);
        this.prefer_bigroad = jceInputStream.read(this.prefer_bigroad, 73, false);
        this.prefer_shorttime = jceInputStream.read(this.prefer_shorttime, 74, false);
        this.cli_param = (com.tencent.map.ama.protocol.common.ClientParam) jceInputStream.read(cache_cli_param, 75, false);
        // This is the last tag read. Because readFrom handles the tags in ascending order, reading
        // stops here and never looks past tag 76.
        this.ev_params = (com.tencent.map.ama.protocol.routesearch.ElectricVehicleParams) jceInputStream.read(cache_ev_params, 76, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Reads the field once into a local, so the null check and the write use the same
        // reference.
        com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo start = this.start;
        if (start != null) {
            // Nullable fields are written only when set. A null start produces no tag 0 at all,
            // which readFrom handles because every tag there is optional.
            jceOutputStream.write(start, 0);
        }
        com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo dest = this.dest;
        if (dest != null) {
            jceOutputStream.write(dest, 1);
        }
        String city = this.city;
        if (city != null) {
            jceOutputStream.write(city, 2);
        }
        // Primitives need no null check and are written with their current values, whatever those
        // are.
        jceOutputStream.write(this.mt, 3);
        jceOutputStream.write(this.cond, 4);
        jceOutputStream.write(this.traffic, 5);
        jceOutputStream.write(this.nohighway, 6);
        jceOutputStream.write(this.notoll, 7);
        String reason = this.reason;
        if (reason != null) {
            jceOutputStream.write(reason, 8);
        }
        jceOutputStream.write(this.adsorb_len, 9);
        String angle = this.angle;
        if (angle != null) {
            jceOutputStream.write(angle, 10);
        }
        String routeid = this.routeid;
        if (routeid != null) {
            jceOutputStream.write(routeid, 11);
        }
        // Tag 13 follows tag 11 directly. Tag 12 is not written here and not read in readFrom.
        jceOutputStream.write(this.yawp, 13);
        String nowRouteid = this.now_routeid;
        if (nowRouteid != null) {
            jceOutputStream.write(nowRouteid, 14);
        }
        // Booleans are written on every call under their tag, including when they are false.
        jceOutputStream.write(this.bNeedUrl, 15);
        ArrayList<com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo> pass = this.pass;
        if (pass != null) {
            // For example, a pass list holding two entries is written under tag 16 as a list of
            // two structs. An empty list is still written, because only null skips the tag.
            jceOutputStream.write(pass, 16);
        }
        byte[] passtag = this.passtag;
        if (passtag != null) {
            jceOutputStream.write(passtag, 17);
        }
        ArrayList<com.tencent.map.ama.protocol.common.Point> bound = this.bound;
        if (bound != null) {
            jceOutputStream.write(bound, 18);
        }
        jceOutputStream.write(this.scale, 19);
        jceOutputStream.write(this.gas, 20);
        jceOutputStream.write(this.jam, 21);
        String carNumber = this.car_number;
        if (carNumber != null) {
            jceOutputStream.write(carNumber, 22);
        }
        // prefer is written unconditionally, so an untouched request sends its default of -1 under
        // tag 23.
        jceOutputStream.write(this.prefer, 23);
        ArrayList<com.tencent.map.ama.protocol.common.Gps> gps = this.gps;
        if (gps != null) {
            jceOutputStream.write(gps, 24);
        }
        String p = this.p;
        if (p != null) {
            jceOutputStream.write(p, 25);
        }
        String args = this.args;
        if (args != null) {
            jceOutputStream.write(args, 26);
        }
        String status = this.status;
        if (status != null) {
            jceOutputStream.write(status, 27);
        }
        jceOutputStream.write(this.lane, 28);
        jceOutputStream.write(this.ts, 29);
        jceOutputStream.write(this.usr_hint, 30);
        String specAngle = this.spec_angle;
        if (specAngle != null) {
            jceOutputStream.write(specAngle, 31);
        }
        com.tencent.map.ama.protocol.common.Point usrPos = this.usr_pos;
        if (usrPos != null) {
            jceOutputStream.write(usrPos, 32);
        }
        String selRouteid = this.sel_routeid;
        if (selRouteid != null) {
            jceOutputStream.write(selRouteid, 33);
        }
        com.tencent.map.ama.protocol.common.Point adjStart = this.adj_start;
        if (adjStart != null) {
            jceOutputStream.write(adjStart, 34);
        }
        String adjAngle = this.adj_angle;
        if (adjAngle != null) {
            jceOutputStream.write(adjAngle, 35);
        }
        jceOutputStream.write(this.sel_coor_start, 36);
        jceOutputStream.write(this.sel_remain_time, 37);
        jceOutputStream.write(this.sel_remain_dist, 38);
        jceOutputStream.write(this.https, 39);
        jceOutputStream.write(this.sref, 40);
        // The float overload writes phone_dir under tag 41. An untouched request sends -1.0F.
        jceOutputStream.write(this.phone_dir, 41);
        jceOutputStream.write(this.highway, 42);
        jceOutputStream.write(this.avoid_limit, 43);
        com.tencent.map.ama.protocol.routesearch.PhExtraInfo phExtraInfo = this.ph_extra_info;
        if (phExtraInfo != null) {
            jceOutputStream.write(phExtraInfo, 44);
        }
        String imei = this.imei;
        if (imei != null) {
            jceOutputStream.write(imei, 45);
        }
        String navMode = this.nav_mode;
        if (navMode != null) {
            jceOutputStream.write(navMode, 46);
        }
        jceOutputStream.write(this.br_ver, 47);
        jceOutputStream.write(this.is_green_car, 48);
        ArrayList<String> refRouteids = this.ref_routeids;
        if (refRouteids != null) {
            jceOutputStream.write(refRouteids, 49);
        }
        String refSelRouteid = this.ref_sel_routeid;
        if (refSelRouteid != null) {
            jceOutputStream.write(refSelRouteid, 50);
        }
        jceOutputStream.write(this.from_third_party_jump, 51);
        String navSessionId = this.nav_session_id;
        if (navSessionId != null) {
            jceOutputStream.write(navSessionId, 52);
        }
        String thirdPartyName = this.third_party_name;
        if (thirdPartyName != null) {
            jceOutputStream.write(thirdPartyName, 53);
        }
        ArrayList<String> updateStartRouteids = this.update_start_routeids;
        if (updateStartRouteids != null) {
            jceOutputStream.write(updateStartRouteids, 54);
        }
        jceOutputStream.write(this.link_info_type, 55);
        jceOutputStream.write(this.screenwidth, 56);
        jceOutputStream.write(this.screenhigh, 57);
        jceOutputStream.write(this.eta_time_stamp, 58);
        jceOutputStream.write(this.nav_scene, 59);
        jceOutputStream.write(this.camera_ver, 60);
        jceOutputStream.write(this.cloud_ver, 61);
        String dbgInfo = this.dbg_info;
        if (dbgInfo != null) {
            jceOutputStream.write(dbgInfo, 62);
        }
        jceOutputStream.write(this.language, 63);
        jceOutputStream.write(this.link_attrib, 64);
        String navSessionIdV2 = this.nav_session_id_v2;
        if (navSessionIdV2 != null) {
            jceOutputStream.write(navSessionIdV2, 65);
        }
        jceOutputStream.write(this.start_nav_timestamp, 66);
        com.tencent.map.ama.protocol.routesearch.TruckParamsReq truckParams = this.truck_params;
        if (truckParams != null) {
            jceOutputStream.write(truckParams, 67);
        }
        jceOutputStream.write(this.no_step, 68);
        ArrayList<Integer> exemptedLimitids = this.exempted_limitids;
        if (exemptedLimitids != null) {
            jceOutputStream.write(exemptedLimitids, 69);
        }
        ArrayList<com.tencent.map.ama.protocol.routesearch.LimitArea> limitAreaList = this.limit_area_list;
        if (limitAreaList != null) {
            jceOutputStream.write(limitAreaList, 70);
        }
        Map<String, String> transData = this.trans_data;
        if (transData != null) {
            // Each map is written whole under its tag only when it is non-null, so an empty map
            // still produces the tag.
            jceOutputStream.write(transData, 71);
        }
        Map<String, byte[]> transDataV2 = this.trans_data_v2;
        if (transDataV2 != null) {
            jceOutputStream.write(transDataV2, 72);
        }
        jceOutputStream.write(this.prefer_bigroad, 73);
        jceOutputStream.write(this.prefer_shorttime, 74);
        com.tencent.map.ama.protocol.common.ClientParam cliParam = this.cli_param;
        if (cliParam != null) {
            jceOutputStream.write(cliParam, 75);
        }
        com.tencent.map.ama.protocol.routesearch.ElectricVehicleParams evParams = this.ev_params;
        if (evParams != null) {
            // This last write must keep tag 76 so that readFrom, which reads ev_params from tag
            // 76, finds it.
            jceOutputStream.write(evParams, 76);
        }
    }

    @Override
    public Object clone() {
        try {
            // Delegates to the superclass clone. No field is copied here, so any deeper copying
            // depends on that superclass.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // If the superclass refuses to clone, the caller receives null instead of an
            // exception, so callers have to check the result.
            return null;
        }
    }

    static {
        // Each list prototype gets exactly one element, and readFrom relies on that single element
        // to learn the element type of its list.
        com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo simplePOIRequestInfo = new com.tencent.map.ama.protocol.routesearch.SimplePOIRequestInfo();
        cache_pass.add(simplePOIRequestInfo);
        // Creates a one-byte array and assigns it to cache_passtag before setting its only byte to
        // 0. The field and the local name the same array, so the write is visible through
        // cache_passtag.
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
        // A single empty string is enough to mark the elements of this list as strings.
        // update_start_routeids below gets the same prototype.
        cache_ref_routeids.add("");
        cache_update_start_routeids = new ArrayList<>();
        cache_update_start_routeids.add("");
        cache_truck_params = new com.tencent.map.ama.protocol.routesearch.TruckParamsReq();
        cache_exempted_limitids = new ArrayList<>();
        // The boxed 0 marks the elements of exempted_limitids as integers.
        cache_exempted_limitids.add(0);
        cache_limit_area_list = new ArrayList<>();
        cache_limit_area_list.add(new com.tencent.map.ama.protocol.routesearch.LimitArea());
        cache_trans_data = new HashMap<>();
        // One entry whose key and value are both empty strings marks trans_data as a map from
        // string to string.
        cache_trans_data.put("", "");
        cache_trans_data_v2 = new HashMap<>();
        // This map's one entry has a one-byte array as its value, which marks trans_data_v2 as a
        // map from string to byte array.
        cache_trans_data_v2.put("", new byte[]{0});
        cache_cli_param = new com.tencent.map.ama.protocol.common.ClientParam();
        // The last prototype is created here. After this line, every cache_ field that readFrom
        // passes to the stream is non-null.
        cache_ev_params = new com.tencent.map.ama.protocol.routesearch.ElectricVehicleParams();
    }
}
