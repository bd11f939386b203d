/*
 * Response envelope with a numeric status, a message and typed data; the constants mark success as
 * 1, failure as 0, 403 for re-login and 404 as offline.
 */
package com.fz.ugc.net;

import com.fz.ugc.model.bean.IKeep;

public class FZResponse<T> implements IKeep{

    /**
     * 访问接口成功
     */
    public static final int STATUS_SUCCESS = 1;

    /**
     * 访问接口失败
     */
    public static final int STATUS_FAIL = 0;

    /**
     * 不登陆
     */
    public static final int STATUS_403 = 403;

    /**
     * 离线
     */
    public static final int STATUS_OFFLINE = 404;


    public FZResponse() {
    }

    public FZResponse(int status) {
        this.status = status;
    }

    //状态码
    public int status;
    //错误码描述
    public String msg;

    /**
     * Its type comes from the API declaration; a raw FZResponse leaves it untyped.
     */
    public T data;
}
