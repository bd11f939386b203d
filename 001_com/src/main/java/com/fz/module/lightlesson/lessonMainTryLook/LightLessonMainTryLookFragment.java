/*
 * Shows a course's trial lessons in a list with loading, empty and error placeholders, and sends
 * tracking events for browsing and for lesson clicks. The adapter is built in initView on the
 * presenter's own lesson list, so showData only needs to refresh it. Arguments arrive through
 * newInstance and are read back in onCreate, where the tracking service is also injected.
 */
package com.fz.module.lightlesson.lessonMainTryLook;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.lessonHome.LessonHomeLesson;
import com.fz.module.lightlesson.lessonHome.LessonHomeLessonVH;
import com.fz.module.lightlesson.lessonMain.bean.FZClassTaskEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class LightLessonMainTryLookFragment extends MvpFragment<LightLessonMainTryLookContact.Presenter> implements LightLessonMainTryLookContact.View
{
    private CommonRecyclerAdapter<LessonHomeLesson> lessonAdapter;
    private IPlaceHolderView placeHolderView;

    private String title;
    private String courseId;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Stores the values under "course_id" and "title", and onCreate must read back these exact
     * keys, which differ from the activity's "courseId" extra.
     */
    public static LightLessonMainTryLookFragment newInstance(String title, String courseId)
    {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("title", title);
        LightLessonMainTryLookFragment fragment = new LightLessonMainTryLookFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showError()
    {
        // The placeholder calls rely on initView having created placeHolderView first.
        placeHolderView.showError();
    }

    @Override
    public void showLoading()
    {
        placeHolderView.showLoading();
    }

    @Override
    public void showEmpty()
    {
        placeHolderView.showEmpty();
    }

    @Override
    public void showData(FZClassTaskEntity entity)
    {
        placeHolderView.hide();

        // The adapter already wraps the presenter's lesson list, which the presenter fills before
        // calling this.
        lessonAdapter.notifyDataSetChanged();
        // Any content_type other than "1", null included, marks the course locked, so "2" gives
        // locked = true.
        locked = !"1".equals(entity.content_type);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.module_lightlesson_fragment_main_try_look;
    }

    @Override
    public void initView()
    {
        titleView.setText(title);
        RelativeLayout root = rootView.findViewById(R.id.layout_root);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_study_dayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // getLessons is read here, so the presenter must already be attached through setPresenter.
        lessonAdapter   = new CommonRecyclerAdapter<LessonHomeLesson>(presenter.getLessons()) {
            @Override
            public BaseViewHolder<LessonHomeLesson> createItemViewHolder(int viewType)
            {
                return new LessonHomeLessonVH<>();
            }
        };
        lessonAdapter.setOnItemClickListener((view1, position) -> {
            LessonHomeLesson lesson = lessonAdapter.getItem(position);
            // A null item is ignored, with no navigation and no tracking.
            if (lesson == null) {
                return;
            }
            // The fourth argument is true only when the lesson's time falls on today's date. Level
            // is whatever the last load set, or 0 before any data.
            LightLessonRouter.openLessonDetail(courseId, lesson.getLink(), true, FZUtils.isSameDay(System.currentTimeMillis(), lesson.getTime()), locked, presenter.getLevel(), "课程列表");
            trackLessonClick(lesson.getLink());
        });
        recyclerView.setAdapter(lessonAdapter);

        placeHolderView = Injection.createEmptyView(mActivity, presenter);
        root.addView(placeHolderView.getView());
        // A browse event is sent each time the view is built.
        trackBrowse();
    }

    private void trackLessonClick(String classId)
    {
        Map<String, Object> map = new HashMap<>();
        map.put("light_course_id", courseId);
        // The lesson's link is reported as the class id.
        map.put("light_class_id", classId);
        mTrackService.track("light_course_audition_list_click", map);
    }

    private void trackBrowse()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("light_course_id", courseId);
        mTrackService.track("light_course_audition_list_browse", map);
    }

    /**
     * Set by showData and read on item clicks; it stays false until data arrives.
     */
    private boolean locked;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Fills mTrackService, which both tracking methods call without a null check.
        Router.getInstance().inject(this);
        Bundle bundle = getArguments();
        if(bundle != null){
            courseId = bundle.getString("course_id");
            title = bundle.getString("title");
        }
    }

}
