/*
 * Presenter contract for the sign-in and task screen. The view calls these methods to trigger
 * sign-in, task handling and reward collection, treasure box opening and refresh. It also reads
 * back state through them: score, maturity text, card name, sign-in data and album, continuous
 * days, sign days grouped into nested lists, server time and the detail URL.
 */
package refactor.business.sign.main;

import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

import refactor.business.main.model.bean.FZSignInDay;
import refactor.business.sign.main.data.SignInData;
import refactor.business.sign.main.data.TaskEntity;

public interface SignAndTaskContract$Presenter extends IBasePresenter {
    void signIn();

    void handleTask(TaskEntity task, int position);

    void handleSignInDay(FZSignInDay signInDay);

    SignInData getSignInData();

    String getScore();

    String getMaturityText();

    String getCardName();

    boolean isSignEnabled();

    boolean isTodaySigned();

    void onDayClick(int position);
    void onItemClick(int position);

    String getRuleText();

    String getSignTip();
    String getSignAlbumTip();

    SignInData.SignAlbum getSignAlbum();

    int getContinueDay();

    List<List<FZSignInDay>> getSignDays();

    void handleTaskReward(TaskEntity task, int position);

    void openTreasureBox();

    void refresh();

    long getServerTime();

    String getDetailUrl();

    boolean isTaskFinished();

    String getContinueDays();
}
