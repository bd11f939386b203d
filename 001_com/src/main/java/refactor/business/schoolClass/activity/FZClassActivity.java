/*
 * Routed screen that leaves hosting to FZBaseFragmentActivity, which receives its content from
 * createFragment. That content is a new FZClassFragment given a ClassHostView whose three
 * callbacks do nothing. onCreate only calls the base class, and onSaveInstanceState is overridden
 * with an empty body.
 */
package refactor.business.schoolClass.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.circle.main.CircleClassContract;
import refactor.business.schoolClass.view.fragment.FZClassFragment;
import refactor.common.base.FZBaseFragmentActivity;

@Route(path = "/learnCompat/schoolArea", extras = 1)
public class FZClassActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState},
                this, changeQuickRedirect, false, 43888, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Because super is not called, the framework's default saving, including the fragment
     * manager's state, is not written into outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43890,
                new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Delegates to createClassFragment, so every call builds a fresh fragment.
        return createClassFragment();
    }

    public FZClassFragment createClassFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43889,
                new Class[0], FZClassFragment.class);
        if (result.isSupported) {
            return (FZClassFragment) result.result;
        }
        FZClassFragment fragment = new FZClassFragment();
        // Every ClassHostView callback is empty. The fragment's requests to show the class view,
        // set an action listener or change the action text therefore have no effect on this
        // activity.
        fragment.setClassHostView(new CircleClassContract.ClassHostView() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void setClassVisible(boolean visible) {

            }

            @Override
            public void setActionListener(View.OnClickListener listener) {

            }

            @Override
            public void setActionText(String text) {

            }
        });
        return fragment;
    }
}
