package com.fz.module.common.data;

/**
 * An error of the common module, wrapping its cause for tracking.
 */
public class CommonException extends Exception {
    public CommonException(Throwable cause) {
        super(cause);
    }
}
