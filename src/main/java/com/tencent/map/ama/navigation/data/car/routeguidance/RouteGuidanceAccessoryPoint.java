package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Each field has a fixed number, from 0 (type) to 25 (light), in declaration order. readFrom and
 * writeTo must use the same number for a field, and a new field would take 26.
 */
public final class RouteGuidanceAccessoryPoint extends JceStruct implements Cloneable {
    // 类型定义
    public int type = 0;
    // 所在路段ID
    public int segmentIndex = 0;
    // 道路等级
    public int roadType = 0;
    public int distance = 0;
    // 点的名称
    public String name = "";
    public RouteGuidanceMapPoint mapPoint = null;
    public int subType = 0;
    public int speed = 0;
    public int nextSapaDist = 0;
    public int tunnelLen = 0;
    public int eventIndex = 0;
    public int innerState = 0;
    public int userTag = 0;
    public int accessoryIndex = 0;
    // 数据唯一id
    public int uid = 0;
    public int fb_sign = 0;
    public int isRisk = 0;
    public int innerCount = 0;
    public int innerUsage = 0;
    public int innerType = 0;
    public int section_id = 0;
    public int section_length = 0;
    public String busActiveTime = "";
    public String tsection = "";
    // 附属信息点信息串
    public String accessoryInfo = "";
    public int light = 0;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Lists every field in declaration order. Keep it in step with displaySimple, equals, readFrom
     * and writeTo when fields change.
     */
    public void display(StringBuilder sb, int l) {
        b_2 displayer = new b_2(sb, l);
        displayer.e(type, "type");
        displayer.e(segmentIndex, "segmentIndex");
        displayer.e(roadType, "roadType");
        displayer.e(distance, "distance");
        displayer.i(name, "name");
        displayer.g(mapPoint, "mapPoint");
        displayer.e(subType, "subType");
        displayer.e(speed, "speed");
        displayer.e(nextSapaDist, "nextSapaDist");
        displayer.e(tunnelLen, "tunnelLen");
        displayer.e(eventIndex, "eventIndex");
        displayer.e(innerState, "innerState");
        displayer.e(userTag, "userTag");
        displayer.e(accessoryIndex, "accessoryIndex");
        displayer.e(uid, "uid");
        displayer.e(fb_sign, "fb_sign");
        displayer.e(isRisk, "isRisk");
        displayer.e(innerCount, "innerCount");
        displayer.e(innerUsage, "innerUsage");
        displayer.e(innerType, "innerType");
        displayer.e(section_id, "section_id");
        displayer.e(section_length, "section_length");
        displayer.i(busActiveTime, "busActiveTime");
        displayer.i(tsection, "tsection");
        displayer.i(accessoryInfo, "accessoryInfo");
        displayer.e(light, "light");
    }

    /**
     * Every call passes true except the last one (light), which passes false. To add a field after
     * light, switch light to true and give the new last call false.
     */
    public void displaySimple(StringBuilder sb, int l) {
        b_2 displayer = new b_2(sb, l);
        displayer.x(type, true);
        displayer.x(segmentIndex, true);
        displayer.x(roadType, true);
        displayer.x(distance, true);
        displayer.B(name, true);
        displayer.z(mapPoint, true);
        displayer.x(subType, true);
        displayer.x(speed, true);
        displayer.x(nextSapaDist, true);
        displayer.x(tunnelLen, true);
        displayer.x(eventIndex, true);
        displayer.x(innerState, true);
        displayer.x(userTag, true);
        displayer.x(accessoryIndex, true);
        displayer.x(uid, true);
        displayer.x(fb_sign, true);
        displayer.x(isRisk, true);
        displayer.x(innerCount, true);
        displayer.x(innerUsage, true);
        displayer.x(innerType, true);
        displayer.x(section_id, true);
        displayer.x(section_length, true);
        displayer.B(busActiveTime, true);
        displayer.B(tsection, true);
        displayer.B(accessoryInfo, true);
        displayer.x(light, false);
    }

