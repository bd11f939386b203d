/*
 * Declares the view references for a holder typed on FZDubScoreResult, and declares no methods of
 * its own. Each field carries a ButterKnife @BindView id and is assigned by
 * FZDubVipScoreResultVH_ViewBinding. The fields are therefore null before binding and again after
 * unbind.
 */
package refactor.business.dub.view.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;

import refactor.business.dub.model.bean.FZDubScoreResult;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZDubVipScoreResultVH extends FZBaseViewHolder<FZDubScoreResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields must not be private, because the binding class in the same package assigns them
     * directly.
     */
    @BindView(R.id.layout_accuracy)
    LinearLayout mLayoutAccuracy;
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
    @BindView(R.id.layout_content)
    LinearLayout mLayoutContent;
    @BindView(R.id.img_score_bg)
    ImageView mImgScoreBg;
    @BindView(R.id.tv_total_score_text)
    TextView mTvTotalScoreText;

}
