/*
 * Plays list videos inline with one shared VideoView, which playAt moves into the tapped row's
 * player container, so at most one row plays at a time. initView builds the player and controller
 * first, then the list and adapter. Item clicks go through onItemChildClick to playAt, and a
 * detach listener stops playback when the playing row scrolls away outside full screen.
 * currentPosition holds the playing row (-1 for none); playAt, stopPlayback and the state listener
 * read and reset it, and that listener also saves resumePosition so onResume can replay the row
 * after onPause stops it.
 */
package com.fz.module.dub.follow;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.dub.R;

import demo.BaseFragment;
import demo.DataUtil;
import demo.OnItemChildClickListener;
import demo.Utils;
import demo.VideoBean;
import demo.VideoRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import videocontroller.StandardVideoController;
import videocontroller.component.CompleteView;
import videocontroller.component.ErrorView;
import videocontroller.component.GestureView;
import videocontroller.component.TitleView;
import videocontroller.component.VodControlView;

import videoplayer.player.VideoView;

/**
 * RecyclerView列表视频播放
 * 条目移出屏幕时停止其中的播放。
 */
public class RecyclerViewFragment extends BaseFragment implements OnItemChildClickListener {

    protected VideoRecyclerViewAdapter adapter;

    protected RecyclerView recyclerView;
    protected LinearLayoutManager layoutManager;
    /**
     * The adapter gets this same list object in initView, so the addAll in loadData shows up once
     * notifyDataSetChanged runs.
     */
    protected List<VideoBean> videoList = new ArrayList<>();

    //播放相关
    protected VideoView videoView;
    protected StandardVideoController controller;
    protected ErrorView errorView;
    protected CompleteView completeView;
    protected TitleView titleView;
    /**
     * -1 means nothing is playing; playAt returns early when asked for the position already held
     * here.
     */
    protected int currentPosition = -1; //当前正在播放的位置
    /**
     * Only the play-state listener writes this, on state 0; resumePlayback does nothing while it
     * is -1.
     */
    protected int resumePosition = -1; //恢复播放的位置

    @Override
    public boolean isImmersive() {
        return true;
    }

    /**
     * Releases the shared player, leaves full screen, puts the requested orientation back to
     * portrait and clears currentPosition, so the next playAt does not try to stop it again.
     */
    private void stopPlayback() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //屏幕设置为竖屏
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        currentPosition = -1;
    }

    @Override
    public void onItemChildClick(int position) {
        playAt(position);
    }

    /**
     * Example: with row 2 playing, playAt(5) stops row 2, loads the url and title of row 5, moves
     * the player into row 5's container, starts it and sets currentPosition to 5; a second
     * playAt(5) returns at once.
     */
    public void playAt(int position) {
        if (currentPosition == position) return;
        if (currentPosition != -1) {
            stopPlayback();//仅播放一个视频
        }
        VideoBean video = videoList.get(position);
        //设置播放地址
        videoView.setUrl(video.getUrl(), "");
        titleView.setTitle(video.getTitle());
        View itemView = layoutManager.findViewByPosition(position);
        // A row that is not laid out gives null; the url and title are already set, but nothing
        // starts and currentPosition keeps its old value.
        if (itemView == null) return;
        // The holder is read from the item view's tag, so the adapter must store its VideoHolder
        // there.
        VideoRecyclerViewAdapter.VideoHolder viewHolder = (VideoRecyclerViewAdapter.VideoHolder) itemView.getTag();
        //把条目中预置的PrepareView添加到控制器中
        controller.addControlComponent(viewHolder.prepareView, true);
        // An Android view can have only one parent, so the player is detached from the previous
        // row before addView.
        Utils.removeFromParent(videoView);
        viewHolder.playerContainer.addView(videoView, 0);

        getVideoViewManager().add(videoView, "list");
        //开始播放
        videoView.start();
        currentPosition = position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_dub_fragment_recycler_view;
    }

    @Override
    public void loadData() {
        super.loadData();
        List<VideoBean> videoList = DataUtil.getVideoList();
        this.videoList.addAll(videoList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        super.initView();
        initVideoPlayer();
        recyclerView = (RecyclerView) findViewById(R.id.rv);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoRecyclerViewAdapter(videoList);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        //监听子View的添加及移除，在这里对当前播放的视频进行状态处理。
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                FrameLayout playerContainer = view.findViewById(R.id.player_container);
                // Index 0 matches where playAt inserts the player; other rows' containers fail the
                // identity check below.
                View v = playerContainer.getChildAt(0);
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    stopPlayback();
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {
            }
        });

        View add = findViewById(R.id.add);
        add.setVisibility(View.VISIBLE);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap appends another batch from DataUtil through the adapter's addData
                // rather than through loadData.
                adapter.addData(DataUtil.getVideoList());
            }
        });
    }

    public void initVideoPlayer() {
        //配置VideoView
        videoView = new VideoView(getActivity());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //状态为0时把播放器移出列表，并记下位置以便恢复
                if (playState == 0) {
                    // Moving currentPosition into resumePosition and resetting it lets a later
                    // playAt of that row run again instead of hitting the same-position early
                    // return.
                    Utils.removeFromParent(videoView);
                    resumePosition = currentPosition;
                    currentPosition = -1;
                }
            }
        });
        //配置控制器
        controller = new StandardVideoController(getActivity());
        errorView = new ErrorView(getActivity());
        controller.addControlComponents(errorView);
        completeView = new CompleteView(getActivity());
        controller.addControlComponents(completeView);
        titleView = new TitleView(getActivity());
        controller.addControlComponents(titleView);
        controller.addControlComponents(new VodControlView(getActivity()));
        controller.addControlComponents(new GestureView(getActivity()));
        controller.setEnableOrientation(true);
        //把控制器设置到videoView中
        videoView.setVideoController(controller);
    }

    public void resumePlayback() {
        // Example: after state 0 while row 3 was playing, resumePosition is 3 and onResume replays
        // row 3.
        if (resumePosition == -1) return;
        playAt(resumePosition);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This stops rather than pauses; playback only comes back through resumePlayback in
        // onResume.
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayback();
    }

    public void pause() {
        stopPlayback();
    }
}
