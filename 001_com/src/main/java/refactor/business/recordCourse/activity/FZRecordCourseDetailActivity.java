/*
 * Hosts the course detail fragment and attaches its presenter, passing the course id taken from
 * the launch intent. On creation it stops audio playback, locks the screen to portrait and hides
 * the title bar. It keeps the screen on only while the activity is visible. Back presses go to the
 * fragment first.
 */
package refactor.business.recordCourse.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.WindowManager;

import refactor.business.audioPlay.FZAudioPlayManager;
import refactor.business.recordCourse.contract.FZRecordCourseDetailContact;
import refactor.business.recordCourse.presenter.FZRecordCourseDetailPresenter;
import refactor.business.recordCourse.view.FZRecordCourseDetailFragment;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.base.FZBaseFragmentActivity;

public class FZRecordCourseDetailActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return createDetailFragment();
    }

    /**
     * The "course_id" key must match the one onCreate reads.
     */
    public static Intent newIntent(Context mContext, String courseId) {
        Intent intent = new Intent(mContext, FZRecordCourseDetailActivity.class);
        intent.putExtra("course_id", courseId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops any audio the shared player is playing so it does not overlap the course video.
        FZAudioPlayManager.getInstance().stop();
        //防止屏幕旋转
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        hideTitleBar();
        setToolbarShadow(false);
        FZSystemBarHelper.applyStatusBarColor(this, Color.BLACK, 0.0F);
        // The presenter takes the hosted fragment as its view, so the cast fails unless that
        // fragment implements DetailView. The id is null if the intent lacks "course_id".
        new FZRecordCourseDetailPresenter((FZRecordCourseDetailContact.DetailView) fragment, getIntent().getStringExtra("course_id"));

    }

    protected FZRecordCourseDetailFragment createDetailFragment() {
        return new FZRecordCourseDetailFragment();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set in onStart and cleared in onStop, so the screen stays awake only while the activity
        // is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the fragment returns true. A false return means the
        // fragment handled the press itself.
        if (((FZRecordCourseDetailFragment) fragment).handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
