/*
 * Binds one row of the rank level picker by showing the level's name, in the main colour when the
 * level is marked selected and in a plain colour otherwise.
 */
package refactor.business.rank.view.viewHolder;

import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.business.rank.model.bean.FZRankLevel;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.utils.FZResourceUtils;

public class FZRankLevelItemVH extends FZBaseViewHolder {

    @BindView(R.id.tv_select_phase)
    TextView textName;

    @Override
    public int getLayoutId() {
        return R.layout.fz_rank_popup_item_level;
    }

    @Override
    public void bindData(Object o, int position) {
        bindLevel((FZRankLevel) o, position);
    }

    public void bindLevel(FZRankLevel rankLevel, int position) {
        // A null level leaves the row showing whatever text and colour it had before.
        if (rankLevel != null) {
            textName.setText(rankLevel.name);
            if (rankLevel.isSelected) {
                textName.setTextColor(FZResourceUtils.getColor(R.color.common_main_color));
            } else {
                textName.setTextColor(FZResourceUtils.getColor(R.color.color_3));
            }
        }
    }
}
