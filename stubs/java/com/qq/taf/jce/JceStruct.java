// Stand-in for the JCE runtime: the base of every JCE struct (own code, format defined in JceOutputStream).
package com.qq.taf.jce;

/**
 * A struct that writes its fields to a {@link JceOutputStream} under fixed tags and reads them back
 * from a {@link JceInputStream}.
 */
public abstract class JceStruct {
    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    /** Writes the fields one a line, indented by level; subclasses list their fields. */
    public void display(StringBuilder sb, int level) {
    }

    /** Writes the field values on one line; subclasses list their fields. */
    public void displaySimple(StringBuilder sb, int level) {
    }

    public String className() {
        return getClass().getName();
    }

    /** The struct's fields encoded with strings in the given charset. */
    public byte[] toByteArray(String encoding) {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encoding);
        writeTo(os);
        return os.toByteArray();
    }
}
