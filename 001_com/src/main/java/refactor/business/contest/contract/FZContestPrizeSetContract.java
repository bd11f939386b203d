/*
 * Pairs the prize-setting view with its presenter. Both sides expose the prizes, the presenter's
 * as a List and the view's as an ArrayList, and the view has an onPrizeAdded callback next to the
 * presenter's addPrize.
 */
package refactor.business.contest.contract;

import java.util.ArrayList;
import java.util.List;

import refactor.business.contest.data.javabean.FZContestPrize;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * Contract for setting the prizes of a contest.
 */
public interface FZContestPrizeSetContract {

    interface IPresenter extends FZIBasePresenter {
        List<FZContestPrize> getPrizes();

        void addPrize();
    }

    interface IView extends FZIBaseView<IPresenter> {
        ArrayList<FZContestPrize> getPrizes();

        void onPrizeAdded(FZContestPrize prize);
    }
}
