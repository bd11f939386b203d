/*
 * Runs the routed add-task screen. The screen's content is an AddTaskFragment, and it is wired to
 * an AddTaskPresenter together with the shared ClassTaskModel and the task id taken from the
 * launch intent. initData binds intent extras through AptIntent, which lets AddTaskActivity_Binder
 * fill taskId. onCreate sets the title and builds the presenter. Each method first asks PatchProxy
 * whether a patch handles the call, and if so it returns that outcome instead of running the body.
 */
package refactor.business.classTask.addTask;

import com.prilavex.peiyin.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.classTask.ClassTaskModel;
import refactor.common.base.FZBaseFragmentActivity;

@Route(path = "/learnCompat/assignmentClassTask", extras = 1)
public class AddTaskActivity extends FZBaseFragmentActivity<AddTaskFragment> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Package-private so the binder class in this package can write it. It stays 0 when the intent
     * carries no "id" extra.
     */
    int taskId;

    /**
     * Delegates to createFragment, so unless a patch answers it supplies a new AddTaskFragment.
     */
    public Fragment getContentFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28641, new Class[0],
                Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createFragment();
    }

    @Override
    public void initData() {
        // When isSupported is true the patch has handled the call, and super.initData and the
        // extra binding are both skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28638, new Class[0], void.class).isSupported) {
            return;
        }
        super.initData();
        AptIntent.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28639,
                new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.add_task);
        // The presenter is not kept in a field here. It receives the fragment as its view, the
        // model singleton and whatever taskId holds at this point.
        new AddTaskPresenter((AddTaskContract.View) fragment, ClassTaskModel.getInstance(), taskId);
    }

    public AddTaskFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28640, new Class[0],
                AddTaskFragment.class);
        if (result.isSupported) {
            return (AddTaskFragment) result.result;
        }
        return new AddTaskFragment();
    }
}
