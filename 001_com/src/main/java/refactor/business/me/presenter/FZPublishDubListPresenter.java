/*
 * A list presenter for FZDubWork rows on FZPublishDubListContract.View, built on
 * FZListDataPresenter with FZMeModel passed to the base constructor.
 */
package refactor.business.me.presenter;

import refactor.business.me.contract.FZPublishDubListContract;
import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZDubWork;
import refactor.common.base.FZListDataPresenter;

public class FZPublishDubListPresenter
        extends FZListDataPresenter<FZPublishDubListContract.View, FZMeModel, FZDubWork>
        implements FZPublishDubListContract.Presenter {

    public FZPublishDubListPresenter(FZPublishDubListContract.View view, FZMeModel meModel) {
        super(view, meModel);
    }

    @Override
    public void loadData() {
    }
}
