/*
 * Fills one row of a contest's joined-user list from an FZContestJoinedUsers item. Each row shows
 * a 1-based rank taken from the row position, a circular avatar, the nickname, the user number and
 * a VIP badge. The @BindView fields are assigned by FZMatchJoinedPersonVH_ViewBinding, and
 * bindData relies on them already being set.
 */
package refactor.business.contest.ui.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.business.contest.data.javabean.FZContestJoinedUsers;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.widget.FZVipView;
import refactor.common.utils.FZVipViewUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZMatchJoinedPersonVH extends FZBaseViewHolder<FZContestJoinedUsers> {
    @BindView(R.id.tv_rank)
    TextView tvRanking;
    @BindView(R.id.img_user_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_user_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    @BindView(R.id.img_to_user_detail)
    ImageView tvToDetail;
    @BindView(R.id.view_line_top)
    View viewLineTop;
    @BindView(R.id.img_user_vip)
    FZVipView imgVip;
    @BindView(R.id.relative_layout_user)
    RelativeLayout layoutUser;

    @Override
    public int getLayoutId() {
        return R.layout.item_match_joined_user;
    }

    @Override
    public void bindData(FZContestJoinedUsers users, int position) {
        // The int sum is computed before the string concatenation, so position 0 yields "1" rather
        // than "01".
        tvRanking.setText(position + 1 + "");
        // The avatar is loaded through the shared image helper as a circle, using the holder's
        // context.
        FZImageLoadHelper.create().loadCircleImage(context,imgAvatar,users.avatar);
        tvNickname.setText(users.nickname);
        // The user number gets an "ID" prefix, so 1024 shows as "ID1024".
        tvUserNumber.setText("ID"+users.user_number);
        // only the first row shows the top divider
        if (position == 0) {
            viewLineTop.setVisibility(View.VISIBLE);
        } else {
            viewLineTop.setVisibility(View.GONE);
        }
        // Both branches set a color, so a recycled row never keeps the VIP color from an earlier
        // user.
        if (users.isVip()) {
            tvNickname.setTextColor(ContextCompat.getColor(context,R.color.color_contest_user_vip_nickname));
        } else {
            tvNickname.setTextColor(ContextCompat.getColor(context,R.color.color_fz_txt_6));
        }
        // The badge uses the separate general-VIP and super-VIP flags, while the nickname color
        // above checks only isVip().
        FZVipViewUtils.setVipIcon(imgVip,users.isGeneralVip(),users.isSVip(),"");
    }
}
