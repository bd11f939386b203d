/*
 * List of subtitle video clips that share one VideoView across rows. Clicking a row moves that
 * player into the row's container, seeks to a matched subtitle line the first time and starts
 * playback. loadSubtitle finds the line's begin, end and duration in a downloaded subtitle list.
 * onItemClick then arms wordPlayRunnable, which the state listener posts on reaching state 3 so
 * that restartPlayback runs after the line's duration. playingPosition records which row holds the
 * player and is reset on detach and refresh. initPlayer runs in onViewCreated, so the player
 * exists before clicks or later lifecycle callbacks use it.
 */
package refactor.business.main.videoSubtitle;

import com.prilavex.peiyin.R;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.fz.module.service.router.Router;
import com.pelbelor.commonadapter.BaseViewHolder;

import demo.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import refactor.business.dub.model.bean.FZSrt;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.thirdParty.sensors.FZSensorsTrack;

import videocontroller.component.VodControlView;

import videoplayer.controller.BaseVideoController;
import videoplayer.player.VideoView;

public class VideoSubtitleFragment extends FZListDataFragment<VideoSubtitleContract.Presenter, VideoSubtitle> implements VideoSubtitleContract.View {

    private VideoView videoView;
    private BaseVideoController videoController;
    private VodControlView controlView;
    /**
     * Adapter position of the row that currently holds the shared player, or -1 when no row does.
     */
    private int playingPosition = -1;
    private VideoSubtitleHead headData;
    private VideoSubtitleHeadVH headViewHolder;

