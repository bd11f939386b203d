/*
 * Renders a home card for one VipPlusModule: a title and subtitle, a horizontal strip of category
 * tags and a horizontal list of courses. bindData casts its item and passes it to bindModule,
 * which stores the module and its index. bindModule then reuses or builds the tag adapter kept per
 * module index in tagAdapterCache and picks the course list by module.module. Tapping a tag checks
 * only that tag, redraws the cached adapter and reports through Callback; tapping the title opens
 * the more page at selectedCategoryIndex. Course exposure and click events carry the selected
 * category's title, so selectedCategoryIndex must stay within the module's category list. initView
 * must run before any bind, because it creates the cache and looks up every view used later.
 */
package refactor.business.main.home.view.viewholder;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.refreshview.base.RecyclerViewCheckVisibleScrollListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.TrackHelper;
import com.fz.module.viparea.data.javabean.VipHomeCategory;
import com.fz.module.viparea.data.javaimpl.ISimpleCourse;
import com.fz.module.viparea.ui.VipModuleMoreActivity;
import com.fz.module.viparea.utils.TagAdapterCache;
import com.fz.module.viparea.vh.SimpleCourseVH;
import com.fz.module.viparea.vh.VipCategoryTagVH;
import com.fz.module.viparea.widget.decoration.DividerDecoration;
import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

import refactor.business.data.javabean.VipPlusModule;
import refactor.business.main.home.view.FZHomeVipPlusTrack;

public class VipPlusCategoryListVH extends BaseViewHolder {
    /**
     * Passed to every PatchProxy.proxy call in this class; whenever the proxy result reports the
     * call as supported, that method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView titleView;
    public TextView subtitleView;
    public RecyclerView categoryListView;
    public RecyclerView courseListView;

    /**
     * Called without a null check from the tag and title click handlers, so it must be non-null by
     * the time the user can tap.
     */
    private Callback callback;

    private VipPlusModule module;
    private int moduleIndex;
    /**
     * One cache per holder, created in initView and keyed by moduleIndex. Rebinding at an index
     * seen before brings back that index's adapter and its checked state; a new index gets a
     * freshly built adapter.
     */
    private TagAdapterCache tagAdapterCache;
    private OnItemExposeListener exposeListener;
    /**
     * Built on the first bindCourses call and kept for the life of the holder; later binds only
     * swap its items.
     */
    private CommonRecyclerAdapter courseAdapter;
    /**
     * Reset to 0 on each bind, then set to the last checked category; for example, flags false,
     * true, false give 1.
     */
    private int selectedCategoryIndex = 0;
    /**
     * Sent to the more page, and also prefixed to the module title for each course item; for
     * example, "home" and "Picks" give "homePicks".
     */
    private String jumpFrom;

    public VipPlusCategoryListVH(String jumpFrom, Callback callback) {
        this.jumpFrom = jumpFrom;
        this.callback = callback;
    }

