/*
 * Service contract, reachable through ARouter as an IProvider, for starting a sync practice,
 * opening the practice entry or a report, and refreshing.
 */
package com.fz.module.syncpractice.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SyncPracticeService extends IProvider {
    void startSyncPractice(String bookId, String source, String unitId, String unitTitle, String practiceType);
    void openPractice(Activity activity, int bookCategory);
    void openReport(String type, String practiceType);
    void refresh();
}
