package refactor.business.tvLive.myLearn;

import refactor.business.tvLive.LiveVipInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract between the "my learning" page of the live TV screen and its presenter.
 */
public interface MyLearnContract {

    interface View extends FZIBaseView<Presenter> {
    }

    interface Presenter extends FZIBasePresenter {

        void setLiveVipInfo(LiveVipInfo info);

        void refresh();
    }
}
