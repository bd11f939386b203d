/*
 * Shows the top three entries of a rank list as a podium header, or an empty-state layout when the
 * list is empty. The host calls setRankData, or the base holder's bindData, and both reach
 * bindRankList. On its first run, bindRankList creates three FZRankHeaderItemVH children inside
 * layoutInfo; each run then rebinds them with the first three entries. rankType and skipEmptyView
 * are stored by setRankData and read on later binds, and the children are built with whatever
 * rankType is set at that first bind. A click on the rule text fetches HTML5 URLs and opens one of
 * them in a web view.
 */
package refactor.business.rank.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.space.webview.WebViewActivity;

import java.util.List;

import refactor.business.rank.model.bean.FZRank;
import refactor.common.base.FZHtml5UrlBean;
import refactor.common.base.FZHtml5UrlRequest;
import refactor.common.baseUi.FZBaseViewHolder;

public class FZRankHeaderVH extends FZBaseViewHolder {
    @BindView(R.id.layout_info)
    LinearLayout layoutInfo;
    @BindView(R.id.layout_empty)
    LinearLayout layoutEmpty;
    /**
     * Null until bindRankList first runs with layoutInfo bound, which is why refreshItems checks
     * each one.
     */
    FZRankHeaderItemVH firstItemVH, secondItemVH, thirdItemVH;
    /**
     * skipEmptyView keeps the current layout when an empty list arrives; useSchRanking is only
     * read in this class and picks which rule URL to open.
     */
    boolean skipEmptyView, useSchRanking;
    int rankType;
    /**
     * Handed to each podium child when it is created.
     */
    FZRankSupportItemVH.RankSupportListener rankSupportListener;

    public FZRankHeaderVH(FZRankSupportItemVH.RankSupportListener rankSupportListener) {
        this.rankSupportListener = rankSupportListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_rank_list_item_header;
    }

    @Override
    public void bindData(Object o, int position) {
        // The cast is unchecked, so a wrong element type only fails later, when entries are read
        // in bindRankList.
        bindRankList((List<FZRank.RankInfo>) o, position);
    }


    @OnClick(R.id.tv_rule)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_rule) {
            // The page opens only once the URL request calls onResult. It uses the school ranking
            // URL when useSchRanking is set, otherwise the general ranking URL.
            FZHtml5UrlRequest.getInstance().requestUrls(new FZHtml5UrlRequest.Html5UrlRequestListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResult(FZHtml5UrlBean bean, String message) {
                    context.startActivity(WebViewActivity.createIntent(context,
                            useSchRanking ? bean.sch_ranking_url : bean.ranking_url, ""));
                }
            });
        }
    }

    /**
     * Forwards a new source type to whichever podium children exist; before the first bind none
     * exist and nothing happens.
     */
    public void refreshItems(int sourceType) {
        if (firstItemVH != null) {
            firstItemVH.setSourceType(sourceType);
        }
        if (secondItemVH != null) {
            secondItemVH.setSourceType(sourceType);
        }
        if (thirdItemVH != null) {
            thirdItemVH.setSourceType(sourceType);
        }
    }

    public void setRankData(int rankType, List<FZRank.RankInfo> rankInfos, boolean skipEmptyView) {
        // Stored before binding so bindRankList sees the new type and empty-view rule; the
        // position passed is always 0.
        this.rankType = rankType;
        this.skipEmptyView = skipEmptyView;
        bindRankList(rankInfos, 0);
    }

    /**
     * When layoutInfo is not bound yet (null), this creates nothing and changes no visibility.
     */
    public void bindRankList(List<FZRank.RankInfo> rankInfos, int position) {
        // Items are added in display order: second place, first place, third place.
        if (secondItemVH == null && layoutInfo != null) {
            secondItemVH = new FZRankHeaderItemVH(rankType, 2, rankSupportListener);
            secondItemVH.attach(LayoutInflater.from(context).inflate(secondItemVH.getLayoutId(), layoutInfo, false));
            layoutInfo.addView(secondItemVH.getItemView());
        }
        if (firstItemVH == null && layoutInfo != null) {
            firstItemVH = new FZRankHeaderItemVH(rankType, 1, rankSupportListener);
            firstItemVH.attach(LayoutInflater.from(context).inflate(firstItemVH.getLayoutId(), layoutInfo, false));
            layoutInfo.addView(firstItemVH.getItemView());
        }
        if (thirdItemVH == null && layoutInfo != null) {
            thirdItemVH = new FZRankHeaderItemVH(rankType, 3, rankSupportListener);
            thirdItemVH.attach(LayoutInflater.from(context).inflate(thirdItemVH.getLayoutId(), layoutInfo, false));
            layoutInfo.addView(thirdItemVH.getItemView());
        }
        // One or two entries still bind all three children, with null for the missing places.
        // Example: size 2 gives first = index 0, second = index 1, third = null.
        if (rankInfos != null && rankInfos.size() > 0 && layoutInfo != null) {
            layoutInfo.setVisibility(View.VISIBLE);
            layoutEmpty.setVisibility(View.INVISIBLE);
            FZRank.RankInfo first = rankInfos.get(0);
            FZRank.RankInfo second = rankInfos.size() > 1 ? rankInfos.get(1) : null;
            FZRank.RankInfo third = rankInfos.size() > 2 ? rankInfos.get(2) : null;
            firstItemVH.bindWithType(first, rankType, 0);
            secondItemVH.bindWithType(second, rankType, 0);
            thirdItemVH.bindWithType(third, rankType, 0);
        } else {
            // With skipEmptyView the previous podium stays on screen instead of switching to the
            // empty layout.
            if (skipEmptyView) {
                return;
            }
            if (layoutInfo != null) {
                // INVISIBLE rather than GONE keeps each layout's space, so the header height does
                // not change between the two states.
                layoutInfo.setVisibility(View.INVISIBLE);
                layoutEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
