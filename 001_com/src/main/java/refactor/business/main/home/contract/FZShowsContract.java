/*
 * The presenter returns its parameters as FZShowsActivity.HomeShowsParamas, so this contract
 * depends on that activity's nested class and not only on model types.
 */
package refactor.business.main.home.contract;

import refactor.business.main.home.activity.FZShowsActivity;
import refactor.business.main.home.model.bean.FZHomeShowModuleWrapper;
import refactor.common.base.FZListDataContract;

public interface FZShowsContract {
    interface IView extends FZListDataContract.View<IPresenter> {
    }

    interface IPresenter extends FZListDataContract.Presenter<FZHomeShowModuleWrapper.Show> {
        int getStart();

        FZShowsActivity.HomeShowsParamas getParams();
    }


}
