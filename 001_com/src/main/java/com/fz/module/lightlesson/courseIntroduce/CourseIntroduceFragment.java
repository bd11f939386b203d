/*
 * Course introduction screen with up to three lit stars, a title and a list of entries: video,
 * teacher, explain. initView binds the views and an adapter over the shared items list, and the
 * presenter then calls showCourseIntroduce, which fills that list. Clicking an entry opens its
 * content, marks it complete, unlocks the next entry in video → teacher → explain order and
 * reports this to the presenter. It also sets dataChanged, so onDestroyView posts an update event.
 * initView must run before showCourseIntroduce, because showCourseIntroduce uses the views and the
 * adapter.
 */
package com.fz.module.lightlesson.courseIntroduce;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.event.EventUpdateCourseIntroduce;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.service.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseIntroduceFragment
        extends MvpFragment<CourseIntroduceContract.Presenter>
        implements CourseIntroduceContract.View, View.OnClickListener {

    /**
     * Indexes 0–2 map to img_star_1..img_star_3 and are filled in initView.
     */
    private ImageView[] starViews = new ImageView[3];
    private CommonRecyclerAdapter<CourseIntroduceItem> adapter;
    /**
     * The same list instance is given to the adapter. It is changed in place and then notified;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<CourseIntroduceItem> items = new ArrayList<>();
    private ImageView backButton;
    /**
     * Set by showCourseIntroduce; the click handlers change the entries through it, so a click
     * before data arrives has nothing to act on.
     */
    private CourseIntroduce courseIntroduce;
    /**
     * Becomes true once any entry is opened and is never reset.
     */
    private boolean dataChanged;
    private TextView titleView4;
    /**
     * Filled by the injection in onCreate, before any view exists to be clicked.
     */
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mLightLessonDependence;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7734,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Router.getInstance().inject(this);
    }

    /**
     * Star i stays lit when i < count, otherwise it is tinted with c8. For example, count 2 leaves
     * stars 0 and 1 lit and tints star 2; count 0 or below tints all three.
     */
    private void updateStars(int count) {
        if (PatchProxy.proxy(new Object[]{count}, this, changeQuickRedirect, false, 7739,
                new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < starViews.length; i++) {
            if (i >= count) {
                starViews[i].setColorFilter(ContextCompat.getColor(activity, R.color.c8));
            } else {
                starViews[i].clearColorFilter();
            }
        }
    }

    @Override public void showCourseIntroduce(CourseIntroduce courseIntroduce) {
        if (PatchProxy.proxy(new Object[]{courseIntroduce}, this, changeQuickRedirect, false, 7737,
                new Class[]{CourseIntroduce.class}, Void.TYPE).isSupported) {
            return;
        }
        // Kept so the click handlers change the same entry objects that the list shows.
        this.courseIntroduce = courseIntroduce;
        updateStars(courseIntroduce.getStar());
        titleView4.setText(R.string.module_lightlesson_course_introduce_title);
        // Entries are appended in video, teacher, explain order, matching the unlock chain; an
        // entry with an empty URL is not listed.
        if (!FZUtils.isEmpty(courseIntroduce.getVideo().getVideoUrl())){
            items.add(courseIntroduce.getVideo());
        }
        // Only the exact string "1" hides the teacher and explain entries; null or any other value
        // shows them if their URLs are present.
        if (!"1".equals(courseIntroduce.is_qqm)){
            if (!FZUtils.isEmpty(courseIntroduce.getTeacher().getWebUrl())){
                items.add(courseIntroduce.getTeacher());
            }
            if (!FZUtils.isEmpty(courseIntroduce.getExplain().getWebUrl())){
                items.add(courseIntroduce.getExplain());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_course_introduce;
    }

    @Override public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7735,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        starViews[0] = rootView.findViewById(R.id.img_star_1);
        starViews[1] = rootView.findViewById(R.id.img_star_2);
        starViews[2] = rootView.findViewById(R.id.img_star_3);
        backButton = rootView.findViewById(R.id.img_back);
        titleView4 = rootView.findViewById(R.id.tv_course_title);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_introduce);
        backButton.setOnClickListener(this);
        // Every view type uses CourseIntroduceVH, and the adapter renders straight from items.
        adapter = new CommonRecyclerAdapter<CourseIntroduceItem>(items) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override public BaseViewHolder<CourseIntroduceItem> createItemViewHolder(int type) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 7746,
                        new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new CourseIntroduceVH();
            }
        };
        // position indexes items directly, and the item's runtime class picks the handler.
        adapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 7744,
                    new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            CourseIntroduceItem item = items.get(position);
            if (item instanceof CourseIntroduceItem.Video) {
                onVideoClicked(((CourseIntroduceItem.Video) item));
            } else if (item instanceof CourseIntroduceItem.Teacher) {
                onTeacherClicked(((CourseIntroduceItem.Teacher) item));
            } else if (item instanceof CourseIntroduceItem.Explain) {
                onExplainClicked(((CourseIntroduceItem.Explain) item));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    @SensorsDataInstrumented
    @Override public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7738,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only the back button is handled; other views are only tracked.
        if (backButton == v) {
            activity.finish();
        }
        // The click is tracked on both return paths.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7736,
                new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // dataChanged is set when an entry is opened, so this event only fires after progress
        // changes.
        if (dataChanged) {
            EventBus.getDefault().post(new EventUpdateCourseIntroduce());
        }
    }

    private void onVideoClicked(CourseIntroduceItem.Video item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 7740,
                new Class[]{CourseIntroduceItem.Video.class}, Void.TYPE).isSupported) {
            return;
        }
        // The list holds these same objects, so the flag changes appear after the notify. The
        // teacher is unlocked even when it is not listed.
        LightLessonRouter.openCourseIntroduceVideo(item.getVideoUrl());
        courseIntroduce.getVideo().setComplete(true);
        courseIntroduce.getTeacher().setLock(false);
        adapter.notifyDataSetChanged();
        presenter.onVideoCompleted();
        dataChanged = true;
    }

    private void onTeacherClicked(CourseIntroduceItem.Teacher item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 7741,
                new Class[]{CourseIntroduceItem.Teacher.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the injected dependence to open the page in the host activity.
        mLightLessonDependence.openCourse(activity, item.getWebUrl());
        courseIntroduce.getTeacher().setComplete(true);
        courseIntroduce.getExplain().setLock(false);
        adapter.notifyDataSetChanged();
        presenter.onTeacherCompleted();
        dataChanged = true;
    }

    private void onExplainClicked(CourseIntroduceItem.Explain item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 7742,
                new Class[]{CourseIntroduceItem.Explain.class}, Void.TYPE).isSupported) {
            return;
        }
        mLightLessonDependence.openCourse(activity, item.getWebUrl());
        // Explain is last in the chain, so nothing is unlocked here.
        courseIntroduce.getExplain().setComplete(true);
        adapter.notifyDataSetChanged();
        presenter.onExplainCompleted();
        dataChanged = true;
    }


}
