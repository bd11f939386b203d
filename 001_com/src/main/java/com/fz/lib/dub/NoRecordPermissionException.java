package com.fz.lib.dub;

/**
 * The microphone could not be opened, usually because the record permission is missing.
 */
public class NoRecordPermissionException extends Exception {
    public NoRecordPermissionException(String message) {
        super(message);
    }
}
