/*
 * Checked exception for this module's errors, built from either a message or a wrapped cause.
 */
package com.fz.module.syncpractice.common;

public class SyncPracticeException extends Exception {

    public SyncPracticeException(String message) {
        super(message);
    }

    public SyncPracticeException(Throwable cause) {
        super(cause);
    }
}
