/*
 * Contract for server replies; ApiSubscriber checks isSuccess and reports failures.
 */
package com.sylanix.lib_common.data.net;

public abstract class BaseResponse {

    public abstract String getErrorMsg();

    public abstract int getResponseCode();

    public abstract boolean isSuccess();
}
