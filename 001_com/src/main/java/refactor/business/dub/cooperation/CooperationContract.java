/*
 * Pairs a view and presenter around one DubbingArt: the presenter loads or receives the art and
 * its reward users, toggles praise, and reports back through View callbacks such as
 * showDubbingArt, refreshPraiseState and notifyRewardsChanged.
 */
package refactor.business.dub.cooperation;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.entity.RewardInfo;

import java.util.List;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface CooperationContract {

    interface View extends FZIBaseView<Presenter> {
        void showDubbingArt(DubbingArt dubbingArt);

        //刷新点赞
        void refreshPraiseState();

        //显示错误界面
        void showMessage(String msg);

        void setBottomViewVisible(boolean visible);

        /**
         * Called after the presenter has refilled its reward list and bumped the art's rewards
         * count.
         */
        void notifyRewardsChanged();
    }

    interface Presenter extends FZIBasePresenter {
        DubbingArt getDubbingArt();

        String getShowId();

        //点赞
        void praise();

        //获取打赏的用户列表
        List<RewardInfo> getRewardUserList();

        //刷新打赏用户列表
        void refreshRewards();
    }
}
