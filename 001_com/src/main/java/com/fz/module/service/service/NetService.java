/*
 * ARouter provider giving server time and typed service instances by class.
 */
package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface NetService extends IProvider {

    long getServerTime();

    <T> T getService(Class<T> clazz);
}
