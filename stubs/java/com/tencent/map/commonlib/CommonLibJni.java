package com.tencent.map.commonlib;

/** Stand-in for the map SDK's native common library: no image protection is applied here, so pictures stay as they are. */
public final class CommonLibJni {
    private CommonLibJni() {
    }

    public static void decryptEnlargeImageData(byte[] in, byte[] out) {
        if (in != out) System.arraycopy(in, 0, out, 0, Math.min(in.length, out.length));
    }
}
