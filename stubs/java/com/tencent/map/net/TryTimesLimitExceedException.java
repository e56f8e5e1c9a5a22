package com.tencent.map.net;

/** Navigation SDK network class (missing from the first commit): every attempt of a request failed. */
public class TryTimesLimitExceedException extends Exception {
    public TryTimesLimitExceedException(String message) {
        super(message);
    }
}
