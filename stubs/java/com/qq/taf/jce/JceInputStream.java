// Stand-in for the JCE runtime: the decoder of the format JceOutputStream writes.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.qq.taf.jce.JceOutputStream.*;

/**
 * Reads the fields of a struct by tag, in the ascending order structs write them. Fields with tags
 * the reader doesn't ask for are skipped. An absent field gives the value passed in (primitives) or
 * null (strings, byte arrays, structs, lists, maps), unless it is required: then a
 * {@link JceDecodeException}. Structs, lists and maps are read by prototype: a struct of the
 * prototype's class, list elements like the prototype's first element, map entries like its first.
 */
public class JceInputStream {
    private final byte[] buf;
    private int pos;
    private int lastTag;
    private String encoding = "UTF-8";

    public JceInputStream(byte[] bytes) {
        this.buf = bytes;
    }

    public void setServerEncoding(String encoding) {
        this.encoding = encoding;
    }

    public boolean read(boolean value, int tag, boolean isRequire) {
        int type = seek(tag, isRequire);
        return type < 0 ? value : varint(type) != 0;
    }

    public int read(int value, int tag, boolean isRequire) {
        int type = seek(tag, isRequire);
        return type < 0 ? value : (int) varint(type);
    }

    public long read(long value, int tag, boolean isRequire) {
        int type = seek(tag, isRequire);
        return type < 0 ? value : varint(type);
    }

    public float read(float value, int tag, boolean isRequire) {
        int type = seek(tag, isRequire);
        return type < 0 ? value : Float.intBitsToFloat((int) fixed(type, FLOAT, 4));
    }

    public double read(double value, int tag, boolean isRequire) {
        int type = seek(tag, isRequire);
        return type < 0 ? value : Double.longBitsToDouble(fixed(type, DOUBLE, 8));
    }

    public String readString(int tag, boolean isRequire) {
        int type = seek(tag, isRequire);
        return type < 0 ? null : string(type);
    }

    public byte[] read(byte[] proto, int tag, boolean isRequire) {
        int type = seek(tag, isRequire);
        return type < 0 ? null : bytes(type, BYTES);
    }

    /** A new struct of the prototype's class, or null when the field is absent. */
    public JceStruct read(JceStruct proto, int tag, boolean isRequire) {
        int type = seek(tag, isRequire);
        return type < 0 ? null : struct(proto, type);
    }

    /** A value shaped like the prototype (mostly a list or a map), or null when the field is absent. */
    public Object read(Object proto, int tag, boolean isRequire) {
        int type = seek(tag, isRequire);
        return type < 0 ? null : value(proto, type);
    }

    /** Moves to the field with this tag and returns its type, or -1 when the struct doesn't hold it. */
    private int seek(int tag, boolean isRequire) {
        while (pos < buf.length) {
            int start = pos;
            int type = head();
            int found = lastTag;
            if (type == STRUCT_END || found > tag) {
                pos = start;
                break;
            }
            if (found == tag) {
                return type;
            }
            skip(type);
        }
        if (isRequire) {
            throw new JceDecodeException("required field " + tag + " is missing");
        }
        return -1;
    }

    private int head() {
        int h = next();
        lastTag = (h & 15) == 15 ? next() : h & 15;
        return h >> 4;
    }

    private int next() {
        if (pos >= buf.length) {
            throw new JceDecodeException("data ends at " + pos);
        }
        return buf[pos++] & 0xFF;
    }

    private static void expect(int type, int wanted) {
        if (type != wanted) {
            throw new JceDecodeException("field of type " + type + " read as type " + wanted);
        }
    }

    private long varint(int type) {
        expect(type, VARINT);
        long zz = 0;
        for (int shift = 0; ; shift += 7) {
            int b = next();
            zz |= (long) (b & 0x7F) << shift;
            if (b < 0x80) {
                return (zz >>> 1) ^ -(zz & 1);
            }
        }
    }

    private long fixed(int type, int wanted, int size) {
        expect(type, wanted);
        long v = 0;
        for (int i = 0; i < size; i++) {
            v = v << 8 | next();
        }
        return v;
    }

    private byte[] bytes(int type, int wanted) {
        expect(type, wanted);
        int n = (int) varint(VARINT);
        if (n < 0 || n > buf.length - pos) {
            throw new JceDecodeException("length " + n + " past the end of the data");
        }
        byte[] b = new byte[n];
        System.arraycopy(buf, pos, b, 0, n);
        pos += n;
        return b;
    }

    private String string(int type) {
        try {
            return new String(bytes(type, STRING), encoding);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private JceStruct struct(JceStruct proto, int type) {
        expect(type, STRUCT_BEGIN);
        JceStruct s;
        try {
            s = proto.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("can't create " + proto.getClass().getName() + ": " + e);
        }
        s.readFrom(this);
        skipToEnd();
        return s;
    }

    private Object value(Object proto, int type) {
        if (proto instanceof JceStruct) {
            return struct((JceStruct) proto, type);
        } else if (proto instanceof List) {
            expect(type, LIST);
            List<?> p = (List<?>) proto;
            int n = (int) varint(VARINT);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                list.add(value(p.isEmpty() ? null : p.get(0), head()));
            }
            return list;
        } else if (proto instanceof Map) {
            expect(type, MAP);
            Map.Entry<?, ?> p = ((Map<?, ?>) proto).isEmpty() ? null : ((Map<?, ?>) proto).entrySet().iterator().next();
            int n = (int) varint(VARINT);
            Map<Object, Object> map = new HashMap<>();
            for (int i = 0; i < n; i++) {
                Object key = value(p == null ? null : p.getKey(), head());
                map.put(key, value(p == null ? null : p.getValue(), head()));
            }
            return map;
        } else if (proto instanceof String) {
            return string(type);
        } else if (proto instanceof byte[]) {
            return bytes(type, BYTES);
        } else if (proto instanceof Float) {
            return Float.intBitsToFloat((int) fixed(type, FLOAT, 4));
        } else if (proto instanceof Double) {
            return Double.longBitsToDouble(fixed(type, DOUBLE, 8));
        } else if (proto instanceof Boolean) {
            return varint(type) != 0;
        } else if (proto instanceof Long) {
            return varint(type);
        } else if (proto instanceof Integer) {
            return (int) varint(type);
        }
        throw new JceDecodeException("no prototype to read a field of type " + type);
    }

    private void skip(int type) {
        switch (type) {
            case VARINT: varint(type); break;
            case FLOAT: fixed(type, FLOAT, 4); break;
            case DOUBLE: fixed(type, DOUBLE, 8); break;
            case STRING: case BYTES: bytes(type, type); break;
            case LIST: for (long n = varint(VARINT); n > 0; n--) skip(head()); break;
            case MAP: for (long n = 2 * varint(VARINT); n > 0; n--) skip(head()); break;
            case STRUCT_BEGIN: skipToEnd(); break;
            default: throw new JceDecodeException("unknown field type " + type);
        }
    }

    /** Skips the rest of a nested struct, fields its class doesn't read included, and its end mark. */
    private void skipToEnd() {
        for (int type = head(); type != STRUCT_END; type = head()) {
            skip(type);
        }
    }
}
