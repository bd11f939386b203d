/*
 * Binds one ranked circle row below the top-3 header: its rank number, rounded icon, name and
 * liveness count.
 */
package refactor.business.circle.rank;

import com.prilavex.peiyin.R;

import refactor.business.circle.rank.bean.LivenessItemInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.image.FZImageLoadHelper;

public class FZCircleRankItemVH extends FZBaseViewHolder {

    @Override
    public void bindData(Object value, int position) {
        bindItem((LivenessItemInfo) value, position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_circle_rank;
    }

    public void bindItem(LivenessItemInfo value, int position) {
        // the top 3 are shown in the header, so list ranks start after them
        setTextById(R.id.tv_rank_num, position + 3 + "");
        // The corner rounding is given as 8 dp converted to pixels.
        FZImageLoadHelper.create().loadRoundImage(context, itemView.findViewById(R.id.iv_circle_icon), value.image, FZScreenUtils.dp2px(context, 8));
        setTextById(R.id.tv_circle_name, value.name);
        setTextById(R.id.tv_circle_liveness, value.liveness + "");
    }

}
