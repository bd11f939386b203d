package refactor.business.me.baseMyDubList;

import com.fz.lib.base.mvp.ListDataContract;

/**
 * Adds deletion of the selected items to the list presenter.
 */
public interface BaseMyDubListContract$Presenter<D extends DeleteItem> extends ListDataContract.Presenter<D> {

    void deleteSelected();
}
