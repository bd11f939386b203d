/*
 * Shows one module of the learning home page as a horizontal row of light-lesson courses, and
 * sends a tapped course to the right screen. The constructor injects the three services. initView
 * finds the RecyclerView. bindData forwards to bind, which stores the module, builds the adapter
 * and click listener on the first call only, and swaps in the module's course list on every call.
 * A tap first records a tracking event with buy state and user verification. It then chooses the
 * result, lesson-detail or course-list screen from the course's free, joined, bought, type and
 * started flags. The more action opens the record screen for the module's category.
 */
package com.fz.module.learn.home.viewholder.module;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.module.learn.R;
import com.fz.module.learn.home.bean.LearnHomeModule;
import com.fz.module.learn.home.viewholder.BaseLearnHomeModuleVH;
import com.fz.module.learn.home.viewholder.courseVideo.LightLessonVH;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 学习页-主课
 */

public class LearnModuleLightLessonVH<D extends LearnModuleLightLessonVH.LearnModuleLightLesson> extends BaseLearnHomeModuleVH {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created on the first bind and kept; later binds only replace its items.
     */
    private CommonRecyclerAdapter<LightLessonVH.LightLesson> adapter;
    /**
     * Set on every bind and read by onMoreClick; it stays null until the first bind.
     */
    private D module;

    /**
     * Filled by the constructor's Router inject call, which uses the route name given here.
     */
    @Autowired(name = "/serviceLightLesson/lightLesson")
    LightLessonService mLightLessonService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    private RecyclerView recyclerView;

    /**
     * Injecting here means the services are set before any bind or click uses them.
     */
    public LearnModuleLightLessonVH() {
        Router.getInstance().inject(this);
    }

    @Override
    public void initView(View parent) {
        // A supported Robust patch takes over this call and skips the body.
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 7004, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(parent);
        // bind needs this view when it sets the layout manager and adapter, so initView must run
        // first.
        recyclerView = parent.findViewById(R.id.rv_main_course);
    }

    @Override
    public int getContentLayout() {
        return R.layout.module_learn_item_wrapper_main_course;
    }

    @Override
    public void onMoreClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7006, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reads the module from the latest bind, so bind has to come before any more click.
        mLightLessonService.openRecord(module.getCategoryId(), "", module.getTitle());
        trackClick(module.getTitle());
    }

    public void bind(D module, int position) {
        if (PatchProxy.proxy(new Object[]{module, position}, this, changeQuickRedirect, false, 7005, new Class[]{LearnModuleLightLesson.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.bindData(module, position);
        this.module = module;
        // The adapter, layout manager and listener are set up once per holder; a rebind to another
        // module reuses them.
        if (adapter == null) {
            adapter = new CommonRecyclerAdapter<LightLessonVH.LightLesson>() {
                @Override
                public BaseViewHolder<LightLessonVH.LightLesson> createItemViewHolder(int i) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 7011, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    // All items use LightLessonVH, whatever view type i is given.
                    return new LightLessonVH();
                }
            };

            // Horizontal and not reversed, so courses scroll sideways in list order.
            recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 7012, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // For a null item, the tracking event and navigation are skipped, but
                    // trackClick at the end still runs.
                    LightLessonVH.LightLesson data =  adapter.getItem(position);
                    if(data != null) {
                        Map<String, Object> map = new HashMap<>();
                        // BuyState carries a Chinese bought or not-bought label. New is "1" for a
                        // verified user and "0" otherwise.
                        map.put("BuyState", data.isBuy() ?"已购" :"未购");
                        map.put("New",mUserService.isVerified() ? "1" : "0");
                        mTrackService.trackEvent("StudyPage_CoursesClick", map);
                        // Free courses: a joined course opens the result screen once it has
                        // started, and lesson detail before that; a course not yet joined opens
                        // the course list. For example, free, joined and not started goes to
                        // openLessonDetail.
                        if(data.isFree()) {
                            if(data.isJoinFreeCourse()) {
                                if(data.isCourseStart()) {
                                    // The last argument is the learning-page name, passed as the
                                    // source label.
                                    mLightLessonService.openResult(data.getId(),data.getTitle(),"学习页");
                                }  else {
                                    mLightLessonService.openLessonDetail(data.getTitle(),data.getId());
                                }
                            } else {
                                mLightLessonService.openCourseList(data.getId(),"学习页");
                            }
                        } else {
                            // Paid courses: a bought course of type "1" follows the same started
                            // check as a free joined course. A bought course of any other type
                            // goes straight to the result screen. A course not bought opens the
                            // course list.
                            if(data.isBuy()) {
                                if("1".equals(data.getType())) {
                                    if(data.isCourseStart()) {
                                        mLightLessonService.openResult(data.getId(),data.getTitle(),"学习页");
                                    } else {
                                        mLightLessonService.openLessonDetail(data.getTitle(),data.getId());
                                    }
                                }  else {
                                    mLightLessonService.openResult(data.getId(),data.getTitle(),"学习页");
                                }
                            }else {
                                mLightLessonService.openCourseList(data.getId(),"学习页");
                            }
                        }
                    }
                    trackClick(module.getTitle());
                }
            });
        }
        // Runs on every bind, so the row always shows the current module's course list.
        adapter.setItems(module.getMainCourseList());
    }

    @Override
    public void bindData(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 7008, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An item that is not a LearnModuleLightLesson throws ClassCastException here.
        bind((D) item, position);
    }

    /**
     * Data for this row: the common module fields, plus the course list shown in the row and the
     * category id used by the more action.
     */
    public static class LearnModuleLightLesson extends LearnHomeModule {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<LightLessonVH.LightLesson> mainCourseList;
        private String categoryId;

        public LearnModuleLightLesson(String id, String title, String subTitle, String schemeUrl, boolean showMore, List<LightLessonVH.LightLesson> mainCourseList, String categoryId) {
            super(id, title, subTitle, schemeUrl, showMore);
            this.mainCourseList = mainCourseList;
            this.categoryId = categoryId;
        }

        public String getCategoryId() {
            return categoryId;
        }

        /**
         * Package-private getter that bind uses to fill the adapter.
         */
        List<LightLessonVH.LightLesson> getMainCourseList() {
            return mainCourseList;
        }
    }
}
