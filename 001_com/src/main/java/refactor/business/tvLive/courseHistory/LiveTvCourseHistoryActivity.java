/*
 * Hosts the course-history list screen. It reads the is_live_vip_end flag from the launching
 * intent, builds the list fragment with that flag, and pairs the fragment with a presenter backed
 * by the shared LiveTvModel instance. It then places the fragment in the fragment_course_history
 * container.
 */
package refactor.business.tvLive.courseHistory;

import android.os.Bundle;

import com.prilavex.peiyin.R;

import refactor.business.tvLive.LiveTvModel;
import refactor.common.base.FZBaseActivity;
import refactor.common.utils.FZActivityUtils;

/**
 * Desc: 点播课程列表Activity
 */
public class LiveTvCourseHistoryActivity extends FZBaseActivity {
    private LiveTvCourseHistoryPresenter presenter;
    private boolean isLiveVipEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_course_history);
        mTvTitle.setText(R.string.course_history);
        // Without the intent extra the flag stays false, so rows show learn or review buttons
        // instead of the expired state.
        if(getIntent() != null){
            isLiveVipEnd = getIntent().getBooleanExtra("is_live_vip_end", false);
        }
        LiveTvCourseHistoryFragment fragment = LiveTvCourseHistoryFragment.newInstance(isLiveVipEnd);
        presenter = new LiveTvCourseHistoryPresenter(fragment, LiveTvModel.getInstance());
        FZActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fragment_course_history);
    }

}
