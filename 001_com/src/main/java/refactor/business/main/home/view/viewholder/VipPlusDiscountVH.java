/*
 * Renders a home-feed card for a VIP discount module: a title row, a horizontal strip of category
 * tags and a horizontal strip of courses. bindData stores the module and position, then either
 * restores the card and fills both strips, or collapses the card to 1px when both lists are empty.
 * Category adapters are kept in a TagAdapterCache keyed by adapter position, so a recycled holder
 * reuses the adapter built for that position. The course adapter is built once per holder and
 * later only has its items replaced. Tag taps set the isChecked flags that getCheckedIndex reads
 * when the title opens the module's full page, and course clicks and exposures are reported
 * through TrackHelper.
 */
package refactor.business.main.home.view.viewholder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.data.constants.SensorsConstant;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.provider.ServiceProvider;
import com.fz.module.viparea.ui.VipModuleMoreActivity;
import com.fz.module.viparea.utils.TagAdapterCache;
import com.fz.module.viparea.vh.SimpleCourseVH;
import com.fz.module.viparea.vh.VipModuleDiscountTagVH;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.prilavex.peiyin.R;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.data.javabean.VipPlusModule;

public class VipPlusDiscountVH extends BaseViewHolder {

    private String jumpFrom;
    private VipPlusModule module;
    private Callback callback;
    /**
     * Created in initView, so it lives as long as this holder; entries are added only by
     * createCategoryAdapter.
     */
    private TagAdapterCache tagCache;
    /**
     * Adapter position from the latest bind. The tag click handler uses it as the key into
     * tagCache, because its own position parameter is the index of the tapped tag.
     */
    private int position;
    /**
     * Item height saved by hideSelf; null while the card is not collapsed.
     */
    private Integer expandedHeight;

    public VipPlusDiscountVH(String from, Callback callback) {
        this.jumpFrom = from;
        this.callback = callback;
    }

    public interface Callback {
        void onCategoryClick(View view, String module, int position);
        void onMoreClick(VipPlusModule plusModule);
    }

    public TextView titleView;
    public TextView subtitleView;
    public RecyclerView categoryRecycler;
    public RecyclerView courseRecycler;

