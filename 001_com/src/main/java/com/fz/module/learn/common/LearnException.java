package com.fz.module.learn.common;

/**
 * An error of the learn module, reported to the track service.
 */
public class LearnException extends Exception {

    public LearnException(String message) {
        super(message);
    }
}
