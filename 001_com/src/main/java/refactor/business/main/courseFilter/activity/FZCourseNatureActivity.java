/*
 * Shows the course nature fragment with the title bar hidden, and in onCreate attaches an
 * FZCourseNaturePresenter to it, cast to the nature view contract. The presenter is not kept in a
 * field.
 */
package refactor.business.main.courseFilter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.main.courseFilter.contract.FZCourseNatureContract;
import refactor.business.main.courseFilter.presenter.FZCourseNaturePresenter;
import refactor.business.main.courseFilter.view.FZCourseNatureFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZCourseNatureActivity extends FZBaseFragmentActivity {

    /**
     * No extras are added, so the screen always opens in the same state.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, FZCourseNatureActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideTitleBar();
        // The cast requires the fragment from createFragment to implement
        // FZCourseNatureContract.IView.
        new FZCourseNaturePresenter((FZCourseNatureContract.IView) fragment);
    }


    public FZCourseNatureFragment createFragment() {
        return new FZCourseNatureFragment();
    }
}
