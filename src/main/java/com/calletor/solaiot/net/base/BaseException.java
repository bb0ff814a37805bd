/*
 * Checked exception that carries a numeric error code and a user-facing message, both filled in by
 * ExceptionHandle.
 */
package com.calletor.solaiot.net.base;

public class BaseException extends Exception {

    public int code;
    public String message;

    public BaseException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }
}
