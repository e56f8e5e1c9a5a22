/*
 * Serializes a camera pass-by callback with the JCE library: the camera point goes under tag 0 and
 * the GPS speed under tag 1. readFrom and writeTo must keep these tags in step with whatever reads
 * or writes the same bytes. display and displaySimple print the same two fields in tag order for
 * logging.
 */
package com.tencent.map.ama.navigation.data.car.routeguidance;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class CallbackCameraPassby extends JceStruct implements Cloneable {
    // 摄像头信息
    public RouteGuidanceAccessoryPoint camera = null;
    // GPS速度
    public float gps_speed = 0.0f;

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(camera, "camera");
        displayer.display(gps_speed, "gps_speed");
    }

    @Override
    public void displaySimple(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.displaySimple(camera, true);
        displayer.displaySimple(gps_speed, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        CallbackCameraPassby other = (CallbackCameraPassby)o;
        return (   JceUtil.equals(camera, other.camera)
                   && JceUtil.equals(gps_speed, other.gps_speed));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The shared defaultCamera instance only tells the reader which struct type to build for
        // tag 0; required is false, so an absent tag raises no error.
        camera = (RouteGuidanceAccessoryPoint) _is.read(CallbackCameraPassby.defaultCamera, 0, false);
        gps_speed = _is.read(gps_speed, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null camera is left out, so tag 0 is absent from the output and only gps_speed is
        // written.
        if (null != camera) {
            _os.write(camera, 0);
        }
        _os.write(gps_speed, 1);
    }

    @Override
    public String className() {
        return "routeguidance.CallbackCameraPassby";
    }

    // Prototype instance used when reading the camera field
    public static RouteGuidanceAccessoryPoint defaultCamera = new RouteGuidanceAccessoryPoint();
}
