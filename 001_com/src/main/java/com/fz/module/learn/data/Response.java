/*
 * Generic server reply envelope holding a status code, a message, a payload of type T, and a list
 * of mini program entries to show.
 */
package com.fz.module.learn.data;

import java.util.List;

public class Response<T> implements IKeep {
    public static final int STATUS_SUCCESS = 1;
    /**
     * ResponseObserver treats 100 exactly like 1, as a success.
     */
    public static final int STATUS_SUCCESS_CACHE = 100;
    public static final int STATUS_FAIL = 0;
    public static final int STATUS_403 = 403;
    public int status;
    public String msg;
    public T data;
    public List<MiniData> mini_toast;

    public Response() {
    }

    public Response(int status) {
        this.status = status;
    }
}
