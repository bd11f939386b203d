/*
 * Abstract view for one dubbing test sentence. It shows the two subtitle lines and their duration,
 * animates a progress bar over the recording time and displays the grading outcome. showSentence
 * must run first, because it builds the animator that startRecording starts. The start button then
 * starts the animation and calls the presenter's startRecord. When the animation ends,
 * onRecordFinished calls stopRecord and shows a waiting result. showGradeResult later picks a
 * result text and icon from the presenter's score thresholds and colours each graded word.
 * Subclasses supply the lowest-tier text and icon.
 */
package refactor.business.learnPlan.learnPlanTest.dubTest;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fz.lib.lib_grade.GradeResult;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.base.FZBaseFragment;
import refactor.common.utils.FZUtils;

public abstract class DubTestFragment extends FZBaseFragment<DubTestContract.Presenter> implements DubTestContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getAccuracy, getFluency, getIntegrity and getScore read these four EditText fields as raw
     * strings.
     */
    @BindView(2131296934)
    EditText mEtAccuracyTest;
    @BindView(2131296947)
    EditText mEtFluencyTest;
    @BindView(2131296952)
    EditText mEtIntegrityTest;
    @BindView(2131296964)
    EditText mEtScoreTest;
    @BindView(2131298451)
    protected LinearLayout mLayoutDubProgress;
    @BindView(2131298640)
    protected View mLayoutResult;
    @BindView(2131298647)
    protected LinearLayout mLayoutRoot;
    @BindView(2131298659)
    View mLayoutScoreTest1;
    @BindView(2131298660)
    View mLayoutScoreTest2;
    @BindView(2131299531)
    protected ProgressBar mPbProgress;
    /**
     * String arrays bound from resources. showGradeResult indexes mScoreResult from 0 to 2, so it
     * needs at least three entries.
     */
    @BindArray(2130903051)
    protected String[] mScoreLowResult;
    @BindArray(2130903050)
    protected String[] mScoreResult;
    @BindView(2131301454)
    protected TextView mTvDownCount;
    @BindView(2131301479)
    protected TextView mTvDuration;
    @BindView(2131302108)
    protected TextView mTvResult;
    @BindView(2131302236)
    protected TextView mTvSrtEn;
    @BindView(2131302238)
    protected TextView mTvSrtZh;
    @BindView(2131302251)
    protected TextView mTvStartRecord;
    Unbinder unbinder;
    /**
     * Created in showSentence and started in startRecording. It is null until the first sentence
     * is shown.
     */
    private ValueAnimator progressAnimator;

    /**
     * Icon used when the score is below the first threshold.
     */
    public abstract int getLowScoreIcon();

    /**
     * Text used when the score is below the first threshold, given the sentence index passed to
     * showGradeResult.
     */
    public abstract String getResultText(int i);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 34179, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = inflater.inflate(2131493375, container, false);
        // The unbinder is kept so onDestroyView can clear the bound fields, which are null after
        // that.
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // The bound views are null from here on, which the posted task in showGradeResult checks
        // before touching mTvResult.
        this.unbinder.unbind();
    }

    @OnClick(2131302251)
    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 34182, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (view.getId() == 2131302251) {
            // The animation starts before the presenter begins recording, and the end of the
            // animation drives onRecordFinished.
            startRecording();
            this.mPresenter.startRecord();
        }
    }

    @Override
    public void unSubscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.unSubscribe();
        // Cancelling a running animator also fires onAnimationEnd, so this calls onRecordFinished
        // and the presenter's stopRecord.
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
    }

    @Override
    public void showSentence(String en, String cn, int totalTime) {
        if (PatchProxy.proxy(new Object[]{en, cn, Integer.valueOf(totalTime)}, this, changeQuickRedirect, false, 34183, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // SPANNABLE makes getText return a Spannable, which showGradeResult casts it to when it
        // colours words.
        this.mTvSrtEn.setText(en, TextView.BufferType.SPANNABLE);
        this.mTvSrtZh.setText(cn);
        // totalTime is in milliseconds; shown in seconds with two decimals
        this.mTvDuration.setText(getString(2131824005, new Object[]{Double.valueOf(((double) Math.round(((float) totalTime) * 1.0f / 10.0f)) / 100.0d)}));
        // The duration above turns 3456 ms into 345.6, rounds it to 346 and divides to get 3.46.
        // The animator then runs from 0 to the bar maximum over the same totalTime.
        this.progressAnimator = ValueAnimator.ofInt(new int[]{0, this.mPbProgress.getMax()}).setDuration((long) totalTime);
        // Linear interpolation keeps the bar's progress proportional to the elapsed recording
        // time.
        this.progressAnimator.setInterpolator(new LinearInterpolator());
        this.progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34195, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                DubTestFragment.this.mPbProgress.setProgress(((Integer) animation.getAnimatedValue()).intValue());
            }
        });
        this.progressAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 34196, new Class[]{Animator.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                // The end of the animation, not a user action, marks the end of the recording.
                DubTestFragment.this.onRecordFinished();
            }
        });
    }

    @Override
    public String getAccuracy() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34188, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // An empty field yields an empty string, not null.
        return this.mEtAccuracyTest.getText().toString();
    }

    @Override
    public String getFluency() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34187, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.mEtFluencyTest.getText().toString();
    }

    @Override
    public String getIntegrity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34189, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.mEtIntegrityTest.getText().toString();
    }

    @Override
    public String getScore() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34186, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.mEtScoreTest.getText().toString();
    }

    @Override
    public void resetUi() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancelling a running animator calls onRecordFinished, which shows the result layout. The
        // hides that follow undo that, so this order matters.
        if (this.progressAnimator != null) {
            this.progressAnimator.cancel();
        }
        this.mLayoutResult.setVisibility(View.GONE);
        this.mLayoutDubProgress.setVisibility(View.GONE);
        this.mTvStartRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGradeResult(GradeResult gradeResult, int index) {
        if (PatchProxy.proxy(new Object[]{gradeResult, Integer.valueOf(index)}, this, changeQuickRedirect, false, 34185, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // post runs the update on the result view's message queue. gradeResult and index are
        // captured for that later run.
        this.mTvResult.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34197, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                String resultText;
                int drawable;
                // By the time the task runs, the view may have been unbound, leaving mTvResult
                // null. A null gradeResult is also skipped.
                if (DubTestFragment.this.mTvResult != null && gradeResult != null) {
                    int totalScore = gradeResult.getTotalScore();
                    // The tier is the first threshold the total score is below, so thresholds 0, 1
                    // and 2 must ascend. With 60, 70 and 80, a score of 75 falls to
                    // mScoreResult[1] and 85 falls to mScoreResult[2].
                    if (totalScore < DubTestFragment.this.mPresenter.getScoreThreshold(0)) {
                        resultText = DubTestFragment.this.getResultText(index);
                        drawable = DubTestFragment.this.getLowScoreIcon();
                    } else if (totalScore < DubTestFragment.this.mPresenter.getScoreThreshold(1)) {
                        resultText = DubTestFragment.this.mScoreResult[0];
                        drawable = 2131234108;
                    } else if (totalScore < DubTestFragment.this.mPresenter.getScoreThreshold(2)) {
                        resultText = DubTestFragment.this.mScoreResult[1];
                        drawable = 2131234107;
                    } else {
                        resultText = DubTestFragment.this.mScoreResult[2];
                        drawable = 2131234106;
                    }
                    // The icon goes above the text and replaces any icon set before.
                    DubTestFragment.this.mTvResult.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
                    DubTestFragment.this.mTvResult.setText(resultText);
                    if (FZUtils.isNotEmpty(gradeResult.getWordResultList())) {
                        // Color each graded word in the sentence by its score
                        Spannable spannable = (Spannable) DubTestFragment.this.mTvSrtEn.getText();
                        // start moves past each matched word, so repeated words match later
                        // occurrences. In "to be or not to be", the second "to" is found at 13
                        // after "not" ended at 12.
                        int start = 0;
                        for (GradeResult.WordResult wr : gradeResult.getWordResultList()) {
                            if (!TextUtils.isEmpty(wr.getWord())) {
                                int end;
                                int found = spannable.toString().toLowerCase().indexOf(wr.getWord().toLowerCase(), start);
                                end = found + wr.getWord().length();
                                // Scores below 60 and from 80 up get their own colours, while 60
                                // to 79 keep the default. A score of 70 therefore uses this first
                                // colour resource.
                                int colorRes = 2131100200;
                                if (wr.getScore() < 60) {
                                    colorRes = 2131099715;
                                } else if (wr.getScore() >= 80) {
                                    colorRes = 2131099714;
                                }
                                // A word that is not found gives -1 and is skipped. The next
                                // search then begins where the previous one did.
                                if (found >= 0 && end <= spannable.length()) {
                                    spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(IShowDubbingApplication.appContext, colorRes)), found, end, 33);
                                    start = end;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showCountdown(long time) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(time)}, this, changeQuickRedirect, false, 34192, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The countdown label becomes visible here and stays visible until onRecordFinished hides
        // it.
        this.mTvDownCount.setVisibility(View.VISIBLE);
        this.mTvDownCount.setText(getString(2131821099, Long.valueOf(time)));
    }

    public void startRecording() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34194, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // progressAnimator must already have been created by showSentence.
        this.mTvStartRecord.setVisibility(View.GONE);
        this.mLayoutDubProgress.setVisibility(View.VISIBLE);
        this.progressAnimator.start();
    }

    public void onRecordFinished() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34193, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Recording stops first. The result area then shows a fixed string with no icon, which
        // showGradeResult later replaces.
        this.mPresenter.stopRecord();
        this.mLayoutResult.setVisibility(View.VISIBLE);
        this.mTvDownCount.setVisibility(View.GONE);
        this.mLayoutDubProgress.setVisibility(View.GONE);
        this.mTvResult.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.mTvResult.setText(2131821274);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34190, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shows a fixed error message and then calls the base fragment's finish.
        ToastUtils.show(2131821053);
        finish();
    }

    @Override
    public void onSubmitError(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34191, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastUtils.show(msg);
        // resetUi brings back the start button and hides the progress and result areas, so the
        // sentence can be recorded again.
        resetUi();
    }
}
