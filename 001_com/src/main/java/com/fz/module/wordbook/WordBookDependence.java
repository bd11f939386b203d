/*
 * Contract, looked up through ARouter as an IProvider, by which the word book module reads login
 * and current-book state from its host and reports learning events and today's task count back.
 */
package com.fz.module.wordbook;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.lib.lib_grade.GradeEngine;

public interface WordBookDependence extends IProvider {
    boolean isLoggedIn();

    void onLearnStart();

    void onLearnFinish();

    GradeEngine getGradeEngine();

    String getCurrentBookId();

    void setCurrentBookId(String bookId);

    void refreshBookState();

    void onLoginStateChanged();

    void setTodayTaskCount(int num);

    String getUid();
    void openVip();
}
