/*
 * Declares the school ranking view, which shows either the ranks of one time type or all ranks.
 * The paired presenter exposes the org and grade ids and reads and writes the current rank page
 * index.
 */
package refactor.business.main.schoolHome.contract;

import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

public interface FZSchoolRankContrack {

    interface IView extends FZIBaseView<IPresenter> {

        void showRankByTimeType(int timeType);

        void showAllRanks(int timeType);
    }

    interface IPresenter extends FZIBasePresenter {

        int getOrgId();

        int getGradeId();

        int getRankPageIndex();

        void setRankPageIndex(int index);
    }
}
