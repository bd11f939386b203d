/*
 * Plays a course preview video above a scrolling list of subtitle lines, with custom overlay
 * controls, and lets the user add the course to or remove it from the shared class-task list. The
 * presenter delivers the course and its subtitles through showPreviewData, which sets the video
 * path. The prepared callback then starts playback and posts the first progress message. Each
 * progress message refreshes the time labels, seek bar and highlighted subtitle, then posts the
 * next one a second later until the view is destroyed. Seek-bar dragging, pause/resume and the
 * task button each change the player and the same UI state.
 */
package refactor.business.classTask.preview;

import com.prilavex.peiyin.R;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import refactor.business.classTask.ClassTaskModel;
import refactor.business.classTask.IClassTask;
import refactor.business.dub.model.bean.FZCourseDetail;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZEmptyView;
import refactor.common.baseUi.FZIEmptyView;
import refactor.common.utils.FZScreenUtils;
import refactor.common.utils.FZWeakHandler;
import refactor.thirdParty.image.FZImageLoadHelper;

public class VideoPreviewFragment extends FZBaseFragment<VideoPreviewContract.Presenter> implements VideoPreviewContract.View {
    @BindView(R.id.video_view)
    VideoView mVideoView;
    @BindView(R.id.pb)
    ProgressBar mProgressBar;
    @BindView(R.id.rv_srt)
    RecyclerView mRvSrt;
    @BindView(R.id.img_cover)
    ImageView mImgCover;
    @BindView(R.id.layout_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.tv_lesson_title)
    TextView mTvLessonTitle;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_play_pause)
    ImageView mImgPlayPause;
    @BindView(R.id.img_play_pause_small)
    ImageView mImgPlayPauseSmall;
    @BindView(R.id.tv_begin_time)
    TextView mTvBeginTime;
    @BindView(R.id.sb_player)
    SeekBar mSbPlayer;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.layout_video_root)
    View mLayoutVideoRoot;
    @BindView(R.id.layout_video)
    View mLayoutVideo;
    @BindView(R.id.tv_bottom)
    protected TextView mTvBottom;
    Unbinder unbinder;

    private CommonRecyclerAdapter<PreviewSrt> adapter;

    /**
     * Set only by showPreviewData; updateSubtitleHighlight reads it on every tick, so ticks assume
     * the data has arrived.
     */
    private List<PreviewSrt> srtList;
    private StringBuilder timeBuilder;
    private Formatter timeFormatter;
    private FZIEmptyView emptyView;
    /**
     * Tracks whether the top bar, bottom bar and large play/pause button are shown, so a tap on
     * the video can flip them.
     */
    private boolean isControlsVisible;
    /**
     * Set in onDestroyView so a progress message already queued stops instead of touching a
     * released player or unbound views.
     */
    private boolean isDestroyed;
    /**
     * True while the user drags the seek bar, so the periodic tick does not overwrite the thumb
     * position under the finger.
     */
    private boolean isSeekTracking;
    /**
     * Playback position in milliseconds captured in onPause and restored in onResume.
     */
    private int savedPosition;
    private FZCourseDetail courseDetail;
    /**
     * Index of the highlighted subtitle, starting at 0; it must be in range for
     * updateSubtitleHighlight to do any work.
     */
    private int currentSrtIndex;

    // Refreshes the time labels, seek bar and subtitle highlight once a second while the view is alive.
    private FZWeakHandler progressHandler = new FZWeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Only message code 2 is handled; it is the code posted by onPrepared and by this
            // handler itself.
            if (message.what == 2) {
                try {
                    if (!isDestroyed && null != mVideoView) {
                        updateSubtitleHighlight();
                        mTvBeginTime.setText(formatTime(mVideoView.getCurrentPosition()));
                        mTvEndTime.setText(formatTime(mVideoView.getDuration() - mVideoView.getCurrentPosition()));
                        // The seek bar max is the duration in milliseconds, so the current
                        // position can be set as progress directly.
                        if (!isSeekTracking) {
                            mSbPlayer.setProgress(mVideoView.getCurrentPosition());
                        }

                        // The tick reschedules itself, so only one chain runs as long as it is
                        // started once per prepare.
                        Message newMessage = Message.obtain();
                        newMessage.what = 2;
                        progressHandler.sendDelayedMessage(newMessage, 1000);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    });

    @Override
    public void showLoading() {
        // The presenter calls this when the preview could not be loaded.
        emptyView.showNetworkError();
    }

    @Override
    public void hideLoading() {
        // The presenter calls this as the preview starts loading.
        emptyView.showLoading();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2131493448, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        isDestroyed = false;
        emptyView = new FZEmptyView(mActivity);
        // Retrying asks the presenter to start loading again from the beginning.
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.subscribe();
            }
        });
        // The empty view goes into the parent container rather than the inflated root, so it sits
        // beside the fragment's own layout.
        if (null != container)
            container.addView(emptyView.getView());

        adapter = new CommonRecyclerAdapter<PreviewSrt>() {
            @Override
            public BaseViewHolder<PreviewSrt> createItemViewHolder(int viewType) {
                return new PreviewSrtVH();
            }
        };
        mRvSrt.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSrt.setAdapter(adapter);
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        ViewGroup.LayoutParams layoutParams = mLayoutVideo.getLayoutParams();
        // Sets the video area's height to 213/375 of the screen width; a 750 px wide screen gives
        // 213 * 750 / 375 = 426 px.
        layoutParams.height = 213 * FZScreenUtils.getScreenWidth(mActivity) / 375;
        mLayoutVideo.setLayoutParams(layoutParams);

        // Runs once the path set in showPreviewData is ready: fades out the cover, sets the total
        // time and seek range, starts playback and the progress ticks.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mImgCover.animate().alpha(0).setDuration(300).start();
                mProgressBar.setVisibility(View.GONE);
                mTvEndTime.setText(formatTime(mVideoView.getDuration()));
                mSbPlayer.setMax(mVideoView.getDuration());
                // Looping is off so completion is reported and handled by the completion listener
                // below.
                mp.setLooping(false);
                mVideoView.start();

                progressHandler.sendDelayedMessage(Message.obtain(progressHandler.getHandler(), 2), 1000);
            }
        });
        // Restarts the video from 0 on completion and moves the highlight back to the matching
        // line.
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.seekTo(0);
                mVideoView.start();
                updateSubtitleHighlight();
            }
        });
        mLayoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleControls();
            }
        });

        showPlayIcon();

        mTvBeginTime.setText(formatTime(0));
        mTvEndTime.setText(formatTime(0));
        mSbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Only this listener and onStopTrackingTouch change the flag.
                isSeekTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekTracking = false;
                // Seek bar progress is in milliseconds, matching seekTo.
                mVideoView.seekTo(seekBar.getProgress());
                // A drag resumes a paused video and switches the icons back to the playing state.
                if (!mVideoView.isPlaying()) {
                    mVideoView.start();
                    showPlayIcon();
                }
                updateSubtitleHighlight();
            }
        });
        // Consumes clicks so they do not reach the video layout below.
        mLayoutBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isDestroyed is set before stopPlayback so a queued tick that runs later skips its body.
        if (null != mVideoView) {
            isDestroyed = true;
            mVideoView.stopPlayback();
        }
        // Clears any pending tick before the views are unbound.
        progressHandler.removeMessages(2);
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the position before pausing so onResume can seek back to it.
        savedPosition = mVideoView.getCurrentPosition();
        showPauseIcon();
        hideControls();
        mVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback always restarts on resume, even if the user had paused before leaving.
        mVideoView.seekTo(savedPosition);
        mVideoView.start();
        showPlayIcon();
        hideControls();
    }

    private void toggleControls() {
        if (isControlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    /**
     * The small play/pause button is not hidden here, only the bars and the large button.
     */
    private void hideControls() {
        isControlsVisible = false;
        mLayoutBottom.setVisibility(View.GONE);
        mLayoutTop.setVisibility(View.GONE);
        mImgPlayPause.setVisibility(View.GONE);
    }

    private void showControls() {
        isControlsVisible = true;
        mLayoutTop.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.VISIBLE);
        mImgPlayPause.setVisibility(View.VISIBLE);
    }

    /**
     * Called whenever playback is started, so these icons are shown while the video plays;
     * showPauseIcon is used when it pauses.
     */
    private void showPlayIcon() {
        mImgPlayPause.setImageResource(2131231897);
        mImgPlayPauseSmall.setImageResource(2131231896);
    }

    private void showPauseIcon() {
        mImgPlayPause.setImageResource(2131231894);
        mImgPlayPauseSmall.setImageResource(2131231893);
    }

    @OnClick({R.id.img_back, R.id.img_play_pause_small, R.id.tv_bottom, R.id.img_play_pause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                mActivity.finish();
                break;
            case R.id.img_play_pause_small:
            case R.id.img_play_pause:
                togglePlayPause();
                break;
            case R.id.tv_bottom:
                // Nothing happens until showPreviewData has set courseDetail.
                if (null != courseDetail) {
                    ClassTaskModel model = ClassTaskModel.getInstance();
                    // The button toggles: a course already in the ClassTaskModel singleton is
                    // removed, otherwise it is added unless the list is full.
                    if (model.containsTask(courseDetail.getId())) {
                        model.removeTask(courseDetail.getId());
                    } else {
                        if (model.isTaskFull()) {
                            // The number 10 is passed as the format argument of the toast text.
                            ToastUtils.show(mActivity, getString(2131820594, 10));
                        } else {
                            // Each getter reads the courseDetail field when it is called, rather
                            // than values copied at add time.
                            model.addTask(new IClassTask() {
                                @Override
                                public String getId() {
                                    return courseDetail.getId();
                                }

                                @Override
                                public String getCover() {
                                    return courseDetail.pic;
                                }

                                @Override
                                public String getTitle() {
                                    return courseDetail.getTitle();
                                }

                                @Override
                                public boolean isVipCourse() {
                                    return courseDetail.is_vip == 1;
                                }

                                @Override
                                public boolean isNeedBuy() {
                                    return courseDetail.isNeedBuy();
                                }
                            });
                        }
                    }

                    // Refreshes the button's text and background to match the new membership.
                    updateBuyButton();
                }
                break;
        }
    }

    /**
     * Icons are switched before the player call so they show the state the player is moving to.
     */
    private void togglePlayPause() {
        if (null != mVideoView) {
            if (mVideoView.isPlaying()) {
                showPauseIcon();
                mVideoView.pause();
            } else {
                showPlayIcon();
                mVideoView.start();
            }
        }
    }

    /**
     * Splits milliseconds into h/m/s; 3,725,000 ms gives 3725 s, so hours 1, minutes 62 % 60 = 2,
     * seconds 5, shown as "1:02:05", while 65,000 ms shows as "01:05".
     */
    private String formatTime(long timeMs) {
        int totalSeconds = (int) (timeMs / 1000);

        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;

        // The Formatter writes into timeBuilder, so clearing it first keeps earlier results out of
        // this string.
        timeBuilder.setLength(0);
        if (hours > 0) {
            return timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }

        return timeFormatter.format("%02d:%02d", minutes, seconds).toString();
    }

    // Marks the subtitle line whose start time is the last one not after the playback position.
    private void updateSubtitleHighlight() {
        int currentTime = mVideoView.getCurrentPosition();

        // Clears the old selection first, so at most one line stays selected after the loop.
        if (currentSrtIndex >= 0 && currentSrtIndex < srtList.size()) {
            srtList.get(currentSrtIndex).setSelected(false);

            for (int i = 0; i < srtList.size(); i++) {
                PreviewSrt srt = srtList.get(i);
                if (srt.getStartTime() > currentTime) {
                    if (i == 0) {
                        srt.setSelected(true);
                        currentSrtIndex = i;
                    } else {
                        currentSrtIndex = i - 1;
                        srtList.get(currentSrtIndex).setSelected(true);
                    }
                    break;
                } else if (i == srtList.size() - 1) {
                    currentSrtIndex = srtList.size() - 1;
                    srtList.get(currentSrtIndex).setSelected(true);
                    break;
                } else if (srtList.get(i + 1).getStartTime() > currentTime) {
                    currentSrtIndex = i;
                    srtList.get(currentSrtIndex).setSelected(true);
                    break;
                }
            }

            // The whole list is redrawn, then scrolled so the chosen line is visible.
            adapter.notifyDataSetChanged();
            mRvSrt.smoothScrollToPosition(currentSrtIndex);
        }
    }

    @Override
    public void showPreviewData(FZCourseDetail detail, List<PreviewSrt> srts) {
        // Shows the video area and hides the empty view now that data is present.
        mLayoutVideoRoot.setVisibility(View.VISIBLE);
        emptyView.hideLoading();
        FZImageLoadHelper.create().loadImage(mActivity, mImgCover, detail.pic);
        srtList = srts;
        mTvLessonTitle.setText(detail.title);
        // The video URL goes through the application's proxy cache server, and the player loads
        // the proxy URL it returns.
        mVideoView.setVideoPath(IShowDubbingApplication.getProxyCacheServer(mActivity).getProxyUrl(detail.video_srt));
        adapter.setItems(srts);

        // Set before updateBuyButton, which reads courseDetail.
        courseDetail = detail;
        updateBuyButton();
    }

    /**
     * Picks the button's text and background by whether the course is already in the class-task
     * list.
     */
    private void updateBuyButton() {
        if (ClassTaskModel.getInstance().containsTask(courseDetail.getId())) {
            mTvBottom.setBackgroundResource(2131099715);
            mTvBottom.setText(2131823307);
        } else {
            mTvBottom.setBackgroundResource(2131099714);
            mTvBottom.setText(2131820606);
        }
    }
}
