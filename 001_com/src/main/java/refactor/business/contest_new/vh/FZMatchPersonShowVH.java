/*
 * Shows one student's contest entry: cover image, rank, heat, shares, score, supports and an
 * optional reward title. bindData keeps the entry in show, which onClick reads later, so bindData
 * must run before a cover tap. Tapping the cover opens the entry's show_url in a web view titled
 * with the course title. Tapping the reward opens the certificate screen for the contestId and
 * groupId passed to the constructor.
 */
package refactor.business.contest_new.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import refactor.business.contest.data.javabean.FZContestShow;
import refactor.business.contest_new.ui.FZContestCertificateActivity;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.thirdParty.image.FZImageLoadHelper;

//（学员）比赛作品展示
public class FZMatchPersonShowVH extends FZBaseViewHolder<FZContestShow> {
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_hot)
    TextView tvHot;//热度
    @BindView(R.id.tv_share)
    TextView tvShare;// 分享
    @BindView(R.id.tvranking)
    TextView tvranking;// 比赛排名
    @BindView(R.id.tv_support)
    TextView tvSupport;//支持
    @BindView(R.id.tv_score)
    TextView tvScore;//得分
    @BindView(R.id.tv_reward)
    TextView tvReward;//奖励
    
    /**
     * These are fixed per holder at construction, so every row this holder binds opens
     * certificates for the same contest and group.
     */
    String contestId;
    String groupId;
    FZContestShow show;

    public FZMatchPersonShowVH(String contestId,String groupId){
        this.contestId=contestId;
        this.groupId=groupId;
    }
    @Override
    public void bindData(FZContestShow element, int position) {
        // The entry is stored here because onClick runs later and receives only the tapped view.
        show=element;
        FZImageLoadHelper.create().loadImage(context, imgCover, element.pic);
        //排名
        tvranking.setText("排名 " + element.match_rank_num);
        //热度
        tvHot.setText(element.match_score);
        //分享
        tvShare.setText("" + element.shares);
        //得分
        tvScore.setText(element.score + "分");
        //支持
        tvSupport.setText("" + element.supports);
        // The reward view is hidden when there is no title and shown again otherwise, since
        // holders are recycled.
        if (!TextUtils.isEmpty(element.match_rank_title)) {
            tvReward.setVisibility(View.VISIBLE);
            tvReward.setText(element.match_rank_title);
        }else{
             tvReward.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_cover,R.id.tv_reward})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cover:
                //图片
                context.startActivity(WebViewActivity.createIntent(context, show.show_url, show.course_title));
                break;
            case R.id.tv_reward:
                //奖励
                FZContestCertificateActivity.jumpTo(context).setGroupId(groupId).setContestId(contestId).start();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_match_person_detail;
    }
}