    /**
     * Builds the single player that all rows reuse. Its listener detaches the player at state 0,
     * posts the armed word replay at state 3 and calls restartPlayback at state 5.
     */
    private void initPlayer() {
        videoView = new VideoView<>(mActivity);
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if (playState == 0) {
                    Utils.removeViewFromParent(videoView);
                } else if (playState == 3) {
                    // The flag is cleared right after posting, so each click posts at most once
                    // even if state 3 is reached again.
                    if (wordPlayRunnable.pendingWordPlay) {
                        mRefreshView.postDelayed(wordPlayRunnable, wordPlayRunnable.delayMillis);
                        wordPlayRunnable.pendingWordPlay = false;
                    }
                } else if (playState == 2) {

                } else if (playState == 5) {
                    restartPlayback();
                }

            }
        });
        videoController = new PlayerBaseVideoController(mActivity);
        controlView = new VodControlView(mActivity);
        videoController.addControlComponents(controlView);
        // Together with the hidden full-screen button below, this keeps the player inline inside
        // its row.
        videoController.setEnableOrientation(false);
        videoView.setVideoController(videoController);
        controlView.getView().findViewById(R.id.iv_full_screen).setVisibility(View.GONE);
        controlView.getView().findViewById(R.id.player_fl_top_container).setPadding(0, 0, FZUtils.dpToPx(mActivity, 15), 0);
        controlView.setCallback(new VodControlView.Callback() {
            @Override
            public void onPlayChanged(boolean isPlay, WorksFollowEntity data) {

            }

            @Override
            public void onPauseClick(WorksFollowEntity data) {
                // Tracking uses playingPosition, and it only happens when the adapter returns an
                // item for that position.
                FZHomeWrapper.Course item = mAdapter.getItem(playingPosition);
                if (item != null) {
                    trackClick("暂停", item.getId());
                }
            }

            @Override
            public void onPlayClick(WorksFollowEntity data) {
                FZHomeWrapper.Course item = mAdapter.getItem(playingPosition);
                if (item != null) {
                    trackClick("播放", item.getId());
                }
            }
        });
    }

    private void stopPlayback() {
        // The pending word replay is cancelled and disarmed before release, so a queued post
        // cannot call restartPlayback on a released player.
        mRefreshView.removeCallbacks(wordPlayRunnable);
        wordPlayRunnable.pendingWordPlay = false;
        videoView.pause();
        videoView.release();
    }


    /**
     * Replays from the start, then posts a pause, a start and a pause at 50, 100 and 150 ms. The
     * sequence therefore ends with the player paused.
     */
    private void restartPlayback() {
        videoView.replay(true);
        mRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.pause();
            }
        }, 50);
        mRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.start();
            }
        }, 100);
        mRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.pause();
            }
        }, 150);
    }


    /**
     * Sends one app_page_click event with fixed page, tab and event type values. Only the element
     * text and the course id vary between calls.
     */
    private void trackClick(String elementContent, String courseId) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "搜索");
        map.put("page_tab", "字幕");
        map.put("event_type", "点击");
        map.put("elements_content", elementContent);
        map.put("elements_relational_content", courseId);
        FZSensorsTrack.trackEventMap("app_page_click", map);
    }

    public void openDubDetail(int position) {
        if (headData != null) {
            // Callers pass a position that does not count the header, so it is shifted by one when
            // a header exists. For example, position 0 with a header reads adapter item 1.
            position++;
        }
        FZHomeWrapper.Course item = mAdapter.getItem(position);
        if (item != null) {
            DubService service = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            // When the route returns no service, the category is not opened, but the click is
            // still tracked.
            if (service != null) {
                service.openDubCategory(item.getId());
            }
            trackClick("查看完整影片", item.getId());
        }
    }

    @Override
    public BaseViewHolder createViewHolder() {
        return newViewHolder();
    }

    @Override
    public void onDestroy() {
        // Stops the list player and releases the header's own player before the base teardown
        // runs.
        stopPlayback();
        if (headViewHolder != null) {
            headViewHolder.releasePlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses without releasing, so the row keeps its player. The word replay is cancelled and
        // disarmed so it cannot fire while paused.
        videoView.pause();
        mRefreshView.removeCallbacks(wordPlayRunnable);
        wordPlayRunnable.pendingWordPlay = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPlayer();
        mRefreshView.getEmptyView().setEmptyImage(R.mipmap.empty_icon);
        mRefreshView.getEmptyView().setEmptyDescription(getString(R.string.dub_null));
        view.setBackgroundColor(Color.parseColor("#F8F8F8"));
        mRefreshView.getRecyclerView().setBackgroundColor(Color.parseColor("#F8F8F8"));
        mRefreshView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                VideoSubtitleVH vh = (VideoSubtitleVH) view.getTag();
                // Rows carry their holder in the view tag, and views with a null tag are skipped.
                if (vh == null) {
                    return;
                }
                FrameLayout lvl = vh.mVideoView;
                if (lvl == null) {
                    return;
                }
                // If the shared player sits in the detached row and is not full screen, playback
                // stops and no row is marked as playing.
                for (int i = 0; i < lvl.getChildCount(); i++) {
                    View child = lvl.getChildAt(i);
                    if (child != null && child == videoView && !videoView.isFullScreen()) {
                        stopPlayback();
                        playingPosition = -1;
                    }
                }
                // Every detached row hides its player container and detail link, so a recycled
                // view comes back collapsed.
                vh.tvOpenDetail.setVisibility(View.GONE);
                vh.mVideoView.setVisibility(View.GONE);
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh stops and resets the playing row because positions change with the new data.
                if (playingPosition != -1) {
                    stopPlayback();
                }
                playingPosition = -1;
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        playingPosition = -1;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Clicking the row that already holds the player is a no-op.
        if (playingPosition == pos) {
            return;
        }
        if (playingPosition != -1) {
            stopPlayback();
            // Stops the previous row and rebinds it so that it redraws after losing the player.
            mAdapter.notifyItemChanged(playingPosition);
        }
        playingPosition = pos;
        VideoSubtitle item = mAdapter.getItem(pos);
        videoView.setUrl(item.video, item.original_audio);
        VideoSubtitleVH vh = (VideoSubtitleVH) view.getTag();
        videoController.addControlComponent(vh.mPrepareView, true);
        // A view can have only one parent, so the player is detached from its previous row before
        // it is added here.
        Utils.removeViewFromParent(videoView);
        vh.tvOpenDetail.setVisibility(View.VISIBLE);
        vh.mVideoView.setVisibility(View.VISIBLE);
        vh.mVideoView.addView(videoView);
        // Seeks only on an item's first play and only once its time has been resolved. Setting
        // playNum to 1 stops later clicks from seeking again. For example, a line from 12000 to
        // 15000 seeks to 12000 and arms a 3000 ms delay.
        if (vh.item.playNum == 0 && vh.item.seekTime >= 0) {
            vh.item.playNum = 1;
            videoView.seekTo(vh.item.seekTime);
            wordPlayRunnable.pendingWordPlay = true;
            wordPlayRunnable.delayMillis = vh.item.wordDuration;
        }
        videoView.start();
        trackClick("播放", item.getId());
    }

    public FZBaseViewHolder<VideoSubtitle> newViewHolder() {
        return new VideoSubtitleVH<>(this);
    }

    @Override
    public void setHeadData(VideoSubtitleHead headData) {
        // Stores the header data, which openDubDetail later uses to shift positions. Any existing
        // header holder is removed before a new one is built and added.
        this.headData = headData;
        if (headViewHolder != null) {
            mAdapter.removeHeader(headViewHolder);
        }
        headViewHolder = new VideoSubtitleHeadVH(mActivity, headData);
        mAdapter.addHeader(headViewHolder);
    }

    @Override
    public void onRefreshDone() {
    }

    public void loadSubtitle(VideoSubtitle item) {
        // Once seekTime is non-negative the download is skipped. Otherwise the first entry whose
        // first body line, split on CRLF, equals the trimmed English include text supplies begin,
        // end and their difference. If nothing matches, seekTime stays at -1.
        if (item.seekTime >= 0) {
            return;
        }
        mPresenter.downloadSrt(item.getId(), item.subtitle_en, new VideoSubtitleContract.OnDownloadListener() {
            @Override
            public void onSuccess(List<FZSrt> srtList) {
                if (item.srt.include != null) {
                    String str = item.srt.include.en.trim();
                    for (FZSrt srt : srtList) {
                        if (srt.srtBody.split("\r\n")[0].equals(str)) {
                            item.seekTime = srt.beginTime;
                            item.endTime = srt.endTime;
                            item.wordDuration = srt.endTime - srt.beginTime;
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * A single shared instance, so removeCallbacks in stopPlayback and onPause can cancel it by
     * identity.
     */
    WordPlayRunnable wordPlayRunnable = new WordPlayRunnable();

    public class WordPlayRunnable implements Runnable {
        /**
         * Armed by onItemClick and consumed at the next state 3. delayMillis is the matched line's
         * duration, used as the post delay.
         */
        public boolean pendingWordPlay;
        public int delayMillis;

        WordPlayRunnable() {
        }

        @Override
        public void run() {
            // Restarts only if the player is still playing when the delay ends. A paused or
            // released player is left alone.
            if (videoView.isPlaying()) {
                restartPlayback();
            }
        }
    }

}
