/*
 * Connects LevelTestReportFragment to its inflated layout. The constructor looks up each view by
 * id, casts it to the field's type and writes it into the fragment. It also attaches click
 * listeners to the next-level, test-again and back views, and all three forward to onViewClicked.
 * It keeps those three views so unbind can detach their listeners, and unbind nulls every field
 * the constructor filled. The fragment creates it through ButterKnife.bind in onCreateView and
 * calls unbind in onDestroyView, and unbind may run only once.
 */
package refactor.business.learnPlan.learnPlanTest.levelTestReport;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifTextView;

import refactor.business.learnPlan.learnPlanTest.report.RadarView;

public class LevelTestReportFragment_ViewBinding implements Unbinder {
    /**
     * Shared hook passed to every PatchProxy.proxy call here, so a patch can replace the unbind or
     * click forwarding bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment being filled; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    private LevelTestReportFragment target;
    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View testAgainView;
    private View nextLevelView;
    private View backView;

    public LevelTestReportFragment_ViewBinding(final LevelTestReportFragment target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout, naming the quoted
        // field in the message, so the layout must contain every id used here.
        target.mTvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'mTvLoading'", GifTextView.class);
        target.mViewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'mViewStatusBar'");
        target.mLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'mLayoutToolbar'", RelativeLayout.class);
        target.mTvPassStatus = Utils.findRequiredViewAsType(source, R.id.tv_pass_status, "field 'mTvPassStatus'", TextView.class);
        target.mLayoutLevel = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'mLayoutLevel'", LinearLayout.class);
        target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radar_view, "field 'mRadarView'", RadarView.class);
        target.mLayoutTestMark = Utils.findRequiredViewAsType(source, R.id.layout_test_mark, "field 'mLayoutTestMark'", LinearLayout.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.mTvSpeakSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speak_speed, "field 'mTvSpeakSpeed'", TextView.class);
        target.mImgSpeedDiff = Utils.findRequiredViewAsType(source, R.id.img_speed_diff, "field 'mImgSpeedDiff'", ImageView.class);
        target.mTvSpeedDiff = Utils.findRequiredViewAsType(source, R.id.tv_speed_diff, "field 'mTvSpeedDiff'", TextView.class);
        target.mPbSpeakSpeed = Utils.findRequiredViewAsType(source, R.id.pb_speak_speed, "field 'mPbSpeakSpeed'", ProgressBar.class);
        target.mTvIntegrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'mTvIntegrity'", TextView.class);
        target.mImgIntegrityDiff = Utils.findRequiredViewAsType(source, R.id.img_integrity_diff, "field 'mImgIntegrityDiff'", ImageView.class);
        target.mTvIntegrityDiff = Utils.findRequiredViewAsType(source, R.id.tv_integrity_diff, "field 'mTvIntegrityDiff'", TextView.class);
        target.mPbIntegrity = Utils.findRequiredViewAsType(source, R.id.pb_integrity, "field 'mPbIntegrity'", ProgressBar.class);
        target.mTvFluency = Utils.findRequiredViewAsType(source, R.id.tv_fluency, "field 'mTvFluency'", TextView.class);
        target.mImgFluencyDiff = Utils.findRequiredViewAsType(source, R.id.img_fluency_diff, "field 'mImgFluencyDiff'", ImageView.class);
        target.mTvFluencyDiff = Utils.findRequiredViewAsType(source, R.id.tv_fluency_diff, "field 'mTvFluencyDiff'", TextView.class);
        target.mPbFluency = Utils.findRequiredViewAsType(source, R.id.pb_fluency, "field 'mPbFluency'", ProgressBar.class);
        target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
        target.mImgAccuracyDiff = Utils.findRequiredViewAsType(source, R.id.img_accuracy_diff, "field 'mImgAccuracyDiff'", ImageView.class);
        target.mTvAccuracyDiff = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_diff, "field 'mTvAccuracyDiff'", TextView.class);
        target.mPbAccuracy = Utils.findRequiredViewAsType(source, R.id.pb_accuracy, "field 'mPbAccuracy'", ProgressBar.class);
        // The next-level view is both a field and a click target, so it is looked up once, cast
        // for the field and kept for unbinding.
        View nextLevel = Utils.findRequiredView(source, R.id.tv_next_level, "field 'mTvNextLevel' and method 'onViewClicked'");
        target.mTvNextLevel = Utils.castView(nextLevel, R.id.tv_next_level, "field 'mTvNextLevel'", TextView.class);
        this.nextLevelView = nextLevel;
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has
        // been handled, then forwards the click to the fragment.
        nextLevel.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34358, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        // Same pattern as the next-level view: one lookup serves the field, the listener and the
        // reference kept for unbind.
        View testAgain = Utils.findRequiredView(source, R.id.tv_test_again, "field 'mTvTestAgain' and method 'onViewClicked'");
        target.mTvTestAgain = Utils.castView(testAgain, R.id.tv_test_again, "field 'mTvTestAgain'", TextView.class);
        this.testAgainView = testAgain;
        testAgain.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34359, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", FrameLayout.class);
        target.mTvLastTestTime = Utils.findRequiredViewAsType(source, R.id.tv_last_test_time, "field 'mTvLastTestTime'", TextView.class);
        target.mTvNowTestTime = Utils.findRequiredViewAsType(source, R.id.tv_now_test_time, "field 'mTvNowTestTime'", TextView.class);
        // The back view has no field; it is looked up only to receive the click listener.
        View back = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34360, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34357, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The local copy keeps the fragment reachable after this.target is cleared, so its fields
        // can still be nulled.
        LevelTestReportFragment target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mTvLoading = null;
            target.mViewStatusBar = null;
            target.mLayoutToolbar = null;
            target.mTvPassStatus = null;
            target.mLayoutLevel = null;
            target.mRadarView = null;
            target.mLayoutTestMark = null;
            target.mTvResult = null;
            target.mTvSpeakSpeed = null;
            target.mImgSpeedDiff = null;
            target.mTvSpeedDiff = null;
            target.mPbSpeakSpeed = null;
            target.mTvIntegrity = null;
            target.mImgIntegrityDiff = null;
            target.mTvIntegrityDiff = null;
            target.mPbIntegrity = null;
            target.mTvFluency = null;
            target.mImgFluencyDiff = null;
            target.mTvFluencyDiff = null;
            target.mPbFluency = null;
            target.mTvAccuracy = null;
            target.mImgAccuracyDiff = null;
            target.mTvAccuracyDiff = null;
            target.mPbAccuracy = null;
            target.mTvNextLevel = null;
            target.mTvTestAgain = null;
            target.mLayoutContent = null;
            target.mLayoutRoot = null;
            target.mTvLastTestTime = null;
            target.mTvNowTestTime = null;
            // Listeners are removed so the views no longer hold the fragment through the anonymous
            // listener classes, which capture target.
            this.nextLevelView.setOnClickListener(null);
            this.nextLevelView = null;
            this.testAgainView.setOnClickListener(null);
            this.testAgainView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
