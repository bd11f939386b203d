/*
 * Feeds one column of score stars for the read-follow screen, where ReadFollowStarPair splits the
 * pages between a left and a right list. Each StarItem holds an alternating layout flag and that
 * page's score string. Both columns share one SplitSelection, so a single selected page index
 * highlights only the star in whichever column holds it. Positions inside a column are local;
 * splitIndex turns right-column positions back into page indexes for selection checks and click
 * callbacks. Scores are set one at a time or cleared together, each followed by a redraw.
 */
package com.sylanix.library.mvp.bookreadfollow.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylanix.lib_common.base.baseadapter.MultiItemTypeAdapter;
import com.sylanix.lib_common.base.baseadapter.base.ItemViewDelegate;
import com.sylanix.lib_common.base.baseadapter.base.ViewHolder;
import com.sylanix.library.R;
import com.sylanix.library.mvp.bookreadfollow.PageScore;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ReadFollowStarAdapter extends MultiItemTypeAdapter<ReadFollowStarAdapter.StarItem> {

    /**
     * Shared with the other column; holds the split point and the selected page index.
     */
    private ReadFollowStarPair.SplitSelection selection;
    private boolean leftSide;

    /**
     * side is true for the left column; the right column takes its scores from pageScores starting
     * at index selection.splitIndex.
     */
    ReadFollowStarAdapter(Context context, int count, boolean side, PageScore[] pageScores, ReadFollowStarPair.SplitSelection selection) {
        // Offset is 0 for the left column and splitIndex for the right, so each column reads its
        // own slice of pageScores.
        super(context, buildItems(count, side, pageScores, side ? 0 : selection.splitIndex));
        this.selection = selection;
        this.leftSide = side;

        // The two delegates bind the same data and differ only in layout, chosen by the item's
        // side flag, which alternates down each column.
        addItemViewDelegate(0, new ItemViewDelegate<StarItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.abc_reading_item_read_follow_star_right;
            }

            @Override
            public boolean isForViewType(StarItem item, int position) {
                return item.side == 0;
            }

            @Override
            public void convert(ViewHolder holder, StarItem item, int position) {
                bindStarItem(holder, item, position);
            }
        });

        addItemViewDelegate(1, new ItemViewDelegate<StarItem>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.abc_reading_item_read_follow_star_left;
            }

            @Override
            public boolean isForViewType(StarItem item, int position) {
                return item.side == 1;
            }

            @Override
            public void convert(ViewHolder holder, StarItem item, int position) {
                bindStarItem(holder, item, position);
            }
        });

    }

    void clearScores() {
        if (dataList != null) {
            for (StarItem item : dataList) {
                // An empty score hides the star icon on the next bind, just as a null score does.
                item.score = "";
            }
        }
        notifyDataSetChanged();
    }

    private void bindStarItem(ViewHolder holder, StarItem item, int position) {
        // The star icon shows only for a non-empty score; a score of "0" keeps the icon but blanks
        // the number.
        holder.setVisible(R.id.iv_star, !TextUtils.isEmpty(item.score))
                .setText(R.id.tv_score, TextUtils.equals("0", item.score) ? "" : item.score);
        // The column-local position is passed as is; SplitSelection adds splitIndex itself for the
        // right column.
        if (selection.isSelected(leftSide, position)) {
            holder.setImageResource(R.id.iv_star_bg, R.mipmap.abc_reading_ic_star_big_checked);
        } else {
            holder.setImageResource(R.id.iv_star_bg, R.mipmap.abc_reading_ic_star_big);
        }
    }

    @Override
    protected void setListener(ViewGroup parent, final ViewHolder holder, int viewType) {
        holder.getView(R.id.layout_star).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The owning adapter is read from the item view's tag, then right-column positions
                // are shifted by splitIndex so the listener gets a page index: with 5 pages, the
                // right column's first star reports 3.
                RecyclerView.Adapter adapter = (RecyclerView.Adapter) holder.getConvertView().getTag();
                int pos = holder.getAdapterPosition()
                        + (((ReadFollowStarAdapter) adapter).leftSide ? 0 : selection.splitIndex);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, holder, pos);
                }
                // Reports the click to the analytics library after the listener has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Right-side item j reads scores[j + offset], where offset is the left column's item count;
     * with 5 pages left has 3 and right 2, so right items read scores[3] and scores[4].
     */
    private static List<ReadFollowStarAdapter.StarItem> buildItems(int count, boolean side, PageScore[] scores, int offset) {
        List<StarItem> items = new ArrayList<>();
        for (int j = 0; j < count; j++) {
            // An index past the array or a null entry leaves the score null, which shows no star.
            int i = j + offset;
            String score = null;
            if (scores != null && i < scores.length) {
                PageScore pageScore = scores[i];
                if (pageScore != null) {
                    score = pageScore.score;
                }
            }
            // Side flags alternate starting from 0 on the left and 1 on the right: 5 pages give
            // left 0,1,0 and right 1,0.
            items.add(new StarItem((j + (side ? 0 : 1)) % 2, score));
        }
        return items;
    }

    void setScore(String score, int index) {
        List<StarItem> items = getDataList();
        // index is column-local; an index past the list is ignored and nothing is redrawn.
        if (items != null && index < items.size()) {
            items.get(index).score = score;
            notifyItemChanged(index);
        }
    }

    /**
     * side is fixed at build time and picks the delegate; score is changed in place by setScore
     * and clearScores.
     */
    public static class StarItem {
        final int side;
        String score;

        StarItem(int side, String score) {
            this.side = side;
            this.score = score;
        }
    }
}
