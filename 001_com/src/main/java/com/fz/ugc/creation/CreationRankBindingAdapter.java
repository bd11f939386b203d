/*
 * Static helpers that set a rank badge image on an ImageView and push period items into a
 * RecyclerView's adapter.
 */
package com.fz.ugc.creation;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.ugc.R;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class CreationRankBindingAdapter {

    public static void setRankIcon(ImageView view, int rank) {
        int[] icon = new int[]{
                R.mipmap.module_ugc_ic_show_rank_1,
                R.mipmap.module_ugc_ic_show_rank_2,
                R.mipmap.module_ugc_ic_show_rank_3
        };
        // Ranks 1 to 3 pick their own icon, for example rank 2 reads icon[1]; ranks above 3 reuse
        // the first icon, and rank must be at least 1 or the index is negative.
        if (rank <= icon.length) {
            view.setImageResource(icon[rank - 1]);
        } else {
            view.setImageResource(icon[0]);
        }
    }

    public static void setItems(RecyclerView view, List<CreationRankDate> data) {
        // Assumes the adapter, when set, is a CommonRecyclerAdapter; with no adapter yet the data
        // is dropped.
        CommonRecyclerAdapter<CreationRankDate> adapter = (CommonRecyclerAdapter<CreationRankDate>) view.getAdapter();
        if (adapter != null) {
            adapter.setItems(data);
        }
    }
}
