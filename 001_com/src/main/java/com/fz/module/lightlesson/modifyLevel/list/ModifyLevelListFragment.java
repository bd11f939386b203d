/*
 * Shows the units of one level as a lazily fetched list. newInstance stores the course id and
 * level in the arguments, and initView reads them back before styling the list and setting an
 * empty placeholder bound to the presenter. createViewHolder passes the same course id and level
 * to each LevelLessonVH. Services are injected in onCreate, and the presenter field comes from the
 * base class.
 */
package com.fz.module.lightlesson.modifyLevel.list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LevelLessonEntity;
import com.fz.module.lightlesson.modifyLevel.viewHolder.LevelLessonVH;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ModifyLevelListFragment extends LazyFetchListDataFragment<ModifyLevelListContract.Presenter, LevelLessonEntity.UnitEntity>
        implements ModifyLevelListContract.View{
    /**
     * Robust patch hook checked at the start of each method; a supported patch result replaces the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both stay at their defaults (null and 0) when the fragment has no arguments.
     */
    private String  courseId;
    private int level;
    /**
     * This and the next two services are filled by Router.inject in onCreate.
     */
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;
    @Autowired(name = "/serviceLightLesson/lightLesson")
    LightLessonService mLightLessonService;
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;
    private LevelLessonVH lessonVH;

    /**
     * The keys "key_course" and "key_level" must match the ones initView reads.
     */
    public static ModifyLevelListFragment newInstance(String courseId, int level) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId, new Integer(level)}, null, changeQuickRedirect, true, 10431, new Class[]{String.class, int.class}, ModifyLevelListFragment.class);
        if (result.isSupported) {
            return (ModifyLevelListFragment) result.result;
        }
        Bundle bundle = new Bundle();
        bundle.putString("key_course",courseId);
        bundle.putInt("key_level",level);
        ModifyLevelListFragment fragment = new ModifyLevelListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showNoMoreData() {
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 10437, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        presenter.getData().get(position);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // Without arguments courseId stays null and level stays 0, and both are passed on to the
        // view holder.
        if (getArguments() != null) {
            courseId = getArguments().getString("key_course");
            level = getArguments().getInt("key_level");
        }
        hideToolbar();
        recyclerView.getRecyclerView().setBackgroundColor(Color.parseColor("#F5F8FB"));
        recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.c1));
        // The empty placeholder is built with the presenter, which it receives from
        // Injection.createEmptyView.
        recyclerView.setPlaceHolderView(Injection.createEmptyView(context, presenter));
    }

    @Override
    public BaseViewHolder<LevelLessonEntity.UnitEntity> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10434, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        // Each call makes a new holder and overwrites lessonVH, so the field holds only the most
        // recent one.
        lessonVH = new LevelLessonVH(courseId, level);
        return lessonVH;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10432, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so the autowired services are available from here
        // on.
        Router.getInstance().inject(this);
    }


    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10435, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10436, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }
}
