/*
 * Shows one of the three podium slots in the ranking header. The rank given to the constructor
 * fixes the number and badge drawn in initView, and bindItem either fills in the name, avatar and
 * liveness value or hides the slot. Only rank 1 gets the larger avatar. The parent header creates
 * three of these, attaches each to an inflated view and calls bindItem directly.
 */
package refactor.business.circle.rank.vh;

import com.prilavex.peiyin.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.fz.lib.ui.widget.AvatarView;

import refactor.business.circle.rank.bean.LivenessItemInfo;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;
import refactor.common.utils.FZScreenUtils;

public class FZCircleRankHeaderItemVH extends FZBaseViewHolder {

    /**
     * Expected to be 1, 2 or 3; any other value leaves the rank text and badge as the layout
     * defines them.
     */
    int rank;

    @BindView(R.id.layout_root)
    ViewGroup layoutRoot;
    @BindView(R.id.img_avatar)
    AvatarView imgAvatar;
    @BindView(R.id.text_rank_value)
    TextView textRankValue;
    @BindView(R.id.view_empty)
    View viewEmpty;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_rank)
    TextView textRank;
    @BindView(R.id.tv_liveness)
    TextView tvLiveness;
    @BindView(R.id.tv_liveness_value)
    TextView tvLivenessValue;

    public FZCircleRankHeaderItemVH(int rank) {
        this.rank = rank;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_layout_circle_rank_item_header_vh;
    }

    @Override
    public void initView(View convertView) {
        super.initView(convertView);
        // Only first place gets a 96 dp avatar, converted to pixels for the screen density.
        if (rank == 1) {
            imgAvatar.setAvatarSize(FZScreenUtils.dp2px(context, 96), FZScreenUtils.dp2px(context, 96));
        }
        switch (rank) {
            case 1:
                textRankValue.setText("1");
                textRankValue.setBackgroundResource(R.drawable.ic_liveness_no_1);
                break;
            case 2:
                textRankValue.setText("2");
                textRankValue.setBackgroundResource(R.drawable.ic_liveness_no_2);
                break;
            case 3:
                textRankValue.setText("3");
                textRankValue.setBackgroundResource(R.drawable.ic_liveness_no_3);
                break;
        }
    }

    @Override
    public void bindData(Object item, int position) {
        bindItem((LivenessItemInfo) item, position);
    }

    public void bindItem(LivenessItemInfo item, int position) {
        // A present entry shows the name and liveness rows and hides the rank text and the empty
        // view.
        if (item != null) {
            layoutRoot.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);
            textName.setVisibility(View.VISIBLE);
            textRank.setVisibility(View.GONE);
            tvLiveness.setVisibility(View.VISIBLE);
            tvLivenessValue.setVisibility(View.VISIBLE);

            textName.setText(item.name);
            imgAvatar.loadImages(item.image, null);
            tvLivenessValue.setText(item.liveness + "");
            // The name colour depends only on is_vip being 1 or more, not on is_svip or the bean's
            // isVip.
            textName.setTextColor(FZResourceUtils.getColor(item.is_vip >= 1 ? R.color.c14 : R.color.c15));
        } else {
            // INVISIBLE rather than GONE keeps the slot's space, so the other podium slots do not
            // shift.
            layoutRoot.setVisibility(View.INVISIBLE);
        }
    }
}
