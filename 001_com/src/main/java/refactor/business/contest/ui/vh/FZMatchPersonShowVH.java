/*
 * Shows one contest entry as a card with its cover, rank, hot value, supports, shares, score and
 * an optional reward title. It also routes taps on the cover or on the reward. bindData keeps the
 * bound item in a field so that onClick can read it later. The two origin strings given to the
 * constructor are only used when the reward is tapped.
 */
package refactor.business.contest.ui.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest.ui.FZContestCertificateActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMatchPersonShowVH extends FZBaseViewHolder<FZContestShow> {
    /**
     * These origin values are passed on to the certificate-screen jump in onClick.
     */
    String originPage;
    String originId;
    public FZMatchPersonShowVH(String originPage,String originId) {
        this.originPage = originPage;
        this.originId = originId;
    }

    @BindView(R.id.img_show_cover)
    ImageView imgCover;
    @BindView(R.id.tv_show_rank)
    TextView tvranking;
    @BindView(R.id.tv_show_hot)
    TextView tvHot;
    @BindView(R.id.tv_show_support)
    TextView tvSupport;
    @BindView(R.id.tv_show_share)
    TextView tvShare;
    @BindView(R.id.tv_show_score)
    TextView tvScore;
    @BindView(R.id.tv_show_reward)
    TextView tvReward;

    FZContestShow show;
    @Override
    public void bindData(FZContestShow show, int position) {
        // The item is stored for onClick, which runs after binding and needs this same item's URL
        // and title.
        this.show = show;
        FZImageLoadHelper.create().loadImage(context,imgCover,show.pic);
        // The rank label is a fixed prefix plus match_rank_num, so 3 shows as "排名 3".
        tvranking.setText("排名 "+show.match_rank_num);
        tvHot.setText(show.match_score);
        tvShare.setText(show.shares+"");
        // The score gets the 分 suffix, so 92 shows as "92分".
        tvScore.setText(show.score+"分");
        tvSupport.setText(show.supports+"");
        // Hidden when empty and made visible again otherwise, so a recycled row that once hid
        // it shows it again.
        if(!TextUtils.isEmpty(show.match_rank_title)){
            tvReward.setText(show.match_rank_title);
            tvReward.setVisibility(View.VISIBLE);
        } else {
            tvReward.setVisibility(View.GONE);
        }
    }
    /**
     * Both views reach this method through the binding's debounced listeners, and show must
     * already be bound when they do.
     */
    @OnClick({R.id.img_show_cover,R.id.tv_show_reward})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.img_show_cover:
                // Opens the show's page in the in-app web view, titled with the course title.
                context.startActivity(WebViewActivity.createIntent(context,show.show_url,show.course_title));
                break;
            case R.id.tv_show_reward:
                // The certificate jump carries originId as the group id and originPage as the
                // contest id.
                FZOriginJump jump = FZContestCertificateActivity.createOriginJump(context);
                jump.setGroupId(originId);
                jump.setContestId(originPage);
                jump.start();
                break;
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_match_person_show;
    }
}
