/*
 * Bean wrapping an integer push_enabled field; getPushEnabled is true only when it equals 1.
 */
package com.prilavex.peiyin.im;

import refactor.common.base.FZBean;

public class IsCanSendMsg implements FZBean {
    private int push_enabled;

    //	push_enabled true可以发信息 false 不可以发送信息
    public boolean getPushEnabled() {
        return push_enabled == 1;
    }
}
