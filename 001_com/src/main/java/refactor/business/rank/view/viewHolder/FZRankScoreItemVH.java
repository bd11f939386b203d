/*
 * Binds one scored user row: a rank from the list position plus four, avatar and frame, score with
 * a suffix, display name, course title and VIP styling of the name. getRemarkNameById receives
 * both the uid and the nickname to produce the shown name. A negative id hides the row, and a null
 * input changes nothing.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;

import refactor.business.rank.model.bean.FZRank;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.db.dao.FZRemarkDao;

public class FZRankScoreItemVH extends FZBaseViewHolder{

    @BindView(R.id.text_rank)
    TextView textRank;
    @BindView(R.id.img_avatar)
    AvatarView imgAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_suports)
    TextView textSuports;
    @BindView(R.id.text_title)
    TextView textTitle;
    /**
     * Last non-null item bound, read again for the VIP styling below.
     */
    FZRank.RankInfo rankInfo;

    @Override
    public void bindData(Object data, int position) {
        bindRankInfo((FZRank.RankInfo) data, position);
    }

    @Override
    public int getLayoutId() {
        return 2131493908;
    }

    public void bindRankInfo(FZRank.RankInfo rankInfo, int position) {
        if (rankInfo != null) {
            this.rankInfo = rankInfo;
            // Visibility is set in both branches, so a row hidden by an earlier bind becomes
            // visible again.
            if (rankInfo.id < 0) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                textRank.setText(String.valueOf(position + 4));
                imgAvatar.loadImages(rankInfo.avatar, rankInfo.avatar_frame);
                textSuports.setText(rankInfo.score + "分");
                textName.setText(FZRemarkDao.getInstance().getRemarkNameById(rankInfo.uid, rankInfo.nickname));
                textTitle.setText(rankInfo.course_title);
                // The name style gets two flags: is_vip of 1 or more, and the bean's isSvip.
                FZVipViewUtils.setVipStyle(textName, this.rankInfo.is_vip >= 1, this.rankInfo.isSvip());
            }
        }
    }
}
