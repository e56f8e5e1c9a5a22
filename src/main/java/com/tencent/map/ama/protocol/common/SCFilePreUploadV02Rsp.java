/*
 * Carries a file pre-upload response: an error number, an error message, and host, file-key and
 * rdkey strings, under JCE tags 0 to 4. Tag 0 is the only one readFrom marks as required. Every
 * other field is optional on read and, being a string, is written only when non-null. The display
 * methods and equals follow the same tag order.
 */
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class SCFilePreUploadV02Rsp extends JceStruct implements Cloneable {
    public String filekey;
    public String host;
    /**
     * Written unconditionally under tag 0, and the only field whose read is marked required.
     */
    public int nErrNo;
    public String rdkey;
    public String strErrMsg;

    /**
     * Strings start empty, so a fresh instance writes all five tags.
     */
    public SCFilePreUploadV02Rsp() {
        this.nErrNo = 0;
        this.strErrMsg = "";
        this.host = "";
        this.filekey = "";
        this.rdkey = "";
    }

    @Override
    public Object clone() {
        // A shallow copy; the four strings are shared.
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.nErrNo, "nErrNo");
        jceDisplayer.display(this.strErrMsg, "strErrMsg");
        jceDisplayer.display(this.host, "host");
        jceDisplayer.display(this.filekey, "filekey");
        jceDisplayer.display(this.rdkey, "rdkey");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.nErrNo, true);
        jceDisplayer.displaySimple(this.strErrMsg, true);
        jceDisplayer.displaySimple(this.host, true);
        jceDisplayer.displaySimple(this.filekey, true);
        jceDisplayer.displaySimple(this.rdkey, false);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument gives false. Otherwise the argument is cast and the five fields are
        // compared in tag order.
        if (obj == null) {
            return false;
        }
        SCFilePreUploadV02Rsp sCFilePreUploadV02Rsp = (SCFilePreUploadV02Rsp) obj;
        return JceUtil.equals(this.nErrNo, sCFilePreUploadV02Rsp.nErrNo) && JceUtil.equals(this.strErrMsg, sCFilePreUploadV02Rsp.strErrMsg) && JceUtil.equals(this.host, sCFilePreUploadV02Rsp.host) && JceUtil.equals(this.filekey, sCFilePreUploadV02Rsp.filekey) && JceUtil.equals(this.rdkey, sCFilePreUploadV02Rsp.rdkey);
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
        // Because required is true, the stream reports an error when tag 0 is missing instead of
        // keeping the current value.
        this.nErrNo = jceInputStream.read(this.nErrNo, 0, true);
        this.strErrMsg = jceInputStream.readString(1, false);
        this.host = jceInputStream.readString(2, false);
        this.filekey = jceInputStream.readString(3, false);
        this.rdkey = jceInputStream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // nErrNo is always written, so a serialized instance meets the requirement that readFrom
        // places on tag 0.
        jceOutputStream.write(this.nErrNo, 0);
        String strErrMsg = this.strErrMsg;
        if (strErrMsg != null) {
            jceOutputStream.write(strErrMsg, 1);
        }
        String host = this.host;
        if (host != null) {
            jceOutputStream.write(host, 2);
        }
        String filekey = this.filekey;
        if (filekey != null) {
            jceOutputStream.write(filekey, 3);
        }
        String rdkey = this.rdkey;
        if (rdkey != null) {
            jceOutputStream.write(rdkey, 4);
        }
    }
}
