package refactor.business.main.contract;

import java.util.List;

import refactor.business.main.model.bean.FZMedal;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 百宝箱: the medals of a treasure box and the user's remedy cards.
 */
public interface FZTreasureBoxContract {

    interface View extends FZIBaseView<Presenter> {

        void setObtainedMedalCount(int count);

        void showMedals(List<FZMedal> medals);
    }

    interface Presenter extends FZIBasePresenter {

        void start();

        int getRemedyCardCount();
    }
}
