/*
 * Renders the dubbing test report that the presenter delivers through the contract View methods.
 * showLoading and showError put a single status text in place of the content, and the error text
 * retries by calling the presenter's subscribe again. showResult reveals the content with a
 * slide-up fade, colours the header by level, and fills the score texts, bars and radar chart. It
 * also records the remaining and maximum test counts that the retest button checks later.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView, so the view
 * methods must run between those two calls.
 */
package refactor.business.learnPlan.learnPlanTest.report;

import com.prilavex.peiyin.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import aptintent.lib.AptIntent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import pl.droidsonroids.gif.GifTextView;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.learnPlanTest.dubTest.DubTestResult;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZMainDialog;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * 功能: 学习测评报告
 */

public class DubTestReportFragment extends FZBaseFragment<DubTestReportContract.Presenter> implements DubTestReportContract.View {

    /**
     * Static hook passed to every PatchProxy.proxy call in this class; a supported result makes
     * the method return early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    Unbinder unbinder;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R.id.tv_current_level)
    TextView mTvCurrentLevel;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_speak_speed)
    TextView mTvSpeakSpeed;
    @BindView(R.id.pb_speak_speed)
    ProgressBar mPbSpeakSpeed;
    @BindView(R.id.tv_integrity)
    TextView mTvIntegrity;
    @BindView(R.id.pb_integrity)
    ProgressBar mPbIntegrity;
    @BindView(R.id.tv_fluency)
    TextView mTvFluency;
    @BindView(R.id.pb_fluency)
    ProgressBar mPbFluency;
    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;
    @BindView(R.id.pb_accuracy)
    ProgressBar mPbAccuracy;
    @BindView(R.id.layout_level)
    LinearLayout mLayoutLevel;
    @BindView(R.id.tv_loading)
    GifTextView mTvLoading;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.layout_root)
    FrameLayout mLayoutRoot;
    @BindView(R.id.radar_view)
    RadarView mRadarView;
    @BindView(R.id.tv_remaining_test_count)
    TextView mTvRemainingTestCount;
    @BindView(R.id.tv_test_again)
    TextView mTvTestAgain;
    /**
     * Both stay 0 until showResult runs, so a retest tap before any result opens the limit dialog
     * with a count of 0.
     */
    private int remainingCount;
    private int maxRemainingCount;
    /**
     * Header background drawables indexed by level minus one. There are ten entries, so levels 1
     * to 10 map directly and any other level falls back to the first entry.
     */
    private int[] levelColors = new int[]{
            R.drawable.fz_shape_solid_level_l5,
            R.drawable.fz_shape_solid_level_l10,
            R.drawable.fz_shape_solid_level_l15,
            R.drawable.fz_shape_solid_level_l20,
            R.drawable.fz_shape_solid_level_l25,
            R.drawable.fz_shape_solid_level_l30,
            R.drawable.fz_shape_solid_level_l35,
            R.drawable.fz_shape_solid_level_l40,
            R.drawable.fz_shape_solid_level_l45,
            R.drawable.fz_shape_solid_level_default

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34429, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View v = inflater.inflate(R.layout.fragment_learn_plan_test_result, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound fields and click listeners.
        unbinder = ButterKnife.bind(this, v);

        // Sizes the placeholder view to the system status bar height so the toolbar sits below it;
        // showResult later colours it with the level drawable.
        ViewGroup.LayoutParams layoutParamStatusBar = mViewStatusBar.getLayoutParams();
        layoutParamStatusBar.height = FZSystemBarHelper.getStatusBarHeight(mActivity);
        mViewStatusBar.setLayoutParams(layoutParamStatusBar);
        return v;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinding nulls every bound view, so no view method may run after this point.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_my_plan, R.id.img_back, R.id.tv_test_again})
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34431, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.tv_create_my_learn_plan:
                // Request code 1 is the one onActivityResult checks to close this screen when the
                // plan screen returns RESULT_OK.
                startActivityForResult(AptIntent.create(FZIntentCreator.class).customPlanActivity(mActivity), 1);
                FZSensorsTrack.trackEventWithPairs("test_make_myplan_click", new Object[0]);
                break;
            case R.id.tv_test_again:
                // A retest is allowed only while the last reported remaining count is positive;
                // otherwise the dialog reports the maximum count.
                if (remainingCount > 0) {
                    startActivity(AptIntent.create(FZIntentCreator.class).testStartActivity(mActivity, "测试结果"));
                    finish();
                } else {
                    showCountDialog(maxRemainingCount);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 34432, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed; any other request code or a non-OK result leaves the report
        // open.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            finish();
        }
    }

    @Override
    public void showResult(DubTestResult result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34433, new Class[]{DubTestResult.class}, Void.TYPE).isSupported) {
            return;
        }
        mTvLoading.setVisibility(View.GONE);
        mLayoutContent.setVisibility(View.VISIBLE);
        // The content starts fully transparent and 800 pixels lower, then fades and slides into
        // place over 400 ms with deceleration.
        mLayoutContent.setAlpha(0);
        mLayoutContent.setTranslationY(800);
        mLayoutContent.animate().alpha(1).translationY(0).setDuration(400).setInterpolator(new DecelerateInterpolator())
                .start();
        int levelColor;
        // Example: level 3 gives index 2, while level 0, a negative level or level 11 all use
        // levelColors[0].
        if (result.getLevel() > 0) {
            if (result.getLevel() <= levelColors.length) {
                levelColor = levelColors[result.getLevel() - 1];
            } else {
                levelColor = levelColors[0];
            }
        } else {
            levelColor = levelColors[0];
        }

        // The same drawable tints the status bar placeholder, the toolbar and the level panel, so
        // the header reads as one block.
        mViewStatusBar.setBackgroundResource(levelColor);
        mLayoutToolbar.setBackgroundResource(levelColor);
        mLayoutLevel.setBackgroundResource(levelColor);

        mTvCurrentLevel.setText(getString(R.string.dub_test_report_current_level, result.getLevel()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        // The date is the current server time from FZTimeUtils, converted to milliseconds and
        // formatted as year.month.day. It is not a time taken from the result.
        mTvDate.setText(getString(R.string.dub_test_report_date, sdf.format(new Date(FZTimeUtils.normalizeToMillis(FZTimeUtils.getServerTimeSeconds())))));
        mTvResult.setText(getString(R.string.dub_test_report_result, result
                        .getA().getValue(), result.getB().getValue(), result.getC().getValue(),
                result.getD().getValue(), result.getE().getValue(), result.getF().getValue(),
                result.getF().getValue()));
        // Each score sets both its number and its bar, and ProgressBar clamps the value to the
        // bar's own range.
        mTvSpeakSpeed.setText(String.valueOf(result.getSpeed()));
        mPbSpeakSpeed.setProgress(result.getSpeed());
        mTvIntegrity.setText(String.valueOf(result.getIntegrity()));
        mPbIntegrity.setProgress(result.getIntegrity());
        mTvFluency.setText(String.valueOf(result.getFluency()));
        mPbFluency.setProgress(result.getFluency());
        mTvAccuracy.setText(String.valueOf(result.getAccuracy()));
        mPbAccuracy.setProgress(result.getAccuracy());

        // The radar chart receives the same four scores before startAnimation is called.
        mRadarView.setAccuracy(result.getAccuracy());
        mRadarView.setFluency(result.getFluency());
        mRadarView.setIntegrity(result.getIntegrity());
        mRadarView.setSpeed(result.getSpeed());
        mRadarView.startAnimation();

        // Saved for onViewClicked, which chooses between a retest and the limit dialog from
        // remainingCount.
        remainingCount = result.getRemainingCount();
        maxRemainingCount = result.getMaxRemainingCount();
        mTvRemainingTestCount.setText(getString(R.string.remaining_test_count, remainingCount, maxRemainingCount));
        // The retest button is marked selected once no tests remain; for example, 0 of 3 remaining
        // selects it and 1 of 3 clears it.
        mTvTestAgain.setSelected(result.getRemainingCount() > 0 ? false : true);

    }

    /**
     * Shows a dialog whose text includes maxCount, with one confirm button whose listener is null.
     */
    private void showCountDialog(int maxCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxCount)}, this, changeQuickRedirect, false, 34436, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
        builder.setContent(getString(R.string.test_count_out, maxCount));
        builder.setButtonsVisible(true);
        builder.setSingleButton(R.string.dialog_confirm, null);
        builder.create().show();
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resets the root to white and shows the loading text and icon in place of the content; a
        // retry listener set earlier by showError stays attached.
        mLayoutRoot.setBackgroundResource(R.color.white);
        mTvLoading.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
        mTvLoading.setText(R.string.loading);
        mTvLoading.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fz_icon_loading, 0, 0);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Uses the same layout as the loading state but with retry text and icon. Tapping it calls
        // the presenter's subscribe, which shows loading again and repeats the upload.
        mLayoutRoot.setBackgroundResource(R.color.white);
        mTvLoading.setVisibility(View.VISIBLE);
        mLayoutContent.setVisibility(View.GONE);
        mTvLoading.setText(R.string.retry_load);
        mTvLoading.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.fz_retry, 0, 0);
        mTvLoading.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34437, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Even when the patch handles the click, the tap is still reported to
                    // SensorsData before returning.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
