/*
 * Holds a result message and success flag; neither field has a setter.
 */
package com.fz.module.common.pay.base;

public class PayResult {

    private String message;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

}
