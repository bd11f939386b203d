/*
 * Pairs a view that supplies a Context and a loading state with a presenter that receives playback
 * events, namely pause, completion, current duration and definition change, mostly keyed by an
 * int. The presenter also tracks a show position and a view position, requests course details and
 * collection, and exposes the guess-love data list.
 */
package refactor.business.main.guesslove.contract;

import android.content.Context;

import com.fz.lib.media.video.FZVideoDefinition;

import java.util.ArrayList;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZGuessLoveFullContract {
    interface View extends FZIBaseView<Presenter>{
        Context getContext();

        void showLoading();
    }

    interface Presenter extends FZIBasePresenter {
        FZCourseDetail getCourseDetail(String id);

        void setVideoDefiniChanged(FZVideoDefinition currentDefinition);

        void setVideoPause(int ishowId, boolean isPause);

        void setVideoCompleted(int ishowId);

        void setCurrentDuration(int duration);

        void setShowPosition(int ishowPosition);

        int getShowPosition();

        void setViewPosition(int ishowPosition);

        void collect(String courseId, String courseType);

        void loadData();

        void requestCourseDetail(String ishowId);

        ArrayList<FZGuessLove> getDataList();
    }
}
