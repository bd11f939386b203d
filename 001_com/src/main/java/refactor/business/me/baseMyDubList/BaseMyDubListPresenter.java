/*
 * Ties the generic list presenter to this package's view and presenter contracts for items
 * extending DeleteItem, adding no behavior of its own.
 */
package refactor.business.me.baseMyDubList;

import com.fz.lib.base.mvp.ListDataPresenter;

public abstract class BaseMyDubListPresenter<D extends DeleteItem> extends ListDataPresenter<BaseMyDubListContract.View<D>, D> implements BaseMyDubListContract.Presenter<D> {
    public BaseMyDubListPresenter(BaseMyDubListContract.View<D> view) {
        super(view);
    }
}
