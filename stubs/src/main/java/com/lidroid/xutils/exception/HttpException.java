// Stand-in for xUtils 2.x HttpException (com.lidroid.xutils): a failed HTTP request.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    public HttpException(Throwable throwable) {
        super(throwable);
    }
}
