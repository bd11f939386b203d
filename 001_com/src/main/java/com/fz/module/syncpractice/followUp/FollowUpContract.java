/*
 * Defines the follow-up screen's presenter and view pair: the presenter adds nothing to the base,
 * and the view takes item batches, an empty state and the recording directory.
 */
package com.fz.module.syncpractice.followUp;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.base.mvp.IBasePresenter;

public interface FollowUpContract {

    interface Presenter extends IBasePresenter {
    }

    interface View<D extends FollowUpVH.FollowUp> extends IBaseView<Presenter> {

        void showFollowUpData(FollowUpData<D> followUpData);

        void showEmptyView();

        /** Directory the user's recordings are written to. */
        String getRecordDir();
    }
}
