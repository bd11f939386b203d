/*
 * Reads the book, unit, lesson and part ids, the review flag and the titles from the launching
 * intent into fields, then sets the toolbar layout.
 */
package com.fz.module.syncpractice.followUp.word;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.module.syncpractice.R;

/**
 * 单词跟读; opened by SyncPracticeRouter.navigateWordFollowUp (lesson mode) and
 * navigateWordFollowUpReview (isReview true, no lesson or part id).
 */
@Route(path = "/syncPractice/wordFollowUp", extras = 1)
public class WordFollowUpActivity extends BaseActivity {
    String bookId;
    String unitId;
    String lessonId;
    String partId;
    boolean isReview;
    String bookTitle;
    String unitTitle;
    String lessonTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookId = getIntent().getStringExtra("bookId");
        unitId = getIntent().getStringExtra("unitId");
        lessonId = getIntent().getStringExtra("lessonId");
        partId = getIntent().getStringExtra("partId");
        // isReview is false when the extra is absent. A missing string extra comes back null, for
        // example lessonId and partId when opened for review.
        isReview = getIntent().getBooleanExtra("isReview", false);
        bookTitle = getIntent().getStringExtra("bookTitle");
        unitTitle = getIntent().getStringExtra("unitTitle");
        lessonTitle = getIntent().getStringExtra("lessonTitle");
        setContentView(R.layout.module_sync_practice_activity_toolbar);
    }
}
