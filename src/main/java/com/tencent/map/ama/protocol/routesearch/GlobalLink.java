package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import z6.b_2;
import z6.c_2;
import z6.d_2;
import z6.f_2;

/**
 * name is field 0, coors 1 and card_text 2. writeTo and readFrom must keep each field on the same
 * number.
 */
public final class GlobalLink extends JceStruct implements Cloneable {
    public String card_text;
    public String coors;
    public String name;

    /**
     * Strings start empty rather than null, so a new instance writes all three fields.
     */
    public GlobalLink() {
        this.name = "";
        this.coors = "";
        this.card_text = "";
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        b_2 _os = new b_2(sb, level);
        _os.i(this.name, "name");
        _os.i(this.coors, "coors");
        _os.i(this.card_text, "card_text");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        b_2 _os = new b_2(sb, level);
        // Only the final field passes false. Keep that pattern when adding or reordering fields.
        _os.B(this.name, true);
        _os.B(this.coors, true);
        _os.B(this.card_text, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GlobalLink t = (GlobalLink) o;
        // A null argument gives false. All three strings must match for true.
        if (f_2.h(this.name, t.name) && f_2.h(this.coors, t.coors) && f_2.h(this.card_text, t.card_text)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0, so equal objects keep equal codes.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(d_2 _os) {
        String name = this.name;
        if (name != null) {
            _os.l(name, 0);
        }
        String coors = this.coors;
        if (coors != null) {
            _os.l(coors, 1);
        }
        String card_text = this.card_text;
        if (card_text != null) {
            _os.l(card_text, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(c_2 _is) {
        this.name = _is.z(0, false);
        this.coors = _is.z(1, false);
        this.card_text = _is.z(2, false);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null when the copy fails, so callers must check the result.
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        return "routesearch.GlobalLink";
    }
}
