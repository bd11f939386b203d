/*
 * Binds the wallet page to the generic list-data presenter and view, with Object items and no
 * extra methods.
 */
package refactor.business.me.contract;

import refactor.common.base.FZListDataContract;

/**
 * Contract for the wallet page.
 */
public interface FZMyWalletContract {

    interface Presenter extends FZListDataContract.Presenter<Object> {
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
