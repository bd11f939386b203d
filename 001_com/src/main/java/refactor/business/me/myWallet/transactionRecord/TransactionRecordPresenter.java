/*
 * Loads pages of wallet bills for the transaction-record list. loadData asks FZMeModel for bills,
 * using the inherited start and rows paging values. A successful response passes its data to the
 * base list presenter's success method, and a failure switches the view to its error state. Each
 * request's subscription is added to the inherited subscriptions collection.
 */
package refactor.business.me.myWallet.transactionRecord;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import refactor.business.me.model.FZMeModel;
import refactor.business.me.model.bean.FZMyWalletBill;
import refactor.common.base.FZListDataPresenter;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;

public class TransactionRecordPresenter extends FZListDataPresenter<TransactionRecordContracyt.View, FZMeModel, FZMyWalletBill> implements TransactionRecordContracyt.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so only classes in this package, such as TransactionRecordActivity, can
     * construct it.
     */
    TransactionRecordPresenter(TransactionRecordContracyt.View transactionRecordContracyt$View, FZMeModel iMeModel) {
        super(transactionRecordContracyt$View, iMeModel);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40913, new Class[0], void.class).isSupported) {
            return;
        }
        // start and rows are read at the moment the request is built, so they must already
        // describe the wanted page when loadData is called.
        this.subscriptions.add(FZNetBaseSubscription.subscribe(this.model.getWalletBills(this.start, this.rows), new FZNetBaseSubscriber<FZResponse<List<FZMyWalletBill>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void showMiniToastDialog(FZResponse<List<FZMyWalletBill>> fZResponse) {
                if (PatchProxy.proxy(new Object[]{fZResponse}, this, changeQuickRedirect, false, 40915, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.showMiniToastDialog(fZResponse);
                // The base subscriber's handling runs first. Then fZResponse.data goes to success
                // unchanged, and how a null or empty list is treated is left to the base
                // presenter.
                TransactionRecordPresenter.this.success(fZResponse.data);
            }

            @Override
            public void showToast(String str) {
                if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 40916, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.showToast(str);
                // On failure the base subscriber's handling runs before the view is switched to
                // its error state.
                TransactionRecordPresenter.this.view.showError();
            }
        }));
    }
}
