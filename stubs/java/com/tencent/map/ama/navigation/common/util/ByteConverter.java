package com.tencent.map.ama.navigation.common.util;

/** Navigation SDK utility (missing from the first commit): big-endian numbers from bytes. */
public final class ByteConverter {
    private ByteConverter() {
    }

    public static int readInt(byte[] b) {
        return ((b[0] & 0xFF) << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
    }

    public static short readShort(byte[] b) {
        return (short) (((b[0] & 0xFF) << 8) | (b[1] & 0xFF));
    }
}
