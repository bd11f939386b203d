/*
 * Splits the sign-in screen into a view and a presenter. The view draws the sign-in data, the
 * person who signed in, and a prize dialog that carries a medal. The presenter signs in, makes up
 * a missed day, and exposes its loaded state: the treasure box extra, server time, obtained
 * medals, days grouped into lists, and the remedy card count.
 */
package refactor.business.main.contract;

import java.util.List;

import refactor.business.main.model.bean.FZImageInterface;
import refactor.business.main.model.bean.FZMedal;
import refactor.business.main.model.bean.FZSignInData;
import refactor.business.main.model.bean.FZSignInDay;
import refactor.business.main.model.bean.FZSignInPerson;
import refactor.business.main.model.bean.FZTreasureBoxExtra;
import refactor.common.base.FZIBasePresenter;
import refactor.common.base.FZIBaseView;

/**
 * 打卡: the week's days, make-up sign-in with remedy cards, medals and prizes.
 */
public interface FZSignInContract {

    interface View extends FZIBaseView<Presenter> {

        void showSignInData(FZSignInData signInData);

        void showSignInPerson(FZSignInPerson person);

        void showPrizeDialog(FZSignInData.Prize prize, FZMedal medal);
    }

    interface Presenter extends FZIBasePresenter {

        void signIn();

        void makeUpSignIn(FZSignInDay day);

        FZSignInData getSignInData();

        FZTreasureBoxExtra getTreasureBoxExtra();

        long getServerTime();

        List<FZImageInterface> getObtainedMedals();

        List<List<FZSignInDay>> getDayLists();

        int getRemedyCardCount();
    }
}
