/*
 * Binds a VIP-area module card that shows a title, a subtitle, a horizontal strip of category tags
 * and a horizontal list of courses. bind stores the item and its adapter position and collapses
 * the card when both lists are empty. Otherwise it passes each list through checkNotEmptyOrHide
 * and sets up only the strips that pass. Tag adapters are kept in a TagAdapterCache keyed by the
 * bound position, so a recycled holder reattaches the cached adapter, and tag clicks rewrite the
 * checked flags in the cached list. The course adapter and its exposure listener are built on the
 * first course bind and only refilled afterwards; a refill may schedule a delayed check that
 * reports fully shown courses.
 */
package com.fz.module.viparea.vh;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.fz.module.viparea.data.javaimpl.IVipModuleDataItem;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.ui.VipModuleMoreActivity;
import com.fz.module.viparea.utils.TagAdapterCache;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class VipModuleDiscountVH extends MyBaseViewHolder {
    public TextView titleView;
    public TextView subTitleView;
    public RecyclerView tagRecyclerView;
    public RecyclerView courseRecyclerView;
    /**
     * Created in initView, so each holder has its own cache; it maps a bound position to its tag
     * adapter and that adapter's category list.
     */
    private TagAdapterCache tagAdapterCache;
    /**
     * Adapter position from the latest bind, used as the key into tagAdapterCache.
     */
    private int position;
    private IVipModuleDataItem dataItem;
    private String jumpFrom;
    private Callback callback;
    /**
     * Stays null until the first bind with courses, which builds it; later binds only swap its
     * items.
     */
    private CommonRecyclerAdapter courseAdapter;
    /**
     * Built together with courseAdapter, so checkExposure only runs once setupCourseList has
     * created it.
     */
    private OnItemExposeListener exposeListener;

    public VipModuleDiscountVH(String jumpFrom, Callback callback) {
        this.jumpFrom = jumpFrom;
        this.callback = callback;
    }

    /**
     * Returns the index of the first category whose isChecked is set, or 0 when none is; e.g.
     * flags [false, true, true] give 1. Needs a bound dataItem with a category list.
     */
    public int getCheckedCategoryIndex() {
        for (int i = 0; i < dataItem.getCategoryList().size(); i++) {
            if (dataItem.getCategoryList().get(i).isChecked) {
                return i;
            }
        }
        return 0;
    }

    // Reports every fully visible course item as exposed
    private void checkExposure() {
        // A fully visible item is one whose global visible rect matches its measured width and
        // height, so a clipped card is skipped. The loop returns at the first position without a
        // view, so later positions are not checked.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) courseRecyclerView.getLayoutManager();
        int first = linearLayoutManager.findFirstVisibleItemPosition();
        int last = linearLayoutManager.findLastVisibleItemPosition();
        for (int i = first; i <= last; i++) {
            View itemView = linearLayoutManager.findViewByPosition(i);
            if (itemView == null) {
                return;
            }
            Rect rect = new Rect();
            boolean visible = itemView.getGlobalVisibleRect(rect);
            // E.g. a card measured 140dp wide but clipped to 100dp gives unequal widths and is not
            // reported.
            boolean entirely = rect.height() == itemView.getMeasuredHeight();
            boolean entirely1 = rect.width() == itemView.getMeasuredWidth();
            if (visible && entirely && entirely1) {
                exposeListener.onItemViewVisible(true, i);
            }
        }

    }

    /**
     * Builds the adapter over the current dataItem's categories and stores it in the cache under
     * the current position, so later binds at that position reuse it. bind sets dataItem and
     * position before this runs.
     */
    private CommonRecyclerAdapter createTagAdapter() {
        CommonRecyclerAdapter recyclerAdapter = new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new VipModuleDiscountTagVH();
            }
        };
        recyclerAdapter.setItems(dataItem.getCategoryList());
        tagAdapterCache.put(position, recyclerAdapter, dataItem.getCategoryList());
        recyclerAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The click's own position parameter shadows the field, so the cache below is read
                // with the holder's position through VipModuleDiscountVH.this.
                callback.onTagClick(view, dataItem.getModule(), position);
                RecyclerView.Adapter adapter = tagAdapterCache.getAdapter(VipModuleDiscountVH.this.position);
                ArrayList<VipHomeCategory> categoryList = tagAdapterCache.getCategories(VipModuleDiscountVH.this.position);

                trackMoreClick();
                // Leaves exactly one tag checked, the clicked one; e.g. a click on index 2 of four
                // tags gives [false, false, true, false].
                for (int i = 0; i < categoryList.size(); i++) {
                    VipHomeCategory category = categoryList.get(i);
                    category.isChecked = i == position;
                    categoryList.set(i, category);
                }
                // A full refresh redraws every tag, because both the old and the new checked tag
                // change.
                adapter.notifyDataSetChanged();
            }

        });
        return recyclerAdapter;
    }


    /**
     * Sends the discount classify click event; any exception is swallowed, so a tracking failure
     * does not stop the tag click handling.
     */
    private void trackMoreClick() {
        try {
            ServiceProvider.getInstance().getTrackService().track(SensorsConstant.membershipDiscountClassifyClickEvent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_viparea_vh_vipmodule_discount;
    }

    @Override
    public void onBindData(Object data, int position) {
        // data must implement IVipModuleDataItem, or the cast throws ClassCastException.
        bind((IVipModuleDataItem) data, position);
    }

    public void bind(IVipModuleDataItem item, int position) {
        // position and dataItem are stored before any setup, because createTagAdapter and the
        // click listeners read them.
        this.position = position;
        titleView.setText(item.getTitle());
        subTitleView.setText(item.getSubTitle());
        dataItem = item;
        // A module with neither categories nor courses is collapsed and gets no further binding.
        if (FZUtils.isEmpty(item.getCategoryList()) && FZUtils.isEmpty(item.getSimpleCourseList())) {
            collapse();
            return;
        }
        if (checkNotEmptyOrHide(item.getCategoryList(), tagRecyclerView)) {

            setupTagRecycler(position);

        }
        if (checkNotEmptyOrHide(item.getSimpleCourseList(), courseRecyclerView)) {
            setupCourseList(item.getSimpleCourseList());
        }

    }

    @Override
    public void initView(View view) {
        // Tag adapters are cached per holder, so cached entries live only as long as this holder.
        tagAdapterCache = new TagAdapterCache();
        titleView = view.findViewById(R.id.mTvTitle);
        subTitleView = view.findViewById(R.id.mTvSubTitle);
        tagRecyclerView = view.findViewById(R.id.mRecyclerViewTag);
        courseRecyclerView = view.findViewById(R.id.mRecyclerView);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reads dataItem at click time, so it always uses the most recent bind. It passes
                // the title, module type, jump source, category list and checked index.
                VipModuleMoreActivity.newPostcard().withString("title", dataItem.getTitle())
                        .withString("type", dataItem.getModule()).withString("jump_from", jumpFrom)
                        .withParcelableArrayList("list_1", dataItem.getCategoryList())
                        .withInt("index", getCheckedCategoryIndex())
                        .navigation();

                callback.onMoreClick(dataItem);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setupTagRecycler(int position) {
        // The layout manager is set only once. The decoration count check keeps a second 12dp
        // divider with a 12dp header from being stacked.
        if (tagRecyclerView.getLayoutManager() == null) {
            if (tagRecyclerView.getItemDecorationCount() == 0) {
                DividerDecoration divider = new DividerDecoration(FZUtils.dpToPx(context, 12), 0);
                divider.setHeader(true, FZUtils.dpToPx(context, 12));
                tagRecyclerView.addItemDecoration(divider);
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, OrientationHelper.HORIZONTAL, false);
            tagRecyclerView.setLayoutManager(linearLayoutManager);
        }
        // The adapter is attached and the strip shown only when the category list is not empty;
        // an empty list hides the strip.
        if (!FZUtils.isEmpty(dataItem.getCategoryList())) {
            // Three cases: with no cached adapter, one is built and cached; if the cached one
            // differs from the attached one, it is swapped in; otherwise the attached adapter is
            // kept.
            if (tagAdapterCache.getAdapter(position) == null) {
                tagRecyclerView.setAdapter(createTagAdapter());
            } else if (tagRecyclerView.getAdapter() != tagAdapterCache.getAdapter(position)) {
                tagRecyclerView.setAdapter(tagAdapterCache.getAdapter(position));
            }
            tagRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tagRecyclerView.setVisibility(View.GONE);
        }
    }

    private void setupCourseList(List<? extends ISimpleCourse> list) {
        if (courseAdapter == null) {
            // Maps course types to click tracking: 0 and 4 send album_id, 1 sends audio_id, and 3
            // sends no id key or value; any other type sends nothing.
            SimpleCourseVH.OnTrackItemClickListener trackListener = (course, courseType) -> {
                switch (courseType) {
                    case 0:
                    case 4:
                        TrackHelper.trackVideoClick(dataItem.getTitle(), "专辑", course.getTitle(), "album_id", course.getId());
                        break;
                    case 1:
                        TrackHelper.trackVideoClick(dataItem.getTitle(), "音频", course.getTitle(), "audio_id", course.getId());
                        break;
                    case 3:
                        TrackHelper.trackVideoClick(dataItem.getTitle(), "主线课", course.getTitle(), null, null);
                        break;
                }
            };
            // Each created SimpleCourseVH gets a 140dp width and a source string made of jumpFrom
            // and the title bound when the holder is created.
            courseAdapter = new CommonRecyclerAdapter(list) {
                @Override
                public BaseViewHolder createItemViewHolder(int viewType) {
                    SimpleCourseVH vh = new SimpleCourseVH(trackListener);
                    vh.setFrom(jumpFrom + dataItem.getTitle());
                    vh.setWidth(FZUtils.dpToPx(context, 140));
                    return vh;
                }
            };
            exposeListener = new OnItemExposeListener() {
                @Override
                public void onItemViewVisible(boolean expose, int position) {
                    // Forwards to onExposeItemVisible only when the item is an ExposeItem.
                    Object item = courseAdapter.getItem(position);
                    if (item instanceof ExposeItem) {
                        onExposeItemVisible((ExposeItem) item, expose, position);
                    }
                }

                @Override
                public void onItemExpose(boolean expose, int position) {
                    // Impressions are tracked only when expose is true, using the same course type
                    // mapping as clicks.
                    if (expose) {
                        ISimpleCourse course = (ISimpleCourse) courseAdapter.getItem(position);
                        switch (course.getCourseType()) {
                            case 0:
                            case 4:
                                TrackHelper.trackVideoImpression(dataItem.getTitle(), "专辑", course.getTitle(),
                                        "album_id", course.getId());
                                break;
                            case 1:
                                TrackHelper.trackVideoImpression(dataItem.getTitle(), "音频", course.getTitle(),
                                        "audio_id", course.getId());
                                break;
                            case 3:
                                TrackHelper.trackVideoImpression(dataItem.getTitle(), "主线课", course.getTitle(),
                                        null, null);
                                break;
                        }
                    }
                }
            };

            // Registered inside the first-creation branch, so each holder adds only one scroll
            // listener.
            courseRecyclerView.addOnScrollListener(new RecyclerViewCheckVisibleScrollListener(exposeListener));
            courseRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            if (courseRecyclerView.getItemDecorationCount() == 0) {
                DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(context, 12), 0);
                decoration.setHeader(true, FZUtils.dpToPx(context, 12));
                courseRecyclerView.addItemDecoration(decoration);
            }
            courseRecyclerView.setAdapter(courseAdapter);
        } else {
            courseAdapter.setItems(list);
            // Here dataItem must be a VipModuleDataItem. The flag is cleared before scheduling, so
            // each time it is set, one check runs. The 500ms delay gives the new items time to lay
            // out before they are measured.
            if (((VipModuleDataItem) dataItem).isUpdateVisible()) {
                ((VipModuleDataItem) dataItem).setUpdateVisible(false);
                courseRecyclerView.postDelayed(this::checkExposure, 500);
            }
        }
    }

    /**
     * Implemented by the host to react to a title click and a tag click.
     */
    public interface Callback {

        void onMoreClick(IVipModuleDataItem item);

        void onTagClick(View v, String type, int index);
    }
}