    @Override
    public void initView(View view) {
        tagCache = new TagAdapterCache();
        titleView = view.findViewById(R.id.tv_title);
        subtitleView = view.findViewById(R.id.tv_sub_title);
        categoryRecycler = view.findViewById(R.id.category_recycler);
        courseRecycler = view.findViewById(R.id.course_recycler);
        // Reads the module from the latest bind and passes its category list and the currently
        // checked tag index to the more page, then tells the callback. A module must have been
        // bound before the title can be tapped.
        titleView.setOnClickListener(v -> {
            VipModuleMoreActivity.newPostcard()
                    .withString("title", module.title)
                    .withString("type", module.module)
                    .withString("jump_from", jumpFrom)
                    .withParcelableArrayList("list_1", module.getCategoryList())
                    .withInt("index", getCheckedIndex())
                    .navigation();
            callback.onMoreClick(module);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.vh_vip_plus_discount;
    }

    @Override
    public void bindData(Object o, int position) {
        VipPlusModule plusModule = (VipPlusModule) o;
        bindData(plusModule, position);
    }

    public void bindData(VipPlusModule module, int position) {
        this.position = position;
        titleView.setText(module.title);
        subtitleView.setText(module.sub_title);
        this.module = module;
        // The card is shown when either list has items. For example, a module with categories but
        // an empty pay_album keeps the card and the tag strip, while hasData hides the course
        // strip.
        if (FZUtils.isNotEmpty(module.getCategoryList()) || FZUtils.isNotEmpty(module.pay_album)) {
            showSelf();
            // Made visible before the check below, so a strip hidden for an earlier empty module
            // reappears when this holder is rebound to one with courses.
            courseRecycler.setVisibility(View.VISIBLE);
            if (hasData(module.getCategoryList(), categoryRecycler)) setupCategoryRecycler(position);
            if (hasData(module.pay_album, courseRecycler)) setupCourseList(module.pay_album);
        } else {
            // When both lists are empty, the card stays in the list but collapses to 1px.
            hideSelf();
        }
    }

    private void setupCategoryRecycler(int position) {
        // The layout manager and divider are set up only on the first bind of this holder. The
        // decoration count check keeps rebinds from stacking extra dividers.
        if (categoryRecycler.getLayoutManager() == null){
            if (categoryRecycler.getItemDecorationCount() == 0){
                DividerDecoration decoration = new DividerDecoration(FZUtils.dip2px(context, 12), 0);
                decoration.setHeader(false, FZUtils.dip2px(context, 12));
                categoryRecycler.addItemDecoration(decoration);
            }
            categoryRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        if (FZUtils.isNotEmpty(module.getCategoryList())) {
            // With no cached adapter for this position, a new one is built and registered in
            // tagCache. Otherwise the cached one is swapped in only when it differs, which keeps
            // the tag the user checked for that position.
            if (tagCache.getAdapter(position) == null) {
                categoryRecycler.setAdapter(createCategoryAdapter());
            } else {
                if (categoryRecycler.getAdapter() != tagCache.getAdapter(position)) {
                    categoryRecycler.setAdapter(tagCache.getAdapter(position));
                }
            }
            categoryRecycler.setVisibility(View.VISIBLE);
        } else {
            categoryRecycler.setVisibility(View.GONE);
        }
    }

    private CommonRecyclerAdapter createCategoryAdapter() {
        final CommonRecyclerAdapter adapter = new CommonRecyclerAdapter() {
            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                return new VipModuleDiscountTagVH();
            }
        };
        adapter.setItems(module.getCategoryList());
        // Registered under the bound position together with the list, so the click handler below
        // finds the same list that the adapter shows.
        tagCache.put(position, adapter, module.getCategoryList());
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position parameter here is the index of the tapped tag, not the card
                // position.
                callback.onCategoryClick(view, module.module, position);
                RecyclerView.Adapter adapter = tagCache.getAdapter(VipPlusDiscountVH.this.position);
                List<VipHomeCategory> vipCategories = tagCache.getCategories(VipPlusDiscountVH.this.position);
                trackSectionShow();
                // Marks only the tapped tag as checked. Tapping index 2 of four tags leaves the
                // flags false, false, true, false, which getCheckedIndex then reports as 2.
                for (int i = 0; i < vipCategories.size(); i++) {
                    VipHomeCategory category = vipCategories.get(i);
                    category.isChecked = i == position;
                    vipCategories.set(i, category);
                }
                adapter.notifyDataSetChanged();
            }
        });
        return adapter;
    }

    private void trackSectionShow() {
        try{
            // Any exception from the tracking service is swallowed, so a failed report does not
            // interrupt the tag click.
            ServiceProvider.getInstance().getTrackService()
                    .track(SensorsConstant.membershipDiscountClassifyClickEvent);
        } catch (Exception ignore){ }
    }

    private OnItemExposeListener exposeListener;
    private CommonRecyclerAdapter courseAdapter;

    private void setupCourseList(List<? extends ISimpleCourse> courses) {
        // The course adapter, the listeners and the decoration are created once per holder; later
        // binds only replace the items.
        if (courseAdapter == null) {
            // Type 0 and type 4 report an album with its id, type 1 reports an audio item with its
            // id, and type 3 reports the main course without an id. Other types report nothing.
            SimpleCourseVH.OnTrackItemClickListener trackListener = (course, type) -> {
                // 3 主线课
                if (type == 0) {
                    TrackHelper.trackVideoClick(module.title, "专辑", course.getTitle(), "album_id", course.getId());
                } else if (type == 1) {
                    TrackHelper.trackVideoClick(module.title, "音频", course.getTitle(), "audio_id", course.getId());
                } else if (type == 3) {
                    TrackHelper.trackVideoClick(module.title, "主线课", course.getTitle(), null, null);
                } else if (type == 4) {
                    TrackHelper.trackVideoClick(module.title, "专辑", course.getTitle(), "album_id", course.getId());
                }
            };
            courseAdapter = new CommonRecyclerAdapter(courses) {
                @Override
                public BaseViewHolder createItemViewHolder(int i) {
                    SimpleCourseVH holder = new SimpleCourseVH(trackListener);
                    // The source label is the holder's jumpFrom with the module title appended.
                    holder.setFrom(jumpFrom + module.title);
                    holder.setWidth(FZUtils.dip2px(VipPlusDiscountVH.this.context, 140));
                    return holder;
                }
            };
            exposeListener = new OnItemExposeListener() {
                @Override
                public void onItemVisible(boolean b, int i) {
                    Object o = courseAdapter.getItem(i);
                    if (o instanceof ExposeItem) {
                        onExposeItemVisible((ExposeItem) o, b, i);
                    }
                }

                @Override
                public void onItemExpose(boolean b, int i) {
                    // Only an exposure with a true flag is reported; the impression labels follow
                    // the same type mapping as the clicks.
                    if (b) {
                        ISimpleCourse course = (ISimpleCourse) courseAdapter.getItem(i);
                        switch (course.getCourseType()) {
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
            };
            // This scroll listener drives exposure reporting while the user scrolls the course
            // strip.
            courseRecycler.addOnScrollListener(new RecyclerViewCheckVisibleScrollListener(exposeListener));
            courseRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            if (courseRecycler.getItemDecorationCount() == 0) {
                DividerDecoration decoration = new DividerDecoration(FZUtils.dip2px(context, 12), 0);
                decoration.setHeader(false, FZUtils.dip2px(context, 12));
                courseRecycler.addItemDecoration(decoration);
            }
            courseRecycler.setAdapter(courseAdapter);
        } else {
            courseAdapter.setItems(courses);
            // When the module asks for a visibility refresh, the flag is cleared first so the
            // report runs once. The report is delayed 500 ms so the new items are laid out before
            // the visible ones are measured.
            if (module.isUpdateVisible()) {
                module.setUpdateVisible(false);
                courseRecycler.postDelayed(this::trackVisibleItems, 500);
            }
        }
    }

    // Reports every fully visible course item as exposed; stops at the first missing view.
    private void trackVisibleItems() {
        // Relies on the LinearLayoutManager set in setupCourseList.
        LinearLayoutManager manager = (LinearLayoutManager) courseRecycler.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        for (int i = first; i <= last; i++) {
            View child = manager.findViewByPosition(i);
            if (child == null) return;
            Rect rect = new Rect();
            boolean visible = child.getGlobalVisibleRect(rect);
            // Counts an item only when its whole measured area is on screen. A 140px-wide item
            // with only 100px visible is skipped.
            boolean heightFull = rect.height() == child.getMeasuredHeight();
            boolean widthFull = rect.width() == child.getMeasuredWidth();
            if (visible && (heightFull && widthFull)) {
                exposeListener.onItemVisible(true, i);
            }
        }
    }


    // Returns false and hides the given view when the data is null or an empty list.
    private boolean hasData(Object categoryList, View view) {
        if (categoryList == null || (categoryList instanceof List && ((List) categoryList).isEmpty())) {
            hideEmptyView(view);
            return false;
        }
        return true;
    }

    private void hideEmptyView(View view) {
        // Only the item view itself triggers a collapse; the recyclers passed from bindData are
        // just set to GONE.
        if (view == getItemView()) {
            hideSelf();
        } else {
            view.setVisibility(View.GONE);
        }
    }

    // Collapses the item to a height of 1px instead of removing it.
    private void hideSelf() {
        ViewGroup.LayoutParams lp = getItemView().getLayoutParams();
        // Saves the height only on the first collapse, so a second hideSelf call does not
        // overwrite the saved value with 1.
        if (expandedHeight == null) {
            expandedHeight = lp.height;
        }
        lp.height = 1;
        getItemView().setLayoutParams(lp);
    }

    // Restores the height saved by hideSelf, if the card was collapsed
    private void showSelf() {
        if (expandedHeight == null) {
            return;
        }
        ViewGroup.LayoutParams lp = getItemView().getLayoutParams();
        // Restores whatever was saved, including layout constants such as WRAP_CONTENT, then
        // clears the field so the next hideSelf saves the height again.
        lp.height = expandedHeight;
        getItemView().setLayoutParams(lp);
        expandedHeight = null;
    }

    /**
     * Returns the index of the first checked category, or 0 when none is checked or the list is
     * empty. The title click passes this index to the more page.
     */
    public int getCheckedIndex() {
        for (int i = 0; i < module.getCategoryList().size(); i++) {
            if (module.getCategoryList().get(i).isChecked) {
                return i;
            }
        }
        return 0;
    }
}
