// Stand-in for the JCE runtime: thrown when bytes can't be read as the struct asks.
package com.qq.taf.jce;

/** A required field is missing, a field has another type than the one read, or the bytes end early. */
public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
