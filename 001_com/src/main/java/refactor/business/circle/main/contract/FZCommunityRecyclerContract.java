/*
 * The view and presenter contract for the circle tab. The presenter loads the module tabs and a
 * recommended official group, and the view shows the tabs, the group, an error message or a quit
 * tip.
 */
package refactor.business.circle.main.contract;

import java.util.List;

import refactor.business.circle.main.bean.FZCircleRecommendGroup;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 圈子 tab: 模块列表, 推荐官方小组
 */
public interface FZCommunityRecyclerContract {

    interface IView extends FZIBaseView<IPresenter> {
        /**
         * The tabs come as List<Object>, so a single list can hold rows of different types.
         */
        void showTabs(List<Object> tabs);

        void showError(String errorMsg);

        void showRecommendGroup(FZCircleRecommendGroup recommendGroup);

        void showQuitTip(String tips);
    }

    interface IPresenter extends FZIBasePresenter {
        void resetData();

        void loadRecommendGroup();

        int getCommunityLevel();
    }
}
