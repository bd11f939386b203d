/*
 * Binds one user row: a rank from the list position plus four, avatar and frame, day count,
 * display name and VIP styling of the name. initView sets the name's maximum width once, when the
 * view is set up, not on each bind. A negative id hides the row, and a null input leaves it
 * unchanged.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.ui.widget.AvatarView;
import com.prilavex.peiyin.R;

import refactor.business.rank.model.bean.FZRank;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZVipViewUtils;
import refactor.service.db.dao.FZRemarkDao;

public class FZRankSignItemVH extends FZBaseViewHolder {
    /**
     * Last non-null item bound by bindRankInfo.
     */
    FZRank.RankInfo rankInfo;

    @BindView(R.id.text_rank)
    TextView textRank;
    @BindView(R.id.img_avatar)
    AvatarView imgAvatar;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_suports)
    TextView textSuports;

    @Override
    public void bindData(Object data, int position) {
        bindRankInfo((FZRank.RankInfo) data, position);
    }

    @Override
    public int getLayoutId() {
        return 2131493901;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        // Example: a 1080px wide screen at density 3 turns 180dp into 540px, so the name is capped
        // at 540px.
        int maxWidth = FZScreenUtils.getScreenWidth(context) - FZScreenUtils.dp2px(context, 180);
        textName.setMaxWidth(maxWidth);
    }

    public void bindRankInfo(FZRank.RankInfo rankInfo, int position) {
        if (rankInfo != null) {
            this.rankInfo = rankInfo;
            // Visibility is set in both branches, so a row hidden earlier shows again when it gets
            // a valid id.
            if (rankInfo.id < 0) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                textRank.setText(String.valueOf(position + 4));
                imgAvatar.loadImages(rankInfo.avatar, rankInfo.avatar_frame);
                // Shows day with a suffix; the name below goes through getRemarkNameById using uid
                // and nickname.
                textSuports.setText(rankInfo.day + "天");
                textName.setText(FZRemarkDao.getInstance().getRemarkNameById(rankInfo.uid, rankInfo.nickname));
                FZVipViewUtils.setVipStyle(textName, rankInfo.is_vip >= 1, rankInfo.isSvip());
            }
        }
    }
}
