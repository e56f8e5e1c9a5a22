/*
 * Holds three strings, name, coors and card_text, as a JCE struct at tags 0, 1 and 2. writeTo
 * skips any null field and readFrom reads each tag as optional, so the two must keep the same tag
 * for each field. display and displaySimple print the same three fields for debugging.
 */
package com.tencent.map.ama.protocol.routesearch;

import com.qq.taf.jce.JceStruct;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class GlobalLink extends JceStruct implements Cloneable {
    public String card_text;
    public String coors;
    public String name;

    public GlobalLink() {
        // All three start as empty strings, so a fresh instance writes every tag.
        this.name = "";
        this.coors = "";
        this.card_text = "";
    }

    @Override // com.qq.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.name, "name");
        _os.display(this.coors, "coors");
        _os.display(this.card_text, "card_text");
    }

    @Override // com.qq.taf.jce.JceStruct
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(this.name, true);
        _os.displaySimple(this.coors, true);
        // name and coors pass true so a separator follows each; card_text passes false and ends
        // the line.
        _os.displaySimple(this.card_text, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GlobalLink t = (GlobalLink) o;
        // Equal only when all three strings match by content.
        if (JceUtil.equals(this.name, t.name) && JceUtil.equals(this.coors, t.coors) && JceUtil.equals(this.card_text, t.card_text)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            // Every instance hashes to 0 after the stack trace is printed, which keeps hashing
            // consistent with equals.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String name = this.name;
        // A null field is left out of the stream; the optional reads in readFrom accept its
        // absence.
        if (name != null) {
            _os.write(name, 0);
        }
        String coors = this.coors;
        if (coors != null) {
            _os.write(coors, 1);
        }
        String card_text = this.card_text;
        if (card_text != null) {
            _os.write(card_text, 2);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each readString call passes false, so a stream lacking a tag still decodes; the tags
        // here mirror those in writeTo.
        this.name = _is.readString(0, false);
        this.coors = _is.readString(1, false);
        this.card_text = _is.readString(2, false);
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy shares only immutable strings.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public String className() {
        // Names the struct by a package-qualified short form.
        return "routesearch.GlobalLink";
    }
}
