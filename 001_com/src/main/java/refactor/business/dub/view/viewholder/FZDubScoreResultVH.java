/*
 * Fills a dub score card from one FZDubScoreResult. bindData sets the sub-score rows, then sorts
 * the total into one of four bands that either colours it or swaps the numbers for dashes and
 * another background image. The layout's own background drawable is captured once and restored on
 * every bind. For totals of 60 and up, a one-shot layout listener offsets the background image and
 * sets it spinning.
 */
package refactor.business.dub.view.viewholder;

import android.support.v4.content.ContextCompat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.business.dub.model.bean.FZDubScoreResult;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;

public class FZDubScoreResultVH extends FZBaseViewHolder<FZDubScoreResult> {
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.pb_accuracy)
    ProgressBar mPbAccuracy;
    @BindView(R.id.tv_accuracy)
    TextView mTvAccuracy;
    @BindView(R.id.pb_fluency)
    ProgressBar mPbFluency;
    @BindView(R.id.tv_fluency)
    TextView mTvFluency;
    @BindView(R.id.pb_integrity)
    ProgressBar mPbIntegrity;
    @BindView(R.id.tv_integrity)
    TextView mTvIntegrity;
    @BindView(R.id.layout_other)
    LinearLayout mLayoutOther;
    @BindView(com.fz.lib.ui.R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.img_score_bg)
    ImageView mImgScoreBg;
    @BindView(R.id.tv_total_score_text)
    TextView mTvTotalScoreText;
    @BindView(R.id.layout_accuracy)
    LinearLayout mLayoutAccuracy;

    /**
     * The layout's own drawable for mImgScoreBg. The flag below marks it as captured, so even a
     * null drawable is not fetched again.
     */
    private Drawable mDefaultScoreBg;
    private boolean mDefaultScoreBgSaved;

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_dub_score_reslut;
    }

    @Override
    public void bindData(final FZDubScoreResult result, int position) {
        // Only a total of exactly 100 gets size 60; every other value, including any above 100,
        // gets 80.
        if (result.totalScore == 100) {
            mTvTotalScore.setTextSize(60);
        } else {
            mTvTotalScore.setTextSize(80);
        }
        if (result.isOnlyTotalScore) {
            mLayoutOther.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mLayoutContent.getLayoutParams();
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER_HORIZONTAL;
            mLayoutContent.setLayoutParams(params);
        }
        // INVISIBLE rather than GONE keeps the hidden accuracy row's space, so the rows after it
        // do not shift.
        if (result.accuracy < 0) {
            mLayoutAccuracy.setVisibility(View.INVISIBLE);
        } else {
            mLayoutAccuracy.setVisibility(View.VISIBLE);
            mTvAccuracy.setText(String.valueOf(result.accuracy));
            mPbAccuracy.setProgress(result.accuracy);
        }

        mTvFluency.setText(String.valueOf(result.fluency));
        mPbFluency.setProgress(result.fluency);
        mTvIntegrity.setText(String.valueOf(result.integrity));
        mPbIntegrity.setProgress(result.integrity);
        mTvTotalScore.setText(String.valueOf(result.totalScore));

        boolean shouldObserveLayout = false;
        // Restoring the captured drawable and the label's visibility on every bind undoes the
        // share_img_strive image and the hidden label that an earlier under-60 bind may have left.
        if (!mDefaultScoreBgSaved) {
            mDefaultScoreBg = mImgScoreBg.getDrawable();
            mDefaultScoreBgSaved = true;
        }
        mImgScoreBg.setImageDrawable(mDefaultScoreBg);
        mTvTotalScoreText.setVisibility(View.VISIBLE);
        // Below 60 the number is blanked and the sub-scores are overwritten with dashes. The bands
        // 60–79, 80–89 and 90 or more each pick a colour (for example, 85 takes dub_score_great),
        // and only these three bands start the spin.
        if (result.totalScore < 60) {
            mTvTotalScore.setText("");
            mImgScoreBg.setImageResource(R.drawable.share_img_strive);
            mTvAccuracy.setText("— —");
            mTvFluency.setText("— —");
            mTvIntegrity.setText("— —");
            mTvTotalScoreText.setVisibility(View.GONE);
            if (result.isOnlyTotalScore) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mImgScoreBg.getLayoutParams();
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                mImgScoreBg.setLayoutParams(layoutParams);
            }
        } else if (result.totalScore >= 60 && result.totalScore < 80) {
            shouldObserveLayout = true;
            mTvTotalScore.setTextColor(ContextCompat.getColor(context, R.color.dub_score_good));
        } else if (result.totalScore >= 80 && result.totalScore < 90) {
            shouldObserveLayout = true;
            mTvTotalScore.setTextColor(ContextCompat.getColor(context, R.color.dub_score_great));
        } else {
            shouldObserveLayout = true;
            mTvTotalScore.setTextColor(ContextCompat.getColor(context, R.color.maybe_new_c1));
        }

        // getX of mLayoutContent is only valid after layout, so positioning waits for the next
        // global layout pass.
        if (shouldObserveLayout) {
            mLayoutContent.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed first so this runs once; otherwise each later layout pass
                            // would reset the margin and restart the animation.
                            mLayoutContent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mImgScoreBg.getLayoutParams();
                            // The left margin is the content's x minus 25 dp in pixels; for
                            // example, an x of 300 px and a 50 px conversion place the image 250
                            // px from the left.
                            layoutParams.setMargins((int) (mLayoutContent.getX() - FZScreenUtils.dp2px(context, 25)), 0, 0, 0);
                            mImgScoreBg.setLayoutParams(layoutParams);

                            // One full turn about the image centre every 2000 ms at constant
                            // speed; 10000 repeats make 10001 turns, about 20002 seconds.
                            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                            rotateAnimation.setInterpolator(new LinearInterpolator());
                            rotateAnimation.setDuration(2000);
                            rotateAnimation.setRepeatCount(10000);
                            rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
                            mImgScoreBg.startAnimation(rotateAnimation);
                        }
                    });
        }


    }
}
