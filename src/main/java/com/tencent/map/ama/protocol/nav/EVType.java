/*
 * Holds three text fields, brand, model and access_num, as a JCE struct so they can be encoded to
 * and decoded from the tagged binary stream under tags 0, 1 and 2. writeTo and readFrom must use
 * the same tag for each field. display and displaySimple render the same fields as debugging text,
 * and clone makes a field-by-field copy. PowerConsumeModelParam nests this type at its own tag 0.
 */
package com.tencent.map.ama.protocol.nav;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class EVType extends JceStruct implements Cloneable {
    public String access_num;
    public String brand;
    public String model;

    /**
     * All three strings start empty rather than null, so a freshly built instance writes every
     * tag.
     */
    public EVType() {
        this.brand = "";
        this.model = "";
        this.access_num = "";
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.brand, "brand");
        _os.display(this.model, "model");
        _os.display(this.access_num, "access_num");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(this.brand, true);
        _os.displaySimple(this.model, true);
        // Every field but the last passes true, which adds a separator after it; the last passes
        // false so the line does not end in one.
        _os.displaySimple(this.access_num, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        EVType t = (EVType) o;
        if (JceUtil.equals(this.brand, t.brand) && JceUtil.equals(this.model, t.model) && JceUtil.equals(this.access_num, t.access_num)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            // The exception is created only so its stack trace is printed. Every instance hashes
            // to 0, which still agrees with equals because equal objects share that value.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String brand = this.brand;
        // A null field is skipped instead of written; readFrom reads every tag as optional, so the
        // missing tag is accepted on the way back.
        if (brand != null) {
            _os.write(brand, 0);
        }
        String model = this.model;
        if (model != null) {
            _os.write(model, 1);
        }
        String access_num = this.access_num;
        if (access_num != null) {
            _os.write(access_num, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The false argument makes each tag optional; the tag numbers here must match those used
        // in writeTo.
        this.brand = _is.readString(0, false);
        this.model = _is.readString(1, false);
        this.access_num = _is.readString(2, false);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly; the strings are immutable, so sharing them
            // between copy and original has no effect.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        // Names the struct by a package-qualified short form rather than the full Java class name.
        return "nav.EVType";
    }
}
