/*
 * Carries a file pre-upload request as four JCE fields: a type string, a creation time, an MD5
 * string and an info string, under tags 0 to 3. readFrom and writeTo use the same tags. The
 * display methods and equals walk the fields in tag order.
 */
package com.tencent.map.ama.protocol.common;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class CSFilePreUploadV02Req extends JceStruct implements Cloneable {
    /**
     * Stored as a 64-bit long, so it is written and read with the long overloads under tag 1.
     */
    public long filecreatetime;
    public String filemd5;
    public String fileinfo;
    public String type;

    /**
     * Strings start empty, not null, so a fresh instance writes all four tags.
     */
    public CSFilePreUploadV02Req() {
        this.type = "";
        this.filecreatetime = 0;
        this.filemd5 = "";
        this.fileinfo = "";
    }

    @Override
    public Object clone() {
        try {
            // A shallow copy; the String fields are shared.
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.filecreatetime, "filecreatetime");
        jceDisplayer.display(this.filemd5, "filemd5");
        jceDisplayer.display(this.fileinfo, "fileinfo");
    }

    @Override
    public void displaySimple(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.displaySimple(this.type, true);
        jceDisplayer.displaySimple(this.filecreatetime, true);
        jceDisplayer.displaySimple(this.filemd5, true);
        jceDisplayer.displaySimple(this.fileinfo, false);
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument gives false. Otherwise the argument is cast and the four fields are
        // compared with JceUtil.equals.
        if (obj == null) {
            return false;
        }
        CSFilePreUploadV02Req cSFilePreUploadV02Req = (CSFilePreUploadV02Req) obj;
        return JceUtil.equals(this.type, cSFilePreUploadV02Req.type) && JceUtil.equals(this.filecreatetime, cSFilePreUploadV02Req.filecreatetime) && JceUtil.equals(this.filemd5, cSFilePreUploadV02Req.filemd5) && JceUtil.equals(this.fileinfo, cSFilePreUploadV02Req.fileinfo);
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
        this.type = jceInputStream.readString(0, false);
        // The current value is the fallback if tag 1 is absent; on a fresh instance that is 0.
        this.filecreatetime = jceInputStream.read(this.filecreatetime, 1, false);
        this.filemd5 = jceInputStream.readString(2, false);
        this.fileinfo = jceInputStream.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // filecreatetime is always written. The three strings are written only when non-null.
        String type = this.type;
        if (type != null) {
            jceOutputStream.write(type, 0);
        }
        jceOutputStream.write(this.filecreatetime, 1);
        String filemd5 = this.filemd5;
        if (filemd5 != null) {
            jceOutputStream.write(filemd5, 2);
        }
        String fileinfo = this.fileinfo;
        if (fileinfo != null) {
            jceOutputStream.write(fileinfo, 3);
        }
    }
}
