/*
 * Pairs a list view and presenter on FZListDataContract for FZMyWalletBill rows, with no methods
 * of their own.
 */
package refactor.business.me.myWallet.transactionRecord;

import refactor.business.me.model.bean.FZMyWalletBill;
import refactor.common.base.FZListDataContract;

public interface TransactionRecordContracyt {
    interface View extends FZListDataContract.View<TransactionRecordContracyt.Presenter> {

    }

    interface Presenter extends FZListDataContract.Presenter<FZMyWalletBill> {
    }
}
