/*
 * Variant of the purchased-course screen that reuses PurchasedCoursePresenter with type 2 and
 * hosts a PurchasedCourseMineFragment. Like PurchasedCourseActivity, it builds the presenter after
 * super.onCreate and casts the base class's fragment to the contract view, so createFragment must
 * return a fragment that implements it.
 */
package refactor.business.me.purchasedMineCourse;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.model.FZMeModel;
import refactor.business.me.purchasedCourse.PurchasedCourseContract;
import refactor.business.me.purchasedCourse.PurchasedCourseFragment;
import refactor.business.me.purchasedCourse.PurchasedCoursePresenter;
import refactor.common.base.FZBaseFragmentActivity;

public class PurchasedCourseMineActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 41314, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        new PurchasedCoursePresenter((PurchasedCourseContract.View) this.fragment, new FZMeModel(), 2);
    }

    public PurchasedCourseFragment createMineFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41315, new Class[0], PurchasedCourseFragment.class);
        // Returns the subclass under its parent type. createFragment and the cast in onCreate
        // therefore work on PurchasedCourseMineFragment just as they do on the plain fragment.
        return proxy.isSupported ? (PurchasedCourseFragment) proxy.result : new PurchasedCourseMineFragment();
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41316, new Class[0], Fragment.class);
        return proxy.isSupported ? (Fragment) proxy.result : createMineFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }
}
