/*
 * Draws the ranking header from the synthetic item whose top fields hold the first three entries.
 * Each bind clears the row, builds three fresh slot holders, adds them in the order 2, 1, 3, and
 * wires each to the click listener with its rank. With no first-place entry, the row is hidden and
 * the empty layout shown. Otherwise all three slots are bound, and a missing second or third entry
 * leaves its slot invisible.
 */
package refactor.business.circle.rank.vh;

import com.prilavex.peiyin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import refactor.business.circle.rank.bean.LivenessItemInfo;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZCirlceRankHeaderVH extends FZBaseViewHolder {

    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @BindView(R.id.tv_rule)
    TextView tvRule;

    /**
     * May be null, in which case the slots get no click handler.
     */
    private OnTop3ItemClickListener listener;

    public FZCirlceRankHeaderVH(OnTop3ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_layout_circle_rank_item_header_layout_vh;
    }

    @Override
    public void bindData(Object item, int position) {
        bindTop3((LivenessItemInfo) item, position);
    }

    public void bindTop3(LivenessItemInfo top3Entity, int position) {
        // The slots are rebuilt on every bind, so the old ones are removed first; otherwise they
        // would accumulate.
        layoutInfo.removeAllViews();

        FZCircleRankHeaderItemVH itemVH2 = new FZCircleRankHeaderItemVH(2);
        itemVH2.attach(LayoutInflater.from(context).inflate(itemVH2.getLayoutId(), layoutInfo, false));
        if (listener != null) {
            // Reads top3Entity.top2 at click time and passes it with rank 2; the entry can be
            // null.
            itemVH2.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTop3ItemClick(2, top3Entity.top2);
                }
            });
        }
        layoutInfo.addView(itemVH2.getItemView());

        FZCircleRankHeaderItemVH itemVH1 = new FZCircleRankHeaderItemVH(1);
        itemVH1.attach(LayoutInflater.from(context).inflate(itemVH1.getLayoutId(), layoutInfo, false));
        if (listener != null) {
            itemVH1.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTop3ItemClick(1, top3Entity.top1);
                }
            });
        }
        layoutInfo.addView(itemVH1.getItemView());

        FZCircleRankHeaderItemVH itemVH3 = new FZCircleRankHeaderItemVH(3);
        itemVH3.attach(LayoutInflater.from(context).inflate(itemVH3.getLayoutId(), layoutInfo, false));
        if (listener != null) {
            itemVH3.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onTop3ItemClick(3, top3Entity.top3);
                }
            });
        }
        layoutInfo.addView(itemVH3.getItemView());

        // Only top1 decides the empty state, and the slots are bound only in the non-empty branch.
        if (top3Entity.top1 == null) {
            layoutInfo.setVisibility(View.INVISIBLE);
            layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            layoutInfo.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.INVISIBLE);

            itemVH1.bindItem(top3Entity.top1, 0);
            itemVH2.bindItem(top3Entity.top2, 0);
            itemVH3.bindItem(top3Entity.top3, 0);
        }

        // The rule text is hidden on every bind.
        tvRule.setVisibility(View.GONE);
    }

    /**
     * tag is the rank, 1 to 3, of the clicked slot; the entry passed with it may be null.
     */
    public interface OnTop3ItemClickListener {
        void onTop3ItemClick(int tag, LivenessItemInfo top3Entity);
    }
}
