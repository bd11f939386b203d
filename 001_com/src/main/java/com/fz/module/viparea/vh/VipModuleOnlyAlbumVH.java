/*
 * Binds one VIP area module item into a title, subtitle, a grid of album cards, a refresh button
 * and a horizontal row of category tags. The list adapter calls onBindData, which forwards to
 * bindItem. initView must run before any bind, because it creates the tag cache and looks up every
 * view. Tag adapters are cached per adapter position in TagAdapterCache, so rebinding a position
 * reuses its adapter and checked state. Clicks leave through Callback for navigation and data
 * reloads, and through TrackHelper for analytics.
 */
package com.fz.module.viparea.vh;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.ui.VipModuleMoreActivity;
import com.fz.module.viparea.utils.TagAdapterCache;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipModuleOnlyAlbumVH extends MyBaseViewHolder {
    private String jumpFrom;
    public TextView titleView;
    public TextView subTitleView;
    public GridView gridView;
    /**
     * Zero means the grid has not been sized for the current album list yet; bindItem resets it so
     * the next laid-out cell triggers a new measurement.
     */
    private int gridHeight;
    public TextView refreshView;
    public RecyclerView tagRecyclerView;
    private Callback callback;
    private TagAdapterCache tagAdapterCache;
    private VipModuleDataItem dataItem;
    /**
     * Index of the last tapped tag, read by the refresh button. bindItem never resets it, so it
     * carries over when the holder binds another item.
     */
    private int selectedIndex = 0;
    /**
     * Adapter position of the last bind, used as the key into tagAdapterCache.
     */
    private int position = 0;

    /**
     * Builds a tag adapter over the bound item's categories and caches it, with that list, under
     * the current position. Callers must set dataItem and position first, as bindItem does.
     */
    private void setupCategoryTags() {
        CommonRecyclerAdapter<VipHomeCategory> tagAdapter = new CommonRecyclerAdapter<VipHomeCategory>() {
            @Override
            public BaseViewHolder<VipHomeCategory> createItemViewHolder(int viewType) {
                return new VipCategoryTagVH();
            }
        };
        tagAdapter.setItems(dataItem.getCategoryList());
        // The lambda's position is the tapped tag index and shadows the holder field, so the cache
        // lookups below qualify the field explicitly.
        tagAdapter.setOnItemClickListener((view, position) -> {
            VipHomeCategory vipHomeCategory = dataItem.getCategoryList().get(position);
            callback.onCategoryTrack(vipHomeCategory.class_id, vipHomeCategory.nature_id);
            selectedIndex = position;
            // 切换tab产生新数据时，原tab重置
            List<VipHomeCategory> categoryList = tagAdapterCache.getCategories(VipModuleOnlyAlbumVH.this.position);
            RecyclerView.Adapter tagAdapter1 = tagAdapterCache.getAdapter(VipModuleOnlyAlbumVH.this.position);
            String tagTitle = TextUtils.isEmpty(categoryList.get(position).name) ? categoryList.get(position).title : categoryList.get(position).name;
            for (int i = 0; i < categoryList.size(); i++) {
                VipHomeCategory category = categoryList.get(i);
                // Exactly one category ends up checked: tapping index 2 of four leaves false,
                // false, true, false.
                category.isChecked = i == position;
                if (category.isChecked) {
                    TrackHelper.trackPageClick("会员专区","点击","tab",category.name,dataItem.title);
                }
                categoryList.set(i, category);
            }
            tagAdapter1.notifyDataSetChanged();
            // Hides the module item after a tag switch; the callback above is what requests the
            // new data.
            dataItem.setVisible(false);

        });
        tagRecyclerView.setAdapter(tagAdapter);
        tagAdapterCache.put(position, tagAdapter, dataItem.getCategoryList());
    }

    public VipModuleOnlyAlbumVH(String jumpFrom, Callback callback) {
        this.jumpFrom = jumpFrom;
        this.callback = callback;
    }


    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipmodule_only_album;
    }

    @Override
    public void onBindData(Object data, int position) {
        bindItem((VipModuleDataItem) data, position);
    }

    @Override
    public void initView(View itemView) {
        tagAdapterCache = new TagAdapterCache();
        titleView = itemView.findViewById(R.id.mTvTitle);
        subTitleView = itemView.findViewById(R.id.mTvSubTitle);
        gridView = itemView.findViewById(R.id.mGridView);
        refreshView = itemView.findViewById(R.id.mLayoutRefresh);
        tagRecyclerView = itemView.findViewById(R.id.mRecyclerViewTag);
    }

    public void bindItem(final VipModuleDataItem item, int position) {
        this.position = position;
        dataItem = item;
        if (checkNotEmpty(item.vip_album)) {
            // A single album is not shown. The holder collapses and returns before listeners or
            // tags are set up.
            if (item.vip_album.size() == 1) {
                collapse();
                return;
            }
            dataItem = item;
            // Drops the last album when the count is odd, so cards fill whole pairs: five albums
            // become four. This edits the item's own list, so later binds see the even count.
            if (item.vip_album.size() % 2 != 0) {
                item.vip_album.remove(item.vip_album.size() - 1);
            }
            titleView.setText(item.getTitle());
            subTitleView.setText(item.getSubTitle());
            gridHeight = 0;
            // The cast needs vip_album to be an ArrayList at runtime; any other List type throws
            // ClassCastException here.
            gridView.setAdapter(new MyGridAdapter((ArrayList<VipNewAlbum>) item.vip_album));
            gridView.setHorizontalSpacing(FZUtils.dpToPx(context, 12));
            gridView.setVerticalSpacing(FZUtils.dpToPx(context, 12));
        }
        // Listeners read dataItem, which refers to the item bound last.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipModuleMoreActivity.newPostcard()
                        .withString("title", dataItem.getTitle())
                        .withString("type", dataItem.getModule())
                        .withString("jump_from", jumpFrom)
                        .withParcelableArrayList("list_1", dataItem.getCategoryList())
                        .navigation();
                callback.onMoreClick(item);
            }
        });

        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // selectedIndex may outrun a shorter category list after rebinding; any
                    // exception skips the callback and leaves the item shown.
                    VipHomeCategory vipHomeCategory = dataItem.getCategoryList().get(selectedIndex);
                    callback.onCategorySelected(vipHomeCategory.class_id, vipHomeCategory.nature_id);
                    dataItem.setVisible(false);
                } catch (Exception ignored) {
                }
            }
        });

        // With categories present, the cached adapter for this position is reused. A new one is
        // built only on the first bind of that position.
        if (FZUtils.isNotEmpty(item.getCategoryList())) {
            // 初始化 tag
            if (tagAdapterCache.getAdapter(position) == null) {
                setupCategoryTags();
            } else {
                // Skips setAdapter when the same adapter is already attached, so the tag list is
                // not reset for nothing.
                if (tagRecyclerView.getAdapter() != tagAdapterCache.getAdapter(position)) {
                    tagRecyclerView.setAdapter(tagAdapterCache.getAdapter(position));
                }
            }
            tagRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tagRecyclerView.setVisibility(View.GONE);
        }

        // The layout manager and divider are added only once per RecyclerView. A recycled holder
        // keeps them, so they are never stacked.
        if (tagRecyclerView.getLayoutManager() == null) {
            tagRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            if (tagRecyclerView.getItemDecorationCount() == 0) {
                DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(context, 10), 0);
                decoration.setHeaderEnabled(true);
                tagRecyclerView.addItemDecoration(decoration);
            }
        }
    }

    /**
     * Adapts the album list to the GridView. Each cell view holds its SimpleCourseVH in its tag,
     * and this adapter receives that holder's item clicks for tracking.
     */
    public class MyGridAdapter extends BaseAdapter implements SimpleCourseVH.OnTrackItemClickListener {

        private ArrayList<VipNewAlbum> albums;

        MyGridAdapter(ArrayList<VipNewAlbum> albums) {
            this.albums = albums;
        }

        @Override
        public int getCount() {
            return albums.size();
        }

        @Override
        public Object getItem(int position) {
            return albums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SimpleCourseVH simpleCourseVH;
            final View itemView;
            // A new cell builds and attaches a SimpleCourseVH and stores it in the view tag. A
            // recycled cell gets its holder back from the tag and only rebinds the album.
            if (convertView == null) {
                simpleCourseVH = new SimpleCourseVH(MyGridAdapter.this);
                // The source label joins jumpFrom and the module title read when the cell is
                // created. A recycled cell keeps the label it was created with.
                simpleCourseVH.setFrom(jumpFrom + dataItem.getTitle());
                convertView = LayoutInflater.from(context).inflate(simpleCourseVH.getLayoutId(), parent, false);
                simpleCourseVH.attach(convertView);
                simpleCourseVH.getItemView().setTag(simpleCourseVH);
            } else {
                simpleCourseVH = (SimpleCourseVH) convertView.getTag();
            }
            simpleCourseVH.bindCourse(albums.get(position), position);
            itemView = simpleCourseVH.getItemView();
            // Each cell bound while gridHeight is zero queues a measurement. Every queued run
            // writes the same product, so extra runs only repeat the assignment.
            if (gridHeight == 0) {
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Height is rows times one cell's measured height, read after layout via
                        // post; four albums with 200px cells give 2 * 200 = 400px. It is computed
                        // while gridHeight is still zero, which each new album list resets.
                        gridHeight = (albums.size() / 2) * itemView.getHeight();
                        ViewGroup.LayoutParams lp = gridView.getLayoutParams();
                        lp.height = gridHeight;
                        gridView.setLayoutParams(lp);
                    }
                });
            }
            return itemView;
        }

        @Override
        public void onItemClick(ISimpleCourse simpleCourse, int posInAdapter) {
            // Maps the value to a content label for tracking: 0 and 4 are albums, 1 is audio, and
            // 3 is a main course with no id. Any other value is not tracked.
            switch (posInAdapter) {
                case 0:
                case 4:
                    TrackHelper.trackVideoImpression(dataItem.title, "专辑", simpleCourse.getTitle(), "album_id", simpleCourse.getId());
                    break;
                case 1:
                    TrackHelper.trackVideoImpression(dataItem.title, "音频", simpleCourse.getTitle(), "audio_id", simpleCourse.getId());
                    break;
                case 3:
                    TrackHelper.trackVideoImpression(dataItem.title, "主线课", simpleCourse.getTitle(), null, null);
                    break;
            }
        }
    }

    /**
     * Hooks the hosting screen implements. onMoreClick fires after the title opens the more page.
     * onCategorySelected asks for data on refresh. onCategoryTrack reports a tag tap.
     */
    public interface Callback {
        void onMoreClick(VipModuleDataItem moduleDataItem);

        void onCategorySelected(String classId, String natureId);

        void onCategoryTrack(String classId, String natureId);
    }
}
