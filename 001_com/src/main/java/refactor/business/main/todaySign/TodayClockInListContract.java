/*
 * Contract for a list of TodayClockIn rows that adds nothing beyond ListDataContract.
 */
package refactor.business.main.todaySign;

import com.fz.lib.base.mvp.ListDataContract;

public interface TodayClockInListContract {
    interface Presenter extends ListDataContract.Presenter<TodayClockIn> {
    }

    interface View extends ListDataContract.View<TodayClockInListContract.Presenter> {
    }
}
