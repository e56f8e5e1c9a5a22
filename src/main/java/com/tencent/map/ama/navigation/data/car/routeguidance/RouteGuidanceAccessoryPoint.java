/*
 * Holds one point attached to a route, such as the camera in CallbackCameraPassby, and moves it to
 * and from the JCE binary format. Each of its 26 fields has a fixed tag from 0 to 25 in
 * declaration order, and readFrom and writeTo both use these tags. display, displaySimple and
 * equals walk the fields in the same order. The nested mapPoint at tag 5 is itself a JceStruct,
 * read through the shared defaultMapPoint prototype. Int fields are always written, while name,
 * the three later strings and mapPoint are skipped when null. Changing a tag or a field type
 * breaks bytes exchanged with the other side of the format.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class RouteGuidanceAccessoryPoint extends JceStruct implements Cloneable {
    // 类型定义
    public int type = 0;
    // 所在路段ID
    public int segmentIndex = 0;
    // 道路等级
    public int roadType = 0;
    /**
     * Defaults to 0 and is written on every writeTo, like every int field here, so a zero is sent
     * explicitly rather than left out.
     */
    public int distance = 0;
    // 点的名称
    public String name = "";
    /**
     * Stays null on a fresh instance, so writeTo omits tag 5 until a point is assigned or read.
     */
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
    /**
     * Like name, tsection and accessoryInfo, this starts as an empty string, which is non-null and
     * therefore still written; only setting it to null drops its tag.
     */
    public String busActiveTime = "";
    public String tsection = "";
    // 附属信息点信息串
    public String accessoryInfo = "";
    public int light = 0;

    /**
     * super.clone copies the fields; if it throws CloneNotSupportedException, the exception is
     * dropped and null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Prints every field with its name in tag order from 0 to 25, with mapPoint shown as a nested
     * struct.
     */
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(type, "type");
        displayer.display(segmentIndex, "segmentIndex");
        displayer.display(roadType, "roadType");
        displayer.display(distance, "distance");
        displayer.display(name, "name");
        displayer.display(mapPoint, "mapPoint");
        displayer.display(subType, "subType");
        displayer.display(speed, "speed");
        displayer.display(nextSapaDist, "nextSapaDist");
        displayer.display(tunnelLen, "tunnelLen");
        displayer.display(eventIndex, "eventIndex");
        displayer.display(innerState, "innerState");
        displayer.display(userTag, "userTag");
        displayer.display(accessoryIndex, "accessoryIndex");
        displayer.display(uid, "uid");
        displayer.display(fb_sign, "fb_sign");
        displayer.display(isRisk, "isRisk");
        displayer.display(innerCount, "innerCount");
        displayer.display(innerUsage, "innerUsage");
        displayer.display(innerType, "innerType");
        displayer.display(section_id, "section_id");
        displayer.display(section_length, "section_length");
        displayer.display(busActiveTime, "busActiveTime");
        displayer.display(tsection, "tsection");
        displayer.display(accessoryInfo, "accessoryInfo");
        displayer.display(light, "light");
    }

    /**
     * Passes true after each field except light, the last, so only the final value has no
     * separator after it.
     */
    public void displaySimple(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.displaySimple(type, true);
        displayer.displaySimple(segmentIndex, true);
        displayer.displaySimple(roadType, true);
        displayer.displaySimple(distance, true);
        displayer.displaySimple(name, true);
        displayer.displaySimple(mapPoint, true);
        displayer.displaySimple(subType, true);
        displayer.displaySimple(speed, true);
        displayer.displaySimple(nextSapaDist, true);
        displayer.displaySimple(tunnelLen, true);
        displayer.displaySimple(eventIndex, true);
        displayer.displaySimple(innerState, true);
        displayer.displaySimple(userTag, true);
        displayer.displaySimple(accessoryIndex, true);
        displayer.displaySimple(uid, true);
        displayer.displaySimple(fb_sign, true);
        displayer.displaySimple(isRisk, true);
        displayer.displaySimple(innerCount, true);
        displayer.displaySimple(innerUsage, true);
        displayer.displaySimple(innerType, true);
        displayer.displaySimple(section_id, true);
        displayer.displaySimple(section_length, true);
        displayer.displaySimple(busActiveTime, true);
        displayer.displaySimple(tsection, true);
        displayer.displaySimple(accessoryInfo, true);
        displayer.displaySimple(light, false);
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // All 26 fields must match, including the strings and the nested mapPoint, for two points
        // to be equal.
        RouteGuidanceAccessoryPoint other = (RouteGuidanceAccessoryPoint)o;
        return (   JceUtil.equals(type, other.type)
                   && JceUtil.equals(segmentIndex, other.segmentIndex)
                   && JceUtil.equals(roadType, other.roadType)
                   && JceUtil.equals(distance, other.distance)
                   && JceUtil.equals(name, other.name)
                   && JceUtil.equals(mapPoint, other.mapPoint)
                   && JceUtil.equals(subType, other.subType)
                   && JceUtil.equals(speed, other.speed)
                   && JceUtil.equals(nextSapaDist, other.nextSapaDist)
                   && JceUtil.equals(tunnelLen, other.tunnelLen)
                   && JceUtil.equals(eventIndex, other.eventIndex)
                   && JceUtil.equals(innerState, other.innerState)
                   && JceUtil.equals(userTag, other.userTag)
                   && JceUtil.equals(accessoryIndex, other.accessoryIndex)
                   && JceUtil.equals(uid, other.uid)
                   && JceUtil.equals(fb_sign, other.fb_sign)
                   && JceUtil.equals(isRisk, other.isRisk)
                   && JceUtil.equals(innerCount, other.innerCount)
                   && JceUtil.equals(innerUsage, other.innerUsage)
                   && JceUtil.equals(innerType, other.innerType)
                   && JceUtil.equals(section_id, other.section_id)
                   && JceUtil.equals(section_length, other.section_length)
                   && JceUtil.equals(busActiveTime, other.busActiveTime)
                   && JceUtil.equals(tsection, other.tsection)
                   && JceUtil.equals(accessoryInfo, other.accessoryInfo)
                   && JceUtil.equals(light, other.light));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the field's current value as the default, and required is false, so
        // a tag missing from the input leaves that field unchanged; for example, a stream without
        // tag 3 keeps distance at whatever it held, which is 0 on a new object.
        type = _is.read(type, 0, false);
        segmentIndex = _is.read(segmentIndex, 1, false);
        roadType = _is.read(roadType, 2, false);
        distance = _is.read(distance, 3, false);
        // Strings are read with readString by tag alone, without the current value passed as a
        // default.
        name = _is.readString(4, false);
        // defaultMapPoint is shared by all instances and only names the struct type to decode for
        // tag 5.
        mapPoint = (RouteGuidanceMapPoint) _is.read(RouteGuidanceAccessoryPoint.defaultMapPoint, 5, false);
        subType = _is.read(subType, 6, false);
        speed = _is.read(speed, 7, false);
        nextSapaDist = _is.read(nextSapaDist, 8, false);
        tunnelLen = _is.read(tunnelLen, 9, false);
        eventIndex = _is.read(eventIndex, 10, false);
        innerState = _is.read(innerState, 11, false);
        userTag = _is.read(userTag, 12, false);
        accessoryIndex = _is.read(accessoryIndex, 13, false);
        uid = _is.read(uid, 14, false);
        fb_sign = _is.read(fb_sign, 15, false);
        isRisk = _is.read(isRisk, 16, false);
        innerCount = _is.read(innerCount, 17, false);
        innerUsage = _is.read(innerUsage, 18, false);
        innerType = _is.read(innerType, 19, false);
        section_id = _is.read(section_id, 20, false);
        section_length = _is.read(section_length, 21, false);
        // Tags 22 to 24 hold the three trailing strings, and light follows at tag 25.
        busActiveTime = _is.readString(22, false);
        tsection = _is.readString(23, false);
        accessoryInfo = _is.readString(24, false);
        light = _is.read(light, 25, false);
    }

    /**
     * Writes in tag order. For a new instance with all defaults, tags 0 to 4 and 6 to 25 are
     * written, the empty strings included, and only tag 5 is absent because mapPoint is null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(type, 0);
        _os.write(segmentIndex, 1);
        _os.write(roadType, 2);
        _os.write(distance, 3);
        // A null name drops tag 4 from the output, so the reader sees it as a missing optional
        // field.
        if (null != name) {
            _os.write(name, 4);
        }
        if (null != mapPoint) {
            _os.write(mapPoint, 5);
        }
        _os.write(subType, 6);
        _os.write(speed, 7);
        _os.write(nextSapaDist, 8);
        _os.write(tunnelLen, 9);
        _os.write(eventIndex, 10);
        _os.write(innerState, 11);
        _os.write(userTag, 12);
        _os.write(accessoryIndex, 13);
        _os.write(uid, 14);
        _os.write(fb_sign, 15);
        _os.write(isRisk, 16);
        _os.write(innerCount, 17);
        _os.write(innerUsage, 18);
        _os.write(innerType, 19);
        _os.write(section_id, 20);
        _os.write(section_length, 21);
        if (null != busActiveTime) {
            _os.write(busActiveTime, 22);
        }
        if (null != tsection) {
            _os.write(tsection, 23);
        }
        if (null != accessoryInfo) {
            _os.write(accessoryInfo, 24);
        }
        // light is written last, even when 0, closing the fixed tag sequence.
        _os.write(light, 25);
    }

    /**
     * Returns the routeguidance-qualified type name rather than the Java package path.
     */
    public String className() {
        return "routeguidance.RouteGuidanceAccessoryPoint";
    }

    // Prototype instance used when reading the mapPoint field
    public static RouteGuidanceMapPoint defaultMapPoint = new RouteGuidanceMapPoint();
}
