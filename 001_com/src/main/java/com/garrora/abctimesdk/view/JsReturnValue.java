package com.garrora.abctimesdk.view;

/**
 * The value a courseware JavaScript handler returned to a call from the screen.
 */
public interface JsReturnValue {
    void returnValue(Object value);
}