    /**
     * 对当前可见范围内完整显示的 item 触发曝光回调
     */
    private void reportVisibleExposure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37717,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cast relies on bindCourses having set a LinearLayoutManager, and it always has by
        // the time this runs, because the method is only posted after the course adapter exists.
        LinearLayoutManager layoutManager = (LinearLayoutManager) courseListView.getLayoutManager();
        int firstVisibilePosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibilePosition = layoutManager.findLastVisibleItemPosition();
        // Both ends of the range are inclusive, so partly visible first and last items are checked
        // too.
        for (int i = firstVisibilePosition; i <= lastVisibilePosition; i++) {
            View itemView = layoutManager.findViewByPosition(i);
            // Ends the whole scan at the first position with no attached view, rather than
            // skipping just that one.
            if (itemView == null) {
                return;
            }
            Rect bounds = new Rect();
            boolean visible = itemView.getGlobalVisibleRect(bounds);
            // An item counts only when its clipped on-screen rect matches its measured size on
            // both axes; for example, a card 420 px wide with 60 px cut off by the edge gives a
            // 360 px rect and is skipped.
            boolean fullHeight = bounds.height() == itemView.getMeasuredHeight();
            boolean fullWidth = bounds.width() == itemView.getMeasuredWidth();

            if (visible && fullHeight && fullWidth) {
                // Goes through the same listener that the scroll listener drives, so manual and
                // scroll-driven exposure share one code path.
                exposeListener.onItemViewVisible(true, i);
            }
        }
    }

    /**
     * Builds the tag adapter for the current module, installs it on the strip and stores it under
     * moduleIndex. bindModule calls this only when the cache has no adapter for that index.
     */
    private void setupCategoryAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37718,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonRecyclerAdapter categoryAdapter = new CommonRecyclerAdapter<VipHomeCategory>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 37726,
                        new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new VipCategoryTagVH();
            }
        };
        categoryAdapter.setItems(module.getCategoryList());
        // The handler reads the cached list and adapter for moduleIndex, not this adapter's items
        // directly, so it depends on the put at the end of this method.
        categoryAdapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 37720,
                    new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The callback fires before any selection state changes, so it sees the previous
            // selectedCategoryIndex still in place.
            callback.onCategoryClicked(view, module.module, position);

            // Updated before the tracking loop below, so that later course exposure and click
            // events use this tag's title.
            selectedCategoryIndex = position;
            List<VipHomeCategory> list = tagAdapterCache.getCategories(moduleIndex);
            RecyclerView.Adapter adapter = tagAdapterCache.getAdapter(moduleIndex);

            // Prefers name and falls back to title; when both are empty, setCategoryTitle is not
            // called at all.
            if (!TextUtils.isEmpty(list.get(position).name)) {
                setCategoryTitle(list.get(position).name);
            } else if (!TextUtils.isEmpty(list.get(position).title)) {
                setCategoryTitle(list.get(position).title);
            }

            // Exactly one item ends checked, the tapped one. For example, tapping 2 in a list of
            // four gives false, false, true, false, and the tab click event fires once, for item
            // 2.
            for (int i = 0; i < list.size(); i++) {
                VipHomeCategory item = list.get(i);
                item.isChecked = i == position;

                if (item.isChecked) {
                    TrackHelper.trackPageClick("会员专区", "点击", "tab", item.name, module.title);
                }

                list.set(i, item);
            }

            // A full refresh is needed so the previously checked tag redraws unchecked.
            adapter.notifyDataSetChanged();
            module.setVisible(false);
        });

        categoryListView.setAdapter(categoryAdapter);

        // Cached under moduleIndex so that a later bind at the same index reuses this adapter
        // instead of rebuilding it.
        tagAdapterCache.put(moduleIndex, categoryAdapter, module.getCategoryList());
    }

    @Override
    public int getLayoutId() {
        return 2131494967;
    }

    @Override
    public void bindData(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 37719,
                new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindModule((VipPlusModule) o, position);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 37714,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        tagAdapterCache = new TagAdapterCache();

        itemView.findViewById(R.id.rll_item_header);
        titleView = itemView.findViewById(R.id.tv_item_title);
        subtitleView = itemView.findViewById(R.id.tv_item_subtitle);
        categoryListView = itemView.findViewById(R.id.rcv_categories);
        courseListView = itemView.findViewById(R.id.rcv_courses);

        titleView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 37722,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Taps made before the first bind do nothing, apart from the tracking call below.
                if (module != null) {
                    // Opens the more page with the module's title, type, source, category list and
                    // current tag index, and only then reports the tap to the callback.
                    VipModuleMoreActivity.newPostcard()
                        .withString("title", module.title)
                        .withString("type", module.module)
                        .withString("jump_from", jumpFrom)
                        .withParcelableArrayList("list_1", module.getCategoryList())
                        .withInt("index", selectedCategoryIndex)
                        .navigation();

                    callback.onMoreClicked(module);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Can be called directly as well as through bindData; moduleIndex picks the cached tag
     * adapter.
     */
    public void bindModule(VipPlusModule module, int moduleIndex) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(moduleIndex)}, this, changeQuickRedirect, false, 37715,
                new Class[]{VipPlusModule.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.module = module;
        this.moduleIndex = moduleIndex;
        // Reset here so that a module with no checked tag starts at the first one instead of
        // keeping the last module's value.
        selectedCategoryIndex = 0;

        titleView.setText(module.title);
        subtitleView.setText(module.sub_title);

        if (!FZUtils.isEmpty(module.getCategoryList())) {
            // There are three cases: with no cached adapter one is built; a cached adapter that
            // differs from the one on screen is put back; otherwise the strip keeps what it has.
            if (tagAdapterCache.getAdapter(moduleIndex) == null) {
                setupCategoryAdapter();
            } else if (categoryListView.getAdapter() != tagAdapterCache.getAdapter(moduleIndex)) {
                categoryListView.setAdapter(tagAdapterCache.getAdapter(moduleIndex));
            }
            categoryListView.setVisibility(View.VISIBLE);
            // The last checked item wins; if no item is checked, the index stays at 0.
            for (int i = 0; i < module.getCategoryList().size(); i++) {
                if (module.getCategoryList().get(i).isChecked) {
                    selectedCategoryIndex = i;
                }
            }
        } else {
            categoryListView.setVisibility(View.GONE);
        }

        // The layout manager and the 10 dp divider without a header are added once per holder,
        // even while the strip is hidden.
        if (categoryListView.getLayoutManager() == null) {
            categoryListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

            if (categoryListView.getItemDecorationCount() == 0) {
                DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(context, 10), 0);
                decoration.setHeaderEnabled(false);
                categoryListView.addItemDecoration(decoration);
            }
        }

        // Only these three module types load courses; any other value leaves the course list as it
        // was.
        switch (module.module) {
            case "audio_strate":
                bindCourses(module.audio_strate);
                break;
            case "vip_album":
                bindCourses(module.vip_album);
                break;
            case "svip_content":
                bindCourses(module.svip_content);
                break;
        }
    }

    /**
     * The first call sets up the list with a horizontal layout, 12 dp gaps plus a 12 dp header,
     * exposure tracking, click tracking and the adapter. Later calls swap the items and, when the
     * module's update-visible flag is set, rerun reportVisibleExposure 500 ms later.
     */
    private void bindCourses(List<? extends ISimpleCourse> courses) {
        if (PatchProxy.proxy(new Object[]{courses}, this, changeQuickRedirect, false, 37716,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (courseAdapter == null) {
            courseListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            if (courseListView.getItemDecorationCount() == 0) {
                DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(context, 12), 0);
                decoration.setHeader(false, FZUtils.dpToPx(context, 12));
                courseListView.addItemDecoration(decoration);
            }

            // Items that are ExposeItem are handed on with their index. onItemExposed with visible
            // true sends a browse event for the course at that index.
            exposeListener = new OnItemExposeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemViewVisible(boolean visible, int index) {
                    if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, false, 37723,
                            new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    Object object = courseAdapter.getItem(index);
                    if (object instanceof ExposeItem) {
                        onExposeItemVisible((ExposeItem) object, visible, index);
                    }
                }

                @Override
                public void onItemExposed(boolean visible, int index) {
                    if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0), new Integer(index)}, this, changeQuickRedirect, false, 37724,
                            new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (visible) {
                        // The cast relies on every item being an ISimpleCourse, which the
                        // parameter type of bindCourses ensures.
                        ISimpleCourse item = (ISimpleCourse) courseAdapter.getItem(index);
                        // Reads the title of the selected category, or an empty title when the
                        // module has no categories.
                        FZHomeVipPlusTrack.trackPageBrowse(module.title, getSelectedCategoryTitle(), item.getTitle(), item.getId());
                    }
                }
            };
            courseListView.addOnScrollListener(new RecyclerViewCheckVisibleScrollListener(exposeListener));

            // Each course tap records the module title, the selected category title, and the
            // course title and id.
            SimpleCourseVH.OnTrackItemClickListener trackItemClickListener = (course, position) -> {
                if (PatchProxy.proxy(new Object[]{course, new Integer(position)}, this, changeQuickRedirect, false, 37721,
                        new Class[]{ISimpleCourse.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZHomeVipPlusTrack.trackModuleClick(module.title, getSelectedCategoryTitle(), course.getTitle(), course.getId());
            };
            courseAdapter =  new CommonRecyclerAdapter(courses) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 37725,
                            new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    SimpleCourseVH itemVH = new SimpleCourseVH(trackItemClickListener);
                    // Uses the module title as it stands when this item holder is created.
                    itemVH.setFrom(jumpFrom + module.title);
                    // Every course card gets a fixed width of 140 dp.
                    itemVH.setWidth(FZUtils.dpToPx(context, 140));
                    return itemVH;
                }
            };
            courseListView.setAdapter(courseAdapter);
        } else {
            courseAdapter.setItems(courses);

            // The flag is cleared before posting, so later binds skip the delayed check until the
            // module sets the flag again.
            if (module.isUpdateVisible()) {
                module.setUpdateVisible(false);
                courseListView.postDelayed(() -> reportVisibleExposure(), 500);
            }
        }
    }

    /**
     * Returns the title, not the name, at selectedCategoryIndex; for example, index 1 in [A, B]
     * gives B's title.
     */
    private String getSelectedCategoryTitle() {
        List<VipHomeCategory> list = module.getCategoryList();
        return FZUtils.isEmpty(list) ? "" : list.get(selectedCategoryIndex).title;
    }

    private void setCategoryTitle(String title) {

    }

    /**
     * onCategoryClicked gets the module type string and the tapped tag position. onMoreClicked
     * runs after the more page has been opened.
     */
    public interface Callback {
        void onCategoryClicked(View view, String module, int position);
        void onMoreClicked(VipPlusModule vipPlusModule);
    }
}
