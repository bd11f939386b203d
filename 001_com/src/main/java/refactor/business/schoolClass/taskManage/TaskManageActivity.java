/*
 * Hosts the task-management screen. onCreate hides the title bar and fills taskId and taskCourses
 * from the launching intent through AptIntent. It then builds a TaskManagePresenter that joins the
 * content fragment, a new FZSchoolClassModel and those two values. createContentFragment hands
 * back the fragment made by createFragment. Each method first offers its call to the Robust
 * redirect and returns the redirected result when one is supported.
 */
package refactor.business.schoolClass.taskManage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

import refactor.business.schoolClass.model.FZSchoolClassModel;
import refactor.business.schoolClass.model.bean.FZTask;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * Function: 任务管理
 */

public class TaskManageActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both fields are set by TaskManageActivity_Binder from the extras "id" and "extra", and stay
     * null when an extra is missing.
     */
    String taskId;
    ArrayList<FZTask.TaskCourse> taskCourses;

    public Fragment createContentFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44319, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 44317, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        hideTitleBar();
        // Must run before the presenter is built, or the presenter would receive null for taskId
        // and taskCourses.
        AptIntent.bind(this);
        // The cast only holds while the content fragment implements TaskManageContract.View, as
        // TaskManageFragment does. The presenter is not kept in a field here.
        new TaskManagePresenter((TaskManageContract.View) this.fragment, new FZSchoolClassModel(), this.taskCourses, this.taskId);
    }

    public TaskManageFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44318, new Class[0], TaskManageFragment.class);
        if (result.isSupported) {
            return (TaskManageFragment) result.result;
        }
        return new TaskManageFragment();
    }
}
