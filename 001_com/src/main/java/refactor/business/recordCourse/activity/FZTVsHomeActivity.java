/*
 * Runs the interactive-video home screen: the activity supplies its fragment through
 * createFragment, sets the title and a right-hand image button that opens search, then connects a
 * presenter to that fragment with a category id taken from the launching intent. The id is stored
 * under "cateId" by createIntentWithCateId and read back in onCreate, where -1 stands in when it
 * is absent. onSaveInstanceState writes nothing.
 */
package refactor.business.recordCourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import aptintent.lib.AptIntent;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.FZIntentCreator;
import refactor.business.recordCourse.contract.FZTVsHomeContract;
import refactor.business.recordCourse.presenter.FZTVsHomePresenter;
import refactor.business.recordCourse.view.FZTVsHomeFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Description 互动视频 home
 */
@SensorsDataIgnoreTrackAppViewScreen
public class FZTVsHomeActivity extends FZBaseFragmentActivity {
    public static Intent createIntent(Context context) {
        return new Intent(context, FZTVsHomeActivity.class);
    }

    /**
     * The extra key must match the "cateId" read in onCreate, and an intent from createIntent
     * lacks it, so that path gets -1.
     */
    public static Intent createIntentWithCateId(Context context, int cateId) {
        Intent intent = new Intent(context, FZTVsHomeActivity.class);
        intent.putExtra("cateId", cateId);
        return intent;
    }

    /**
     * super is not called, so nothing, not even the superclass's own state, is written to
     * outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("互动视频");
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(2131231982);
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AptIntent.create(FZIntentCreator.class).learnSearchActivity(activity, 5));
                // The event is tracked after the search screen is started, on every tap.
                FZSensorsTrack.trackEvent("course_search_click");
            }
        });
        // The presenter is not kept in a field; the cast throws unless fragment, from
        // createFragment, implements FZTVsHomeContract.IView.
        new FZTVsHomePresenter((FZTVsHomeContract.IView) fragment, getIntent().getIntExtra("cateId", -1));
    }

    @Override
    public FZTVsHomeFragment createFragment() {
        return new FZTVsHomeFragment();
    }
}
