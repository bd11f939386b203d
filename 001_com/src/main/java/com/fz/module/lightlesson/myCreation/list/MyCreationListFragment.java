/*
 * Shows the user's works for one course as a lazily fetched list and reacts to taps by opening the
 * work and marking its teacher comment read. onCreate runs injection through Router and creates
 * one audio helper, which createViewHolder passes to each item holder. onStop stops playback on
 * that shared helper through the holder created last. An item tap picks a screen by the work's
 * type, then asks the presenter to mark the comment read and sends a tracking event. The presenter
 * calls refreshList once the mark succeeds.
 */
package com.fz.module.lightlesson.myCreation.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LessonWorkWallEntity;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 我的作品列表
 */
public class MyCreationListFragment extends LazyFetchListDataFragment<MyCreationListContract.Presenter, LessonWorkWallEntity> implements
        MyCreationListContract.View {
    private int page = 0;
    /**
     * Holds only the holder created last; onStop uses it just to reach the shared audio helper.
     */
    private MyCreationSingleVH viewHolder;
    /**
     * Set on each item tap and read by fetchData, so fetchData must only run after a tap has
     * chosen an entity.
     */
    private LessonWorkWallEntity selectedEntity;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;
    @Autowired(name = "/serviceLightLesson/lightLesson")
    LightLessonService mLightLessonService;
    /**
     * One helper is shared by every item holder; it is created in onCreate, released in
     * onDestroyView and created again when a new view needs holders.
     */
    private AudioPlayerHelper audioPlayerHelper;

    /**
     * 将选中作品的老师评论标记为已读
     */
    private void fetchData() {
        LessonWorkWallEntity commentEntity = selectedEntity;
        // Works without a teacher comment have nothing to mark read, so no request is sent.
        if (commentEntity.teacher_comment == null) {
            return;
        }
        presenter.markCommentRead(selectedEntity.works_id, selectedEntity.teacher_comment.id);
    }

    /**
     * 作品点击上报
     * @param light_course_id 课程ID
     * @param light_class_id 课时ID
     */
    private void trackWorkClick(String light_course_id, String light_class_id) {
        Map<String, Object> data = new HashMap<>();
        data.put("light_course_id", light_course_id);
        data.put("light_class_id", light_class_id);
        data.put("click_location", "课程");
        mTrackService.track("light_course_my_works_click", data);
    }

    @Override
    public void refreshList() {
        // Redraws every row from the presenter's data, which markCommentRead has already updated
        // in place.
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载页面
     *
     * @param page
     */
    public void setPage(int page) {
        this.page = page;
        // A page other than the presenter's current one makes it reset offset and page size before
        // loading.
        presenter.loadPage(page);
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedEntity = presenter.getData().get(position);
        // Type "3" opens the oral detail for the work's class and type "2" opens the lesson by
        // works_id. Any other type opens nothing, but the comment is still marked and the click
        // still tracked.
        boolean isOral = String.valueOf(3).equals(selectedEntity.type);
        if (isOral) {
            LightLessonRouter.openShowOralDetail(presenter.getCourseId(), selectedEntity.class_id, false, "");
        } else if (String.valueOf(2).equals(selectedEntity.type)) {
            mDependence.openLesson(activity, selectedEntity.works_id);
        }
        //标记改作品评论为已读
        fetchData();
        // Reports the presenter's course id with the tapped work's class id.
        trackWorkClick(presenter.getCourseId(), selectedEntity.class_id);
    }

    @Override
    public boolean onItemLongClick(View itemView, int position) {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        hideToolbar();
        recyclerView.getRecyclerView().setBackgroundColor(Color.parseColor("#F5F8FB"));
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        // The empty placeholder is built with the presenter.
        recyclerView.setPlaceHolderView(Injection.createEmptyView(context, presenter));
    }

    @Override
    public BaseViewHolder<LessonWorkWallEntity> createViewHolder() {
        // After onDestroyView nulls the helper, the first holder for a new view creates a fresh
        // one and later holders reuse it.
        if (audioPlayerHelper == null) {
            audioPlayerHelper = new AudioPlayerHelper();
        }
        viewHolder = new MyCreationSingleVH(presenter, audioPlayerHelper);
        return viewHolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Autowired service fields read by item clicks and tracking are the target of this
        // injection, so it runs before any view exists.
        Router.getInstance().inject(this);
        // Created before any holder exists, so createViewHolder reuses it instead of making
        // another.
        audioPlayerHelper = new AudioPlayerHelper();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view, not the fragment; a view created again gets a new helper in
        // createViewHolder.
        audioPlayerHelper.release();
        audioPlayerHelper = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // No holder exists until the list creates one. Because the helper is shared, stopping
        // through any holder ends playback started from any row.
        if (viewHolder != null) {
            viewHolder.stopPlayback();
        }
    }
}
