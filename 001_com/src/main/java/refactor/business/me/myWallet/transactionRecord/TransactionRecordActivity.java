/*
 * Hosts the transaction-record screen. The base activity gets its content from createFragment,
 * which returns a new TransactionRecordFragment. onCreate then sets the title and attaches a
 * TransactionRecordPresenter, built on a fresh FZMeModel, to that fragment.
 */
package refactor.business.me.myWallet.transactionRecord;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBaseFragmentActivity;

public class TransactionRecordActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        // Each PatchProxy call asks Robust whether a patch replaces this method. If isSupported is
        // true, the patch's result is returned and the body below is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40910, new Class[0], 
                Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return newTransactionRecordFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 40908, new Class[]{Bundle.class}, 
                void.class).isSupported) {
            return;
        }
        super.onCreate(bundle);
        this.mTvTitle.setText(2131824165);
        // The cast holds because createFragment yields a TransactionRecordFragment, which
        // implements TransactionRecordContracyt.View. The presenter is not stored in any field
        // here.
        new TransactionRecordPresenter((TransactionRecordContracyt.View)this.fragment, new FZMeModel());
    }

    public TransactionRecordFragment newTransactionRecordFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40909, new Class[0],
                TransactionRecordFragment.class);
        if (proxy.isSupported) {
            return (TransactionRecordFragment) proxy.result;
        }
        return new TransactionRecordFragment();
    }
}
