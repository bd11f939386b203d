/*
 * Declares the screen operations the calendar presenter drives. These are showing or hiding
 * progress and messages, and rendering the calendar as a list of lists of days with the
 * registration time and end date. It also covers showing supply and treasure-box results and the
 * medal list.
 */
package refactor.business.sign.calendar;

import com.fz.lib.base.mvp.IBaseView;

import java.util.List;

import refactor.business.main.model.bean.FZSignInDay;
import refactor.business.sign.calendar.data.SignInDetail;
import refactor.business.sign.main.data.OpenTreasureBoxEntity;
import refactor.business.sign.main.data.SignSupplyEntity;

public interface SignCalendarContract$View extends IBaseView<SignCalendarContract$Presenter> {

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void showSignInCalendar(List<List<FZSignInDay>> calendars, long regTime, String endDate);

    void showSignSupply(SignSupplyEntity body);

    void showTreasureBoxOpened(OpenTreasureBoxEntity entity);

    void showSupplyResult(SignSupplyEntity entity);

    //勋章数据
    void showMedals(List<SignInDetail.MedalBean> medalVos);

}
