/*
 * Hosts a course list fragment in one of two modes chosen from the intent. With a contest id it
 * shows the supplied course videos for that contest. Without one it runs as a type-1 list and
 * opens the course picker when the global selection map is empty. onCreate connects a presenter to
 * the fragment made by createFragment, and an upload-success broadcast closes the screen.
 */
package refactor.business.contest.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.welvonor.publicutils.BroadCastReceiverUtil;
import com.prilavex.peiyin.group.task.AddGroupTaskCourseListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;

import refactor.FZApplicationGlobalData;
import refactor.business.contest.contract.FZContestCoursesContract;
import refactor.business.contest.presenter.FZContestCoursesPresenter;
import refactor.business.contest.ui.fragment.FZContestCoursesFragment;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBaseFragmentActivity;

@Deprecated
@SensorsDataIgnoreTrackAppViewScreen
public class FZContestCoursesActivity extends FZBaseFragmentActivity implements BroadCastReceiverUtil.OnReceiveBroadcast {
    public static ChangeQuickRedirect changeQuickRedirect;

    
    /**
     * onCreate reads the "contestId" and "courses" extras set here. The list goes in as a
     * Serializable ArrayList, so its elements must be serializable when the intent is delivered.
     */
    public static Intent createIntent(Context context, String contestId, ArrayList<FZICourseVideo> courseVideoList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, contestId, courseVideoList}, null, changeQuickRedirect, true, 29700, new Class[]{Context.class, String.class, ArrayList.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {

            Intent intent = new Intent(context, FZContestCoursesActivity.class);
            intent.putExtra("contestId", contestId);
            intent.putExtra("courses", courseVideoList);
            return intent;
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29704, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        } else {
            return createCoursesFragment();
        }
    }

    /**
     * Retries loading: asks the fragment's presenter, once it is attached, to load its data again.
     */
    public void onRetry() {
        // The cast needs the fragment to be a FZContestCoursesFragment. While its presenter is
        // still null, the call does nothing.
        FZContestCoursesFragment coursesFragment = (FZContestCoursesFragment) fragment;
        if (coursesFragment.mPresenter != null) {
            coursesFragment.mPresenter.loadData();
        }
    }

    public FZContestCoursesFragment createCoursesFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29702, new Class[0], FZContestCoursesFragment.class);
        if (result.isSupported) {
            return (FZContestCoursesFragment) result.result;
        } else {
            return new FZContestCoursesFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ArrayList<FZICourseVideo> courseList;
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29701, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        boolean isSearch = false;
        // The courses extra is optional; without it the presenter receives a null list in contest
        // mode.
        if (getIntent().getSerializableExtra("courses") != null) {
            courseList = (ArrayList<FZICourseVideo>) ((ArrayList) getIntent().getSerializableExtra("courses"));
        } else {
            courseList = null;
        }
        String contestId = getIntent().getStringExtra("contestId");
        // The presenter is built before the mode is chosen, and the fragment must implement
        // FZContestCoursesContract.IView for the cast to succeed.
        FZContestCoursesPresenter coursesPresenter = new FZContestCoursesPresenter((FZContestCoursesContract.IView) fragment);
        // A null or empty id selects the type-1 mode. For example, createIntent(ctx, "", list)
        // takes that branch and never passes the list to the presenter.
        if (contestId == null || "".equals(contestId)) {
            isSearch = true;
        }
        if (isSearch) {
            // onRetry asks for a load before setType(1) is applied to the presenter.
            onRetry();
            coursesPresenter.setType(1);
            // An empty global selection opens the course picker on top of this screen; a non-empty
            // one skips it.
            if (FZApplicationGlobalData.getInstance().getSelectedMap().size() <= 0) {
                startActivity(AddGroupTaskCourseListActivity.newIntent(this));
            }
        } else {
            // In contest mode the contest id is passed as the search key along with the supplied
            // list, and the title is set.
            coursesPresenter.setSearchKey(contestId);
            coursesPresenter.setCourseVideos(courseList);
            setTitleText("比赛视频");
        }
        // Registers this activity for the single upload-success action, which onReceive handles.
        BroadCastReceiverUtil.register(this, new String[]{"com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS"}, this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 29703, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the upload-success action closes the screen; any other action is ignored.
        if ("com.prilavex.peiyin.intent.action.UPLOAD_ART_SUCCESS".equals(intent.getAction())) {
            finish();
        }
    }
}
