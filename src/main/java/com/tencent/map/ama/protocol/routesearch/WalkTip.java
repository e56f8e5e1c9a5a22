/*
 * Marks a run of route points that should show a tip of a given type, and encodes it as three
 * optional JCE fields under tags 0, 1 and 2.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class WalkTip extends JceStruct implements Cloneable {
    /**
     起始点index
     */
    public int coor_start = 0;

    /**
     需要展示tips的点数量
     */
    public int coor_num = 0;

    /**
     tips类型
     */
    public String type = "";

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both ints are always written, but type only when non-null; a null type is therefore
        // absent on the wire, and readFrom replaces it with whatever readString yields.
        _os.write(coor_start, 0);
        _os.write(coor_num, 1);
        if (null != type) {
            _os.write(type, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // An absent tag keeps the current int, so a reused WalkTip retains the values from its
        // previous decode.
        coor_start = _is.read(coor_start, 0, false);
        coor_num = _is.read(coor_num, 1, false);
        type = _is.readString(2, false);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        try {
            // Every WalkTip hashes to 0, and each call also prints a stack trace.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(coor_start, "coor_start");
        _ds.display(coor_num, "coor_num");
        _ds.display(type, "type");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(coor_start, true);
        _ds.displaySimple(coor_num, true);
        // false marks type as the last field, so no separator follows it.
        _ds.displaySimple(type, false);
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        // Casting throws ClassCastException for a non-null argument that is not a WalkTip.
        WalkTip m = (WalkTip) o;
        return JceUtil.equals(coor_start, m.coor_start) && JceUtil.equals(coor_num, m.coor_num) && JceUtil.equals(type, m.type);
    }

    @Override
    public String className() {
        return "routesearch.WalkTip";
    }
}
