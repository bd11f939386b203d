/*
 * Generic envelope for server replies: status is compared against the three constants, msg carries
 * the server's text and data the typed payload.
 */
package com.fz.module.secondstudy.data;

public class Response<T> implements IKeep {

    public static final int STATUS_FAIL = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_403 = 403;

    public int status;
    public String msg;
    public T data;

    public Response() {
    }

    public Response(int status) {
        this.status = status;
    }

}
