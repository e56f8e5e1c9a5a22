/*
 * Describes one step of a walking route, with its text, road values, coordinate range, tips,
 * lights, AR lane values and indoor floor, door and landmark details, and serialises it in the JCE
 * tagged format. writeTo and readFrom use tags 0 to 25 in the same order. readFrom decodes lists
 * and nested structs by passing the static cache_ prototypes filled in the static block. Every
 * field is optional on the wire: numbers are always written, and strings and objects only when
 * non-null. display, displaySimple and equals walk the same field list, so a new field must be
 * added to all five methods under a fresh tag.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class WalkRouteSegment extends JceStruct implements Cloneable {
    /**
     * Static type samples shared by all instances; this list is created here and given its element
     * in the static block, which runs before any readFrom can use it.
     */
    public static ArrayList<WalkTip> cache_vWalkTips = new ArrayList<>();
    public static SimpleXPInfo cache_xpinfo;
    public static ArrayList<Light> cache_vLights;
    public static IndoorDoorInfo cache_door_info;
    public static ArrayList<IndoorLandMarkers> cache_vLand_markers;

    public String action = "";

    /**
     坐标总数
     */
    public int coorNum = 0;

    /**
     坐标开始下标
     */
    public int coorStart = 0;

    /**
     路名
     */
    public String roadName = "";

    /**
     距离
     */
    public int roadLength = 0;

    public String dir = "";

    /**
     引导语
     */
    public String textInfo = "";

    public ArrayList<WalkTip> vWalk_tips = null;

    public SimpleXPInfo xpinfo = null;

    /**
     路口交通灯信息
     */
    public ArrayList<Light> vLights = null;

    /**
     道路宽度
     */
    public int roadWidth = 0;

    public int end_light = 0;

    public float outAngle = 0F;

    public int ar_seg_width = 0;

    public long ar_form_way = 0L;

    public int ar_lanes_s2e = 0;

    public int ar_lanes_e2s = 0;

    public String buildingId = "";

    public int cl_type = 0;

    public int maneuverType = 0;

    /**
     起点楼层名
     */
    public String start_floor_name = "";

    /**
     起始点楼层
     */
    public int start_floor = 0;

    /**
     终点楼层名
     */
    public String end_floor_name = "";

    /**
     终点楼层
     */
    public int end_floor = 0;

    /**
     该段路上的门信息
     */
    public IndoorDoorInfo door_info = null;

    /**
     该段路上的Poi信息
     */
    public ArrayList<IndoorLandMarkers> vLand_markers = null;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Strings are written only when non-null, so a null string comes back from readFrom as
        // whatever readString yields for an absent tag.
        if (null != action) {
            _os.write(action, 0);
        }
        // Primitive fields have no null state, so they are written every time, even when 0.
        _os.write(coorNum, 1);
        _os.write(coorStart, 2);
        if (null != roadName) {
            _os.write(roadName, 3);
        }
        _os.write(roadLength, 4);
        if (null != dir) {
            _os.write(dir, 5);
        }
        if (null != textInfo) {
            _os.write(textInfo, 6);
        }
        if (null != vWalk_tips) {
            _os.write(vWalk_tips, 7);
        }
        if (null != xpinfo) {
            _os.write(xpinfo, 8);
        }
        if (null != vLights) {
            _os.write(vLights, 9);
        }
        _os.write(roadWidth, 10);
        _os.write(end_light, 11);
        // outAngle goes out as a JCE float, and readFrom must keep passing a float default so the
        // matching read overload is chosen.
        _os.write(outAngle, 12);
        _os.write(ar_seg_width, 13);
        _os.write(ar_form_way, 14);
        _os.write(ar_lanes_s2e, 15);
        _os.write(ar_lanes_e2s, 16);
        if (null != buildingId) {
            _os.write(buildingId, 17);
        }
        _os.write(cl_type, 18);
        _os.write(maneuverType, 19);
        if (null != start_floor_name) {
            _os.write(start_floor_name, 20);
        }
        _os.write(start_floor, 21);
        if (null != end_floor_name) {
            _os.write(end_floor_name, 22);
        }
        _os.write(end_floor, 23);
        // Indoor door and landmark data take the highest tags, 24 and 25, so a new field needs tag
        // 26 or above in both writeTo and readFrom.
        if (null != door_info) {
            _os.write(door_info, 24);
        }
        if (null != vLand_markers) {
            _os.write(vLand_markers, 25);
        }
    }

    // Prototype elements that tell the input stream which element types to decode
    static {
        // Each list gets one element so the decoder can learn the element type; the objects serve
        // only as samples.
        WalkTip tip = new WalkTip();
        cache_vWalkTips.add(tip);
        cache_xpinfo = new SimpleXPInfo();
        cache_vLights = new ArrayList<>();
        Light light = new Light();
        cache_vLights.add(light);
        cache_door_info = new IndoorDoorInfo();
        cache_vLand_markers = new ArrayList<>();
        IndoorLandMarkers markers = new IndoorLandMarkers();
        cache_vLand_markers.add(markers);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag here is optional, so a stream carrying none of them still decodes.
        action = _is.readString(0, false);
        // Numeric reads pass the current field as the default, so an absent tag keeps the existing
        // value: 0 on a new object, but the earlier value when one instance is decoded twice.
        coorNum = _is.read(coorNum, 1, false);
        coorStart = _is.read(coorStart, 2, false);
        roadName = _is.readString(3, false);
        roadLength = _is.read(roadLength, 4, false);
        dir = _is.readString(5, false);
        textInfo = _is.readString(6, false);
        // The sample list fixes the element type to WalkTip; the unchecked cast relies on tag 7
        // holding such a list.
        vWalk_tips = (ArrayList<WalkTip>) _is.read(cache_vWalkTips, 7, false);
        xpinfo = (SimpleXPInfo) _is.read(cache_xpinfo, 8, false);
        vLights = (ArrayList<Light>) _is.read(cache_vLights, 9, false);
        roadWidth = _is.read(roadWidth, 10, false);
        end_light = _is.read(end_light, 11, false);
        // Passing the float field selects the float overload of read, just as the long field at
        // tag 14 selects the long one; changing a field's type changes which decoder runs.
        outAngle = _is.read(outAngle, 12, false);
        ar_seg_width = _is.read(ar_seg_width, 13, false);
        ar_form_way = _is.read(ar_form_way, 14, false);
        ar_lanes_s2e = _is.read(ar_lanes_s2e, 15, false);
        ar_lanes_e2s = _is.read(ar_lanes_e2s, 16, false);
        buildingId = _is.readString(17, false);
        cl_type = _is.read(cl_type, 18, false);
        maneuverType = _is.read(maneuverType, 19, false);
        start_floor_name = _is.readString(20, false);
        start_floor = _is.read(start_floor, 21, false);
        end_floor_name = _is.readString(22, false);
        end_floor = _is.read(end_floor, 23, false);
        // Nested structs are decoded through their prototypes, like the lists above.
        door_info = (IndoorDoorInfo) _is.read(cache_door_info, 24, false);
        vLand_markers = (ArrayList<IndoorLandMarkers>) _is.read(cache_vLand_markers, 25, false);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // CloneNotSupportedException is caught and null returned, so callers of clone must
            // cope with a null result.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        try {
            // Returns 0 after printing a stack trace, so every segment shares one hash value.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are printed in tag order, each labelled with its Java name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(action, "action");
        _ds.display(coorNum, "coorNum");
        _ds.display(coorStart, "coorStart");
        _ds.display(roadName, "roadName");
        _ds.display(roadLength, "roadLength");
        _ds.display(dir, "dir");
        _ds.display(textInfo, "textInfo");
        _ds.display(vWalk_tips, "vWalk_tips");
        _ds.display(xpinfo, "xpinfo");
        _ds.display(vLights, "vLights");
        _ds.display(roadWidth, "roadWidth");
        _ds.display(end_light, "end_light");
        _ds.display(outAngle, "outAngle");
        _ds.display(ar_seg_width, "ar_seg_width");
        _ds.display(ar_form_way, "ar_form_way");
        _ds.display(ar_lanes_s2e, "ar_lanes_s2e");
        _ds.display(ar_lanes_e2s, "ar_lanes_e2s");
        _ds.display(buildingId, "buildingId");
        _ds.display(cl_type, "cl_type");
        _ds.display(maneuverType, "maneuverType");
        _ds.display(start_floor_name, "start_floor_name");
        _ds.display(start_floor, "start_floor");
        _ds.display(end_floor_name, "end_floor_name");
        _ds.display(end_floor, "end_floor");
        _ds.display(door_info, "door_info");
        _ds.display(vLand_markers, "vLand_markers");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // Every field but the last passes true, so a separator is written only between values.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(action, true);
        _ds.displaySimple(coorNum, true);
        _ds.displaySimple(coorStart, true);
        _ds.displaySimple(roadName, true);
        _ds.displaySimple(roadLength, true);
        _ds.displaySimple(dir, true);
        _ds.displaySimple(textInfo, true);
        _ds.displaySimple(vWalk_tips, true);
        _ds.displaySimple(xpinfo, true);
        _ds.displaySimple(vLights, true);
        _ds.displaySimple(roadWidth, true);
        _ds.displaySimple(end_light, true);
        _ds.displaySimple(outAngle, true);
        _ds.displaySimple(ar_seg_width, true);
        _ds.displaySimple(ar_form_way, true);
        _ds.displaySimple(ar_lanes_s2e, true);
        _ds.displaySimple(ar_lanes_e2s, true);
        _ds.displaySimple(buildingId, true);
        _ds.displaySimple(cl_type, true);
        _ds.displaySimple(maneuverType, true);
        _ds.displaySimple(start_floor_name, true);
        _ds.displaySimple(start_floor, true);
        _ds.displaySimple(end_floor_name, true);
        _ds.displaySimple(end_floor, true);
        _ds.displaySimple(door_info, true);
        // A field added after vLand_markers must take over this false, and vLand_markers must
        // switch to true.
        _ds.displaySimple(vLand_markers, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        // A non-null argument of another type causes a ClassCastException; otherwise all 26
        // fields, nested lists and structs included, are compared through JceUtil.equals.
        WalkRouteSegment m = (WalkRouteSegment) o;
        return JceUtil.equals(action, m.action) && JceUtil.equals(coorNum, m.coorNum) && JceUtil.equals(coorStart, m.coorStart) && JceUtil.equals(roadName, m.roadName) && JceUtil.equals(roadLength, m.roadLength) && JceUtil.equals(dir, m.dir) && JceUtil.equals(textInfo, m.textInfo) && JceUtil.equals(vWalk_tips, m.vWalk_tips) && JceUtil.equals(xpinfo, m.xpinfo) && JceUtil.equals(vLights, m.vLights) && JceUtil.equals(roadWidth, m.roadWidth) && JceUtil.equals(end_light, m.end_light) && JceUtil.equals(outAngle, m.outAngle) && JceUtil.equals(ar_seg_width, m.ar_seg_width) && JceUtil.equals(ar_form_way, m.ar_form_way) && JceUtil.equals(ar_lanes_s2e, m.ar_lanes_s2e) && JceUtil.equals(ar_lanes_e2s, m.ar_lanes_e2s) && JceUtil.equals(buildingId, m.buildingId) && JceUtil.equals(cl_type, m.cl_type) && JceUtil.equals(maneuverType, m.maneuverType) && JceUtil.equals(start_floor_name, m.start_floor_name) && JceUtil.equals(start_floor, m.start_floor) && JceUtil.equals(end_floor_name, m.end_floor_name) && JceUtil.equals(end_floor, m.end_floor) && JceUtil.equals(door_info, m.door_info) && JceUtil.equals(vLand_markers, m.vLand_markers);
    }

    @Override
    public String className() {
        // Name reported to the JCE runtime, with the same routesearch prefix used by the other
        // classes here.
        return "routesearch.WalkRouteSegment";
    }
}
