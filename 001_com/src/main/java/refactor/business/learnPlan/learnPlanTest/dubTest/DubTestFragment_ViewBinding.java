/*
 * Binds a DubTestFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also reads two string arrays from the layout's
 * resources and routes clicks on the start-record view to the fragment's onViewClicked. unbind
 * undoes the view fields and the click listener, and can run only once per binding; a second call
 * throws IllegalStateException.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest;

import com.prilavex.peiyin.R;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubTestFragment_ViewBinding implements Unbinder {
    /**
     * Patch hook that PatchProxy checks. Wherever a method asks PatchProxy first and the result
     * reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private DubTestFragment target;
    /**
     * Kept so that unbind can detach the click listener from the same view the constructor wired.
     */
    private View startRecordView;

    public DubTestFragment_ViewBinding(final DubTestFragment target, View source) {
        this.target = target;
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", LinearLayout.class);
        target.mTvSrtEn = Utils.findRequiredViewAsType(source, R.id.tv_srt_en, "field 'mTvSrtEn'", TextView.class);
        target.mTvSrtZh = Utils.findRequiredViewAsType(source, R.id.tv_srt_zh, "field 'mTvSrtZh'", TextView.class);
        // One lookup serves both the field and the click listener, so the description names both
        // for the error Butter Knife raises when the id is missing from the layout.
        startRecordView = Utils.findRequiredView(source, R.id.tv_start_record, "field 'mTvStartRecord' and method 'onViewClicked'");
        target.mTvStartRecord = Utils.castView(startRecordView, R.id.tv_start_record, "field 'mTvStartRecord'", TextView.class);
        ((View) startRecordView).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect,
                        false, 34199, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
        target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
        target.mLayoutDubProgress = Utils.findRequiredViewAsType(source, R.id.dub_progress_layout, "field 'mLayoutDubProgress'", LinearLayout.class);
        target.mLayoutResult = Utils.findRequiredView(source, R.id.layout_result, "field 'mLayoutResult'");
        target.mTvDownCount = Utils.findRequiredViewAsType(source, R.id.tv_down_count, "field 'mTvDownCount'", TextView.class);
        target.mEtScoreTest = Utils.findRequiredViewAsType(source, R.id.et_score_test, "field 'mEtScoreTest'", EditText.class);
        target.mEtFluencyTest = Utils.findRequiredViewAsType(source, R.id.et_fluency_test, "field 'mEtFluencyTest'", EditText.class);
        target.mEtIntegrityTest = Utils.findRequiredViewAsType(source, R.id.et_integrity_test, "field 'mEtIntegrityTest'", EditText.class);
        target.mEtAccuracyTest = Utils.findRequiredViewAsType(source, R.id.et_accuracy_test, "field 'mEtAccuracyTest'", EditText.class);
        target.mLayoutScoreTest1 = Utils.findRequiredView(source, R.id.layout_score_test1, "field 'mLayoutScoreTest1'");
        target.mLayoutScoreTest2 = Utils.findRequiredView(source, R.id.layout_score_test2, "field 'mLayoutScoreTest2'");
        // The arrays come from the source view's context at bind time. They are plain strings
        // rather than views, so unbind leaves them set.
        Resources res = source.getContext().getResources();
        // These arrays back the result texts; FormalTestFragment.getResultText reads indexes 0 to
        // 3 of the low array.
        target.mScoreResult = res.getStringArray(R.array.score_level);
        target.mScoreLowResult = res.getStringArray(R.array.score_level_low);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 34198, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        DubTestFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call hits the check above.
        this.target = null;
        target.mLayoutRoot = null;
        target.mTvSrtEn = null;
        target.mTvSrtZh = null;
        target.mTvStartRecord = null;
        target.mPbProgress = null;
        target.mTvDuration = null;
        target.mTvResult = null;
        target.mLayoutDubProgress = null;
        target.mLayoutResult = null;
        target.mTvDownCount = null;
        target.mEtScoreTest = null;
        target.mEtFluencyTest = null;
        target.mEtIntegrityTest = null;
        target.mEtAccuracyTest = null;
        target.mLayoutScoreTest1 = null;
        target.mLayoutScoreTest2 = null;
        ((View) startRecordView).setOnClickListener(null);
        startRecordView = null;
    }
}
