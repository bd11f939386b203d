/*
 * Hosts the FM course detail screen: a FZFmCourseDetailFragment container holds introduce, content
 * and evaluate child fragments, each wired to a presenter over one shared FZLearnModel. createJump
 * builds the launch with the "id" and "learn_plan_id" extras, which the matching _Binder copies
 * into courseId and learnPlanId during AptIntent.bind in onCreate. onCreate must finish all wiring
 * before onResume, which hands the container's app bar to the content fragment once. Each patched
 * method first runs a PatchProxy check that returns a patched result instead of running the body
 * when a patch is installed.
 */
package refactor.business.learn.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import aptintent.lib.AptIntent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.module.service.utils.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import refactor.business.learn.contract.FZFmCourseDetailContract;
import refactor.business.learn.model.FZLearnModel;
import refactor.business.learn.presenter.FZFmCourseContentPresenter;
import refactor.business.learn.presenter.FZFmCourseDetailPresenter;
import refactor.business.learn.presenter.FZFmCourseEvaluatePresenter;
import refactor.business.learn.view.FZFmCourseContentFragment;
import refactor.business.learn.view.FZFmCourseDetailFragment;
import refactor.business.learn.view.FZFmCourseEvaluateFragment;
import refactor.business.learn.view.FZFmCourseIntroduceFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.common.utils.FZSystemBarHelper;

@Route(path = "/master/fm_course_detail")
@SensorsDataIgnoreTrackAppViewScreen
public class FZFmCourseDetailActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Course id from the "id" extra; it is passed to the content, evaluate and detail presenters.
     */
    String courseId;

    /**
     * Learn plan id from the "learn_plan_id" extra; only the content presenter receives it.
     */
    String learnPlanId;

    /**
     * Writes the same keys that FZFmCourseDetailActivity_Binder reads, so renaming an extra must
     * be done in both places.
     */
    public static OriginJump createJump(Context context, String courseId, String learnPlanId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, courseId, learnPlanId}, null, changeQuickRedirect, true, 33034, new Class[]{Context.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, FZFmCourseDetailActivity.class)
                .putExtra("id", courseId)
                .putExtra("learn_plan_id", learnPlanId);
    }

    /**
     * Kept as a field, unlike the other two child fragments, because onResume still needs it after
     * onCreate has returned.
     */
    private FZFmCourseContentFragment contentFragment;
    /**
     * True until the app bar has been handed to contentFragment, which limits that step to the
     * first onResume that succeeds.
     */
    private boolean appbarPending = true;

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33038, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 33035, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        AptIntent.bind(this);
        hideTitleBar();

        FZSystemBarHelper.applyStatusBarAlpha(this, 1.0f);
        FZSystemBarHelper.applyStatusBarColor(this, 0, 0f);
        this.setStatusBarTheme(false);
        ((FZFmCourseDetailFragment) fragment).setFragmentManager(getSupportFragmentManager());
        contentFragment = null;
        FZFmCourseIntroduceFragment introduceFragment = null;
        FZFmCourseEvaluateFragment evaluateFragment = null;
        getSupportFragmentManager().getFragments();
        // Reuse fragments restored by the fragment manager
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // After recreation, the fragment manager already holds the previous child fragments;
            // picking them up here avoids attaching a second copy of each. If several fragments of
            // one type exist, the last one seen wins.
            if (fragment instanceof FZFmCourseIntroduceFragment) {
                introduceFragment = (FZFmCourseIntroduceFragment) fragment;
            } else if (fragment instanceof FZFmCourseContentFragment) {
                contentFragment = (FZFmCourseContentFragment) fragment;
            } else if (fragment instanceof FZFmCourseEvaluateFragment) {
                evaluateFragment = (FZFmCourseEvaluateFragment) fragment;
            }
        }
        // Only types not found among the restored fragments get a fresh instance, so on a first
        // launch all three are new.
        if (introduceFragment == null)
            introduceFragment = new FZFmCourseIntroduceFragment();
        if (contentFragment == null)
            contentFragment = new FZFmCourseContentFragment();
        if (evaluateFragment == null)
            evaluateFragment = new FZFmCourseEvaluateFragment();

        ((FZFmCourseDetailFragment) fragment).addFragment(introduceFragment);
        ((FZFmCourseDetailFragment) fragment).addFragment(contentFragment);
        ((FZFmCourseDetailFragment) fragment).addFragment(evaluateFragment);
        // One model instance is shared by all three presenters created below.
        FZLearnModel model = new FZLearnModel();
        FZFmCourseContentPresenter contentPresenter = new FZFmCourseContentPresenter(contentFragment, model, courseId, learnPlanId);
        FZFmCourseEvaluatePresenter evaluatePresenter = new FZFmCourseEvaluatePresenter(evaluateFragment, model, courseId);
        // The detail presenter also receives the content and evaluate presenters and the introduce
        // fragment; the activity stores none of the presenters.
        new FZFmCourseDetailPresenter((FZFmCourseDetailContract.View) fragment, model, courseId, contentPresenter, evaluatePresenter, introduceFragment);

    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33036, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        try {
            // mAppbar is read here rather than in onCreate; if the call throws, appbarPending
            // stays true and the next onResume tries again.
            if (appbarPending) {
                contentFragment.setAppBarLayout(((FZFmCourseDetailFragment) fragment).mAppbar);
                appbarPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the concrete type that onCreate's casts of fragment to FZFmCourseDetailFragment
     * depend on, since createFragment delegates here.
     */
    public FZFmCourseDetailFragment createDetailFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33037, new Class[0], FZFmCourseDetailFragment.class);
        if (result.isSupported) {
            return (FZFmCourseDetailFragment) result.result;
        }
        return new FZFmCourseDetailFragment();
    }

    /**
     * Returns a fixed title and, unlike the other methods, has no patch check.
     */
    public String getPageTitle() {
        return "FM详情";
    }
}
