package com.garrora.abctimesdk.impl;

/**
 * The host's callback for LiveRoom.joinLiveList: a result code (200 login success, 300/301 bad
 * input, 307 repeated entry, 310/311 missing permission) and its message.
 */
public interface ResponseData {
    void response(int code, String message);
}
