/*
 * Extends the dub-test screen with a warm-up end panel and a permission-problem dialog.
 * onCreateView adds the panel to the base layout root. When the presenter reports that the warm-up
 * courses are done, showWarmUpLayout swaps the result area for the panel. The panel's continue
 * button hides it and asks the presenter for the next course. Its other button opens the warm-up
 * end activity and closes this screen. The dialog is built once, on the first recording-permission
 * problem, and is reused after that.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest.warmUpTest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import aptintent.lib.AptIntent;

import com.sylanix.library.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestContract;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestFragment;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.utils.FZAuthorityUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class WarmUpTestFragment extends DubTestFragment implements WarmUpTestContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The panel holding the continue and retest buttons; it is hidden by resetUi and shown by
     * showWarmUpLayout.
     */
    private View warmUpLayout;

    /**
     * The dialog is built on the first showProblemDialog call and reused after that.
     */
    private FZMainDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34319, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34319, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        } else {
            View root = super.onCreateView(inflater, container, savedInstanceState);
            // The panel is added only when the base class produced a view, since it hangs off the
            // base's mLayoutRoot.
            if (root != null) {
                // Inflating with attachToRoot false and then calling addView lets the panel span
                // the full width with its own height.
                warmUpLayout = inflater.inflate(R.layout.layout_warm_up_end, mLayoutRoot, false);
                TextView btnContinue = warmUpLayout.findViewById(R.id.btn_warm_up_continue);
                TextView btnReTest = warmUpLayout.findViewById(R.id.btn_warm_up_retest);
                mLayoutRoot.addView(warmUpLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // One listener serves both buttons and tells them apart by view id.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 34324, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 34324, new Class[]{View.class}, Void.TYPE);
                            // The click is reported to the Sensors tracker on both the redirected
                            // path and the normal path.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        int id = view.getId();
                        if (id == R.id.btn_warm_up_retest) {
                            // The retest button does not restart here; it goes through
                            // showTestFinished, which opens the warm-up end screen and finishes
                            // this one.
                            showTestFinished();
                            FZSensorsTrack.trackEventWithPairs("test_formal_click", new Object[0]);
                        } else if (id == R.id.btn_warm_up_continue) {
                            // Continue hides the panel first, then advances the presenter to the
                            // next course.
                            warmUpLayout.setVisibility(View.GONE);
                            mPresenter.nextCourse();
                            FZSensorsTrack.trackEventWithPairs("test_warmup_continue_click", new Object[0]);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                };
                btnContinue.setOnClickListener(clickListener);
                btnReTest.setOnClickListener(clickListener);
            }
            return root;
        }

    }

    @Override
    public void resetUi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34323, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34323, new Class[0], Void.TYPE);
            return;
        }
        super.resetUi();
        // The panel is hidden after the base reset so that a reset screen never shows it.
        warmUpLayout.setVisibility(View.GONE);

    }

    @Override
    public void showWarmUpLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34321, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34321, new Class[0], Void.TYPE);
            return;
        }
        // The score result area is hidden so that only the warm-up panel is visible.
        mLayoutResult.setVisibility(View.GONE);
        warmUpLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void showTestFinished() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34322, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34322, new Class[0], Void.TYPE);
            return;
        }
        // The end screen is given the presenter's question data, and this screen is finished right
        // after it starts.
        startActivity(AptIntent.create(FZIntentCreator.class).warmUpEndActivity(mActivity, mPresenter.getQuestionData()));
        finish();
    }

    @Override
    public String getResultText(int score) {
        // The warm-up always shows the first result text, whatever the score.
        return mScoreResult[0];
    }

    @Override
    public int getLowScoreIcon() {
        return R.drawable.ico_prepare_result_cry;
    }

    @Override
    public void showProblemDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 34320, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 34320, new Class[0], Void.TYPE);

            return;
        }
        // The problem event is tracked on every call, even when the cached dialog is reused.
        FZSensorsTrack.trackEventWithPairs("test_problem_toast", new Object[0]);
        // The dialog is built only when none exists yet, so repeated permission errors reuse one
        // instance.
        if (dialog == null) {
            FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
            builder.setContentResId(R.string.repair_permissions_Remark);
            builder.setContentColor(ContextCompat.getColor(mActivity, R.color.c1));
            builder.setButtonsVisible(true);
            builder.setLeftButton(R.string.cancel, null);
            builder.setLeftColor(ContextCompat.getColor(mActivity, R.color.c7));
            builder.setRightButton(R.string.go_set, new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 34325, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, 34325, new Class[]{View.class}, Void.TYPE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // The right button opens the app settings, where the recording permission can
                    // be granted.
                    FZAuthorityUtils.openSettings(mActivity);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            builder.setRightColor(ContextCompat.getColor(mActivity, R.color.c7));
            dialog = builder.create();
        }
        dialog.show();
    }

}
