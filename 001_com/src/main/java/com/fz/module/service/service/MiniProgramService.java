/*
 * ARouter provider contract that shows a list of mini-program entries, each giving an id, HTML
 * URL, target user and frequency.
 */
package com.fz.module.service.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

public interface MiniProgramService extends IProvider {

    interface IMiniData{
        String getId();
        String getHtmlUrl();
        int getTargetUser();
        int getFrequency();
    }
    void showMiniPrograms(List<IMiniData> dataList);
}
