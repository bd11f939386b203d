/*
 * Hosts the new-words settings screen. The createFragment override returns a new
 * NewWordsSettingFragment. onCreate shows a titled bar and builds a FZNewWordsPresenter, with a
 * fresh model, for the base class's fragment field. Other screens enter through createIntent,
 * which NewWordsFragment uses for both its settings button and its review-settings panel.
 */
package refactor.business.nwords;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.nwords.contract.FZNewWordsContract;
import refactor.business.nwords.model.FZNewWordsModel;
import refactor.business.nwords.presenter.FZNewWordsPresenter;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * 生词本设置界面
 */
public class NewWordsSettingActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42542,
                new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A supported patch result replaces the fragment returned here; otherwise
        // createSettingFragment supplies a new instance on each call.
        return createSettingFragment();
    }

    public NewWordsSettingFragment createSettingFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42541,
                new Class[0], NewWordsSettingFragment.class);
        if (result.isSupported) {
            return (NewWordsSettingFragment) result.result;
        }
        return new NewWordsSettingFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 42540, new Class[]
                {Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        showTitleBar();
        setTitleText("生词本设置");
        // The cast throws ClassCastException unless the fragment field holds a
        // FZNewWordsContract.View, or is null. The presenter is not kept in any field here.
        new FZNewWordsPresenter((FZNewWordsContract.View) fragment, new FZNewWordsModel());
    }

    /**
     * A static entry point, so the patch check passes no instance. The intent carries no extras,
     * so the screen opens the same way from every caller.
     */
    public static Intent createIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 42539,
                new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, NewWordsSettingActivity.class);
        return intent;
    }
}
