// Stand-in for the JCE runtime: writes a struct's fields as text for logs.
package com.qq.taf.jce;

import java.util.Collection;
import java.util.Map;

/**
 * display: one "name: value" line a field, indented by tabs to the level; nested structs, lists and
 * maps follow one level deeper. displaySimple: the values on one line, "|" after each but the last.
 */
public class JceDisplayer {
    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer display(Object value, String fieldName) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        if (fieldName != null) {
            sb.append(fieldName).append(": ");
        }
        JceDisplayer inner = new JceDisplayer(sb, level + 1);
        if (value instanceof JceStruct) {
            sb.append("{\n");
            ((JceStruct) value).display(sb, level + 1);
            close('}');
        } else if (value instanceof Collection) {
            sb.append(((Collection<?>) value).size()).append(" [\n");
            for (Object element : (Collection<?>) value) {
                inner.display(element, null);
            }
            close(']');
        } else if (value instanceof Map) {
            sb.append(((Map<?, ?>) value).size()).append(" {\n");
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                inner.display(entry.getKey(), null);
                inner.display(entry.getValue(), null);
            }
            close('}');
        } else {
            simple(value);
            sb.append('\n');
        }
        return this;
    }

    public JceDisplayer displaySimple(Object value, boolean withSeparator) {
        simple(value);
        if (withSeparator) {
            sb.append('|');
        }
        return this;
    }

    private void close(char c) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        sb.append(c).append('\n');
    }

    private void simple(Object value) {
        if (value instanceof JceStruct) {
            sb.append('{');
            ((JceStruct) value).displaySimple(sb, level + 1);
            sb.append('}');
        } else if (value instanceof Collection) {
            sb.append('[');
            String sep = "";
            for (Object element : (Collection<?>) value) {
                sb.append(sep);
                simple(element);
                sep = ",";
            }
            sb.append(']');
        } else if (value instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                sb.append(sep);
                simple(entry.getKey());
                sb.append(':');
                simple(entry.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (value instanceof byte[]) {
            for (byte b : (byte[]) value) {
                sb.append(String.format("%02x", b));
            }
        } else {
            sb.append(value);
        }
    }
}
