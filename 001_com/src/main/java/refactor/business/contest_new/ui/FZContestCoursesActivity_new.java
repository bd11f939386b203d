/*
 * Opens the contest course picker without a title bar and returns the chosen courses on back. It
 * resets the app-wide course list and select type, then builds a presenter of type 1 for the
 * fragment and contest id. It either seeds the list with courses from the intent or, when none
 * came, launches the course list screen at once. Back returns whatever the global list holds at
 * that moment.
 */
package refactor.business.contest_new.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.group.task.AddGroupTaskCourseListActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import java.util.ArrayList;

import refactor.FZApplicationGlobalData;
import refactor.business.contest.contract.FZContestCoursesContract;
import refactor.business.contest_new.presenter.FZContestCoursesPresenter_new;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.utils.FZListUtils;

@SensorsDataIgnoreTrackAppViewScreen
public class FZContestCoursesActivity_new extends FZBaseFragmentActivity {
    String contestId;
    ArrayList<FZICourseVideo> courseVideos;

    @Override protected Fragment createFragment() {
        return newFragment();
    }

    public static FZOriginJump jumpTo(Context context) {
        return new FZOriginJump(context, FZContestCoursesActivity_new.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);
        // Clearing first keeps courses from an earlier session out of this one; incoming courses
        // are stored again below.
        FZApplicationGlobalData.getInstance().clearCourseVideos();
        FZApplicationGlobalData.getInstance().setSelectType(2);
        hideTitleBar();
        FZContestCoursesPresenter_new presenter = new FZContestCoursesPresenter_new(
                (FZContestCoursesContract.IView) fragment, contestId);
        presenter.setType(1);
        // An empty or missing list goes straight to the course list screen instead of seeding the
        // presenter.
        if (FZListUtils.isEmpty(courseVideos)) {
            startActivity(AddGroupTaskCourseListActivity.createIntent(this));
        } else {
            FZApplicationGlobalData.getInstance().setCourseVideos(courseVideos);
            presenter.setCourseVideos(courseVideos);
        }
    }

    protected FZContestCoursesFragment_new newFragment() {
        return new FZContestCoursesFragment_new();
    }

    @Override public void onBackPressed() {
        Intent intent = new Intent();
        // Uses the key the binder reads, so the result can be handed back on the next launch.
        // super.onBackPressed is not called, and back always finishes with RESULT_OK, even if
        // nothing changed.
        intent.putExtra("key_arraylist_1", FZApplicationGlobalData.getInstance().getCourseVideos());
        setResult(RESULT_OK, intent);
        finish();
    }
}
