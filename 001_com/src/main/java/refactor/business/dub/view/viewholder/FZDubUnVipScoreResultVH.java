/*
 * Shows a dubbing score result, with one path for a present result and one for none. With a result
 * it fills the total score and the accuracy, fluency and integrity bars and texts, picks the
 * total's size and colour from its value, and shows the second open-VIP entry. With null it hides
 * the total and shows fixed placeholder bars and the first entry. Both entries route clicks
 * through onClick to the listener; while the listener is null a click is only tracked.
 */
package refactor.business.dub.view.viewholder;

import com.prilavex.peiyin.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.business.dub.model.bean.FZDubScoreResult;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZDubUnVipScoreResultVH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_total_score)
    RelativeLayout mLayoutTotalScore;
    @BindView(R.id.tv_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.tv_total_score_text)
    TextView mTvTotalScoreText;
    @BindView(R.id.layout_accuracy)
    LinearLayout mLayoutAccuracy;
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
    @BindView(R.id.layout_open_vip_1)
    LinearLayout mLayoutOpenVip1;
    @BindView(R.id.layout_open_vip_2)
    LinearLayout mLayoutOpenVip2;
    @BindView(R.id.img_score_bg)
    ImageView mImgScoreBg;

    public interface DubUnVipScoreResultListener {
        void onOpenVip();
    }

    /**
     * Package-visible and may be null; onClick checks it before each call.
     */
    DubUnVipScoreResultListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dub_view_unvip_score_result;
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 31862, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((FZDubScoreResult) data, position);
    }

    public void bindData(FZDubScoreResult result, int position) {
        if (PatchProxy.proxy(new Object[]{result, new Integer(position)}, this, changeQuickRedirect, false, 31860, new Class[]{FZDubScoreResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (result != null) {
            this.mLayoutTotalScore.setVisibility(View.VISIBLE);
            this.mLayoutOpenVip1.setVisibility(View.GONE);
            this.mLayoutOpenVip2.setVisibility(View.VISIBLE);

            // A total of 100 is drawn at size 60, any other at 80; the size is set on each bind,
            // so a reused view does not keep an old size.
            if (result.totalScore == 100) {
                this.mTvTotalScore.setTextSize(60.0f);
            } else {
                this.mTvTotalScore.setTextSize(80.0f);
            }
            // A negative accuracy hides its row with INVISIBLE, which keeps its space so the other
            // rows stay in place; the bar and text are then left unchanged.
            if (result.accuracy < 0) {
                this.mLayoutAccuracy.setVisibility(View.INVISIBLE);
            } else {
                this.mLayoutAccuracy.setVisibility(View.VISIBLE);
                this.mTvAccuracy.setText(String.valueOf(result.accuracy));
                this.mPbAccuracy.setProgress(result.accuracy);
            }
            // Fluency and integrity have no such check and are written as given.
            this.mTvFluency.setText(String.valueOf(result.fluency));
            this.mPbFluency.setProgress(result.fluency);
            this.mTvIntegrity.setText(String.valueOf(result.integrity));
            this.mPbIntegrity.setProgress(result.integrity);
            this.mTvTotalScore.setText(String.valueOf(result.totalScore));

            // Bands for whole-number totals: below 60, e.g. 45, blanks the total, sets the red
            // background and replaces the three score texts with dashes while the bars keep their
            // values; 60 to 70, e.g. 65, is blue; since totals here are at least 60, the next test
            // reduces to above 70, where 71 to 84, e.g. 80, is yellow and 85 or more, e.g. 90, is
            // green.
            if (result.totalScore < 60) {
                this.mTvTotalScore.setText("");
                this.mImgScoreBg.setImageResource(R.drawable.dub_img_red_score_bg);
                this.mTvAccuracy.setText("— —");
                this.mTvFluency.setText("— —");
                this.mTvIntegrity.setText("— —");
                this.mTvTotalScoreText.setVisibility(View.GONE);
            } else if (result.totalScore < 60 || result.totalScore > 70) {
                if (result.totalScore < 71 || result.totalScore > 84) {
                    mTvTotalScore.setTextColor(ContextCompat.getColor(this.context, R.color.common_green));
                } else {
                    mTvTotalScore.setTextColor(ContextCompat.getColor(this.context, R.color.common_yellow));
                }
            } else {
                mTvTotalScore.setTextColor(ContextCompat.getColor(this.context, R.color.common_blue));
            }

        } else {
            // no result: show placeholder scores and the open-VIP entry
            this.mLayoutTotalScore.setVisibility(View.GONE);
            this.mLayoutOpenVip1.setVisibility(View.VISIBLE);
            this.mLayoutOpenVip2.setVisibility(View.GONE);


            // The bars get fixed values 88, 66 and 77 and the texts fixed strings, none taken from
            // any result.
            this.mPbFluency.setProgress(88);
            this.mPbIntegrity.setProgress(66);
            this.mPbAccuracy.setProgress(77);

            this.mTvAccuracy.setText("?9");
            this.mTvFluency.setText("?8");
            this.mTvIntegrity.setText("?9");
        }
    }

    /**
     * Both open-VIP layouts share this handler; the binding wires it through debounced listeners.
     */
    @OnClick({R.id.layout_open_vip_1, R.id.layout_open_vip_2})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click is tracked on both paths, so a patched call is still recorded.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31861, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (this.listener != null)
            this.listener.onOpenVip();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
