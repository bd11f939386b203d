/*
 * Static helpers that push rank data into views: one picks one of three rank drawables for a rank
 * number, the other hands a list of ranking periods to the adapter already attached to a
 * RecyclerView.
 */
package com.fz.module.dub.rank;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class RankBindingAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void setRankIcon(ImageView imageView, int rank) {
        // When PatchProxy reports the call as supported, a patch has already handled it and the
        // body is skipped; the other patched methods below open the same way.
        if (PatchProxy.proxy(new Object[]{imageView, new Integer(rank)}, null, changeQuickRedirect, true, 5564, new Class[]{ImageView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int[] imgIds = new int[]{
                R.drawable.ic_show_rank_1,
                R.drawable.ic_show_rank_2,
                R.drawable.ic_show_rank_3};
        // Ranks are 1-based: rank 2 reads imgIds[1], the second icon, while any rank above 3, such
        // as 5, falls back to imgIds[0].
        if (rank <= imgIds.length) {
            imageView.setImageResource(imgIds[rank-1]);
        } else {
            imageView.setImageResource(imgIds[0]);
        }
    }

    public static void setRankTimes(RecyclerView recyclerView, List<RankTime> times) {
        if (PatchProxy.proxy(new Object[]{recyclerView, times}, null, changeQuickRedirect, true, 5565, new Class[]{RecyclerView.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast assumes the adapter holds RankTime items; with no adapter set yet, the list is
        // dropped without error.
        CommonRecyclerAdapter<RankTime> adapter = (CommonRecyclerAdapter<RankTime>) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.setItems(times);
        }
    }


}
