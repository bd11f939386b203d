/*
 * Shows one filtered page of a series as a refreshable list of courses and albums, with an
 * optional horizontal category bar above it. The presenter calls showCategories to build the bar.
 * Tapping a category marks it selected and asks the presenter to switch filter, which reloads the
 * list. The needsScrollToTop flag is set by a refresh or a category switch and consumed by the
 * next showList, which reruns the visibility check so exposure events fire for the new rows. Taps
 * on list items open an album page, a second-study service or a dub category, and both taps and
 * exposures are reported through FZSensorsTrack.
 */
package refactor.business.main.seriesList;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.secondstudy.service.ModuleSecondStudyService;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.business.main.home.HomeCategoryVH;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.business.main.view.viewholder.FZBaseHorCourseVideoVH;
import refactor.common.base.FZLazyFetchListDataFragment;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class SeriesListItemFragment extends FZLazyFetchListDataFragment<SeriesListItemContract.Presenter, FZICourseVideo> implements SeriesListItemContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in showCategories. The expose listener and the click handler built there look up
     * categories in it by adapter position.
     */
    private CommonRecyclerAdapter<HomeCategoryVH.HomeCategory> categoryAdapter;
    /**
     * Set by onRefresh and by a category tap. Cleared by the next showList once it has replayed an
     * idle scroll state.
     */
    private boolean needsScrollToTop;
    /**
     * Reports exposure of rows in the main course list. It is installed on mRefreshView in
     * initRecyclerView.
     */
    private OnItemExposeListener exposeListener;

    @Override
    public BaseViewHolder<FZICourseVideo> createViewHolder() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38565, new Class[0], BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        // Every list row, album or course, uses the same horizontal course view holder.
        return new FZBaseHorCourseVideoVH<>();
    }

    @Override
    public void showCategories(List<HomeCategoryVH.HomeCategory> categories) {
        if (PatchProxy.proxy(new Object[]{categories}, this, changeQuickRedirect, false, 38569, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The bar is created in code and given the id R.id.rv_tab so that the list can be
        // positioned against it. It gets 6dp of padding above and below.
        RecyclerView categoryRv = new RecyclerView(mActivity);
        categoryRv.setId(R.id.rv_tab);
        categoryRv.setPadding(0, FZUtils.dpToPx(mActivity, 6), 0, FZUtils.dpToPx(mActivity, 6));
        // Adapter over the given list. Each row's view holder reports visibility through the
        // listener below, which maps the position back to a category through categoryAdapter.
        categoryAdapter = new CommonRecyclerAdapter<HomeCategoryVH.HomeCategory>(categories) {
            @Override
            public BaseViewHolder<HomeCategoryVH.HomeCategory> createItemViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 38575, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new HomeCategoryVH(new OnItemExposeListener() {

                    @Override
                    public void onItemViewVisible(boolean isVisible, int position) {
                        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 38576, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only a non-null category is passed on to onExposeItemVisible.
                        HomeCategoryVH.HomeCategory item = categoryAdapter.getItem(position);
                        if (item != null) {
                            onExposeItemVisible(item, isVisible, position);
                        }
                    }

                    @Override
                    public void onItemExposeChanged(boolean isVisible, int position) {
                        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 38577, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Only a change to visible is reported; a row becoming hidden sends no
                        // event.
                        if (isVisible) {
                            HomeCategoryVH.HomeCategory item = categoryAdapter.getItem(position);
                            if (item != null) trackCategoryExpose(item);
                        }
                    }

                    private void trackCategoryExpose(HomeCategoryVH.HomeCategory item) {
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 38578, new Class[]{HomeCategoryVH.HomeCategory.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Category exposure is sent as app_page_browse with event_type 曝光
                        // (exposure), the presenter's page name, and the category title as
                        // page_tab.
                        Map<String, Object> args = new HashMap<>();
                        args.put("event_type", "曝光");
                        args.put("page", mPresenter.getPageName());
                        args.put("page_tab", item.getTitle());
                        FZSensorsTrack.trackEventMap("app_page_browse", args);
                    }
                });
            }
        };
        categoryAdapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 38571, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Walks every category so that the tapped position ends up selected and every other
            // non-null item is cleared; null items are skipped. Only the tapped category is
            // tracked, sets the flag and switches the presenter's filter to its id. The flag is
            // set before switchFilter so it is already true when the reloaded list reaches
            // showList. Tapping the category that is already selected still switches and reloads.
            for (int i = 0; i < categoryAdapter.getItemCount(); i++) {
                HomeCategoryVH.HomeCategory homeCategory = categoryAdapter.getItem(i);
                if (homeCategory != null) {
                    homeCategory.setSelected(position == i);
                    if (homeCategory.isSelected()) {
                        trackCategoryClick(homeCategory);
                        needsScrollToTop = true;
                        mPresenter.switchFilter(homeCategory.getId());
                    }
                }
            }
            // Redraws every row so the new selection state shows.
            categoryAdapter.notifyDataSetChanged();
        });
        categoryRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 38579, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Adds a 12dp left gap before every item except the first. Position 0, or a view
                // with no adapter position, gets no gap. With three tabs the left offsets are 0,
                // 12dp and 12dp.
                outRect.set(parent.getChildAdapterPosition(view) > 0 ? FZUtils.dpToPx(mActivity, 12) : 0, 0, 0, 0);
            }
        });
        categoryRv.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        categoryRv.setAdapter(categoryAdapter);
        contentLayout.addView(categoryRv);
        // 列表放在分类栏下方
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mRefreshView.getLayoutParams();
        // The cast requires mRefreshView to sit in a RelativeLayout. ALIGN_PARENT_BOTTOM stretches
        // the list from the bar's bottom edge down to the bottom of its parent, so it fills the
        // space the bar leaves.
        params.addRule(RelativeLayout.BELOW, R.id.rv_tab);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRefreshView.setLayoutParams(params);
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRefresh();
        // Marks the reloaded list for a visibility recheck in the next showList.
        needsScrollToTop = true;
    }

    @Override
    public void initRecyclerView(ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 38562, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initRecyclerView(parent);
        contentLayout.setBackgroundColor(Color.TRANSPARENT);
        exposeListener = new OnItemExposeListener() {
            @Override
            public void onItemViewVisible(boolean isVisible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 38573, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The cast assumes every course item also implements
                // OnItemExposeListener.ExposeItem. A null item is not passed on.
                OnItemExposeListener.ExposeItem exposeItem = (OnItemExposeListener.ExposeItem) mAdapter.getItem(position);
                if (exposeItem != null) {
                    onExposeItemVisible(exposeItem, isVisible, position);
                }
            }

            @Override
            public void onItemExposeChanged(boolean isVisible, int position) {
                if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 38574, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // As in the category bar, only a change to visible reports an exposure.
                if (isVisible) {
                    FZICourseVideo course = mAdapter.getItem(position);
                    if (course != null) {
                        trackExposeCourse(course);
                    }
                }
            }

        };
        // Without this listener, rows in the main list would send no exposure events.
        mRefreshView.setItemExposeListener(exposeListener);
    }

    // 刷新或切换分类后，重新检查可见条目以上报曝光
    @Override
    public void showList(boolean isFirst) {
        if (PatchProxy.proxy(new Object[]{new Byte(isFirst ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38566, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showList(isFirst);
        if (needsScrollToTop) {
            // The flag is cleared before the call so that one refresh or switch triggers exactly
            // one recheck. Passing SCROLL_STATE_IDLE to the refresh view's visibility listener
            // makes it scan the rows now on screen without any real scrolling.
            needsScrollToTop = false;
            mRefreshView.getRecyclerViewCheckVisibleScrollListener().onScrollStateChanged(mRefreshView.getRecyclerView(), RecyclerView.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 38564, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Routes by item kind. Albums open the album page with their id, plus a from value made of
        // 频道页 (channel page) and the page name. Second-study items are sent to the service at
        // /serviceSecondStudy/secondStudy, and any other item opens its dub category. If the
        // router returns no service nothing opens, but the click is still tracked for every
        // non-null item.
        FZICourseVideo course = mAdapter.getItem(position);
        if (course != null) {
            if (course.isAlbum()) {
                FZOriginJump originJump = FZCourseAlbumActivity.createJump(mActivity);
                originJump.putString("album_id", course.getId());
                originJump.putString("from", "频道页" + mPresenter.getPageName());
                originJump.putInt("operation", 1000);
                originJump.start();
            } else if (course.isSecondStudy()) {
                ModuleSecondStudyService service = (ModuleSecondStudyService) Router.getInstance().navigateByPath("/serviceSecondStudy/secondStudy");
                if (service != null) {
                    service.updateShareInfo(course.getId(), course.getCover());
                }
            } else {
                DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
                if (service != null) {
                    service.openDubCategory(course.getId());
                }
            }
            trackClickCourse(course);
        }
    }

    private void trackClickCourse(FZICourseVideo course) {
        if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 38567, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Click and exposure share the event home_page_course_album and differ only in their
        // nterbehavior value. Albums report album_id and album_title; other items report course_id
        // and course_title.
        Map<String, Object> args = new HashMap<>();
        args.put("nterbehavior", "点击");
        args.put("module_name", mPresenter.getPageName() + "_tab");
        if (course.isAlbum()) {
            args.put("album_id", course.getId());
            args.put("album_title", course.getTitle());
        } else {
            args.put("course_id", course.getId());
            args.put("course_title", course.getTitle());
        }
        FZSensorsTrack.trackEventMap("home_page_course_album", args);
    }

    private void trackExposeCourse(FZICourseVideo course) {
        if (PatchProxy.proxy(new Object[]{course}, this, changeQuickRedirect, false, 38568, new Class[]{FZICourseVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Builds the same map as trackClickCourse, with nterbehavior set to 曝光 (exposure).
        Map<String, Object> args = new HashMap<>();
        args.put("nterbehavior", "曝光");
        args.put("module_name", mPresenter.getPageName() + "_tab");
        if (course.isAlbum()) {
            args.put("album_id", course.getId());
            args.put("album_title", course.getTitle());
        } else {
            args.put("course_id", course.getId());
            args.put("course_title", course.getTitle());
        }
        FZSensorsTrack.trackEventMap("home_page_course_album", args);
    }

    private void trackCategoryClick(HomeCategoryVH.HomeCategory homeCategory) {
        if (PatchProxy.proxy(new Object[]{homeCategory}, this, changeQuickRedirect, false, 38570, new Class[]{HomeCategoryVH.HomeCategory.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> args = new HashMap<>();
        // page is the fixed string 听力 (listening), not the presenter's page name used by the
        // category exposure event, and the event name is app_page_click.
        args.put("event_type", "点击");
        args.put("page", "听力");
        args.put("page_tab", homeCategory.getTitle());
        FZSensorsTrack.trackEventMap("app_page_click", args);
    }
}
