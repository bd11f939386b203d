/*
 * Binds one VIP module card: a title, a subtitle, a horizontal strip of category tags and a
 * horizontal course list. Tag adapters are kept in a TagAdapterCache keyed by the card's adapter
 * position, so a recycled holder reuses the adapter already built for a module instead of building
 * a new one. Tapping a tag checks that category, sends tracking events and notifies the Callback.
 * The course adapter is created on the first bind and only given new items after that, while a
 * scroll listener reports item visibility and exposure. Tapping the title opens the "more" screen
 * with the last tapped tag index; initView must run before bindData.
 */
package com.fz.module.viparea.vh;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.base.MyBaseViewHolder;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.data.javabean.VipModuleDataItem;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.ui.VipModuleMoreActivity;
import com.fz.module.viparea.utils.TagAdapterCache;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipModuleTagListVH extends MyBaseViewHolder {
    public TextView titleView;
    public TextView subTitleView;
    public RecyclerView tagRecyclerView;
    public RecyclerView listRecyclerView;
    private String jumpFrom;
    private Callback callback;

    /**
     * Set on every bind and read later by the click and expose listeners, so those listeners act
     * on the item bound most recently.
     */
    private VipModuleDataItem moduleItem;
    private int position;
    private CommonRecyclerAdapter courseAdapter;
    private OnItemExposeListener exposeListener;
    /**
     * Maps a module's adapter position to its tag adapter and category list; it is created in
     * initView, so it lasts only as long as this holder.
     */
    private TagAdapterCache tagAdapterCache;

    public VipModuleTagListVH(String jumpFrom, Callback clickListener){
        this.jumpFrom = jumpFrom;
        callback = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipmodule_taglist;
    }

    @Override
    public void initView(View itemView) {
        tagAdapterCache = new TagAdapterCache();
        itemView.findViewById(R.id.mDividerTop);
        titleView = itemView.findViewById(R.id.mTvTitle);
        subTitleView = itemView.findViewById(R.id.mTvSubTitle);
        tagRecyclerView = itemView.findViewById(R.id.mRecyclerViewTag);
        listRecyclerView = itemView.findViewById(R.id.mRecyclerView);

        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Before the first bind moduleItem is null, so a title tap only reaches the click
                // tracking below.
                if (moduleItem != null) {
                    VipModuleMoreActivity.newPostcard()
                            .withString("title", moduleItem.getTitle())
                            .withString("type", moduleItem.getModule())
                            .withString("jump_from", jumpFrom)
                            .withParcelableArrayList("list_1", moduleItem.getCategoryList())
                            .withInt("index", selectedTagIndex)
                            .navigation();
                    // Runs after navigation has been started, so the callback sees the same module
                    // that was passed to the screen.
                    callback.onMoreClick(moduleItem);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void onBindData(Object data, int position) {
        bindData((VipModuleDataItem) data, position);
    }

    public void bindData(VipModuleDataItem moduleItem, int position) {
        this.moduleItem = moduleItem;
        this.position = position;
        titleView.setText(moduleItem.getTitle());
        subTitleView.setText(moduleItem.getSubTitle());

        // With no cached adapter for this position, setupTagList builds and caches one. Otherwise
        // the cached adapter is set again only if another one is attached: a holder that showed
        // position 2 and is rebound to position 5 swaps in position 5's adapter.
        if (FZUtils.isNotEmpty(moduleItem.getCategoryList())) {
            if (tagAdapterCache.getAdapter(position) == null) {
                setupTagList();
            } else if (tagRecyclerView.getAdapter() != tagAdapterCache.getAdapter(position)){
                tagRecyclerView.setAdapter(tagAdapterCache.getAdapter(position));
            }
            tagRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tagRecyclerView.setVisibility(View.GONE);
        }

        // The layout manager and the 10dp divider with a header gap are added once per
        // RecyclerView, so rebinding does not stack decorations.
        if (tagRecyclerView.getLayoutManager() == null) {
            tagRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            if (tagRecyclerView.getItemDecorationCount() == 0) {
                DividerDecoration decoration = new DividerDecoration(FZUtils.dip2px(context, 10), 0);
                decoration.setHeaderEnabled(true);
                tagRecyclerView.addItemDecoration(decoration);
            }
        }

        // The module string chooses which course list feeds the adapter; any other module leaves
        // the course list as the previous bind set it.
        switch (moduleItem.getModule()) {
            case "vip_album":
                setupCourseList(moduleItem.vip_album);
                break;
            case "audio_strate":
                setupCourseList(moduleItem.audio_strate);
                break;
            case "svip_content":
                setupCourseList(moduleItem.svip_content);
                break;
            default:
                break;
        }
    }

    /**
     * Kept per holder, not per cached adapter, and starts at 0 until a tag is tapped.
     */
    private int selectedTagIndex = 0;
    private void setupTagList() {
        CommonRecyclerAdapter<VipHomeCategory> adapter = new CommonRecyclerAdapter<VipHomeCategory>() {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new VipCategoryTagVH();
            }
        };
        adapter.setItems(moduleItem.getCategoryList());
        // Inside this lambda `position` is the tapped tag index, while `this.position` is the
        // module's adapter position, which selects the cached categories and adapter.
        adapter.setOnItemClickListener((v, position) -> {
            callback.onTagClick(v, moduleItem.getModule(), position);
            selectedTagIndex = position;
            List<VipHomeCategory> categories = tagAdapterCache.getCategories(this.position);
            RecyclerView.Adapter tagAdapter = tagAdapterCache.getAdapter(this.position);
            // The tag's name is tracked if present, otherwise its title; if both are empty, no
            // classify event is sent.
            if (!TextUtils.isEmpty(categories.get(position).name)) {
                trackTagClick(categories.get(position).name);
            } else if (!TextUtils.isEmpty(categories.get(position).title)) {
                trackTagClick(categories.get(position).title);
            }
            // Only the tapped index ends up checked: with three tags and a tap on index 1, the
            // flags become false, true, false, and a page click is tracked for the checked tag
            // only.
            for (int i=0; i<categories.size(); i++) {
                VipHomeCategory category = categories.get(i);
                category.isChecked = (i == position);
                if (category.isChecked) {
                    TrackHelper.trackPageClick("会员专区",
                            "点击", "tab",
                            category.name, moduleItem.title);
                }
                categories.set(i, category);
            }
            // The whole tag list is refreshed because every tag's checked state may have changed.
            tagAdapter.notifyDataSetChanged();
            moduleItem.setVisible(false);
        });
        tagRecyclerView.setAdapter(adapter);
        // Stored under the module's adapter position, so a later bind for this position reuses
        // this adapter.
        tagAdapterCache.put(position, adapter, moduleItem.getCategoryList());
    }

    /**
     * Only vip_album and audio_strate map to a classify event; any other module sends nothing.
     * Exceptions are swallowed, so a tracking failure cannot break the tag click.
     */
    private void trackTagClick(String tagName) {
        try{
            Map<String, Object> map = new HashMap<>();
            String eventName = null;
            switch (moduleItem.getModule()) {
                case "vip_album":
                    eventName = SensorsConstant.membershipExclusiveClassifyClickEvent;
                    map.put(SensorsConstant.membershipExclusiveClassifyEvent, tagName);
                    break;
                case "audio_strate":
                    eventName = SensorsConstant.dubbingTeachingClassifyClickEvent;
                    map.put(SensorsConstant.dubbingTeachingClassifyEvent, tagName);
                    break;
                default:
                    break;
            }
            if (eventName != null) {
                ServiceProvider.getInstance().getTrackService().track(eventName, map);
            }
        }catch (Exception e){
        }
    }

    /**
     * On the first call this builds the layout manager, the divider, the scroll listener and the
     * adapter. Later calls only replace the items and may schedule another visibility pass.
     */
    private void setupCourseList(List<? extends ISimpleCourse> mVipHomeModuleList) {
        if (courseAdapter == null) {
            listRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            if (listRecyclerView.getItemDecorationCount() == 0) {
                // Sets 12dp spacing between items plus a 12dp leading gap.
                DividerDecoration decoration = new DividerDecoration(FZUtils.dip2px(context, 12), 0);
                decoration.setHeader(true, FZUtils.dip2px(context, 12));
                listRecyclerView.addItemDecoration(decoration);
            }

            exposeListener = new OnItemExposeListener(){
                @Override
                public void onItemViewVisible(boolean visible, int position) {
                    Object object = courseAdapter.getItem(position);
                    if (object instanceof ExposeItem) {
                        onExposeItemVisible((ExposeItem) object, visible, position);
                    }
                }

                @Override
                public void onItemExposed(boolean start, int position) {
                    // Only the start of an exposure is tracked. Course types 0 and 4 are sent as
                    // album with album_id, type 1 as audio with audio_id, type 3 with no id, and
                    // other types are not tracked.
                    if (!start) {
                        return;
                    }

                    ISimpleCourse item = (ISimpleCourse) courseAdapter.getItem(position);
                    switch (item.getCourseType()) {
                        case 0:
                        case 4:
                            TrackHelper.trackVideoImpression(moduleItem.title, "专辑", item.getTitle(),
                                    "album_id", item.getId());
                            break;
                        case 1:
                            TrackHelper.trackVideoImpression(moduleItem.title, "音频", item.getTitle(),
                                    "audio_id", item.getId());
                            break;
                        case 3:
                            TrackHelper.trackVideoImpression(moduleItem.title, "主线课", item.getTitle(),
                                    null, null);
                            break;
                        default:
                            break;
                    }
                }
            };
            listRecyclerView.addOnScrollListener(new RecyclerViewCheckVisibleScrollListener(exposeListener));

            SimpleCourseVH.OnTrackItemClickListener itemClickListener =
                    (ISimpleCourse course, int position) -> {
                        // The label is chosen from the position value passed by SimpleCourseVH,
                        // using the same 0/4, 1 and 3 grouping as exposure tracking.
                        switch (position) {
                            case 0:
                            case 4:
                                TrackHelper.trackVideoClick(moduleItem.title, "专辑", course.getTitle(),
                                        "album_id", course.getId());
                                break;
                            case 1:
                                TrackHelper.trackVideoClick(moduleItem.title, "音频", course.getTitle(),
                                        "audio_id", course.getId());
                                break;
                            case 3:
                                TrackHelper.trackVideoClick(moduleItem.title, "主线课", course.getTitle(),
                                        null, null);
                                break;
                            default:
                                break;
                        }
                    };

            courseAdapter = new CommonRecyclerAdapter(mVipHomeModuleList) {
                @Override
                public BaseViewHolder createItemViewHolder(int viewType) {
                    SimpleCourseVH itemVH = new SimpleCourseVH(itemClickListener);
                    // The module title is read when each item holder is created, so its source
                    // string is the jump source followed by the title of the module bound at that
                    // moment.
                    itemVH.setFrom(jumpFrom + moduleItem.getTitle());
                    itemVH.setWidth(FZUtils.dip2px(context, 140));
                    return itemVH;
                }
            };
            listRecyclerView.setAdapter(courseAdapter);
        } else {
            courseAdapter.setItems(mVipHomeModuleList);
            // The update flag is cleared first so that only one delayed pass runs per flagged
            // bind; the 500ms delay gives the list time to lay out the new items before visibility
            // is measured.
            if (moduleItem.isUpdateVisible()) {
                moduleItem.setUpdateVisible(false);
                listRecyclerView.postDelayed(this::exposeVisibleItems, 500);
            }
        }
    }

    // Reports every fully visible course item as visible to the expose listener.
    private void exposeVisibleItems() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) listRecyclerView.getLayoutManager();
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        for (int i=first; i<=last; i++) {
            View child = layoutManager.findViewByPosition(i);
            // Stops at the first position that has no attached view and skips the rest of the
            // range.
            if (child == null) {
                break;
            }
            Rect rect = new Rect();
            boolean visible = child.getGlobalVisibleRect(rect);
            // An item counts only when its on-screen rect matches its measured size: a 140dp item
            // with 40dp clipped has a 100dp wide rect and is skipped.
            boolean heightFull = rect.height() == child.getMeasuredHeight();
            boolean widthFull = rect.width() == child.getMeasuredWidth();
            if (visible && heightFull && widthFull) {
                exposeListener.onItemViewVisible(true, i);
            }
        }
    }

    /**
     * onTagClick receives the tapped tag index; onMoreClick is called after the title tap has
     * started navigation.
     */
    public interface Callback {
        void onTagClick(View v, String module, int position);
        void onMoreClick(VipModuleDataItem moduleItem);
    }
}
