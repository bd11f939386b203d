/*
 * Hosts the audio detail fragment and attaches a presenter to it, together with the detail passed
 * in the intent and an optional album picture from the extras. On finish, a set redirect flag
 * opens the course detail page for the same album. Back presses reach the default handling only
 * when the fragment allows it.
 */
package refactor.business.learn.activity;

import android.os.Bundle;

import aptintent.lib.AptIntent;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.FZIntentCreator;
import refactor.business.learn.contract.FZFmCourseAudioDetailContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.model.bean.FZFmCourseAudioDetail;
import refactor.business.learn.presenter.FZFmCourseAudioDetailPresenter;
import refactor.business.learn.view.FZFmCourseAudioDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

@SensorsDataIgnoreTrackAppViewScreen
public class FZFmCourseAudioDetailActivity extends FZBaseFragmentActivity {

    FZFmCourseAudioDetail detail;
    boolean needRedirect;
    private String albumPic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);
        hideTitleBar();
        FZSystemBarHelper.applyStatusBarAlpha(this,1.0F);
        FZSystemBarHelper.applyStatusBarColor(this,0,0.0F);
        setStatusBarTheme(false);
        albumPic = getIntent().getStringExtra("albumPic");
        // The base class's fragment is cast to the contract view here, so createFragment must
        // return a type that implements it.
        new FZFmCourseAudioDetailPresenter((FZFmCourseAudioDetailContract.View) fragment, new FZLearnModel(), detail,albumPic);
    }

    @Override
    public FZFmCourseAudioDetailFragment createFragment() {
        return new FZFmCourseAudioDetailFragment();
    }

    @Override
    public void finish() {
        super.finish();
        if (needRedirect){
            // detail must be non-null here, since its fmCourseId selects the course page to open.
            startActivity(AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(activity, detail.fmCourseId));
        }
    }

    @Override
    public void onBackPressed() {
        // Only a true result from the fragment passes the back press on to the default handling.
        if (((FZFmCourseAudioDetailFragment) fragment).onBackPressed()) {
            super.onBackPressed();
        }
    }
}
