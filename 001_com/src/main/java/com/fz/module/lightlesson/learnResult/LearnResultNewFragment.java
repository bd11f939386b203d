/*
 * Shows the outcome of a finished light lesson: stars, exceed percentage, word and sentence
 * scores, an audio list, and either a dubbing video or an oral show with dialogue, depending on
 * the result type. The presenter calls showLearnResult, which stores the data, fills each section,
 * tags both share buttons with the data and plays a bundled sound. Clicks, sharing and tracking
 * then read that data and the injected services. Two ExoPlayers live from onCreate to
 * onDestroyView, and the video view moves between its inline container and the root layout on
 * rotation.
 */
package com.fz.module.lightlesson.learnResult;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.loginshare.share.ToastShareCallback;
import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.video.FZVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.LightLessonRouter;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.ErrorViewHolder;
import com.fz.module.lightlesson.learnResult.data.ResultShowOralEntity;
import com.fz.module.lightlesson.learnResult.data.ShowTipEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.TeachAudioEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.data.UserAudioEntity;
import com.fz.module.lightlesson.lessonExercise.showOral.viewHolder.TeachAudioViewHolder;
import com.fz.module.lightlesson.lessonExercise.showOral.viewHolder.UserAudioViewHolder;
import com.fz.module.lightlesson.service.LightLessonDependence;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnResultNewFragment extends MvpFragment<LearnResultContract.Presenter> implements LearnResultContract.View,
        View.OnClickListener {
    /**
     * Filled in initView in on-screen order, so index i is compared against the earned star count
     * in showLearnResult.
     */
    private ImageView[] starImages = new ImageView[3];
    /**
     * Has one status image per star count from 0 to 3, indexed directly by the count. For example,
     * 2 stars selects img_light_lesson_great, so a count outside 0..3 has no entry.
     */
    private int[] starDrawables = new int[]{
            R.drawable.img_light_lesson_come_on, R.drawable.img_light_lesson_good, R.drawable.img_light_lesson_great,
            R.drawable.img_light_lesson_excellent
    };
    private IPlaceHolderView placeHolderView;
    /**
     * Copied from the result data and passed to the star rule page when routeHome is false.
     */
    private boolean ruleNeedsLogin;
    /**
     * When true, the rule link opens the level-0 rule page and ruleNeedsLogin is not consulted.
     */
    private boolean routeHome;
    /**
     * Holds the data from the last showLearnResult call; the video cover click reads the video
     * URL, title and cover from it.
     */
    private LearnResultData resultData;
    private Context context;
    /**
     * Plays only the bundled result sound, while oralPlayer drives playerView for the oral show
     * video.
     */
    private SimpleExoPlayer rawPlayer;
    private SimpleExoPlayer oralPlayer;
    /**
     * Shared by the audio list and dialogue view holders, and stopped when the oral video starts
     * so the two sources do not overlap.
     */
    private AudioPlayerHelper audioPlayerHelper;
    private CommonRecyclerAdapter<Object> dialogueAdapter;
    private RecyclerView dialogueRecycleView;

    private TextView starRuleText;
    private TextView exceedText;
    private TextView masteredWordScore;
    private TextView masteredSentenceScore;
    private TextView showOffText;

    private ImageView starStatusImage;
    private ImageView videoPlayImage;
    private ImageView videoCoverImage;
    private ImageView coverImage;
    private ImageView showOralPlayImage;
    private TextView gradeText;

    private NestedScrollView contentScrollView;
    private RecyclerView audioRecycleView;
    private ViewGroup rootLayout;
    private ViewGroup videoContainer;
    private FZVideoView videoView;
    private Group masteredWordGroup;
    private Group masteredSentenceGroup;
    private Group rewardGroup;
    private Group videoGroup;
    private Group masteredSpeakGroup;
    private TextView masteredSpeakCount;
    private PlayerView playerView;
    private TextView englishText;
    private TextView chineseText;
    private View showOralInclude;

    /**
     * Filled by the generated ARouter injector, which looks up the service registered under this
     * path.
     */
    @Autowired(name = "/dependenceLightLesson/lightLesson")
    LightLessonDependence mDependence;

    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_fragment_learn_result_new;
    }

    @Override
    public void initView() {
        // titleView, rootView, rightTitleView, activity and presenter are inherited from the base
        // fragment.
        titleView.setText(R.string.module_lightlesson_learn_result);

        ImageView star1 = rootView.findViewById(R.id.img_star_1);
        ImageView star2 = rootView.findViewById(R.id.img_star_2);
        ImageView star3 = rootView.findViewById(R.id.img_star_3);
        showOralPlayImage = rootView.findViewById(R.id.img_video_play_show_oral);

        rootLayout = rootView.findViewById(R.id.layout_root);
        starRuleText = rootView.findViewById(R.id.tv_star_rule);
        exceedText = rootView.findViewById(R.id.tv_exceed);
        masteredWordScore = rootView.findViewById(R.id.tv_mastered_word_score);
        masteredSentenceScore = rootView.findViewById(R.id.tv_mastered_sentence_score);
        masteredWordGroup = rootView.findViewById(R.id.mastered_word_group);
        masteredSentenceGroup = rootView.findViewById(R.id.mastered_sentence_group);
        rewardGroup = rootView.findViewById(R.id.reward_group);
        playerView = rootView.findViewById(R.id.player_view);
        showOffText = rootView.findViewById(R.id.tv_show_off);
        contentScrollView = rootView.findViewById(R.id.layout_content);
        starStatusImage = rootView.findViewById(R.id.img_star_status);
        audioRecycleView = rootView.findViewById(R.id.rv_audio);
        gradeText = rootView.findViewById(R.id.tv_grade);
        videoGroup = rootView.findViewById(R.id.group_video);
        showOralInclude = rootView.findViewById(R.id.show_oral_include);
        videoContainer = rootView.findViewById(R.id.layout_video);
        videoCoverImage = rootView.findViewById(R.id.img_video_cover);
        videoPlayImage = rootView.findViewById(R.id.img_video_play);
        englishText = rootView.findViewById(R.id.english_text);
        chineseText = rootView.findViewById(R.id.chinese_text);
        dialogueRecycleView = rootView.findViewById(R.id.dialogue_recycle_view);
        coverImage = rootView.findViewById(R.id.cover_image);
        masteredSpeakGroup = rootView.findViewById(R.id.mastered_speak_group);
        masteredSpeakCount = rootView.findViewById(R.id.tv_mastered_speak_count);
        // Stores the stars in left-to-right order so index 0 is the first star earned.
        starImages[0] = star1;
        starImages[1] = star2;
        starImages[2] = star3;

        starRuleText.setOnClickListener(this);
        showOffText.setOnClickListener(this);
        videoCoverImage.setOnClickListener(this);

        // Appends the loading and error placeholder to the root layout; the load-state methods
        // below only toggle it.
        placeHolderView = Injection.createEmptyView(activity, presenter);
        rootLayout.addView(placeHolderView.getView());

        // Turns the right title into a share button; its tag is set to the result data at the end
        // of showLearnResult and read back on click.
        rightTitleView.setText(R.string.module_lightlesson_share);
        rightTitleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch identifies its source by view identity, and coverImage only reaches here
        // once the oral video branch has registered the listener.
        if (v == starRuleText) {
            if (routeHome) {
                LightLessonRouter.openStarRuleForLevel0();
            } else {
                LightLessonRouter.openStarRule(ruleNeedsLogin);
            }
        } else if (v == showOffText) {
            mTrackService.track("LearningOutcomes_Show");
            // The labels given to reportClick become the click_location value of the tracking
            // event.
            reportClick("底部分享");
            // The tag is set by showLearnResult, so the share fields come from the latest result.
            LearnResultData resultData = (LearnResultData) v.getTag();
            showShareDialog(resultData.getShareTitle(), resultData.getShareDescription(), resultData.getShareCover(),
                    resultData.getShareUrl());
        } else if (v == videoCoverImage) {
            // Hides the cover and play icon first; the cover's GONE state is what
            // onConfigurationChanged uses to tell that the video is active.
            videoCoverImage.setVisibility(View.GONE);
            videoPlayImage.setVisibility(View.GONE);
            // The video view is built in showLearnResult but only attached and played on this tap.
            videoContainer.addView(videoView);
            videoView.setupAndPlay(resultData.getVideoUrl(), resultData.getVideoTitle(), resultData.getVideoCover());
            reportClick("配音时刻");
        } else if (v == rightTitleView) {
            reportClick("顶部分享");
            LearnResultData resultData = (LearnResultData) v.getTag();
            showShareDialog(resultData.getShareTitle(), resultData.getShareDescription(), resultData.getShareCover(),
                    resultData.getShareUrl());
        } else if (v == coverImage) {
            // The play icon is visible only when the oral player is ready and paused (see its
            // listener), so the tap resumes playback and stops other audio; otherwise the tap
            // pauses.
            if (showOralPlayImage.getVisibility() == View.VISIBLE) {
                oralPlayer.setPlayWhenReady(true);
                audioPlayerHelper.stop();
            } else {
                oralPlayer.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Acts only after the video cover has been tapped. Landscape makes the status bar
        // transparent, sets fullscreen and moves the video to the root layout, and portrait
        // reverses each step.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (videoCoverImage.getVisibility() == View.GONE) {
                if (SystemBarHelper.isTintSupported()) {
                    SystemBarHelper.tintStatusBar(activity, Color.TRANSPARENT, 0f);
                }
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                enterFullscreenVideo();
            }
        } else {
            if (videoCoverImage.getVisibility() == View.GONE) {
                if (SystemBarHelper.isTintSupported()) {
                    SystemBarHelper.tintStatusBar(activity, Color.WHITE, 0f);
                }
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                exitFullscreenVideo();
            }
        }
        // The superclass is told after the layout switch has been done.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Fills the @Autowired services before any click, share or tip handler uses them.
        Router.getInstance().inject(this);

        audioPlayerHelper = new AudioPlayerHelper();
        // Both players are created per fragment here and released in onDestroyView, so
        // showLearnResult can use them without null checks.
        rawPlayer = ExoPlayerFactory.newSimpleInstance(activity);
        oralPlayer = ExoPlayerFactory.newSimpleInstance(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rawPlayer.release();
        // rawPlayer is released unconditionally, while oralPlayer is guarded.
        if (oralPlayer != null) oralPlayer.release();
        audioPlayerHelper.release();
        // videoView exists only when a type-2 result with a video URL was shown, hence the null
        // checks here and in onPause and onResume.
        if (videoView != null) {
            videoView.stop();
            videoView.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Detaching on pause pairs with resume in onResume so the video does not play in the
            // background.
            videoView.onDetach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public void hideLoading() {
        placeHolderView.hide();
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public String getVocabularyTabTitle() {
        return getString(R.string.module_lightlesson_vocabulary);
    }

    @Override
    public String getSentenceTabTitle() {
        return getString(R.string.module_lightlesson_sentence);
    }

    @Override
    public void showLearnResult(LearnResultData resultData) {
        this.resultData = resultData;
        placeHolderView.hide();
        contentScrollView.setVisibility(View.VISIBLE);

        // Both flags are read later by the star rule click, so they must be set before the user
        // can tap the link.
        ruleNeedsLogin = resultData.isRuleNeedsLogin();
        routeHome = resultData.isRouteHome();

        // stars beyond the earned count are greyed out
        for (int i = 0; i < starImages.length; i++) {
            // With a count of 1, stars at index 1 and 2 get the grey filter and index 0 stays
            // coloured. Filters are never cleared, so grey from an earlier call remains.
            if (i >= resultData.getStarCount()) {
                starImages[i].setColorFilter(ContextCompat.getColor(activity, R.color.c8));
            }
        }
        // A count of 3 selects img_light_lesson_excellent, the last entry.
        starStatusImage.setImageResource(starDrawables[resultData.getStarCount()]);

        exceedText.setText(getString(R.string.module_lightlesson_exceed_percent, resultData.getExceedPercent()));

        final String wordScore = String.valueOf(resultData.getWordScore());
        final String sentenceScore = String.valueOf(resultData.getSentenceScore());

        // Hides the speak section unless at least one item was spoken, and shows the count
        // otherwise.
        if (resultData.speakCount > 0) {
            masteredSpeakGroup.setVisibility(View.VISIBLE);
            masteredSpeakCount.setText(String.valueOf(resultData.speakCount));
        } else {
            masteredSpeakGroup.setVisibility(View.GONE);
        }
        // The word and sentence groups are only ever made visible here. The reward group is hidden
        // only when both scores are absent.
        if (resultData.hasWordScore()) {
            masteredWordGroup.setVisibility(View.VISIBLE);
            masteredWordScore.setText(wordScore);
        }

        if (resultData.hasSentenceScore()) {
            masteredSentenceGroup.setVisibility(View.VISIBLE);
            masteredSentenceScore.setText(sentenceScore);
        }

        if (!resultData.hasWordScore() && !resultData.hasSentenceScore()) {
            rewardGroup.setVisibility(View.GONE);
        }

        // A null or empty audio list hides both the grade label and the list.
        if (!FZUtils.isEmpty(resultData.getAudioList())) {
            CommonRecyclerAdapter<LearnResultAudioVH.LearnResultAudio> audioAdapter = new CommonRecyclerAdapter<LearnResultAudioVH.LearnResultAudio>(resultData.getAudioList()) {
                @Override
                public BaseViewHolder<LearnResultAudioVH.LearnResultAudio> createItemViewHolder(int viewType) {
                    return new LearnResultAudioVH(audioPlayerHelper, new LearnResultAudioVH.Callback() {
                        @Override
                        public void onAudioClicked(LearnResultAudioVH.LearnResultAudio item) {
                            // Any title other than the vocabulary tab title is tracked as a
                            // sentence clip.
                            if (getVocabularyTabTitle().equals(item.getTitle())) {
                                reportClick("听词汇");
                            } else {
                                reportClick("听句子");
                            }
                        }
                    });
                }
            };
            audioRecycleView.setLayoutManager(new LinearLayoutManager(activity));
            audioRecycleView.setAdapter(audioAdapter);
            // Nested scrolling is turned off so the list scrolls as part of the outer
            // NestedScrollView.
            audioRecycleView.setNestedScrollingEnabled(false);
        } else {
            gradeText.setVisibility(View.GONE);
            audioRecycleView.setVisibility(View.GONE);
        }

        // The result type is compared as the string "2", which selects the dubbing video section;
        // a missing URL hides that section.
        if (String.valueOf(2).equals(resultData.getResultType())) {
            if (FZUtils.isNullOrEmpty(resultData.getVideoUrl())) {
                videoGroup.setVisibility(View.GONE);
            } else {
                videoGroup.setVisibility(View.VISIBLE);
                FZVideoView.Builder builder = new FZVideoView.Builder();
                // Auto-play makes playback start as soon as setupAndPlay runs on the cover tap.
                builder.setAutoPlay(true);
                builder.setLoop(false);
                builder.setScreenType(FZMediaConstants.STATE_PREPARING);
                builder.setHideDelay(3000);
                builder.setFitsSystem(true);
                builder.setLockBack(true);
                builder.setSeekEnabled(true);
                builder.setVideoListener(new FZVideoViewListener() {
                    public void onVideoSizeChanged(int width, int height) {
                    }

                    @Override
                    public void onViewClick(View view, int whichView) {
                    }

                    @Override
                    public void onStateChanged(int newState) {
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
                // This later call overrides the setLockBack(true) above, so the built view uses
                // false.
                builder.setLockBack(false);

                // The view is created now but stays detached until the cover is tapped, so only
                // the cover image is loaded here.
                videoView = builder.build(activity);
                videoView.resetActionView();

                LoaderOptions coverOptions = Injection.createDefaultOptions();
                coverOptions.setUrl(resultData.getVideoCover());
                ImageLoader.getInstance().load(videoCoverImage, coverOptions);
            }
        }

        // The type "3" selects the oral show. A null entity leaves the section visible but
        // unfilled.
        if (String.valueOf(3).equals(resultData.getResultType())) {
            showOralInclude.setVisibility(View.VISIBLE);
            ResultShowOralEntity oralEntity = resultData.getShowOral();
            if (oralEntity != null) {
                // A video takes priority, and the picture is shown only when there is no video.
                if (!FZUtils.isNullOrEmpty(oralEntity.getVideo())) {
                    coverImage.setOnClickListener(this);
                    // Adds a listener each time this branch runs on the same player.
                    oralPlayer.addListener(new Player.EventListener() {
                        @Override
                        public void onLoadingChanged(boolean isLoading) {
                            // The buffering spinner is shown only while the player is loading.
                            playerView.setShowBuffering(isLoading
                                    ? PlayerView.SHOW_BUFFERING_WHEN_PLAYING : PlayerView.SHOW_BUFFERING_NEVER);
                        }

                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                            if (playbackState == Player.STATE_READY) {
                                // When ready, the play icon is shown only while paused, and that
                                // is the state the cover click checks.
                                showOralPlayImage.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                            } else if (playbackState == Player.STATE_ENDED) {
                                // At the end the player pauses and rewinds to 0, so the next tap
                                // replays from the start and the READY state brings the play icon
                                // back.
                                oralPlayer.setPlayWhenReady(false);
                                oralPlayer.seekTo(0);
                            }
                        }
                    });
                    // The default controls are off, so only the cover tap plays and pauses.
                    playerView.setUseController(false);
                    playerView.setPlayer(oralPlayer);
                    DefaultDataSourceFactory mdf = new DefaultDataSourceFactory(context, context.getPackageName() + "");
                    ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(mdf);
                    // The video URL goes through the cache service before parsing, so playback
                    // uses the URL the service returns.
                    ExtractorMediaSource mediaSource = factory.createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(oralEntity.getVideo())));
                    // Both flags reset position and state, so the video always starts from the
                    // beginning.
                    oralPlayer.prepare(mediaSource, true, true);
                } else if (!FZUtils.isNullOrEmpty(oralEntity.getPic())) {
                    // Picture-only case: the play icon is hidden and no click listener is set on
                    // the cover.
                    showOralPlayImage.setVisibility(View.GONE);
                    coverImage.setVisibility(View.VISIBLE);
                    LoaderOptions picOptions = new LoaderOptions();
                    picOptions.setUrl(oralEntity.getPic());
                    ImageLoader.getInstance().load(coverImage, picOptions);
                }
                englishText.setText(oralEntity.getTitle());
                // The Chinese line appears only when content is non-empty, while the title is
                // always set, even to null.
                if (!FZUtils.isNullOrEmpty(oralEntity.getContent())) {
                    chineseText.setVisibility(View.VISIBLE);
                    chineseText.setText(oralEntity.getContent());
                }
                // The dialogue list is built from the entity's dialog items (see initDialogue).
                initDialogue(oralEntity.getDialog());
            }
        }
        // Both share buttons read this tag in onClick, so sharing uses the result passed to this
        // call.
        showOffText.setTag(resultData);
        rightTitleView.setTag(resultData);
        rightTitleView.setVisibility(View.VISIBLE);


        // The result sound restarts on every call.
        playResultAudio();
    }

    @Override
    public void showTip(ShowTipEntity showTipEntity) {
        // The tip shows only when the coupon flag is set and there is a pop image; exposure is
        // tracked before the dialog's own shouldShow check.
        if (showTipEntity.isShowCoupon() && !FZUtils.isNullOrEmpty(showTipEntity.getPopPic())) {
            reportCouponReminder("曝光");
            CenterPopDialog centerPopDialog = new CenterPopDialog(context, showTipEntity, new CenterPopDialog.OnClickListener() {
                @Override
                public void onConfirm(ShowTipEntity popBean) {
                    // Confirming opens the popup's link through the lesson dependence and then
                    // tracks the click.
                    mDependence.openCourse(context, popBean.getPopLink());
                    reportCouponReminder("点击");
                }
            });
            if(centerPopDialog.shouldShow()){
                centerPopDialog.show();
            }
        }
    }

    /**
     * Builds one ShareEntity from the four arguments, and every share channel tracks a
     * LearningOutcomes_Sharing event with its channel label.
     */
    private void showShareDialog(final String title, final String description, final String cover, final String url) {

        ShareEntity shareEntity = new ShareEntity();
        shareEntity.title = title;
        shareEntity.summary = description;
        shareEntity.targetUrl = url;
        shareEntity.imageUrl = cover;

        ShareDialog shareDialog = new ShareDialog(activity, new ShareDialog.ShareListener() {
            @Override
            public void onItemSelected(ShareDialog.ShareItem item) {
                System.out.println("");
                String platform = "";
                // channel id passed to ShareProxy; non-positive means no third-party share
                int shareType = -1;
                Map<String, Object> eventParams = new HashMap<>();
                // Each third-party channel sets a positive type, for example WECHAT is 3. GROUP
                // keeps -1 and opens the in-app report instead.
                switch (item) {
                    case FRIENDS:
                        platform = "朋友圈";
                        shareType = 4;
                        break;
                    case WECHAT:
                        platform = "微信好友";
                        shareType = 3;
                        break;
                    case QQ:
                        platform = "QQ";
                        shareType = 1;
                        break;
                    case QZONE:
                        platform = "QQ空间";
                        shareType = 2;
                        break;
                    case WEIBO:
                        platform = "微博";
                        shareType = 5;
                        break;
                    case GROUP:
                        platform = "小组";
                        mDependence.openReport(activity, title, description, url, cover);
                        break;
                }
                eventParams.put("Share_Channel", platform);
                // Third-party shares record the Succeess flag from the callback: false on error or
                // cancel, true on success.
                if (shareType > 0) {
                    ShareProxy.getInstance().share(activity, shareType, shareEntity, new ToastShareCallback(activity) {
                        @Override
                        public void onError(String code, String error) {
                            super.onError(code, error);
                            eventParams.put("Succeess", false);
                            mTrackService.trackEvent("LearningOutcomes_Sharing", eventParams);
                        }

                        @Override
                        public void onCancel() {
                            super.onCancel();
                            eventParams.put("Succeess", false);
                            mTrackService.trackEvent("LearningOutcomes_Sharing", eventParams);
                        }

                        @Override
                        public void onSuccess() {
                            super.onSuccess();
                            eventParams.put("Succeess", true);
                            mTrackService.trackEvent("LearningOutcomes_Sharing", eventParams);
                        }
                    });
                } else {
                    // The group path has no callback, so it records success right away.
                    eventParams.put("Succeess", true);
                    mTrackService.trackEvent("LearningOutcomes_Sharing", eventParams);
                }
            }
        });

        // Adding the items in this order sets their order in the dialog.
        shareDialog.addItem(ShareDialog.ShareItem.WECHAT).addItem(ShareDialog.ShareItem.FRIENDS)
                .addItem(ShareDialog.ShareItem.QQ).addItem(ShareDialog.ShareItem.QZONE)
                .addItem(ShareDialog.ShareItem.WEIBO).addItem(ShareDialog.ShareItem.GROUP);

        shareDialog.show();
    }

    /**
     * Each click event carries the location label plus the presenter's class and course ids.
     */
    private void reportClick(String clickLocation) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("click_location", clickLocation);
        maps.put("light_class_id", presenter.getClassId());
        maps.put("light_course_id", presenter.getCourseId());
        mTrackService.trackEvent("light_course_class_report_click", maps);
    }

    /**
     * The event key "nterbehavior" carries the exposure or click label with the course id.
     */
    private void reportCouponReminder(String interbehavior) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("nterbehavior", interbehavior);
        maps.put("light_course_id", presenter.getCourseId());
        mTrackService.trackEvent("light_course_class_report_coupon_reminder", maps);
    }

    /**
     * Builds a rawresource URI from the resource id so ExoPlayer plays the sound bundled in the
     * app's raw resources.
     */
    private void playResultAudio() {
        String userAgent = activity.getPackageName() + "";
        DefaultDataSourceFactory mdf = new DefaultDataSourceFactory(activity, userAgent);
        ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(mdf);
        final ExtractorMediaSource mediaSource = factory.createMediaSource(Uri.parse(("rawresource:///" + R.raw.lightlesson_learn_result)));
        // Preparing with both reset flags and then playing starts the sound from the beginning
        // each time.
        rawPlayer.prepare(mediaSource, true, true);
        rawPlayer.setPlayWhenReady(true);
    }

    private void initDialogue(List<Object> entities) {
        // Teacher entities use view type 1 and user entities type 2, each with its own holder
        // sharing audioPlayerHelper.
        dialogueAdapter = new CommonRecyclerAdapter<Object>(entities) {
            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {

                switch (viewType) {
                    case 1:
                        return new TeachAudioViewHolder(audioPlayerHelper, new TeachAudioViewHolder.Callback() {
                            @Override
                            public void onFinished(TeachAudioEntity entity) {
                                // Teacher and user clips both report the same location when they
                                // finish.
                                reportClick("口语秀场");
                            }
                        }, false);
                    case 2:
                        return new UserAudioViewHolder(audioPlayerHelper, new UserAudioViewHolder.Callback() {
                            @Override
                            public void onFinished(UserAudioEntity entity) {
                                reportClick("口语秀场");
                            }
                        }, true);
                }
                // Any other item type gets an ErrorViewHolder.
                return new ErrorViewHolder<>();
            }

            @Override
            public int getItemViewType(int position) {
                Object obj = getItem(position);
                if (obj instanceof TeachAudioEntity) {
                    return 1;
                } else if (obj instanceof UserAudioEntity) {
                    return 2;
                }
                return super.getItemViewType(position);
            }
        };

        dialogueAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });

        dialogueRecycleView.setLayoutManager(new LinearLayoutManager(activity));
        dialogueRecycleView.setAdapter(dialogueAdapter);
    }

    /**
     * Pauses the video, moves it from the inline container into the root layout at full size,
     * hides the content, and restarts it after 1000 ms.
     */
    private void enterFullscreenVideo() {
        if (videoView != null) {
            hideToolbar();
            videoView.pause();
            videoContainer.removeView(videoView);
            rootLayout.addView(videoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            contentScrollView.setVisibility(View.GONE);
            videoContainer.postDelayed(() -> videoView.start(true), 1000);
        }
    }

    /**
     * Reverses enterFullscreenVideo by moving the view back inline and showing the content, with
     * the same delayed restart.
     */
    private void exitFullscreenVideo() {
        if (videoView != null) {
            showToolbar();
            videoView.pause();
            rootLayout.removeView(videoView);
            videoContainer.addView(videoView);
            contentScrollView.setVisibility(View.VISIBLE);
            videoContainer.postDelayed(() -> videoView.start(true), 1000);
        }
    }
}
