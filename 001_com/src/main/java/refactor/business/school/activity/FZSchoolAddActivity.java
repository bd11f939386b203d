/*
 * Hosts one FZSchoolAddFragment screen for adding a school and hands that fragment the school name
 * from the launch intent. createIntent stores the name under the "name" extra. onCreate lets the
 * base activity build the fragment through createFragment, sets the title, and then pushes the
 * name into the fragment. Each method first asks the Robust PatchProxy whether a patch is
 * installed for it; if one is, the patch's result is used and the method's own body is skipped.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.school.view.FZSchoolAddFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZSchoolAddActivity extends FZBaseFragmentActivity {
    /**
     * Robust patch hook, null by default. When it is set, PatchProxy.isSupport routes the calls
     * below to the patch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The name may be null. onCreate then reads null back with getStringExtra and passes that null
     * to the fragment.
     */
    public static Intent createIntent(Context context, String name) {
        if (PatchProxy.isSupport(new Object[]{context, name}, null, changeQuickRedirect, true, 43783, new Class[]{Context.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, name}, null, changeQuickRedirect, true, 43783, new Class[]{Context.class, String.class}, Intent.class);
        }

        Intent intent = new Intent(context, FZSchoolAddActivity.class);
        intent.putExtra("name", name);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43784, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 43784, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }

        // The fragment is created inside super.onCreate through createFragment, so the cast and
        // setSchoolName below are only valid after this call.
        super.onCreate(savedInstanceState);
        setTitleText(getString(2131823349));

        ((FZSchoolAddFragment) fragment).setSchoolName(getIntent().getStringExtra("name"));
    }

    /**
     * Called by the base activity during super.onCreate. The returned object becomes the fragment
     * field that onCreate casts to FZSchoolAddFragment, so it must stay that type.
     */
    @Override
    public Fragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43786, new Class[0], Fragment.class)) {
            return (Fragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 43786, new Class[0], Fragment.class);
        }
        return newFragment();
    }

    /**
     * Creates a fresh fragment with no arguments. The school name arrives later through
     * setSchoolName, not through a bundle.
     */
    public FZSchoolAddFragment newFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 43785, new Class[0], FZSchoolAddFragment.class)) {
            return (FZSchoolAddFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 43785, new Class[0], FZSchoolAddFragment.class);
        }
        return new FZSchoolAddFragment();
    }
}
