// Stand-in for com.qiniu.rs.CallRet of the qiniu Android SDK 6.x (Central serves 7.x only): the outcome of a call to
// the qiniu service, with its HTTP status code (-1 when the service could not be reached).
package com.qiniu.rs;

public class CallRet {
    private final int statusCode;
    private final String response;
    private final Exception exception;

    public CallRet(int statusCode, String response, Exception exception) {
        this.statusCode = statusCode;
        this.response = response;
        this.exception = exception;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "CallRet{statusCode=" + statusCode + ", response=" + response + ", exception=" + exception + "}";
    }
}
