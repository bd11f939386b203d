/*
 * Hosts the contest course-list fragment and connects it to a presenter for the contest id passed
 * in the intent. onCreate fills contestId and courseList from intent extras and resets the shared
 * FZApplicationGlobalData singleton. If no courses came in, it opens the course-picking screen.
 * Otherwise it seeds both the global selection and the presenter with those courses. That global
 * selection is the state onBackPressed later returns as the activity result, under the same key
 * the incoming course list uses.
 */
package refactor.business.contest.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.group.task.AddGroupTaskCourseListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;

import refactor.FZApplicationGlobalData;
import refactor.business.contest.contract.FZContestCoursesContract;
import refactor.business.contest.presenter.FZContestCoursesPresenter2;
import refactor.business.contest.ui.fragment.FZContestCoursesFragment2;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.utils.FZListUtils;

@SensorsDataIgnoreTrackAppViewScreen
public class FZContestCoursesActivity2 extends FZBaseFragmentActivity {
    /**
     * When a redirect is registered here, a method's PatchProxy.proxy call reports isSupported,
     * and its result is used in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FZOriginJump createJump(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 29705, new Class[]{Context.class}, FZOriginJump.class);
        if (proxy.isSupported) {
            return (FZOriginJump) proxy.result;
        }
        return new FZOriginJump(context, FZContestCoursesActivity2.class);
    }

    /**
     * Both fields are assigned only by the companion binder from intent extras, and each stays
     * null when its extra is absent.
     */
    String contestId;
    ArrayList<FZICourseVideo> courseList;

    @Override
    public Fragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29709, new Class[0], Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        return createCoursesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29706, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // Bound before the lines below read contestId and courseList; nothing else in this class
        // assigns them.
        AptIntent.bind(this);

        // The order matters here: reset runs first, and only then are the task type and, further
        // down, the incoming videos written to the same singleton that onBackPressed reads back.
        FZApplicationGlobalData.getInstance().reset();
        FZApplicationGlobalData.getInstance().setTaskType(2);

        // Runs before the presenter below is constructed, so it loads only if the fragment already
        // holds a presenter.
        onRetry();

        FZContestCoursesPresenter2 coursesPresenter = new FZContestCoursesPresenter2((FZContestCoursesContract.IView) fragment, contestId);
        coursesPresenter.setType(1);

        // With no courses passed in, the user is sent to pick some. Otherwise the passed courses
        // become both the global selection and the presenter's list.
        if (FZListUtils.isEmpty(courseList)) {
            startActivity(AddGroupTaskCourseListActivity.newIntent(this));
        } else {
            FZApplicationGlobalData.getInstance().addSelectedVideos(courseList);
            coursesPresenter.setCourseVideos(courseList);
        }
    }

    /**
     * Retries loading: asks the fragment's presenter, once it is attached, to load its data again.
     */
    public void onRetry() {
        FZContestCoursesFragment2 coursesFragment = (FZContestCoursesFragment2) fragment;
        if (coursesFragment.mPresenter != null) {
            coursesFragment.mPresenter.loadData();
        }
    }

    public FZContestCoursesFragment2 createCoursesFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29707, new Class[0], FZContestCoursesFragment2.class);
        if (proxy.isSupported) {
            return (FZContestCoursesFragment2) proxy.result;
        }
        return new FZContestCoursesFragment2();
    }

    /**
     * 点击返回，返回当前已选课程
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29708, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 返回已选课程
        Intent data = new Intent();
        // Uses the same key the binder reads courseList from, so a caller can pass this result
        // straight back in as the screen's input.
        data.putExtra("key_arraylist_1", FZApplicationGlobalData.getInstance().getSelectedVideos());
        setResult(RESULT_OK, data);
        finish();
    }
}
