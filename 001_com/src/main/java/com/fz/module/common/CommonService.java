/*
 * Router-discoverable provider contract through which other modules report an exception with a
 * category and message.
 */
package com.fz.module.common;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface CommonService extends IProvider {
    /**
     * 上报异常
     */
    void reportException(ExceptionType type, String msg);

}
