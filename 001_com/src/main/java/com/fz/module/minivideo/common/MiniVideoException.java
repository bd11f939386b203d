/*
 * Checked exception that carries only a message, with no cause.
 */
package com.fz.module.minivideo.common;

public class MiniVideoException extends Exception{
    public MiniVideoException(String message) {
        super(message);
    }
}
