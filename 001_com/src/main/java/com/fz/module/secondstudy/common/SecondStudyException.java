/*
 * A checked exception for this module that carries only a message.
 */
package com.fz.module.secondstudy.common;

public class SecondStudyException extends Exception {

    public SecondStudyException(String message) {
        super(message);
    }
}
