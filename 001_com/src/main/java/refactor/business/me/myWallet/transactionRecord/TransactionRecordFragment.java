/*
 * Lists wallet bills. The base list fragment calls createViewHolder for its row holders, and each
 * holder is an FZMyWalletBillVH built from the presenter's data list. Clicking a row does nothing.
 */
package refactor.business.me.myWallet.transactionRecord;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import refactor.business.me.model.bean.FZMyWalletBill;
import refactor.business.me.view.viewholder.FZMyWalletBillVH;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;

public class TransactionRecordFragment extends FZListDataFragment<TransactionRecordContracyt.Presenter, FZMyWalletBill> implements TransactionRecordContracyt.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40912, 
                new Class[0], BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        // The holder is created in newBillViewHolder. If a patch replaces that method, its result
        // reaches the list through this call as well.
        return newBillViewHolder();
    }

    public FZBaseViewHolder<FZMyWalletBill> newBillViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40911, new Class[0],
                FZBaseViewHolder.class);
        if (proxy.isSupported) {
            return (FZBaseViewHolder) proxy.result;
        }
        // The holder is built from mPresenter.getDataList(), so mPresenter must already be set
        // before the first row holder is requested; otherwise this throws.
        return new FZMyWalletBillVH(this.mPresenter.getDataList());
    }

    @Override
    public void onItemClick(View view, int i) {
    }
}
