package refactor.business.me.purchase.contract;

import refactor.business.learn.model.bean.FZFmCourse;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the purchased FM courses list.
 */
public interface FZPurchaseFMContract {

    interface IPresenter extends FZListDataContract.Presenter<FZFmCourse> {
    }

    interface IView extends FZListDataContract.View<IPresenter> {
    }
}
