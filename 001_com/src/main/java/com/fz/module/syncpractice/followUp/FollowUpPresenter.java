package com.fz.module.syncpractice.followUp;

import com.fz.module.syncpractice.common.BasePresenter;
import com.fz.module.syncpractice.common.schedulers.BaseSchedulerProvider;
import com.fz.module.syncpractice.data.source.SyncPracticeRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared part of the word and sentence follow-up presenters: the ids of the book, unit and lesson,
 * the review flag, the items loaded so far and where the recordings go. Subclasses load the items.
 */
public abstract class FollowUpPresenter<D extends FollowUpVH.FollowUp> extends BasePresenter implements FollowUpContract.Presenter {
    protected FollowUpContract.View<D> view;
    protected String bookId;
    protected String unitId;
    protected String lessonId;
    protected String courseId;
    /** Review mode: the items of the whole unit, with no lesson report. */
    protected boolean skipReport;
    protected String bookName;
    protected String unitName;
    protected String lessonName;
    /** Path prefix of the recordings: the record directory and "/". */
    protected String reportTitle;
    protected List<D> items = new ArrayList<>();

    public FollowUpPresenter(FollowUpContract.View<D> view, SyncPracticeRepository repository, BaseSchedulerProvider schedulerProvider,
                             String bookId, String unitId, String lessonId, String courseId, boolean isReview,
                             String bookName, String unitName, String lessonName) {
        super(repository, schedulerProvider);
        this.view = view;
        this.bookId = bookId;
        this.unitId = unitId;
        this.lessonId = lessonId;
        this.courseId = courseId;
        this.skipReport = isReview;
        this.bookName = bookName;
        this.unitName = unitName;
        this.lessonName = lessonName;
        view.setPresenter(this);
    }

    /** 1 word practice, 2 sentence practice. */
    public abstract int getType();

    @Override
    public void subscribe() {
        reportTitle = view.getRecordDir() + "/";
    }
}
