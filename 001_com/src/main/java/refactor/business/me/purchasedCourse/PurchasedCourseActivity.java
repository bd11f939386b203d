/*
 * Screen that hosts a single fragment supplied through createFragment and, after the base class's
 * onCreate, attaches a PurchasedCoursePresenter with type 1 to it. The Route annotation registers
 * it with ARouter under /learnCompat/purchasedCourse, so it can be opened by that path.
 */
package refactor.business.me.purchasedCourse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.model.FZMeModel;
import refactor.common.base.FZBaseFragmentActivity;

@Route(path = "/learnCompat/purchasedCourse", extras = 1)
public class PurchasedCourseActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 41294, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // The cast requires the fragment held by the base class to implement
        // PurchasedCourseContract.View. The presenter registers itself through setPresenter, and
        // type 1 is the value that loadCategories later passes to the model.
        new PurchasedCoursePresenter((PurchasedCourseContract.View) this.fragment, new FZMeModel(), 1);
    }

    public PurchasedCourseFragment createPurchasedFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41295, new Class[0], PurchasedCourseFragment.class);
        return proxy.isSupported ? (PurchasedCourseFragment) proxy.result : new PurchasedCourseFragment();
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41296, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createPurchasedFragment();
    }

    /**
     * The body is empty, so the base class's onSaveInstanceState is never called and nothing is
     * saved.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }
}
