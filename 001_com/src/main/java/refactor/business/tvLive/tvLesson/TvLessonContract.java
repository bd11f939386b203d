/*
 * Pairs the lesson list view with its presenter, which adds an expiry check, a setter for
 * membership info and a flag gating event-driven refreshes.
 */
package refactor.business.tvLive.tvLesson;

import refactor.business.tvLive.LiveVipInfo;
import refactor.common.base.FZListDataContract;

public interface TvLessonContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<Object> {

        boolean isExpired();

        void setLiveVipInfo(LiveVipInfo info);

        void setShowLesson(boolean isShow);
    }
}
