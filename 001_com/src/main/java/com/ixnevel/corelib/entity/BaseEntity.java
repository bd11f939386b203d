package com.ixnevel.corelib.entity;

/**
 * The server's reply envelope: status "1000" means success, msg explains a failure, data is the
 * payload.
 */
public class BaseEntity<T> {

    public String status;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "BaseEntity{status='" + status + "', msg='" + msg + "', data=" + data + "}";
    }
}
