package refactor.business.main.todaySign;

import com.fz.lib.base.mvp.ListDataContract$Presenter;

/**
 * The presenter contract for the list of TodayClockIn items.
 */
public interface TodayClockInListContract$Presenter extends ListDataContract$Presenter<TodayClockIn> {
}
