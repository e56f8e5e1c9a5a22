/*
 * Holds client-side request parameters: an operation code, two strings and two int fields,
 * serialized as JCE tags 0 to 4. The operation code starts from the DEFAULT constant of
 * ClientOperationType. The other fields start at 0 or the empty string. readFrom and writeTo share
 * the tag layout, and the display methods and equals follow it in the same order.
 */
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class ClientParam extends JceStruct implements Cloneable {
    /**
     * A public static int shared by all instances. It is not part of any read, write, display or
     * equals step, so it never travels with a serialized instance.
     */
    public static int reserved = 0;
    public int need_link_id;
    public int opera;
    public int req_from_route_proxy;
    public String strFr;
    public String strUserId;

    public ClientParam() {
        // Stores the int that ClientOperationType.DEFAULT.value() returns, so a fresh instance
        // writes that code under tag 0 rather than 0.
        this.opera = ClientOperationType.DEFAULT.value();
        this.strFr = "";
        this.strUserId = "";
        this.need_link_id = 0;
        this.req_from_route_proxy = 0;
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy of the five fields; the strings are shared.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public String className() {
        return "common.ClientParam";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.opera, "opera");
        jceDisplayer.display(this.strFr, "strFr");
        jceDisplayer.display(this.strUserId, "strUserId");
        jceDisplayer.display(this.need_link_id, "need_link_id");
        jceDisplayer.display(this.req_from_route_proxy, "req_from_route_proxy");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.opera, true);
        jceDisplayer.displaySimple(this.strFr, true);
        jceDisplayer.displaySimple(this.strUserId, true);
        jceDisplayer.displaySimple(this.need_link_id, true);
        jceDisplayer.displaySimple(this.req_from_route_proxy, false);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument gives false. Otherwise the argument is cast and the five fields are
        // compared in tag order.
        if (obj == null) {
            return false;
        }
        ClientParam clientParam = (ClientParam) obj;
        return JceUtil.equals(this.opera, clientParam.opera) && JceUtil.equals(this.strFr, clientParam.strFr) && JceUtil.equals(this.strUserId, clientParam.strUserId) && JceUtil.equals(this.need_link_id, clientParam.need_link_id) && JceUtil.equals(this.req_from_route_proxy, clientParam.req_from_route_proxy);
    }

    @Override
    public int hashCode() {
        // Always prints a stack trace and returns 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Int reads fall back to the current field value when their tag is missing. A missing tag
        // 0 therefore keeps the DEFAULT code set by the constructor.
        this.opera = jceInputStream.read(this.opera, 0, false);
        this.strFr = jceInputStream.readString(1, false);
        this.strUserId = jceInputStream.readString(2, false);
        this.need_link_id = jceInputStream.read(this.need_link_id, 3, false);
        this.req_from_route_proxy = jceInputStream.read(this.req_from_route_proxy, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The three ints are written unconditionally, and the strings only when non-null. A fresh
        // instance writes all five tags.
        jceOutputStream.write(this.opera, 0);
        String strFr = this.strFr;
        if (strFr != null) {
            jceOutputStream.write(strFr, 1);
        }
        String strUserId = this.strUserId;
        if (strUserId != null) {
            jceOutputStream.write(strUserId, 2);
        }
        jceOutputStream.write(this.need_link_id, 3);
        jceOutputStream.write(this.req_from_route_proxy, 4);
    }
}
