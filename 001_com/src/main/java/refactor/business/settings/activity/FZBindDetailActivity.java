/*
 * Shows a bind-detail fragment whose title depends on the "type" extra, an integer from 1 to 4. A
 * missing or zero type closes the screen right away. Otherwise, type minus one indexes titleResIds
 * to set the title. The fragment itself comes from createFragment, which the base class calls and
 * which always builds a new FZBindDetailFragment.
 */
package refactor.business.settings.activity;

import com.prilavex.peiyin.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.settings.view.FZBindDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZBindDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int currentType;

    /**
     * Indexed by type minus one: 1 is WeChat, 2 is email, 3 is phone number, and 4 is QQ. Any type
     * above 4 or below 0 would go out of range.
     */
    private int[] titleResIds = {R.string.bind_modify_wechat, R.string.bind_modify_email, R.string.bind_change_phone_num, R.string.bind_modify_qq};

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45045, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return createDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 45043, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // 0 is both the default for a missing extra and the value treated as invalid.
        currentType = getIntent().getIntExtra("type", 0);
        if (currentType == 0) {
            finish();
            // Returning right after finish keeps the titleResIds[-1] lookup below from running.
            return;
        }
        // For example, type 3 reads index 2 and shows the change-phone-number title.
        mTvTitle.setText(titleResIds[currentType - 1]);
    }

    public FZBindDetailFragment createDetailFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45044, new Class[0], FZBindDetailFragment.class);
        if (proxy.isSupported) {
            return (FZBindDetailFragment) proxy.result;
        }
        return new FZBindDetailFragment();
    }

}
