/*
 * Declares what the calendar view asks its presenter for: loading data, signing in a given day,
 * and read access to days, counts, registration time and dates.
 */
package refactor.business.sign.calendar;

import com.fz.lib.base.mvp.IBasePresenter;

import java.util.List;

import refactor.business.main.model.bean.FZSignInDay;

public interface SignCalendarContract$Presenter extends IBasePresenter {

    void loadData();

    List<FZSignInDay> getSignInDays();

    int getTodaySignInCount();

    int getTotalDay();

    long getRegTime();

    String getStartTime();

    String getEndDate();

    int getCardNum();

    void signIn(FZSignInDay day);

}
