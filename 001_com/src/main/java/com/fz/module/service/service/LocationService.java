/*
 * ARouter provider contract giving the device longitude, latitude and city name.
 */
package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface LocationService extends IProvider {
    double getLongitude();
    double getLatitude();
    String getCityName();
}
