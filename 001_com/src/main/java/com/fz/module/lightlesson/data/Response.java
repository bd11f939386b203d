/*
 * Wraps a server reply: a status code, a message and a typed payload that ResponseObserver
 * inspects to choose success or failure.
 */
package com.fz.module.lightlesson.data;

public class Response<T> implements IKeep {

    public static final int STATUS_FAIL = 0;
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_403 = 403;


    public int status;

    public String msg;

    public T data;

    public Response(String msg) {
    }

    public Response(int status) {
        this.status = status;
    }

}
