// Stand-in for the XS (xiansheng) SingEngine SDK (com.constraint.ResultBody): the outcome of an evaluation
// (code 0 ok, anything else failed, with its message).
package com.constraint;

public class ResultBody {
    private final int code;
    private final String message;

    public ResultBody(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
