/*
 * Fragment that only inflates its fz_fragment_dub_work layout. It binds no views and adds no
 * behaviour beyond its base fragment.
 */
package refactor.business.dub.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.dub.contract.FZDubWorkContract;
import refactor.common.base.FZBaseFragment;

public class FZDubWorkFragment extends FZBaseFragment<FZDubWorkContract.Presenter> implements FZDubWorkContract.View {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 31535, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // attachToRoot is false because the fragment manager adds the returned view to viewGroup
        // itself.
        return layoutInflater.inflate(R.layout.fz_fragment_dub_work, viewGroup, false);
    }
}
