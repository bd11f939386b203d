/*
 * Checked exception built from either a message or a wrapped cause.
 */
package com.fz.module.wordbook.common;

public class WordBookException extends Exception {

    public WordBookException(String message) {
        super(message);
    }

    public WordBookException(Throwable throwable) {
        super(throwable);
    }

}
