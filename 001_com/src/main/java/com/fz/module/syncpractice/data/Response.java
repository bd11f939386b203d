/*
 * Generic server reply with three fields: a status code, a message and a typed data payload.
 */
package com.fz.module.syncpractice.data;

public class Response<T> implements IKeep {
    public int status;
    public String msg;
    public T data;

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_403 = 403;

    public Response() {
    }

    /**
     * Sets only the status; msg and data stay null until assigned.
     */
    public Response(int status) {
        this.status = status;
    }
}
