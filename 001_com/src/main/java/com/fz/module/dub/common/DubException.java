package com.fz.module.dub.common;

/**
 * Checked exception built from either a message or a wrapped cause.
 */
public class DubException extends Exception {
    public DubException(String message) {
        super(message);
    }

    public DubException(Throwable cause) {
        super(cause);
    }
}
