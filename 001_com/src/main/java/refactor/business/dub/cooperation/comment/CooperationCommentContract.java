/*
 * Contract for a comment list tied to one DubbingArt: the view also shows the art, and the
 * presenter exposes the art, its reward users, a CooperationHeadVH listener, and a switch for the
 * host screen's bottom view.
 */
package refactor.business.dub.cooperation.comment;

import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.net.entity.RewardInfo;

import java.util.List;

import refactor.business.dub.cooperation.CooperationHeadVH;
import refactor.common.baseUi.comment.contract.FZBaseCommentContract;

public interface CooperationCommentContract {

    interface View extends FZBaseCommentContract.IView<Presenter>{
        void showDubbingArt(DubbingArt dubbingArt);
    }

    interface Presenter extends FZBaseCommentContract.IPresenter{
        void showHomeBottomView(boolean show);
        DubbingArt getDubbingArt();
        //获取打赏用户列表
        List<RewardInfo> getRewardInfoList();
        CooperationHeadVH.CooperationHeadListener getCooperationHeadListener();
    }
}
