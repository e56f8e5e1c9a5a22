package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

public final class ClientParam extends JceStruct implements Cloneable {
    /**
     * reserved is static, so it is shared by all instances. It is not part of readFrom, writeTo,
     * equals or display.
     */
    public static int reserved = 0;
    public int need_link_id;
    public int opera;
    public int req_from_route_proxy;
    public String strFr;
    public String strUserId;

    public ClientParam() {
        // opera starts from ClientOperationType.DEFAULT instead of 0, so a fresh instance writes
        // that value at tag 0.
        this.opera = ClientOperationType.DEFAULT.value();
        this.strFr = "";
        this.strUserId = "";
        this.need_link_id = 0;
        this.req_from_route_proxy = 0;
    }

    @Override
    public Object clone() {
        try {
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
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.e(this.opera, "opera");
        jceDisplayer.i(this.strFr, "strFr");
        jceDisplayer.i(this.strUserId, "strUserId");
        jceDisplayer.e(this.need_link_id, "need_link_id");
        jceDisplayer.e(this.req_from_route_proxy, "req_from_route_proxy");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.x(this.opera, true);
        jceDisplayer.B(this.strFr, true);
        jceDisplayer.B(this.strUserId, true);
        jceDisplayer.x(this.need_link_id, true);
        // Only the last field passes false.
        jceDisplayer.x(this.req_from_route_proxy, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ClientParam clientParam = (ClientParam) obj;
        return f_2.f(this.opera, clientParam.opera) && f_2.h(this.strFr, clientParam.strFr) && f_2.h(this.strUserId, clientParam.strUserId) && f_2.f(this.need_link_id, clientParam.need_link_id) && f_2.f(this.req_from_route_proxy, clientParam.req_from_route_proxy);
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0, so every instance has the same hash code.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void readFrom(c_2 jceInputStream) {
        // Tags: opera at 0, strFr at 1, strUserId at 2, need_link_id at 3 and req_from_route_proxy
        // at 4. They must match writeTo.
        this.opera = jceInputStream.f(this.opera, 0, false);
        this.strFr = jceInputStream.z(1, false);
        this.strUserId = jceInputStream.z(2, false);
        this.need_link_id = jceInputStream.f(this.need_link_id, 3, false);
        this.req_from_route_proxy = jceInputStream.f(this.req_from_route_proxy, 4, false);
    }

    @Override
    public void writeTo(d_2 jceOutputStream) {
        // The three int fields are always written. A null strFr or strUserId leaves its tag out,
        // while tags 3 and 4 still follow.
        jceOutputStream.h(this.opera, 0);
        String strFr = this.strFr;
        if (strFr != null) {
            jceOutputStream.l(strFr, 1);
        }
        String strUserId = this.strUserId;
        if (strUserId != null) {
            jceOutputStream.l(strUserId, 2);
        }
        jceOutputStream.h(this.need_link_id, 3);
        jceOutputStream.h(this.req_from_route_proxy, 4);
    }
}
