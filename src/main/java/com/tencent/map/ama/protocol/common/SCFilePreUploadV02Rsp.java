package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Tags: nErrNo at 0, strErrMsg at 1, host at 2, filekey at 3 and rdkey at 4.
 */
public final class SCFilePreUploadV02Rsp extends JceStruct implements Cloneable {
    public String filekey;
    public String host;
    public int nErrNo;
    public String rdkey;
    public String strErrMsg;

    public SCFilePreUploadV02Rsp() {
        // nErrNo starts at 0 and the four strings start empty, so a fresh instance writes all five
        // tags.
        this.nErrNo = 0;
        this.strErrMsg = "";
        this.host = "";
        this.filekey = "";
        this.rdkey = "";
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
        return "common.SCFilePreUploadV02Rsp";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.e(this.nErrNo, "nErrNo");
        jceDisplayer.i(this.strErrMsg, "strErrMsg");
        jceDisplayer.i(this.host, "host");
        jceDisplayer.i(this.filekey, "filekey");
        jceDisplayer.i(this.rdkey, "rdkey");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.x(this.nErrNo, true);
        jceDisplayer.B(this.strErrMsg, true);
        jceDisplayer.B(this.host, true);
        jceDisplayer.B(this.filekey, true);
        jceDisplayer.B(this.rdkey, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        SCFilePreUploadV02Rsp sCFilePreUploadV02Rsp = (SCFilePreUploadV02Rsp) obj;
        return f_2.f(this.nErrNo, sCFilePreUploadV02Rsp.nErrNo) && f_2.h(this.strErrMsg, sCFilePreUploadV02Rsp.strErrMsg) && f_2.h(this.host, sCFilePreUploadV02Rsp.host) && f_2.h(this.filekey, sCFilePreUploadV02Rsp.filekey) && f_2.h(this.rdkey, sCFilePreUploadV02Rsp.rdkey);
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
        // nErrNo is the only field in these structs read with the flag true. Every other read
        // passes false.
        this.nErrNo = jceInputStream.f(this.nErrNo, 0, true);
        this.strErrMsg = jceInputStream.z(1, false);
        this.host = jceInputStream.z(2, false);
        this.filekey = jceInputStream.z(3, false);
        this.rdkey = jceInputStream.z(4, false);
    }

    @Override
    public void writeTo(d_2 jceOutputStream) {
        // nErrNo is always written, and the strings only when non-null. For example, a null host
        // leaves tag 2 out while tags 3 and 4 still appear.
        jceOutputStream.h(this.nErrNo, 0);
        String strErrMsg = this.strErrMsg;
        if (strErrMsg != null) {
            jceOutputStream.l(strErrMsg, 1);
        }
        String host = this.host;
        if (host != null) {
            jceOutputStream.l(host, 2);
        }
        String filekey = this.filekey;
        if (filekey != null) {
            jceOutputStream.l(filekey, 3);
        }
        String rdkey = this.rdkey;
        if (rdkey != null) {
            jceOutputStream.l(rdkey, 4);
        }
    }
}
