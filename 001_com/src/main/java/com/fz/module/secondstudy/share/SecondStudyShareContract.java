/*
 * The presenter requests share data for a classify id, and the view shows a SecondStudyShareExtra.
 */
package com.fz.module.secondstudy.share;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.base.mvp.IBaseView;

public interface SecondStudyShareContract {

    interface Presenter extends IBasePresenter {
        void requestShare(int classifyId);
    }

    interface View extends IBaseView<Presenter> {
        void showShareExtra(SecondStudyShareExtra extra);
    }
}
