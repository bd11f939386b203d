package com.fz.module.lightlesson.lessonExercise.showOral;

import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.dub.DubService;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ShowOralEntity;

public interface ShowOralContract$View extends IBaseView<ShowOralContract$Presenter> {
    void showLoading();

    void showOralData(ShowOralEntity data);

    void showError(String message);

    /**
     * Length of the recording, as supplied by the view.
     */
    int getRecordDuration();

    /**
     * Dubbing service owned by the view, for the presenter's recording use.
     */
    DubService getDubService();
}
