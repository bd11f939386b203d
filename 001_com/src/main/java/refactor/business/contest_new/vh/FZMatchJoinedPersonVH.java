/*
 * Shows one registered contest participant in a list row: a one-based number taken from the list
 * position, a circular avatar, the nickname, the user ID and a VIP badge. Each view is set on both
 * branches, so a recycled row carries nothing over from its previous item.
 */
package refactor.business.contest_new.vh;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.business.contest_new.javabean.FZContestJoinedUsers;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.widget.FZVipView;
import refactor.thirdParty.image.FZImageLoadHelper;

//比赛报名人员
public class FZMatchJoinedPersonVH extends FZBaseViewHolder<FZContestJoinedUsers> {
    @BindView(R.id.tv_ranking)
    TextView tvRanking;//排名
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;//头像
    @BindView(R.id.tv_nickname)
    TextView tvNickname;//昵称
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;//用户编号
    @BindView(R.id.tv_to_detail)
    ImageView tvToDetail;//查看人员比赛详情
    @BindView(R.id.view_line_top)
    View viewLineTop;//顶部线条
    @BindView(R.id.img_vip)
    FZVipView imgVip;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;

    @Override
    public void bindData(FZContestJoinedUsers element, int position) {
        // Concatenating with "" passes a String, so position 0 shows "1" instead of setText
        // reading the int as a resource id.
        tvRanking.setText("" + (position + 1));
        FZImageLoadHelper.create().loadCircleImage(context, imgAvatar, element.avatar);
        tvNickname.setText(element.nickname);
        tvUserNumber.setText("ID" + element.user_number);
        if (position == 0) {
            //第一个条目
            viewLineTop.setVisibility(View.VISIBLE);
        } else {
            viewLineTop.setVisibility(View.GONE);
        }
        // VIP users get color c10 from the media library's resources and a visible badge; all
        // other users get c3 and no badge.
        if (element.isVip()) {
            tvNickname.setTextColor(ContextCompat.getColor(context, com.fz.lib.media.R.color.c10));
            imgVip.setVisibility(View.VISIBLE);
        } else {
            tvNickname.setTextColor(ContextCompat.getColor(context, R.color.c3));
            imgVip.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_match_joined_person_list;
    }

}
