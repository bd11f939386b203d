package com.fz.module.syncpractice.practiceDetail;

import com.fz.lib.base.mvp.ListDataContract$View;

/**
 * View side of the book detail page, adding progress and add-success feedback.
 */
public interface PracticeDetailContract$View extends ListDataContract$View<PracticeDetailContract$Presenter> {
    void showProgress();

    void hideProgress();

    void showAddSuccess();
}
