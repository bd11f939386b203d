package com.fz.module.common.data;


/**
 * Server envelope; status 1 means success, 0 plain failure, 403 an auth failure.
 */
public class Response<T> implements IKeep {
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAIL = 0;
    public static final int STATUS_403 = 403;
    public int status;
    public T data;
    public String msg;

    public Response(int status) {
        this.status = status;
    }

    public Response() {
    }
}
