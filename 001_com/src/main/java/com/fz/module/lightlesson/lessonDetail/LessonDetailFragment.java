/*
 * Shows one lesson's detail screen: a cover image, the day and title, an audio intro player with a
 * seek bar, and a list of sections that open other screens. The presenter pushes data in through
 * showLessonDetail, which stores the LessonDetail that the click and result handlers later read.
 * Opening a section goes through openItem, which records selectedItem and fromPage. Results for
 * request codes 2 and 4 come back to onActivityResult, which opens a following section, so
 * sections can run one after another. AudioPlayerHelper reports state changes to the listener set
 * in initView, which keeps the icons and isAudioPaused in step.
 */
package com.fz.module.lightlesson.lessonDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.data.entity.DubDataEntity;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.lessonDetail.LessonDetailVH.LessonDetailItem;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonDetailFragment extends MvpFragment<LessonDetailContract.Presenter>
        implements View.OnClickListener, LessonDetailContract.View {

    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;


    private IPlaceHolderView placeHolderView;

    private ImageView coverImage;
    private TextView dayText;
    private TextView titleText;
    private ImageView titlePlayButton;
    private RecyclerView recyclerView;
    private NestedScrollView scrollView;
    private ImageView playPauseButton;
    private SeekBar seekBar;
    private TextView audioTimeText;
    private Group bottomGroup;
    private ImageView backButton;
    private TextView noTimeWatchTip;

    private CommonRecyclerAdapter<LessonDetailItem> lessonAdapter;
    private WaitDialog waitDialog;
    private LoaderOptions loaderOptions;
    private AudioPlayerHelper audioPlayerHelper;

    private LessonDetail lessonDetail; //该页面的所有数据
    private LessonDetailItem selectedItem; //当前点击的item
    private String fromPage; //来源页
    private boolean isAudioPaused; //音频播放是否被暂停了

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the views exist, so both services are in place before any click or
        // result handler uses them.
        Router.getInstance().inject(this);
        loaderOptions = Injection.createDefaultOptions();
        // One player per fragment, released in onDestroyView.
        audioPlayerHelper = new AudioPlayerHelper();
    }

    @Override
    public void initView() {
        // The bindings below need rootView, which the base fragment supplies.
        initBaseView();
        ConstraintLayout rootView = this.rootView.findViewById(R.id.layout_root);
        coverImage = rootView.findViewById(R.id.img_cover);
        dayText = rootView.findViewById(R.id.tv_day);
        titleText = rootView.findViewById(R.id.tv_lesson_detail_title);
        titlePlayButton = rootView.findViewById(R.id.img_title_play);
        recyclerView = rootView.findViewById(R.id.rv_detail);
        scrollView = rootView.findViewById(R.id.scroll_view);
        playPauseButton = rootView.findViewById(R.id.img_play_pause);
        seekBar = rootView.findViewById(R.id.seek_bar);
        audioTimeText = rootView.findViewById(R.id.tv_audio_time);
        bottomGroup = rootView.findViewById(R.id.group_bottom);
        backButton = rootView.findViewById(R.id.img_back);
        noTimeWatchTip = rootView.findViewById(R.id.tv_tip_no_time_watch_video);

        //动态设置封面高度
        ConstraintLayout.LayoutParams coverLp = (ConstraintLayout.LayoutParams)coverImage.getLayoutParams();
        coverLp.width = FZUtils.getScreenWidth(mActivity);
        // Keeps the cover at a 375:282 ratio of the screen width. For example, a width of 1080
        // gives 1080*282/375 = 812 after integer division.
        coverLp.height = 282 * coverLp.width / 375;
        coverImage.setLayoutParams(coverLp);

        ConstraintLayout.LayoutParams recyclerLp = (ConstraintLayout.LayoutParams)recyclerView.getLayoutParams();
        // The list starts 20dp above the bottom of the cover, so it overlaps the image's lower
        // edge.
        recyclerLp.topMargin = coverLp.height - FZUtils.dp2px(mActivity, 20);
        recyclerView.setLayoutParams(recyclerLp);

        titlePlayButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        noTimeWatchTip.setOnClickListener(this);

        // The placeholder is added last to the root layout and receives the presenter;
        // showLessonDetail hides it once data arrives.
        placeHolderView = Injection.createEmptyView(mActivity, presenter);
        rootView.addView(placeHolderView.getView());
        waitDialog = new WaitDialog(mActivity);

        audioPlayerHelper.setAudioPlayListener(new AudioPlayerHelper.AudioPlayListener() {
            @Override
            public void onProgressChanged(String url, int progress, int max) {
                seekBar.setMax(max);
                seekBar.setProgress(progress);
                audioTimeText.setText(LightLessonUtils.formatTime(max, progress));
            }

            @Override
            public void onStateChanged(String url, int status) {
                // Status 0, 4 and 5 reset the icons and the progress. Status 1 shows the pause
                // icon and the bottom player bar. Status 2 marks the audio as paused. Any other
                // status changes nothing.
                switch (status) {
                    case 0:
                    case 4:
                    case 5:
                        // A reset clears isAudioPaused, so the next tap plays from the start
                        // instead of resuming.
                        isAudioPaused = false;
                        titlePlayButton.setImageResource(R.drawable.ic_light_lesson_detail_title_play);
                        playPauseButton.setImageResource(R.drawable.ic_light_lesson_detail_play);
                        seekBar.setProgress(0);
                        audioTimeText.setText(LightLessonUtils.formatTime(seekBar.getMax(), 0));
                        break;
                    case 1:
                        isAudioPaused = false;
                        titlePlayButton.setImageResource(R.drawable.ic_light_lesson_detail_title_playing);
                        playPauseButton.setImageResource(R.drawable.ic_light_lesson_detail_pause);
                        // The bottom player bar appears only once playback has started, and
                        // nothing here hides it again.
                        bottomGroup.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        // This flag is the only thing that makes onClick choose resume over a
                        // fresh play.
                        isAudioPaused = true;
                        titlePlayButton.setImageResource(R.drawable.ic_light_lesson_detail_title_play);
                        playPauseButton.setImageResource(R.drawable.ic_light_lesson_detail_play);
                        break;

                }
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the finger is released, not on every progress change
                // while dragging.
                audioPlayerHelper.seekTo(seekBar.getProgress());
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_lesson_detail;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the views because its listener holds references to them.
        audioPlayerHelper.release();
    }

    @Override
    public void showLessonDetail(LessonDetail lessonDetail) {
        scrollView.setVisibility(View.VISIBLE);
        placeHolderView.hide();
        this.lessonDetail = lessonDetail;
        ImageLoader.getInstance().loadImage(coverImage, loaderOptions.url(lessonDetail.getCoverUrl()));
        titleText.setText(lessonDetail.getTitle());
        // Pads the day to two digits: 7 becomes "07", and 12 stays "12".
        String day = lessonDetail.getDay() < 10 ? "0" + lessonDetail.getDay() : String.valueOf(lessonDetail.getDay());
        dayText.setText(getString(R.string.module_lightlesson_detail_day, day));
        // Without an audio URL the title play button is hidden, and showTipAnimation does nothing.
        titlePlayButton.setVisibility(FZUtils.isEmpty(lessonDetail.getAudioUrl()) ? View.GONE : View.VISIBLE);
        showTipAnimation(lessonDetail.getAudioUrl());
        // The adapter and its click listener are created on the first call only. Later calls, such
        // as a reload from openItem's type 5, just replace the list data.
        if (lessonAdapter == null) {
            lessonAdapter = new CommonRecyclerAdapter<LessonDetailItem>() {
                @Override
                public BaseViewHolder<LessonDetailItem> createViewHolder(int viewType) {
                    // Each view holder is built with the presenter's try-listen flag.
                    return new LessonDetailVH(((LessonDetailContract.Presenter) presenter).isTryListen());
                }
            };
            lessonAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Any playing intro audio is paused before a section is opened.
                    audioPlayerHelper.pause();
                    LessonDetailItem item = lessonAdapter.getItem(position);
                    if (item != null) {
                        // An item with status 3 is not opened; a toast is shown instead.
                        if (item.getStatus() == 3) {
                            Toast.makeText(mActivity, R.string.module_lightlesson_to_learn_previous_lesson, Toast.LENGTH_SHORT).show();
                        } else {
                            // Marks the detail page as the source for the tracking event that
                            // openItem sends.
                            fromPage = "课程详情页";
                            openItem(item);
                        }
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(lessonAdapter);
        }
        lessonAdapter.setData(lessonDetail.getItems());
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public void startEvaluation(DubDataEntity entity, String gameId, String testId, String uuid) {
        mCompatService.startDubbing(entity.video_id, gameId, testId, uuid, entity.video, entity.audio, entity.max_score);
    }

    @Override
    public void showWaitDialog() {
        waitDialog.show();
    }

    @Override
    public void hideWaitDialog() {
        waitDialog.dismiss();
    }

    @Override
    public void refreshList() {
        lessonAdapter.notifyDataSetChanged();
    }

    @Override
    public void startLessonPlay(String courseId, String detailId, String videoId,
                                String videoUrl, boolean isTodayLesson) {
        // Passes both the isTodayLesson argument and the presenter's own isTodayLesson flag to the
        // router.
        LightLessonRouter.openLessonPlay(courseId, detailId, videoId, isTodayLesson, presenter.isTodayLesson(), videoUrl);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Both play buttons share one toggle: pause if playing, otherwise resume after a pause or
        // start the lesson audio from the beginning.
        if (titlePlayButton == v || playPauseButton == v) {
            //点击播放或者暂停
            if (noTimeWatchTip.getAnimation() != null) {
                noTimeWatchTip.getAnimation().cancel();
            }
            noTimeWatchTip.setVisibility(View.GONE);
            // Before showLessonDetail has run there is no audio URL, so the tap only hides the
            // tip.
            if (lessonDetail != null) {
                if (audioPlayerHelper.isPlaying()) {
                    audioPlayerHelper.pause();
                } else {
                    if (isAudioPaused) {
                        audioPlayerHelper.resume();
                    } else {
                        audioPlayerHelper.play(lessonDetail.getAudioUrl());
                    }

                    // The track event is sent only when audio starts or resumes, not when it
                    // pauses.
                    mTrackService.track("CoursePage_VoiceClick");

                }
            }
        } else if (backButton == v) {
            mActivity.finish();
        } else if (noTimeWatchTip == v) {
            if (noTimeWatchTip.getAnimation() != null) {
                noTimeWatchTip.getAnimation().cancel();
            }
            noTimeWatchTip.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results continue the flow. Code 4 comes from warm-up, knowledge and
        // challenge sections, and code 2 comes from video learning.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 4) {
                //打开下一个环节
                if (lessonDetail != null) {
                    List<LessonDetailItem> list = lessonDetail.getItems();
                    int indexOfSelected = list.indexOf(selectedItem);
                    // Opens the item after the selected one only while the selected one sits
                    // before the second-to-last position. With 6 items, indexes 0 to 3 open the
                    // next item, and indexes 4 and 5 open nothing.
                    if (indexOfSelected < list.size() - 2) {
                        openItem(list.get(indexOfSelected + 1));
                    }
                }

            } else if (requestCode == 2) {
                //视频学习结束后进入知识讲解
                String ctId = findItemIdByType(3);
                if (!FZUtils.isEmpty(ctId)) {
                    if (lessonDetail != null) {
                        // selectedItem is pointed at the knowledge item so that its code-4 result
                        // continues from that position in the list.
                        for (LessonDetailItem item : lessonDetail.getItems()) {
                            if (ctId.equals(item.getId())) {
                                selectedItem = item;
                                break;
                            }
                        }
                    }
                    // The knowledge screen is opened with request code 4, so finishing it falls
                    // into the next-item branch above.
                    LightLessonRouter.openKnowledge(presenter.getCourseId(), ctId, presenter.getLessonDetailId(),
                            presenter.isTryListen(), mActivity, 4);
                }
            }
        }

    }

    private void showTipAnimation(String audioUrl) {
        // The tip is shown at most once: the stored flag is cleared before the tip appears, and
        // only when the lesson has audio.
        if (!FZUtils.isEmpty(audioUrl) && LightLessonSp.getInstance().isShowListenTip()) {
            LightLessonSp.getInstance().setShowListenTip(false);
            noTimeWatchTip.setVisibility(View.VISIBLE);
            // The tip moves 50px up and back over 800ms each way, repeating until a click cancels
            // it.
            TranslateAnimation animation = new TranslateAnimation(0f, 0f, 0f, -50f);
            animation.setDuration(800);
            animation.setRepeatMode(Animation.REVERSE);
            animation.start();
            animation.setRepeatCount(Animation.INFINITE);
            noTimeWatchTip.setAnimation(animation);
        }
    }

    private void openItem(LessonDetailItem item) {
        // Stored so that onActivityResult can find which item comes next.
        selectedItem = item;
        Map<String, Object> map = new HashMap<>();
        // FirstOrNot is true for any item whose status is not 1.
        map.put("FirstOrNot", item.getStatus() != 1);
        map.put("Today", presenter.isTodayLesson());
        map.put("From", fromPage);
        // Types 1 to 4 launch section screens, with only type 2 using request code 2. Type 5
        // reloads the detail instead of navigating. Type 6 opens learning outcomes without a
        // request code, so no result comes back to this fragment. Any other type does nothing.
        switch (item.getType()) {
            case 1:
                mTrackService.trackEvent("WarmBeforeClass_Loading", map);
                lessonAdapter.notifyDataSetChanged();
                LightLessonRouter.openWarmUp(presenter.getCourseId(), item.getId(), presenter.isTryListen(), mActivity, 4);
                // fromPage is updated after launching, so the next section opened from a result
                // reports this section as its source.
                fromPage = "课前热身";
                break;
            case 2:
                mTrackService.trackEvent("VideoLearning_Loading", map);
                LightLessonRouter.openVideoLearning(presenter.getCourseId(), item.getId(), presenter.getLessonDetailId(),
                        presenter.isTryListen(), mActivity, 2);
                fromPage = "视频学习";
                break;
            case 3:
                mTrackService.trackEvent("Knowledge_Loading", map);
                LightLessonRouter.openKnowledge(presenter.getCourseId(), item.getId(), presenter.getLessonDetailId(),
                        presenter.isTryListen(), mActivity, 4);
                fromPage = "知识讲解";
                break;
            case 4:
                mTrackService.trackEvent("ChallengeYourself_Loading", map);
                LightLessonRouter.openChallenge(presenter.getCourseId(), item.getId(), presenter.getLessonDetailId(),
                        presenter.isTryListen(), mActivity, 4);
                fromPage = "挑战自我";
                break;
            case 5:
                mTrackService.trackEvent("ToVoice_Loading", map);
                // Reloading goes through the presenter, which is expected to call back into
                // showLessonDetail.
                presenter.loadLessonDetail();
                fromPage = "配音时刻";
                break;
            case 6:
                mTrackService.trackEvent("LearningOutcomes_Loading", map);
                // fromPage is left unchanged here, since no result is handled for this screen.
                LightLessonRouter.openLearningOutcome(presenter.getCourseId(), presenter.getLessonDetailId(), item.getId());
                break;
        }
    }

    /**
     * Returns the id of the first item of the given type, or null when no detail is loaded or no
     * item matches.
     */
    private String findItemIdByType(int type) {
        if (lessonDetail != null) {
            for (LessonDetailItem item : lessonDetail.getItems()) {
                if (item.getType() == type) {
                    return item.getId();
                }
            }
        }
        return null;
    }
}
