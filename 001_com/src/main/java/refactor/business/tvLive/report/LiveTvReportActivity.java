/*
 * Hosts the learning report screen. The intent extra is bound into lessonInfo, then a presenter is
 * built for the hosted fragment with that lesson info. The title bar's right image becomes a share
 * button that calls the presenter.
 */
package refactor.business.tvLive.report;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.prilavex.peiyin.R;

import refactor.business.tvLive.myLearn.MyLessonInfo;
import refactor.common.base.FZBaseFragmentActivity;

public class LiveTvReportActivity extends FZBaseFragmentActivity {

    MyLessonInfo lessonInfo;

    private LiveTvReportContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the presenter is built, because the binder is what fills lessonInfo
        // from the intent extras.
        AptIntent.bind(this);
        mTvTitle.setText(R.string.learn_report);
        presenter = new LiveTvReportPresenter((LiveTvReportContract.View) fragment,lessonInfo);
        mImgRight.setImageResource(com.fz.module.dub.R.drawable.dubbing_icon_share);
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.share();
            }
        });

    }

    protected LiveTvReportFragment createFragment() {
        return new LiveTvReportFragment();
    }
}
