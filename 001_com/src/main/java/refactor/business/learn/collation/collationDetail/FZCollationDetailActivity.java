/*
 * Shows the collation detail fragment and connects it to a presenter. On create, the intent extras
 * are injected into collationId, flag and type. The title bar is then hidden and the status bar is
 * made transparent. Finally, a presenter is built around the inherited fragment with a new
 * FZLearnModel, the id and the flag, and it is told which page to select using type.
 */
package refactor.business.learn.collation.collationDetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.learn.model.FZLearnModel;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

public class FZCollationDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    String collationId;
    boolean flag;
    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33069,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // 从 Intent 中注入 collationId、flag、type
        AptIntent.bind(this);
        hideTitleBar();
        FZSystemBarHelper.applyStatusBarAlpha(this, 1f);
        // Color 0 is fully transparent in ARGB, and the alpha argument here is 0f.
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0f);
        setStatusBarTheme(true);
        // The inherited fragment must implement FZCollationDetailContract.View, or this cast
        // throws ClassCastException. The presenter is kept only in a local variable.
        FZCollationDetailPresenter mPresenter = new FZCollationDetailPresenter((FZCollationDetailContract.View) fragment, new FZLearnModel(), collationId, flag);
        mPresenter.onPageSelected(type);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33071,
                new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to createDetailFragment, which returns a new FZCollationDetailFragment on each
        // call unless a patch supplies one.
        return createDetailFragment();
    }

    public FZCollationDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33070,
                new Class[0], FZCollationDetailFragment.class);
        if (result.isSupported) {
            return (FZCollationDetailFragment) result.result;
        }
        return new FZCollationDetailFragment();
    }
}
