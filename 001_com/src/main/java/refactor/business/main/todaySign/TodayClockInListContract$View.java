package refactor.business.main.todaySign;

import com.fz.lib.base.mvp.ListDataContract$View;

/**
 * The view contract, tied to the presenter above.
 */
public interface TodayClockInListContract$View extends ListDataContract$View<TodayClockInListContract$Presenter> {
}
