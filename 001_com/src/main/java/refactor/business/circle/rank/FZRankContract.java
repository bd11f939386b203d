package refactor.business.circle.rank;

import refactor.business.circle.rank.bean.FZRankDateType;
import refactor.business.circle.rank.bean.LivenessItemInfo;
import refactor.common.base.FZListDataContract;

/**
 * Circle liveness rank: a list whose time range can be switched.
 */
public interface FZRankContract {

    interface IPresenter extends FZListDataContract.Presenter<LivenessItemInfo> {
        /**
         * The user's group quota, passed on as the level of the group detail page.
         */
        int getGroupAdd();

        void onDateTypeSelected(FZRankDateType type);
    }

    interface IView extends FZListDataContract.View<IPresenter> {
    }
}
