/*
 * Contract for the learning home page. The presenter holds its mixed data list and refreshes it,
 * the main courses or the user state, and it handles live and mock exam logins. The view shows the
 * live course and VIP info.
 */
package refactor.business.learn.contract;

import java.util.List;

import refactor.business.learn.model.bean.LiveTv;
import refactor.business.learn.model.bean.MainCourseWrapper;
import refactor.business.tvLive.LiveVipInfo;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;
import refactor.common.baseUi.FZIListDataView;

public interface FZLearnContract {
    interface View extends FZIBaseView<Presenter>, FZIListDataView {

        void showLiveTv(LiveTv liveTv);

        void showLiveVipInfo(LiveVipInfo info);

        String getTitle();
    }

    interface Presenter extends FZIBasePresenter {
        List<Object> getDataList();

        void getLiveVipInfo();

        void mockExamLogin();

        void liveTvLogin(LiveTv liveTv);

        void refreshMainCourse(MainCourseWrapper courseWrapper);

        void setMockExamVip();

        void updateUser();

        void refresh();
    }
}
