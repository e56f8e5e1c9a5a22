package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * Tags: type at 0, filecreatetime at 1, filemd5 at 2 and fileinfo at 3.
 */
public final class CSFilePreUploadV02Req extends JceStruct implements Cloneable {
    public long filecreatetime;
    public String filemd5;
    public String fileinfo;
    public String type;

    public CSFilePreUploadV02Req() {
        this.type = "";
        this.filecreatetime = 0;
        this.filemd5 = "";
        this.fileinfo = "";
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
        return "common.CSFilePreUploadV02Req";
    }

    @Override
    public void display(StringBuilder sb, int i) {
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.i(this.type, "type");
        jceDisplayer.f(this.filecreatetime, "filecreatetime");
        jceDisplayer.i(this.filemd5, "filemd5");
        jceDisplayer.i(this.fileinfo, "fileinfo");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        b_2 jceDisplayer = new b_2(sb, i);
        jceDisplayer.B(this.type, true);
        jceDisplayer.y(this.filecreatetime, true);
        jceDisplayer.B(this.filemd5, true);
        jceDisplayer.B(this.fileinfo, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        CSFilePreUploadV02Req cSFilePreUploadV02Req = (CSFilePreUploadV02Req) obj;
        // filecreatetime, a long, is compared with f_2.g, and the strings with f_2.h.
        return f_2.h(this.type, cSFilePreUploadV02Req.type) && f_2.g(this.filecreatetime, cSFilePreUploadV02Req.filecreatetime) && f_2.h(this.filemd5, cSFilePreUploadV02Req.filemd5) && f_2.h(this.fileinfo, cSFilePreUploadV02Req.fileinfo);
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
        this.type = jceInputStream.z(0, false);
        // filecreatetime is a long, so it is read with g here and written with i in writeTo.
        // Changing its type means changing both calls.
        this.filecreatetime = jceInputStream.g(this.filecreatetime, 1, false);
        this.filemd5 = jceInputStream.z(2, false);
        this.fileinfo = jceInputStream.z(3, false);
    }

    @Override
    public void writeTo(d_2 jceOutputStream) {
        String type = this.type;
        if (type != null) {
            jceOutputStream.l(type, 0);
        }
        // filecreatetime is written on every call, even when it is 0. The three strings are
        // written only when non-null.
        jceOutputStream.i(this.filecreatetime, 1);
        String filemd5 = this.filemd5;
        if (filemd5 != null) {
            jceOutputStream.l(filemd5, 2);
        }
        String fileinfo = this.fileinfo;
        if (fileinfo != null) {
            jceOutputStream.l(fileinfo, 3);
        }
    }
}
