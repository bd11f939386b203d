/*
 * Outer feed cell that holds a horizontal list of recommended users. initView builds the layout
 * manager and an adapter once per holder, and every inner cell is a HomeFollowUserViewHolder whose
 * follow and avatar taps are relayed to this holder's Callback. bindData replaces the adapter's
 * items with the entity's list and redraws the list.
 */
package com.fz.module.dub.follow.viewholder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.R;
import com.fz.module.dub.follow.data.RecommendFollowUserEntity;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class HomeFollowUserOutViewHolder extends BaseViewHolder<Object> implements View.OnClickListener {
    private RecyclerView recyclerView;
    private CommonRecyclerAdapter adapter;
    /**
     * Starts non-null so the field is usable before the first bind; bindData replaces it.
     */
    private RecommendFollowUserEntity entity = new RecommendFollowUserEntity();
    private Callback callback;

    public HomeFollowUserOutViewHolder(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // createItemViewHolder ignores viewType, so every item, including a "more" entry, uses the
        // same HomeFollowUserViewHolder cell.
        adapter = new CommonRecyclerAdapter<RecommendFollowUserEntity.Entity>() {
            @Override
            public BaseViewHolder<RecommendFollowUserEntity.Entity> createItemViewHolder(int viewType) {
                return new HomeFollowUserViewHolder(new HomeFollowUserViewHolder.Callback() {
                    @Override
                    public void onFollowClick(RecommendFollowUserEntity.Entity entity) {
                        // The outer callback is read at tap time and must be non-null, as neither
                        // relay checks it.
                        callback.onFollowClick(entity);
                    }

                    @Override
                    public void onAvatarClick(RecommendFollowUserEntity.Entity entity) {
                        callback.onAvatarClick(entity);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_item_out_follow_user;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindData(Object data, int position) {
        this.entity = (RecommendFollowUserEntity) data;
        // notifyDataSetChanged redraws every inner cell, which also resets reused cells to the new
        // users' states.
        adapter.setItems(entity.getEntities());
        adapter.notifyDataSetChanged();
    }

    /**
     * Extends the inner cell's callback with no extra methods, so one implementation handles taps
     * from every inner cell.
     */
    public interface Callback extends HomeFollowUserViewHolder.Callback {
    }
}
