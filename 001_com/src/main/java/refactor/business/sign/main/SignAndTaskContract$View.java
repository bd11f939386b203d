/*
 * View contract driven by the sign-in and task presenter. It reports sign-in success and pushes
 * tasks, auto-draw and draw scores, treasure box results, user info, sign data, the sign-in
 * person, adverts, progress state and toast messages to the screen.
 */
package refactor.business.sign.main;

import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

import refactor.business.advert.model.FZAdvertBean;
import refactor.business.main.model.bean.FZSignInPerson;
import refactor.business.sign.main.data.AutoDrawScoreEntity;
import refactor.business.sign.main.data.DrawScoreEntity;
import refactor.business.sign.main.data.OpenTreasureBoxEntity;
import refactor.business.sign.main.data.SignInData;
import refactor.business.sign.main.data.TaskEntity;

public interface SignAndTaskContract$View extends IBaseView<SignAndTaskContract$Presenter> {
    void onSignSuccess();

    void showAutoDraw(AutoDrawScoreEntity autoDraw);

    void showTasks(List<TaskEntity> tasks);

    void showTreasureBox(OpenTreasureBoxEntity openTreasureBox);

    void showDrawScores(List<DrawScoreEntity> drawScores);

    /**
     * The score is the only int; the other five values are strings for maturity, medal logo and
     * name, and card logo and name.
     */
    void showUserInfo(int score, String maturity, String medalLogo, String medalName, String cardLogo, String cardName);

    void showSignData(SignInData signData);

    void showPerson(FZSignInPerson signInPerson);

    void showAdverts(List<FZAdvertBean> adverts);

    void showProgress();

    void hideProgress();

    void showToast(String msg);
}
