/*
 * Hosts the course evaluation screen. In onCreate, the base class's fragment, made by
 * createEvaluateFragment, is paired with a FZFmCourseToEvaluatePresenter that gets a new
 * FZLearnModel and the course id from the "id" extra. A back press first closes the fragment's
 * emoji panel before it leaves the screen.
 */
package refactor.business.learn.activity;

import com.prilavex.peiyin.R;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.learn.contract.FZFmCourseToEvaluateContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.presenter.FZFmCourseToEvaluatePresenter;
import refactor.business.learn.view.FZFmCourseToEvaluateFragment;
import refactor.common.base.FZBaseFragmentActivity;

@SensorsDataIgnoreTrackAppViewScreen
public class FZFmCourseToEvaluateActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    String courseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33047, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Binding must come before the presenter call so that the presenter gets the course id
        // instead of null.
        AptIntent.bind(this);
        mTvTitle.setText(R.string.learn_course_evaluate);
        // The cast expects the fragment from createEvaluateFragment to implement the contract
        // view.
        new FZFmCourseToEvaluatePresenter((FZFmCourseToEvaluateContract.View) fragment, new FZLearnModel(), courseId);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33050, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createEvaluateFragment();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Example: with the emoji panel open, one back press toggles it closed and the screen
        // stays; the next press reaches super.onBackPressed and leaves.
        if (((FZFmCourseToEvaluateFragment) fragment).isEmojiVisible()) {
            ((FZFmCourseToEvaluateFragment) fragment).toggleEmoji();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Returns the concrete type so that onBackPressed can call isEmojiVisible and toggleEmoji on
     * fragment.
     */
    public FZFmCourseToEvaluateFragment createEvaluateFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33048, new Class[0], FZFmCourseToEvaluateFragment.class);
        if (result.isSupported) {
            return (FZFmCourseToEvaluateFragment) result.result;
        }
        return new FZFmCourseToEvaluateFragment();
    }

}
