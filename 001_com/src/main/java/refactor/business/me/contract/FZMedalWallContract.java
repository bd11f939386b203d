package refactor.business.me.contract;

import java.util.List;

import refactor.business.me.model.bean.FZMedalWallBean;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for the medal wall: the user's medals, the displayed ones and all medals by category.
 */
public interface FZMedalWallContract {

    interface Presenter extends FZIBasePresenter {
        List<Object> getAllItems();

        void loadMedalWall();

        List<FZMedalWallBean.UserMedalsBean> getDisplayMedals();

        List<FZMedalWallBean.UserMedalsBean> getOwnedMedals();
    }

    interface View extends FZIBaseView<Presenter> {
        void showUserInfo(FZMedalWallBean.UserInfoBean userInfo, List<FZMedalWallBean.RecentMedalsBean> recentMedals);
    }
}
