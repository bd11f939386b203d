/*
 * Service contract, reachable through ARouter as an IProvider, that the sync-practice screens use
 * to open book, unit, sentence, practice and review pages from a given Activity, and to reach
 * grading. Grading covers whether it is enabled, the GradeEngine to score with, showing a
 * GradeResult and deciding whether that result counts as passed.
 */
package com.fz.module.syncpractice.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;

public interface SyncPracticeDependence extends IProvider {
    void showPractice(int bookCategory);
    void openBook(Activity activity, String bookId);
    void openUnitList(Activity activity, String bookId);
    void openSentenceList(Activity activity, String bookId, String sentenceId);
    void openUnitPractice(Activity activity, String bookId, String unitId);
    void startPractice(Activity activity, int category, String sentenceId);
    void startSyncReview(Activity activity, String bookId, String source, String unitTitle);
    /**
     * isGradeEnabled comes before getGradeEngine here, so callers can check it before asking for
     * an engine.
     */
    boolean isGradeEnabled();
    GradeEngine getGradeEngine();
    void showGradeResult(Activity context, GradeResult result);
    boolean isPassed(GradeResult result);
}
