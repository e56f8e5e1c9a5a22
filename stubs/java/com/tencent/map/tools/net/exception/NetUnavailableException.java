package com.tencent.map.tools.net.exception;

/** Stand-in (map SDK network library): the device has no network. */
public class NetUnavailableException extends Exception {
    public NetUnavailableException(String message) {
        super(message);
    }
}
