/*
 * Binds one school row of a ranking list: it shows a rank number from the list position, the
 * school's shows count and its name. A row whose RankInfo id is negative is hidden, and a null
 * RankInfo leaves the row as it was.
 */
package refactor.business.rank.view.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prilavex.peiyin.R;

import refactor.business.rank.model.bean.FZRank;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZRankSchoolItemVH extends FZBaseViewHolder {
    @BindView(R.id.text_rank)
    TextView textRank;
    @BindView(R.id.text_num)
    TextView textNum;
    @BindView(R.id.text_name)
    TextView textName;

    @Override
    public void bindData(Object data, int position) {
        bindRankInfo((FZRank.RankInfo)data, position);
    }

    @Override
    public int getLayoutId() {
        return 2131493907;
    }

    public void bindRankInfo(FZRank.RankInfo rankInfo, int position) {
        if (rankInfo != null) {
            if (rankInfo.id < 0) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);
                // The int addition runs before the string concatenation, so position 0 shows "4"
                // and position 5 shows "9".
                textRank.setText(position + 4 + "");
                textNum.setText(rankInfo.shows + "");
                textName.setText(rankInfo.school_name);
            }
        }
    }
}
