// Stand-in for xUtils 2.x ResponseInfo (com.lidroid.xutils): the result of a finished request.
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
