/*
 * Shows a paged list of work-wall entries with one audio player shared by every row. onCreate
 * injects the two routed services and creates the player, createViewHolder gives the presenter and
 * that player to a LessonWallSingleVH, onStop pauses playback through the latest holder, and
 * onDestroy releases the player. The presenter calls refreshSupport or refreshList after editing
 * entries in place, and both redraw every row.
 */
package com.fz.module.lightlesson.workWallList;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.mvp.LazyFetchListDataFragment;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.LessonWorkWallEntity;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class LessonWallListFragment extends LazyFetchListDataFragment<LessonWallListContract.Presenter, LessonWorkWallEntity> implements LessonWallListContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the most recently created holder is kept, and onStop pauses audio through that holder
     * alone.
     */
    private LessonWallSingleVH singleViewHolder;
    @Autowired(name = "/serviceLightLesson/lightLesson")LightLessonService mLightLessonService;
    @Autowired(name = "/serviceTrack/track")TrackService mTrackService;
    /**
     * Created in onCreate and handed to each holder from createViewHolder.
     */
    private AudioPlayerHelper audioPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false, 10959, new Class[]{Bundle.class}, Void.TYPE).isSupported);
        else {
            super.onCreate(savedInstanceState);
            // Fills mLightLessonService and mTrackService through the routed injector.
            Router.getInstance().inject(this);
            audioPlayer = new AudioPlayerHelper();
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10960, new Class[]{}, Void.TYPE).isSupported);
        else {
            super.initView();
            hideToolbar();
            // The background goes on the inner RecyclerView of the refresh wrapper.
            recyclerView.getRecyclerView().setBackgroundColor(Color.parseColor("#F5F8FB"));
            recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
            recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(ContextCompat.getColor(context, R.color.refresh_color));
            // The placeholder view comes from Injection and is given the presenter.
            recyclerView.setPlaceHolderView(Injection.createEmptyView(context, presenter));
        }
    }

    @Override
    public BaseViewHolder<LessonWorkWallEntity> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10961, new Class[]{}, BaseViewHolder.class);
        if (result.isSupported) return (BaseViewHolder<LessonWorkWallEntity>) result.result;
        // Each call builds a new holder and replaces singleViewHolder, while every holder shares
        // the same audioPlayer.
        singleViewHolder = new LessonWallSingleVH(presenter, audioPlayer);
        return singleViewHolder;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10962, new Class[]{}, Void.TYPE).isSupported);
        else {
            super.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player when the fragment goes away; the player is created once per
        // fragment, in onCreate.
        audioPlayer.release();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10963, new Class[]{}, Void.TYPE).isSupported);
        else {
            super.onStop();
            // singleViewHolder is null before any holder has been created, and then there is
            // nothing to pause.
            if (singleViewHolder != null) singleViewHolder.pauseAudio();
        }
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    public void refreshSupport() {
        // notifyDataSetChanged redraws all rows because the presenter changed entries in place
        // without saying which ones.
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10964, new Class[]{}, Void.TYPE).isSupported);
        else adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshList() {
        // Does the same full redraw; the presenter calls it after a comment is marked read.
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false, 10965, new Class[]{}, Void.TYPE).isSupported);
        else adapter.notifyDataSetChanged();
    }
}
