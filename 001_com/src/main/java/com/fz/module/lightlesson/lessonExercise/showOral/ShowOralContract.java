/*
 * Declares the oral show exercise's presenter and view: the presenter submits the user's recorded
 * audio and is told when a recording ends, and the view shows loading, the loaded data or an
 * error.
 */
package com.fz.module.lightlesson.lessonExercise.showOral;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.lightlesson.lessonExercise.showOral.data.UserAudioEntity;
import java.util.List;
import com.fz.lib.base.mvp.IBaseView;
import com.fz.lib.dub.DubService;
import com.fz.module.lightlesson.lessonExercise.showOral.data.ShowOralEntity;

public interface ShowOralContract {

    interface Presenter extends IBasePresenter {

        void submitAudios(List<UserAudioEntity> userAudio);

        void onRecordFinished();

    }

    interface View extends IBaseView<Presenter> {
        void showLoading();

        void showOralData(ShowOralEntity data);

        void showError(String message);

        /**
         * The presenter gets the recording length and the dubbing service from the view.
         */
        int getRecordDuration();

        DubService getDubService();
    }
}
