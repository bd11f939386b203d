/*
 * Base for purchase-screen activities that host a fragment of type T. onCreate runs the inherited
 * setup, then sets mTvTitle to the buy-title string, unless PatchProxy reports a patch, in which
 * case the body is skipped.
 */
package refactor.business.payDetail.base;

import com.prilavex.peiyin.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import refactor.common.base.FZBaseFragmentActivity;

public abstract class QpyBasePayActivity<T extends Fragment> extends FZBaseFragmentActivity<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42829, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.qpy_buy_title);
    }

}
