/*
 * Carries a numeric code and a message as mutable public fields.
 */
package com.fz.module.viparea.event;

/**
 * 退订
 */
public class FZUnsubscribeMoonResult {

    public int code;
    public String message;

    public FZUnsubscribeMoonResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
