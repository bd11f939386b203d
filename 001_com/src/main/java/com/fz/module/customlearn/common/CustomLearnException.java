/*
 * Checked exception for this module, built from a message or a wrapped cause.
 */
package com.fz.module.customlearn.common;

public class CustomLearnException extends Exception {

    public CustomLearnException(String message) {
        super(message);
    }

    public CustomLearnException(Throwable throwable) {
        super(throwable);
    }
}
