/*
 * Declares the purchased click-read books list as a list-data presenter and view of
 * FZCollationDetail items, with no extra methods.
 */
package refactor.business.me.purchase.contract;

import refactor.business.learn.collation.collationDetail.FZCollationDetail;
import refactor.common.base.FZListDataContract;

/**
 * Contract for the purchased click-read books list.
 */
public interface FZPurchasedCollationContract {

    interface Presenter extends FZListDataContract.Presenter<FZCollationDetail> {
    }

    interface View extends FZListDataContract.View<Presenter> {
    }
}
