/*
 * Shows a main-course module on the learn home page as a horizontal list of course cards, each one
 * built by MainCourseHomeVH. bindModule stores the module, and on the first bind only it creates
 * the adapter, layout manager and item click listener. On every bind it hands the module's course
 * list to the adapter. The stored module is the state shared between binding and the click
 * handlers: onMoreClick and item clicks read the title and category of whichever module was bound
 * last. The more link opens the main course page and is tracked the same way as the single-cover
 * module's tap.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.learn.R;
import com.fz.module.learn.common.LearnException;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.viewholder.BaseLearnHomeModuleVH;
import com.fz.module.learn.home.viewholder.courseVideo.MainCourseHomeVH;
import com.fz.module.learn.home.viewholder.courseVideo.MainCourseVH.MainCourse;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnModuleMainCourseVH<D extends LearnModuleMainCourseVH.LearnModuleMainCourse> extends BaseLearnHomeModuleVH {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    private RecyclerView recyclerView;
    private CommonRecyclerAdapter<MainCourse> adapter;
    /**
     * Set by bindModule and read by onMoreClick and the item listener, so those handlers depend on
     * at least one bind having happened.
     */
    private D module;

    /**
     * Injection must come before any click, since onMoreClick and the item listener call these
     * services directly.
     */
    public LearnModuleMainCourseVH() {
        Router.getInstance().inject(this);
    }

    @Override
    public int getContentLayout() {
        return R.layout.module_learn_item_wrapper_main_course;
    }

    @Override
    public void onMoreClick() {
        if (PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 7035, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mMainCourseService.openMainCourse(module.getCategoryId(), module.getTitle());
        Map<String, Object> map = new HashMap<>();
        map.put("more_type", module.getTitle());
        mTrackService.track("main_course_more", map);
        trackClick(module.getTitle());
    }


    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this,
                changeQuickRedirect, false, 7033, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(itemView);
        // bindModule attaches the adapter to this view, so initView has to run before the first
        // bind.
        recyclerView = itemView.findViewById(R.id.rv_main_course);
    }

    @Override
    public void bindData(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this,
                changeQuickRedirect, false, 7037, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The cast is checked against LearnModuleMainCourse, so an item of another type fails here
        // with a ClassCastException.
        bindModule((D) object, position);
    }

    public void bindModule(D module, int position) {
        if (PatchProxy.proxy(new Object[]{module, new Integer(position)}, this,
                changeQuickRedirect, false, 7034, new Class[]{LearnModuleMainCourse.class, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Calls the base class's bindData directly, because this class's override would call
        // bindModule again and recurse.
        super.bindData(module, position);
        this.module = module;
        // The adapter and its listener are built once per holder and kept when the holder is
        // reused; only the items change. That is why the listener reads the title from the outer
        // module field and not from this method's parameter.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<MainCourse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<MainCourse> createItemViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this,
                            changeQuickRedirect, false, 7040, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // Every view type gets a MainCourseHomeVH card.
                    return new MainCourseHomeVH();
                }
            };
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this,
                            changeQuickRedirect, false, 7041, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Looks up the course at the tapped position; a null result is reported as a
                    // LearnException and opens nothing.
                    MainCourse mainCourse = adapter.getItem(position);
                    if (null != mainCourse) {
                        // Checks run in order. A paid or free course opens directly. Otherwise, an
                        // is_collage value of "1" opens collage_url as a text page, and any other
                        // course goes to the purchase page. For example, isPay false, isFree false
                        // and is_collage "1" opens the text page.
                        if (mainCourse.isPay() || mainCourse.isFree()) {
                            mMainCourseService.openCourseById(mainCourse.getId());
                        } else if ("1".equals(mainCourse.is_collage)) {
                            mCompatService.openTextPage(context, mainCourse.collage_url);
                        } else {
                            mMainCourseService.openCoursePurchase(mainCourse.getId());
                        }
                    } else {
                        mTrackService.reportException(new LearnException("mainCourse = null"));
                    }
                    // The tap is tracked with the module title in every case, including when the
                    // course was null.
                    trackClick(LearnModuleMainCourseVH.this.module.getTitle());
                }
            });
        }
        // Runs on every bind, so a reused adapter always shows the current module's courses.
        adapter.setItems(module.getMainCourseList());
    }

    /**
     * Data for the list module: the base module fields plus the courses to show and the category
     * id used by the more link.
     */
    public static class LearnModuleMainCourse extends LearnHomeModule {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<MainCourse> mainCourseList;
        private String categoryId;

        public LearnModuleMainCourse(String id, String type, String title, String subTitle, boolean hide, List<MainCourse> mainCourseList, String categoryId) {
            super(id, type, title, subTitle, hide);
            this.mainCourseList = mainCourseList;
            this.categoryId = categoryId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        List<MainCourse> getMainCourseList() {
            return mainCourseList;
        }
    }
}
