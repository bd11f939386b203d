/*
 * Binds a list view to a presenter that pages FZPraiseBean items, adding nothing to the shared
 * list contract.
 */
package refactor.business.me.collection.contract;

import refactor.business.me.collection.model.bean.FZPraiseBean;
import refactor.common.base.FZListDataContract;

/**
 * 我赞过的作品
 */
public interface FZPraiseContract {

    interface View extends FZListDataContract.View<Presenter> {
    }

    interface Presenter extends FZListDataContract.Presenter<FZPraiseBean> {
    }
}
