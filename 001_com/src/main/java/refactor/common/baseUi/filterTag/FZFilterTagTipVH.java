/*
 * Displays a horizontal strip of tag strings and hides the whole row when there are none. bindData
 * keeps the last non-null list, so a null argument redraws the earlier tags. The inner adapter and
 * its horizontal layout manager are created once, on the first non-empty bind, and later binds
 * only pass in new items. addToGroup lets the holder be used outside a list by inflating its
 * layout into a given parent and appending it.
 */
package refactor.common.baseUi.filterTag;

import com.prilavex.peiyin.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;

import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.filterTag.view.FZFilterTagTipItemVH;

public class FZFilterTagTipVH extends FZBaseViewHolder<ArrayList<String>> {

    CommonRecyclerAdapter<String> adapter;
    ArrayList<String> tags;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.item_filter_tag_tip;
    }

    public void setBgColor(int color) {
        if (itemView != null)
            itemView.setBackgroundColor(color);
    }

    @Override
    public void bindData(ArrayList<String> o, int position) {
        // A null list keeps the previous tags; only an empty list, or a recycler view that is not
        // bound, hides the row.
        if (o != null)
            tags = o;
        if (tags != null && tags.size() > 0 && recyclerView != null) {
            itemView.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new CommonRecyclerAdapter<String>() {
                    @Override
                    public BaseViewHolder<String> createItemViewHolder(int position) {
                        return new FZFilterTagTipItemVH();
                    }
                };
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            }
            adapter.setItems(tags);
        } else
            itemView.setVisibility(View.GONE);
    }

    public void addToGroup(ViewGroup group) {
        // Inflating with attachToRoot false means addView below is the only place the view joins
        // group.
        attach(LayoutInflater.from(group.getContext()).inflate(getLayoutId(), group, false));
        group.addView(getItemView());
    }
}
