// Stand-in for Tencent TAI oral evaluation SDK (com.tencent.taisdk.TAIError): the result code (0 ok) and its text.
package com.tencent.taisdk;

public class TAIError {
    public int code;
    public String desc;
}
