/*
 * Renders a VIP+ album module in a home feed: a title that opens the module's full list, a
 * two-column album grid sized to fit every row, a horizontal row of category tags and a confirm
 * button. Category choices go out through the Callback given to the constructor. The last tapped
 * tag index is kept in selectedIndex and read back by the grid's browse and click tracking. Tag
 * adapters are cached per feed position in TagAdapterCache, so a rebind at the same position
 * reuses its adapter and checked state. initView must run before onBindData, since it creates the
 * cache and finds the views.
 */
package refactor.business.main.home.view.viewholder;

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
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.data.javabean.VipNewAlbum;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.ui.VipModuleMoreActivity;
import com.fz.module.viparea.utils.TagAdapterCache;
import com.fz.module.viparea.vh.SimpleCourseVH;
import com.fz.module.viparea.vh.VipCategoryTagVH;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.data.javabean.VipPlusModule;
import refactor.business.main.home.view.FZHomeVipPlusTrack;

public class VipPlusVipSpeciallyAlbumVH extends MyBaseViewHolder<VipPlusModule> {
    private String jumpFrom;
    public TextView titleView;
    public TextView subTitleView;
    public GridView albumGrid;
    public TextView selectView;
    public RecyclerView categoryRecycler;
    private TagAdapterCache tagAdapterCache;
    /**
     * Zero means the grid has not been sized for the current bind; getView posts a measurement
     * only while it is zero.
     */
    private int gridHeight;
    private VipPlusModule module;
    /**
     * Index of the last tapped tag in the module's category list. It starts at 0 and onBindData
     * does not reset it, so the tracking code compares it to the list size first.
     */
    private int selectedIndex = 0;
    private Callback callback;
    /**
     * Feed position of the latest bind, used as the cache key when a tag adapter is stored and
     * when a tag tap looks up its cached list and adapter.
     */
    private int modulePosition = 0;

    public VipPlusVipSpeciallyAlbumVH(String jumpFrom, Callback callback) {
        this.jumpFrom = jumpFrom;
        this.callback = callback;
    }

    @Override
    public int getLayoutId() { return R.layout.vh_vip_plus_vip_specially_album; }

    @Override
    public void initView(View itemView) {
        tagAdapterCache = new TagAdapterCache();
        titleView = (TextView) itemView.findViewById(R.id.textview_title);
        subTitleView = (TextView) itemView.findViewById(R.id.textview_sub_title);
        albumGrid = (GridView) itemView.findViewById(R.id.grid_album);
        selectView = (TextView) itemView.findViewById(R.id.textview_select);
        categoryRecycler = (RecyclerView) itemView.findViewById(R.id.recycler_category);
    }

