// Stand-in for the SkEgn (stkouyu) grading SDK (com.stkouyu.CustomParam): an extra request parameter.
package com.stkouyu;

public class CustomParam {
    private final String key;
    private final Object value;

    public CustomParam(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
