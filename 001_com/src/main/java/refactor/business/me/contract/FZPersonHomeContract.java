/*
 * Declares a person's home page. The presenter loads and exposes the FZPersonSpace, follows or
 * unfollows, adds to or removes from the blacklist and saves a remark. Each action has a matching
 * view callback: follow state refresh and success, blacklist changes, and load errors with a
 * refreshOnError flag.
 */
package refactor.business.me.contract;

import refactor.business.me.model.bean.FZPersonSpace;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for a person's home page: profile, follow, remark and blacklist.
 */
public interface FZPersonHomeContract {

    interface Presenter extends FZIBasePresenter {
        void loadPersonSpace();

        FZPersonSpace getPersonSpace();

        void follow();

        void unfollow();

        void addToBlacklist();

        void removeFromBlacklist();

        void saveRemark(String remark);
    }

    interface View extends FZIBaseView<Presenter> {
        void showPersonSpace(FZPersonSpace personSpace);

        void showLoadError(boolean refreshOnError);

        void showMiniVideoCount(int count);

        void refreshFollowState(FZPersonSpace personSpace);

        void showFollowSuccess();

        void onFollowWithoutPersonSpace();

        void onAddedToBlacklist();

        void onRemovedFromBlacklist();
    }
}
