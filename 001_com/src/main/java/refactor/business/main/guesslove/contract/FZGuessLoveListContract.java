/*
 * Defines a model, a view and a presenter for a paged list of FZGuessLove items with video
 * playback. The model returns rx Observables of FZResponse, so results arrive only through
 * subscription. The presenter extends the list-data presenter typed to FZGuessLove, and adds
 * playback callbacks, position tracking, collection and course-detail lookups.
 */
package refactor.business.main.guesslove.contract;

import android.content.Context;

import com.fz.lib.media.video.FZVideoDefinition;

import java.util.ArrayList;

import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.business.main.model.bean.FZCourseAlbum;
import refactor.business.main.model.bean.FZGuessLove;
import refactor.common.base.FZListDataContract;
import refactor.service.net.FZResponse;

import rx.Observable;

public interface FZGuessLoveListContract {

    interface Model {

        /**
         * Pages are requested by a start offset and a length, not by a page number.
         */
        Observable<FZResponse<ArrayList<FZGuessLove>>> requestGuessLoveList(int start, int length);

        Observable<FZResponse> requestVideoInfo(String id);

        Observable<FZResponse> requestCollect(String id, String type);

        Observable<FZResponse<FZCourseDetail>> requestCourseDetail(String id);

        Observable<FZResponse<FZCourseAlbum.IsCollected>> requestCollectState(String id, String type);
    }

    interface View extends FZListDataContract.View<Presenter> {

        void showPosition(int position);

        Context getContext();

        void showLoading();
    }

    interface Presenter extends FZListDataContract.Presenter<FZGuessLove> {

        void setCurrentDuration(int duration, int position);

        void setVideoPause(int ishowId, boolean isPause);

        void setViewPosition(int position);

        int getShowPosition();

        /**
         * This overload adds an isUserEnter flag to the single-argument setShowPosition that
         * follows.
         */
        void setShowPosition(int ishowPosition, boolean isUserEnter);

        void setShowPosition(int ishowPosition);

        void setDataList(ArrayList<FZGuessLove> dataList);

        ArrayList<FZGuessLove> getArrayListData();

        void collect(String ishowId, String type);

        void requestCourseDetail(String ishowId);

        void cancelCollect(String localPath);

        void setVideoCompleted(int showPosition);

        FZCourseDetail getCourseDetail(String id);

        int getStart();

        int getDefaultPosition();

        void showLandscape();

        void setVideoDefiniChanged(FZVideoDefinition currentDefinition);
    }
}
