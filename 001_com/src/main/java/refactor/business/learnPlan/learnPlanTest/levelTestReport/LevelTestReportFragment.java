/*
 * Displays the outcome of a level test. It first shows a loading or retry state, then fills in the
 * scores, comparisons with the previous test, a radar chart and action buttons from a
 * LevelTestResult. The presenter drives it by calling showLoading, showError or showResult, and
 * the retry click from showError calls the presenter's subscribe again. showResult stores the
 * level and tags the next-level button with the result, and onViewClicked reads both back, so the
 * buttons act on whichever result was shown last. Each method first asks PatchProxy whether a
 * patch handles the call; if so, it returns the patch's result instead of running its own body.
 */
package refactor.business.learnPlan.learnPlanTest.levelTestReport;

import com.prilavex.peiyin.R;
import android.content.Context;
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
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import pl.droidsonroids.gif.GifTextView;

import refactor.business.FZIntentCreator;
import refactor.business.learnPlan.allTollPlan.AllTollPlanLockLevelDialog;
import refactor.business.learnPlan.learnPlanTest.dubTest.levelTest.LevelTestBeginActivity;
import refactor.business.learnPlan.learnPlanTest.report.RadarView;
import refactor.common.base.FZBaseFragment;
import refactor.common.utils.FZSystemBarHelper;
import refactor.common.utils.FZTimeUtils;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class LevelTestReportFragment extends FZBaseFragment<LevelTestReportContract.Presenter> implements LevelTestReportContract.View {
    /**
     * Shared hook passed to every PatchProxy.proxy call in this class, each call using its own
     * method number, so a patch can take over that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.tv_loading)
    GifTextView mTvLoading;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.layout_toolbar)
    RelativeLayout mLayoutToolbar;
    @BindView(R.id.tv_pass_status)
    TextView mTvPassStatus;
    @BindView(R.id.layout_level)
    LinearLayout mLayoutLevel;
    @BindView(R.id.radar_view)
    RadarView mRadarView;
    @BindView(R.id.layout_test_mark)
    LinearLayout mLayoutTestMark;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_speak_speed)
    TextView mTvSpeakSpeed;
    @BindView(R.id.img_speed_diff)
    ImageView mImgSpeedDiff;
    @BindView(R.id.tv_speed_diff)
    TextView mTvSpeedDiff;
    @BindView(R.id.pb_speak_speed)
    ProgressBar mPbSpeakSpeed;
    @BindView(R.id.tv_integrity)
    TextView mTvIntegrity;
    @BindView(R.id.img_integrity_diff)
    ImageView mImgIntegrityDiff;
    @BindView(R.id.tv_integrity_diff)
    TextView mTvIntegrityDiff;
    @BindView(R.id.pb_integrity)
    ProgressBar mPbIntegrity;
    @BindView(R.id.tv_fluency)
    TextView mTvFluency;
    @BindView(R.id.img_fluency_diff)
    ImageView mImgFluencyDiff;
    @BindView(R.id.tv_fluency_diff)
    TextView mTvFluencyDiff;
    @BindView(R.id.pb_fluency)
    ProgressBar mPbFluency;
    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;
    @BindView(R.id.img_accuracy_diff)
    ImageView mImgAccuracyDiff;
    @BindView(R.id.tv_accuracy_diff)
    TextView mTvAccuracyDiff;
    @BindView(R.id.pb_accuracy)
    ProgressBar mPbAccuracy;
    @BindView(R.id.tv_next_level)
    TextView mTvNextLevel;
    @BindView(R.id.tv_test_again)
    TextView mTvTestAgain;
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.layout_root)
    FrameLayout mLayoutRoot;
    @BindView(R.id.tv_last_test_time)
    TextView mTvLastTestTime;
    @BindView(R.id.tv_now_test_time)
    TextView mTvNowTestTime;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls all
     * the bound view fields.
     */
    Unbinder unbinder;
    /**
     * Level of the most recently shown result; it stays 0 until showResult runs, and the
     * test-again button restarts the test with it.
     */
    private int level;


    /**
     * Ten backgrounds indexed by level minus one, so level 1 uses level_bg1 and level 10 uses
     * level_bg10; showResult falls back to the first entry outside that range.
     */
    private int[] levelBackgrounds = new int[]{R.drawable.level_bg1, R.drawable.level_bg2,
            R.drawable.level_bg3, R.drawable.level_bg4, R.drawable.level_bg5,
            R.drawable.level_bg6, R.drawable.level_bg7, R.drawable.level_bg8,
            R.drawable.level_bg9, R.drawable.level_bg10};

    /**
     * Turns a test time from the result into a yyyy-MM-dd string in the Chinese locale, first
     * passing it through FZTimeUtils.normalizeToMillis to get the millisecond value that Date
     * takes.
     */
    private String formatDate(int time) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(time)}, this, changeQuickRedirect, false, 34354, new Class[]{Integer.TYPE}, String.class);
        if(proxyResult.isSupported) {
            return (String)proxyResult.result;
        }
        return (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(new Date(FZTimeUtils.normalizeToMillis(time)));
    }

    @Override
    public void showError() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34353, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The error state hides the report and reuses the loading view as a tappable failure
        // picture with empty text.
        this.mLayoutRoot.setBackgroundResource(R.color.fz_transparent);
        this.mTvLoading.setVisibility(View.VISIBLE);
        this.mLayoutContent.setVisibility(View.GONE);
        this.mTvLoading.setText("");
        this.mTvLoading.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pic_study_addnet_fail, 0, 0);
        // Tapping the failure picture asks the presenter to load again; the click is reported to
        // SensorsData on both the patched and the normal path.
        this.mTvLoading.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34356, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                LevelTestReportFragment.this.mPresenter.subscribe();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void showLoading() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same layout switch as showError, but with the loading text and the loading drawable.
        this.mLayoutRoot.setBackgroundResource(R.color.fz_transparent);
        this.mTvLoading.setVisibility(View.VISIBLE);
        this.mLayoutContent.setVisibility(View.GONE);
        this.mTvLoading.setText(R.string.loading_1);
        this.mTvLoading.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.loading_768x768, 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34348, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if(proxyResult.isSupported) {
            return (View)proxyResult.result;
        }
        // The layout is inflated without attaching it, and bound before the status bar view is
        // touched, because mViewStatusBar stays null until ButterKnife.bind fills it.
        View view = inflater.inflate(R.layout.fragment_level_test_report, container, false);
        this.unbinder = ButterKnife.bind(this, view);
        // Sizes the spacer view to the system status bar height; showResult later paints it with
        // the level background so that colour continues up behind the status bar.
        android.view.ViewGroup.LayoutParams layoutParams = this.mViewStatusBar.getLayoutParams();
        layoutParams.height = FZSystemBarHelper.getStatusBarHeight((Context)this.mActivity);
        this.mViewStatusBar.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public void onDestroyView() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34349, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unbinding nulls every view field, so no view may be used after this, and a second unbind
        // would throw.
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @OnClick({R.id.iv_back, R.id.tv_next_level, R.id.tv_test_again})
    public void onViewClicked(View v) {
        if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34350, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch(v.getId()) {
            case R.id.iv_back:
                this.finish();
                return;
            case R.id.tv_next_level:
                // The tag is only set by showResult, so before a result arrives this button does
                // nothing.
                if(v.getTag() instanceof LevelTestResult) {
                    FZSensorsTrack.trackEvent("expiration_reminder_next_level");
                    LevelTestResult result = (LevelTestResult)v.getTag();
                    // A passed last level opens the custom plan screen and keeps this one open;
                    // any other pass just closes the report; a failure shows the lock dialog with
                    // the average dub score.
                    if(result.isPass()) {
                        if(result.isLastLevel()) {
                            this.startActivity(AptIntent.create(FZIntentCreator.class).customPlanActivity(this.mActivity));
                        } else {
                            this.finish();
                        }
                    } else {
                        (new AllTollPlanLockLevelDialog(this.mActivity, result.getDubAverageScore())).show();
                    }
                }
                break;
            case R.id.tv_test_again:
                FZSensorsTrack.trackEvent("expiration_reminder_try_again");
                // Restarts the test at the stored level and closes the report; before any result
                // has been shown, that level is 0.
                this.startActivity(LevelTestBeginActivity.newIntent(this.mActivity, this.level));
                this.finish();
        }
    }

    @Override
    public void showResult(LevelTestResult result) {
        if(PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34351, new Class[]{LevelTestResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // The results event is sent only when the presenter reports that the screen was reached
        // from a test, and it carries whether the test was passed.
        if(this.mPresenter.isFromTest()) {
            Map<String, Object> properties = new HashMap<>();
            properties.put("pass", result.isPass());
            FZSensorsTrack.trackEventMap("expiration_reminder_generate_test_results", properties);
        }

        this.level = result.getLevel();
        this.mTvLoading.setVisibility(View.GONE);
        this.mLayoutContent.setVisibility(View.VISIBLE);
        // The content fades in from fully transparent while sliding 800 pixels up into place over
        // 400 ms, slowing as it arrives.
        this.mLayoutContent.setAlpha(0.0F);
        this.mLayoutContent.setTranslationY(800.0F);
        this.mLayoutContent.animate().alpha(1.0F).translationY(0.0F).setDuration(400L).setInterpolator(new DecelerateInterpolator()).start();
        int background;
        // Picks the level background: level 3 maps to index 2 (level_bg3), while 0, negative
        // levels and anything above 10, such as 12, use level_bg1.
        if(result.getLevel() > 0) {
            if(result.getLevel() <= this.levelBackgrounds.length) {
                background = this.levelBackgrounds[result.getLevel() - 1];
            } else {
                background = this.levelBackgrounds[0];
            }
        } else {
            background = this.levelBackgrounds[0];
        }

        // The status bar spacer, toolbar and level header share one background so they read as a
        // single block.
        this.mViewStatusBar.setBackgroundResource(background);
        this.mLayoutToolbar.setBackgroundResource(background);
        this.mLayoutLevel.setBackgroundResource(background);
        if(result.isPass()) {
            this.mTvPassStatus.setText(R.string.congretulation_pass_level_test);
        } else {
            this.mTvPassStatus.setText(R.string.sadness_not_pass_level_test);
        }

        this.mTvLastTestTime.setText(this.formatDate(result.getLastTestTime()));
        this.mTvNowTestTime.setText(this.formatDate(result.getNowTestTime()));
        this.mTvResult.setText(this.getString(R.string.test_result_statistics, new Object[]{result.getA().getValue(), result.getB().getValue(), result.getC().getValue(), result.getD().getValue(), result.getE().getValue(), result.getF().getValue(), result.getF().getValue()}));
        // Each of the four scores is shown as a number and as the progress of its bar, then
        // compared with the last test's score through updateDiff.
        this.mTvSpeakSpeed.setText(String.valueOf(result.getSpeed()));
        this.mPbSpeakSpeed.setProgress(result.getSpeed());
        this.mTvIntegrity.setText(String.valueOf(result.getIntegrity()));
        this.mPbIntegrity.setProgress(result.getIntegrity());
        this.mTvFluency.setText(String.valueOf(result.getFluency()));
        this.mPbFluency.setProgress(result.getFluency());
        this.mTvAccuracy.setText(String.valueOf(result.getAccuracy()));
        this.mPbAccuracy.setProgress(result.getAccuracy());
        this.updateDiff(result.getSpeed(), result.getLastSpeed(), this.mImgSpeedDiff, this.mTvSpeedDiff);
        this.updateDiff(result.getAccuracy(), result.getLastAccuracy(), this.mImgAccuracyDiff, this.mTvAccuracyDiff);
        this.updateDiff(result.getFluency(), result.getLastFluency(), this.mImgFluencyDiff, this.mTvFluencyDiff);
        this.updateDiff(result.getIntegrity(), result.getLastIntegrity(), this.mImgIntegrityDiff, this.mTvIntegrityDiff);
        // The last test's scores go into the radar's base setters and the current scores into its
        // other setters, with the other set switched on before the chart animates.
        this.mRadarView.setShowOther(true);
        this.mRadarView.setAccuracy(result.getLastAccuracy());
        this.mRadarView.setFluency(result.getLastFluency());
        this.mRadarView.setIntegrity(result.getLastIntegrity());
        this.mRadarView.setSpeed(result.getLastSpeed());
        this.mRadarView.setOtherAccuracy(result.getAccuracy());
        this.mRadarView.setOtherSpeed(result.getSpeed());
        this.mRadarView.setOtherIntegrity(result.getIntegrity());
        this.mRadarView.setOtherFluency(result.getFluency());
        this.mRadarView.startAnimation();
        // Next-level button: hidden when passed at the max level, or when passed on a result that
        // is not for the current level. Otherwise a pass shows it in the pass style, with
        // start-study text on the last level and next-level text before it. A failure only applies
        // the not-pass background and leaves visibility as it was.
        if(result.isPass()) {
            if(result.isMaxLevel()) {
                this.mTvNextLevel.setVisibility(View.GONE);
            } else {
                this.mTvNextLevel.setVisibility(View.VISIBLE);
                this.mTvNextLevel.setBackgroundResource(R.drawable.level_test_shape);
                if(result.isCurrentLevel()) {
                    if(result.isLastLevel()) {
                        this.mTvNextLevel.setText(R.string.immediate_start_study);
                    } else {
                        this.mTvNextLevel.setText(R.string.study_next_level);
                    }
                } else {
                    this.mTvNextLevel.setVisibility(View.GONE);
                }
            }
        } else {
            this.mTvNextLevel.setBackgroundResource(R.drawable.level_test_not_pass_shape);
        }

        // Stored for onViewClicked, which reads the pass flag, the last-level flag and the average
        // dub score from it.
        this.mTvNextLevel.setTag(result);
    }

    // Shows whether the current score rose, fell or stayed the same against the last one, and by how much.
    private void updateDiff(int progress, int diff, ImageView imageView, TextView textView) {
        if(PatchProxy.proxy(new Object[]{new Integer(progress), new Integer(diff), imageView, textView}, this, changeQuickRedirect, false, 34355, new Class[]{Integer.TYPE, Integer.TYPE, ImageView.class, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The second argument is the previous score. With 70 now and 65 before, the up icon shows
        // 5; with 60 now, the down icon shows 5; equal scores show the balance icon with the text
        // invisible but still taking its space.
        if(progress == diff) {
            imageView.setImageResource(R.drawable.icon_balance);
            textView.setVisibility(View.INVISIBLE);
        } else if(progress > diff) {
            imageView.setImageResource(R.drawable.icon_up);
            textView.setText(String.valueOf(progress - diff));
            textView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.drawable.icon_down);
            textView.setText(String.valueOf(diff - progress));
            textView.setVisibility(View.VISIBLE);
        }
    }
}
