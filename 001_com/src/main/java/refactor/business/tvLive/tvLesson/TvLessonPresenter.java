/*
 * Loads the lesson list for one category and fills the shared data list that the fragment's
 * adapter displays. The category is 1 when the membership info says the course was bought and 0
 * otherwise, set in the constructor and again by setLiveVipInfo. The presenter registers on the
 * default EventBus when built and unregisters in unsubscribe, and lesson-update events refresh the
 * list only while the show-lesson flag is set.
 */
package refactor.business.tvLive.tvLesson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.event.FZEventUpdateLiveLesson;
import refactor.business.tvLive.LiveTvModel;
import refactor.business.tvLive.LiveVipInfo;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.FZTimeUtils;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class TvLessonPresenter extends FZListDataPresenter<TvLessonContract.View, LiveTvModel, Object>
        implements TvLessonContract.Presenter {

    private LiveVipInfo mLiveVipInfo;
    private int mCategory = 0;
    private boolean mIsShowLesson;

    public TvLessonPresenter(TvLessonContract.View view, LiveTvModel model, LiveVipInfo info) {
        super(view, model);
        this.mLiveVipInfo = info;
        // Only a bought course selects category 1; every other case ends with the initial value 0.
        if (mLiveVipInfo.isBuy()) {
            mCategory = 1;
        } else if (!mLiveVipInfo.isVipEnd()) {
            mCategory = 0;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        subscriptions.add(FZNetBaseSubscription.subscribe(
                model.getLessons(mCategory),
                new FZNetBaseSubscriber<FZResponse<List<TvLesson>>>() {
                    @Override
                    public void showMiniToastDialog(FZResponse<List<TvLesson>> response) {
                        super.showMiniToastDialog(response);
                        // The list is cleared before adding response.data so a refresh replaces
                        // the rows instead of appending to them.
                        dataList.clear();
                        dataList.addAll(response.data);
                        view.showList(false);
                    }

                    @Override
                    public void showToast(String msg) {
                        super.showToast(msg);
                        view.showError();
                    }
                }
        ));
    }

    @Override
    public boolean isExpired() {
        // The end time is compared in seconds with the server clock, and equality already counts
        // as expired: an end of 1000 against server time 1000 gives true.
        return mLiveVipInfo.libu_vip_endtime <= FZTimeUtils.getServerTimeSeconds();
    }

    @Override
    public void setLiveVipInfo(LiveVipInfo info) {
        this.mLiveVipInfo = info;
        mCategory = mLiveVipInfo.isBuy() ? 1 : 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FZEventUpdateLiveLesson event) {
        if (mIsShowLesson) refresh();
    }

    @Override
    public void setShowLesson(boolean isShow) {
        mIsShowLesson = isShow;
    }
}
