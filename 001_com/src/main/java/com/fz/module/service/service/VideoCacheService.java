/*
 * ARouter provider contract mapping a video address to a cached URL for playback.
 */
package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VideoCacheService extends IProvider {

    String getCachedUrl(String video);
}
