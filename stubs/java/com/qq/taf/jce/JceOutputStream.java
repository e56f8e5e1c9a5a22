// Stand-in for the JCE runtime: the encoder (the wire format is this project's own, described below).
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;

/**
 * Writes struct fields as tagged values. Each field starts with a head byte: the type in the high
 * four bits, the tag in the low four (15 means the tag follows in the next byte, up to 255). Types:
 * VARINT (int, long, boolean, short, byte; zigzag base-128), FLOAT (4 bytes), DOUBLE (8 bytes), STRING
 * and BYTES (varint length, then the bytes), LIST (varint count, then each element under tag 0), MAP
 * (varint count, then each key under tag 0 and its value under tag 1), and a nested struct as
 * STRUCT_BEGIN, its fields, STRUCT_END. A null value writes nothing, so the field reads as absent.
 */
public class JceOutputStream {
    static final int VARINT = 0, FLOAT = 1, DOUBLE = 2, STRING = 3, BYTES = 4, LIST = 5, MAP = 6,
            STRUCT_BEGIN = 7, STRUCT_END = 8;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private String encoding = "UTF-8";

    public void setServerEncoding(String encoding) {
        this.encoding = encoding;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /** Writes an int, long, boolean, float, double, String, byte[], JceStruct, Collection or Map. */
    public void write(Object value, int tag) {
        if (value == null) {
            return;
        }
        if (value instanceof Boolean) {
            head(VARINT, tag);
            varint((Boolean) value ? 1 : 0);
        } else if (value instanceof Float) {
            head(FLOAT, tag);
            fixed(Float.floatToIntBits((Float) value), 4);
        } else if (value instanceof Double) {
            head(DOUBLE, tag);
            fixed(Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof Number) {
            head(VARINT, tag);
            varint(((Number) value).longValue());
        } else if (value instanceof String) {
            try {
                bytes(STRING, tag, ((String) value).getBytes(encoding));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalArgumentException(e);
            }
        } else if (value instanceof byte[]) {
            bytes(BYTES, tag, (byte[]) value);
        } else if (value instanceof JceStruct) {
            head(STRUCT_BEGIN, tag);
            ((JceStruct) value).writeTo(this);
            head(STRUCT_END, 0);
        } else if (value instanceof Collection) {
            head(LIST, tag);
            varint(((Collection<?>) value).size());
            for (Object element : (Collection<?>) value) {
                write(element, 0);
            }
        } else if (value instanceof Map) {
            head(MAP, tag);
            varint(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                write(entry.getKey(), 0);
                write(entry.getValue(), 1);
            }
        } else {
            throw new IllegalArgumentException("JCE can't write " + value.getClass().getName());
        }
    }

    private void head(int type, int tag) {
        if (tag < 15) {
            out.write(type << 4 | tag);
        } else {
            out.write(type << 4 | 15);
            out.write(tag);
        }
    }

    private void varint(long v) {
        long zz = (v << 1) ^ (v >> 63);
        while ((zz & ~0x7FL) != 0) {
            out.write((int) (zz & 0x7F) | 0x80);
            zz >>>= 7;
        }
        out.write((int) zz);
    }

    private void fixed(long v, int size) {
        for (int i = size - 1; i >= 0; i--) {
            out.write((int) (v >>> (8 * i)));
        }
    }

    private void bytes(int type, int tag, byte[] b) {
        head(type, tag);
        varint(b.length);
        out.write(b, 0, b.length);
    }
}
