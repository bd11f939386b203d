/*
 * Manages an overlay that lists rank levels and highlights the one whose value matches a selected
 * number. addToGroup inflates it into a parent and hides it. showLevel marks the selection and
 * shows it, and a tap on the overlay hides it again. The adapter is built on the first selection
 * around the list given to the constructor, and the isSelected flags on those level objects are
 * changed in place.
 */
package refactor.business.rank.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.rank.model.bean.FZRankLevel;
import refactor.common.baseUi.FZBaseViewHolder;

/**
 * 排行榜不同级别的列表
 */
public class FZRankLevelVH extends FZBaseViewHolder {
    @BindView(R.id.level_recycler_view)
    RecyclerView recyclerView;
    private CommonRecyclerAdapter<FZRankLevel> adapter;
    private CommonRecyclerAdapter.OnItemClickListener itemClickListener;
    private List<FZRankLevel> rankLevels;

    public FZRankLevelVH(CommonRecyclerAdapter.OnItemClickListener itemClickListener, List<FZRankLevel> rankLevels) {
        this.itemClickListener = itemClickListener;
        this.rankLevels = rankLevels;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_rank_popup_level;
    }

    @Override
    public void bindData(Object o, int position) {
        // bindData expects an Integer; a null value fails when it is unboxed in setSelectedLevel.
        setSelectedLevel((Integer) o, position);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        itemView.setOnClickListener(v -> hide());
    }

    public void hide() {
        itemView.setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return itemView.getVisibility() == View.VISIBLE;
    }

    public void setSelectedLevel(Integer selectValue, int position) {
        // The adapter, vertical layout manager and item click listener are set up once, on the
        // first call.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<FZRankLevel>(rankLevels) {
                @Override
                public BaseViewHolder<FZRankLevel> createItemViewHolder(int viewType) {
                    return new FZRankLevelItemVH();
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(itemClickListener);
        }
        // Only levels whose value equals selectValue end up selected, and all others are cleared.
        // Example: values 1, 2, 3 with selectValue 2 mark only the second.
        for (FZRankLevel level : rankLevels) {
            level.isSelected = level.value == selectValue.intValue();
        }
        // A full refresh makes every row re-read its flag and recolour.
        adapter.notifyDataSetChanged();
    }

    public void showLevel(int selected) {
        setSelectedLevel(selected, 0);
        // Example: showLevel(3) marks the level with value 3 and then makes the overlay visible.
        itemView.setVisibility(View.VISIBLE);
    }

    public void addToGroup(ViewGroup viewGroup) {
        attach(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
        viewGroup.addView(itemView);
        // Starts hidden so the overlay appears only after showLevel.
        itemView.setVisibility(View.GONE);
    }
}
