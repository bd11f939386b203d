/*
 * Builds the teacher version of the class detail screen. It supplies a ClassDetailTeacherFragment
 * as the page body. It also supplies a ClassDetailTeacherPresenter built from that fragment, a new
 * FZSchoolClassModel and the class id. initData runs the parent setup and then binds the "id"
 * extra into classId through the generated binder. A presenter created before that step would see
 * a null id. A PatchProxy check at the top of each method can replace its body with a patched
 * result.
 */
package refactor.business.schoolClass.classDetail.teacher;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.schoolClass.classDetail.ClassDetailActivity;
import refactor.business.schoolClass.classDetail.ClassDetailContract;
import refactor.business.schoolClass.model.FZSchoolClassModel;

public class ClassDetailTeacherActivity extends ClassDetailActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Filled from the "id" intent extra by ClassDetailTeacherActivity_Binder and left null when
     * the extra is absent. It is package-private so that binder can write it.
     */
    String classId;

    /**
     * Forwards to createFragment, so the parent always receives a teacher fragment unless a patch
     * answers first.
     */
    public Fragment createContentFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44104, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return createFragment();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Binds the intent extras into this activity's fields
        AptIntent.bind(this);
    }

    @Override
    public ClassDetailContract.Presenter createPresenter() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44103, new Class[0], ClassDetailContract.Presenter.class);
        if (proxy.isSupported) {
            return (ClassDetailContract.Presenter) proxy.result;
        }
        // The presenter talks to this.mFragment cast to the view contract, so the content fragment
        // must already exist and implement ClassDetailContract.View when this runs.
        return new ClassDetailTeacherPresenter((ClassDetailContract.View) this.fragment, new FZSchoolClassModel(), this.classId);
    }

    /**
     * Builds a new fragment on every call and keeps no reference to it.
     */
    public ClassDetailTeacherFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44102, new Class[0], ClassDetailTeacherFragment.class);
        if (proxy.isSupported) {
            return (ClassDetailTeacherFragment) proxy.result;
        }
        return new ClassDetailTeacherFragment();
    }
}
