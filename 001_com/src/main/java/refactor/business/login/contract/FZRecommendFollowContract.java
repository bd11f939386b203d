package refactor.business.login.contract;

import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.contact.model.bean.FZFriendInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZListDataContract;

/**
 * Recommended-follow list (FZRecommendFollowActivity): the users offered to follow, all ticked at first.
 */
public interface FZRecommendFollowContract {

    interface View extends FZListDataContract.View<Presenter> {

        CommonRecyclerAdapter<FZFriendInfo> getAdapter();

        /**
         * count is the number of friends ticked now.
         */
        void showFollowCount(int count);

        /**
         * followed is false when nobody was ticked, so no request was sent.
         */
        void onFollowResult(boolean followed);

        void onFollowFailed();
    }

    interface Presenter extends FZIBasePresenter {

        void start();

        void loadRecommendList();

        List<FZFriendInfo> getFriendList();

        void updateFollowCount(int count);

        void followSelected();
    }
}
