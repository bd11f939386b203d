/*
 * Checked exception that carries only a message string, handed to Exception.
 */
package com.prilavex.peiyin.net;

public class OperationFailedException extends Exception {
    private static final long serialVersionUID = -715483855548747866L;

    public OperationFailedException(String msg) {
        super(msg);
    }
}
