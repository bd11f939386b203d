/*
 * Presenter of the "my learning" page. It registers itself with the view when constructed and
 * keeps the current membership info, which setLiveVipInfo replaces.
 */
package refactor.business.tvLive.myLearn;

import refactor.business.tvLive.LiveTvModel;
import refactor.business.tvLive.LiveVipInfo;
import refactor.common.base.FZBasePresenter;

public class MyLearnPresenter extends FZBasePresenter implements MyLearnContract.Presenter {

    private MyLearnContract.View mView;
    private LiveVipInfo mLiveVipInfo;

    public MyLearnPresenter(MyLearnContract.View view, LiveTvModel model, LiveVipInfo info) {
        this.mView = view;
        this.mLiveVipInfo = info;
        // setPresenter runs last, so the view only ever sees a presenter whose fields are already
        // set.
        this.mView.setPresenter(this);
    }

    @Override
    public void setLiveVipInfo(LiveVipInfo info) {
        this.mLiveVipInfo = info;
    }
}
