/*
 * Renders one row of a course's dubbing ranking: support count, nickname, formatted time, avatar
 * and VIP-styled name, plus a rank badge chosen from the row position.
 */
package refactor.business.dub.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.welvonor.publicutils.DateFormatter;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.image.ImageLoader;

import refactor.business.dub.model.FZOCourseDubRankBean;
import refactor.common.utils.CountFormatter;
import refactor.common.utils.VipNameUtils;
import refactor.common.baseUi.BaseViewHolder;

public class FZOCourseDubRankVH extends BaseViewHolder<FZOCourseDubRankBean> {
    @Bind(R.id.textRank)
    public TextView textRank;
    @Bind(R.id.imgAvatar)
    public ImageView imgAvatar;
    @Bind(R.id.textName)
    public TextView textName;
    @Bind(R.id.textTime)
    public TextView textTime;
    @Bind(R.id.textSuportNum)
    public TextView textSuportNum;

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_course_du_rank_item;
    }

    @Override
    public void bindView(FZOCourseDubRankBean item, int position) {
        // Nothing is updated for a null item, so a recycled row keeps its previous contents.
        if (null != item && item instanceof FZOCourseDubRankBean) {
            textSuportNum.setText(CountFormatter.format(item.supports));
            textName.setText(item.nickname);
            textTime.setText(DateFormatter.format(item.create_time) + "");
            int copperId;
            // Positions 0 to 2 get gold, silver and copper badges with empty text, so a recycled
            // row never keeps an old number; from position 3 on, the badge is white and the text
            // is the 1-based rank, e.g. position 3 shows 4.
            switch (position) {
                case 0:
                    copperId = R.drawable.dubbing_icon_gold;
                    textRank.setText("");
                    break;
                case 1:
                    copperId = R.drawable.dubbing_icon_silver;
                    textRank.setText("");
                    break;
                case 2:
                    copperId = R.drawable.dubbing_icon_copper;
                    textRank.setText("");
                    break;
                default:
                    copperId = R.color.white;
                    textRank.setText((position + 1) + "");
                    break;
            }
            textRank.setBackgroundResource(copperId);
            ImageLoader.getInstance().loadImage(this, imgAvatar, item.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
            VipNameUtils.setVipName(textName, item.isVip());
        }
    }
}
