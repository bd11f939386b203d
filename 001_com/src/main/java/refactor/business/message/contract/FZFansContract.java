/*
 * Declares the calls between the new-fans page and its presenter: paging fans in, following or
 * unfollowing one user, following all, and reading the fan list the view redraws on onDataChanged.
 */
package refactor.business.message.contract;

import java.util.List;

import refactor.business.message.model.bean.FZMessageRemindInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

/**
 * 新增粉丝
 */
public interface FZFansContract {

    interface Presenter extends FZIBasePresenter {

        void loadMore();

        void follow(String userId);

        void followAll();

        void unfollow(String userId);

        List<FZMessageRemindInfo> getFans();
    }

    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        void onDataChanged();
    }
}