    @Override
    public void onBindData(VipPlusModule data, int pos) {
        VipPlusModule module = data;
        modulePosition = pos;
        this.module = module;
        // When checkNotEmpty rejects vip_album, the texts and grid keep their previous state, but
        // the listeners and tag row below are still bound.
        if (checkNotEmpty(module.vip_album)) {
            if (module.vip_album.size() == 1) { // 必须大于等于2
                // With exactly one album, the view is collapsed and the method returns before any
                // listener or tag row is bound.
                collapse();
                return;
            }
            // The grid has two columns, so an odd last album is dropped
            if (module.vip_album.size() % 2 != 0) {
                // The removal edits module.vip_album itself, so 5 albums become 4 and stay 4 on
                // later binds of the same module.
                module.vip_album.remove(module.vip_album.size() - 1);
            }
            titleView.setText(module.title);
            subTitleView.setText(module.sub_title);
            // Reset so the new adapter's first getView measures an item and resizes the grid for
            // this album count.
            gridHeight = 0;
            // The cast requires vip_album to be an ArrayList at runtime; the adapter keeps that
            // same list instance.
            albumGrid.setAdapter(new MyGridAdapter((ArrayList<VipNewAlbum>) module.vip_album));
            albumGrid.setHorizontalSpacing(FZUtils.dpToPx(context, 12));
            albumGrid.setVerticalSpacing(FZUtils.dpToPx(context, 12));
        }

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the more-list screen with the module's title, its module type and the
                // source label given to the constructor.
                VipModuleMoreActivity.newPostcard()
                        .withString("title", VipPlusVipSpeciallyAlbumVH.this.module.title)
                        .withString("type", VipPlusVipSpeciallyAlbumVH.this.module.module)
                        .withString("jump_from", jumpFrom)
                        .navigation();
                // Uses the module of this bind, the same one the jump above reads through the
                // field.
                callback.onModuleMore(module);
            }
        });

        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If this lookup throws, for example when the list has no entry at
                    // selectedIndex, the callback is skipped, but setVisible(false) below still
                    // runs.
                    VipHomeCategory category = VipPlusVipSpeciallyAlbumVH.this.module.getCategoryList().get(selectedIndex);
                    callback.onCategoryConfirm(category.class_id, category.nature_id);
                } catch (Exception e) {}
                VipPlusVipSpeciallyAlbumVH.this.module.setVisible(false);
            }
        });

        // The tag row is shown only when getCategoryList() is non-empty; otherwise it is hidden.
        if (!FZUtils.isEmpty(module.getCategoryList())) {
            // No cached adapter for this position means the first bind here, so one is built.
            // Otherwise the cached one is reattached only when the recycler holds a different
            // adapter.
            if (tagAdapterCache.getAdapter(pos) == null) {
                setupCategoryList();
            } else {
                if (categoryRecycler.getAdapter() != tagAdapterCache.getAdapter(pos)) {
                    categoryRecycler.setAdapter(tagAdapterCache.getAdapter(pos));
                }
            }
            categoryRecycler.setVisibility(View.VISIBLE);
        } else {
            categoryRecycler.setVisibility(View.GONE);
        }
        // The layout manager and divider are added once per view; the decoration count check keeps
        // a second 10 dp divider from stacking.
        if (categoryRecycler.getLayoutManager() == null) {
            categoryRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            if (categoryRecycler.getItemDecorationCount() == 0) {
                DividerDecoration dividerDecoration = new DividerDecoration(FZUtils.dpToPx(context, 10), 0);
                dividerDecoration.setHeaderEnabled(false);
                categoryRecycler.addItemDecoration(dividerDecoration);
            }
        }
    }

    private void setupCategoryList() {
        // Anonymous adapter in which every row is a VipCategoryTagVH.
        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new VipCategoryTagVH();
            }
        };
        adapter.setItems(module.getCategoryList());
        // The callback gets the tapped tag's class and nature ids before selectedIndex and the
        // checked flags are updated.
        adapter.setOnItemClickListener((view, pos) -> {
            VipHomeCategory category = module.getCategoryList().get(pos);
            callback.onCategorySwitch(category.class_id, category.nature_id);
            selectedIndex = pos;
            // Checked flags are changed on the list stored for modulePosition by put below, and
            // that position's cached adapter is then redrawn.
            List<VipHomeCategory> beans = tagAdapterCache.getCategories(modulePosition);
            RecyclerView.Adapter cachedAdapter = tagAdapterCache.getAdapter(modulePosition);
            if (TextUtils.isEmpty(beans.get(pos).name)) {
                TextUtils.isEmpty(beans.get(pos).title);
            }
            // Only the tapped tag stays checked
            for (int i = 0; i < beans.size(); i++) {
                VipHomeCategory vipHomeCategory = beans.get(i);
                vipHomeCategory.isChecked = i == pos;
                if (vipHomeCategory.isChecked) {
                    // Only the checked entry, which is the tapped one, sends a page-click event,
                    // so each tap tracks one tab name.
                    TrackHelper.trackPageClick("会员专区", "点击", "tab", vipHomeCategory.name, module.title);
                }
                beans.set(i, vipHomeCategory);
            }
            cachedAdapter.notifyDataSetChanged();
            module.setVisible(false);
        });
        categoryRecycler.setAdapter(adapter);
        // Stored under modulePosition, which onBindData sets before calling this, so the next bind
        // at the same position finds it.
        tagAdapterCache.put(modulePosition, adapter, module.getCategoryList());
    }

    public class MyGridAdapter extends BaseAdapter implements SimpleCourseVH.OnTrackItemClickListener {
        /**
         * The same list object as module.vip_album, already trimmed to an even size.
         */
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
            // The position doubles as the id; BaseAdapter reports no stable ids by default.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SimpleCourseVH simpleCourseVH;
            // A new row gets its own SimpleCourseVH, stored as the item view's tag. A recycled row
            // gets its holder back from that tag, and since the item view is what is returned, it
            // is also the view recycled later.
            if (null == convertView) {
                simpleCourseVH = new SimpleCourseVH(this);
                simpleCourseVH.setFrom(jumpFrom + module.title);
                convertView = LayoutInflater.from(context).inflate(simpleCourseVH.getLayoutId(), parent, false);
                simpleCourseVH.attach(convertView);
                simpleCourseVH.getItemView().setTag(simpleCourseVH);
            } else {
                simpleCourseVH = (SimpleCourseVH) convertView.getTag();
            }
            simpleCourseVH.bindCourse(albums.get(position), position);
            final View itemView = simpleCourseVH.getItemView();
            // gridHeight is measured once per bind; later getView calls for the same module skip it.
            if (gridHeight == 0) {
                // Once an item is laid out, size the grid to hold every row
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rows are albums.size() / 2, since the list is even. For example, 4
                        // albums with 150 px items give 2 * 150 + 24 dp, which is 372 px at
                        // density 3.
                        gridHeight = albums.size() / 2 * itemView.getHeight() + FZUtils.dpToPx(context, 24);
                        ViewGroup.LayoutParams params = albumGrid.getLayoutParams();
                        params.height = gridHeight;
                        albumGrid.setLayoutParams(params);
                    }
                });
            }
            // Fires on every getView call, so scrolling or relayout repeats browse events; it is
            // skipped when no category sits at selectedIndex.
            if (selectedIndex < module.getCategoryList().size()) {
                FZHomeVipPlusTrack.trackPageBrowse(module.title,
                        module.getCategoryList().get(selectedIndex).title,
                        albums.get(position).getTitle(), albums.get(position).getId());
            }
            return itemView;
        }

        @Override
        public void onItemClick(ISimpleCourse course, int pos) {
            // Click tracking carries the current tag's title only when selectedIndex is within the
            // category list.
            if (selectedIndex < module.getCategoryList().size()) {
                FZHomeVipPlusTrack.trackModuleClick(module.title,
                        module.getCategoryList().get(selectedIndex).title, course.getTitle(),
                        course.getId());
            }
            // pos picks the impression event: 0 and 4 report an album id, 1 an audio id and 3 no
            // id; 2 and any other value send nothing.
            switch (pos) {
                case 0:
                case 4:
                    TrackHelper.trackVideoImpression(module.title, "专辑", course.getTitle(), "album_id", course.getId());
                    break;
                case 1:
                    TrackHelper.trackVideoImpression(module.title, "音频", course.getTitle(), "audio_id", course.getId());
                    break;
                case 3:
                    TrackHelper.trackVideoImpression(module.title, "主线课", course.getTitle(), null, null);
                    break;
            }
        }
    }

    /**
     * Implemented by the host. Confirm and switch both receive the chosen category's class and
     * nature ids, and onModuleMore receives the bound module.
     */
    public interface Callback {
        void onCategoryConfirm(String classId, String natureId);
        void onCategorySwitch(String classId, String natureId);
        void onModuleMore(VipPlusModule module);
    }
}