    /**
     * All 26 fields take part. A field left out here would make points that differ only in that
     * field compare equal.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RouteGuidanceAccessoryPoint other = (RouteGuidanceAccessoryPoint)o;
        return (   f_2.f(type, other.type)
                   && f_2.f(segmentIndex, other.segmentIndex)
                   && f_2.f(roadType, other.roadType)
                   && f_2.f(distance, other.distance)
                   && f_2.h(name, other.name)
                   && f_2.h(mapPoint, other.mapPoint)
                   && f_2.f(subType, other.subType)
                   && f_2.f(speed, other.speed)
                   && f_2.f(nextSapaDist, other.nextSapaDist)
                   && f_2.f(tunnelLen, other.tunnelLen)
                   && f_2.f(eventIndex, other.eventIndex)
                   && f_2.f(innerState, other.innerState)
                   && f_2.f(userTag, other.userTag)
                   && f_2.f(accessoryIndex, other.accessoryIndex)
                   && f_2.f(uid, other.uid)
                   && f_2.f(fb_sign, other.fb_sign)
                   && f_2.f(isRisk, other.isRisk)
                   && f_2.f(innerCount, other.innerCount)
                   && f_2.f(innerUsage, other.innerUsage)
                   && f_2.f(innerType, other.innerType)
                   && f_2.f(section_id, other.section_id)
                   && f_2.f(section_length, other.section_length)
                   && f_2.h(busActiveTime, other.busActiveTime)
                   && f_2.h(tsection, other.tsection)
                   && f_2.h(accessoryInfo, other.accessoryInfo)
                   && f_2.f(light, other.light));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Int fields pass their current value. The strings (numbers 4, 22, 23 and 24) are read without
     * one.
     */
    public void readFrom(c_2 _is) {
        type = _is.f(type, 0, false);
        segmentIndex = _is.f(segmentIndex, 1, false);
        roadType = _is.f(roadType, 2, false);
        distance = _is.f(distance, 3, false);
        name = _is.z(4, false);
        // mapPoint is replaced by the result built from the shared defaultMapPoint.
        mapPoint = (RouteGuidanceMapPoint) _is.h(RouteGuidanceAccessoryPoint.defaultMapPoint, 5, false);
        subType = _is.f(subType, 6, false);
        speed = _is.f(speed, 7, false);
        nextSapaDist = _is.f(nextSapaDist, 8, false);
        tunnelLen = _is.f(tunnelLen, 9, false);
        eventIndex = _is.f(eventIndex, 10, false);
        innerState = _is.f(innerState, 11, false);
        userTag = _is.f(userTag, 12, false);
        accessoryIndex = _is.f(accessoryIndex, 13, false);
        uid = _is.f(uid, 14, false);
        fb_sign = _is.f(fb_sign, 15, false);
        isRisk = _is.f(isRisk, 16, false);
        innerCount = _is.f(innerCount, 17, false);
        innerUsage = _is.f(innerUsage, 18, false);
        innerType = _is.f(innerType, 19, false);
        section_id = _is.f(section_id, 20, false);
        section_length = _is.f(section_length, 21, false);
        busActiveTime = _is.z(22, false);
        tsection = _is.z(23, false);
        accessoryInfo = _is.z(24, false);
        light = _is.f(light, 25, false);
    }

    /**
     * Strings and mapPoint are skipped when null. Int fields are always written, even when 0.
     */
    public void writeTo(d_2 _os) {
        _os.h(type, 0);
        _os.h(segmentIndex, 1);
        _os.h(roadType, 2);
        _os.h(distance, 3);
        if (null != name) {
            _os.l(name, 4);
        }
        if (null != mapPoint) {
            _os.j(mapPoint, 5);
        }
        _os.h(subType, 6);
        _os.h(speed, 7);
        _os.h(nextSapaDist, 8);
        _os.h(tunnelLen, 9);
        _os.h(eventIndex, 10);
        _os.h(innerState, 11);
        _os.h(userTag, 12);
        _os.h(accessoryIndex, 13);
        _os.h(uid, 14);
        _os.h(fb_sign, 15);
        _os.h(isRisk, 16);
        _os.h(innerCount, 17);
        _os.h(innerUsage, 18);
        _os.h(innerType, 19);
        _os.h(section_id, 20);
        _os.h(section_length, 21);
        if (null != busActiveTime) {
            _os.l(busActiveTime, 22);
        }
        if (null != tsection) {
            _os.l(tsection, 23);
        }
        if (null != accessoryInfo) {
            _os.l(accessoryInfo, 24);
        }
        _os.h(light, 25);
    }

    public String className() {
        return "routeguidance.RouteGuidanceAccessoryPoint";
    }

    // Prototype instance used when reading the mapPoint field
    public static RouteGuidanceMapPoint defaultMapPoint = new RouteGuidanceMapPoint();
}
