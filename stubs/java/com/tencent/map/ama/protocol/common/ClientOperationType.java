package com.tencent.map.ama.protocol.common;

/** JCE enum of the route protocol (missing from the first commit): what the client asks the route service for; only the default is named in the code. */
public enum ClientOperationType {
    DEFAULT(0);

    private final int value;

    ClientOperationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
