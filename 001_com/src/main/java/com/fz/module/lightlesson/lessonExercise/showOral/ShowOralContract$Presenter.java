package com.fz.module.lightlesson.lessonExercise.showOral;

import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.module.lightlesson.lessonExercise.showOral.data.UserAudioEntity;

import java.util.List;

public interface ShowOralContract$Presenter extends IBasePresenter {

    /**
     * Receives the user's recorded audio clips to submit for this exercise.
     */
    void submitAudios(List<UserAudioEntity> userAudio);

    void onRecordFinished();

}
