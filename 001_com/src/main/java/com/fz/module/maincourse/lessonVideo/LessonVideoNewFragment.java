/*
 * Plays one lesson video in an ExoPlayer with optional two-line subtitles, a three-level sharpness
 * switch, and progress and completion reporting to the presenter. The presenter hands over a
 * LessonDetail through showLessonDetail, which sets up the sharpness and subtitle controls and
 * calls startPlayback. That attaches the player, prepares the media and starts a one-second ticker
 * that reports the position and pushes forward the furthest watched point on the time bar. Player
 * callbacks drive the screen: the first READY state restores the saved position and ENDED opens
 * the end-of-video flow. Leaving goes through confirmExit and finish, which report completion, the
 * tick count and progress before closing the activity.
 */
package com.fz.module.maincourse.lessonVideo;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.imageloader.DownloadListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.imageloader.With;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.IPlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.maincourse.DataInjection;
import com.fz.module.maincourse.Injection;
import com.fz.module.maincourse.MainCourseConfig;
import com.fz.module.maincourse.MainCourseRouter;
import com.fz.module.maincourse.R;
import com.fz.module.maincourse.data.source.local.MainCourseSp;
import com.fz.module.maincourse.lessonTest.MainCourseOverDialog;
import com.fz.module.maincourse.lessonTest.SoundHelper;
import com.fz.module.maincourse.utils.DoubleClickListener;
import com.fz.module.service.event.EventNetwork;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives player callbacks only while registered: startPlayback and onResume add it as a
 * listener, and onPause removes it.
 */
public class LessonVideoNewFragment extends MvpFragment<LessonVideoContract.Presenter> implements LessonVideoContract.View,
        Player.EventListener, View.OnClickListener {
    private static final String TAG = LessonVideoNewFragment.class.getSimpleName();

    private ViewGroup rootLayout;
    private PlayerView playerView;
    private ImageView coverImage;
    private ImageView playPauseImage;
    private TextView previewTimeText;
    private TextView normalText;
    private TextView highText;
    private TextView superText;
    private TextView englishSubtitleText;
    private TextView chineseSubtitleText;
    private TextView titleText;
    private ImageView backImage;
    private ImageView loadingBackImage;
    private TextView subtitleButton;
    private TextView sharpnessText;
    private View sharpnessLayout;

    private LessonDetail lessonDetail;
    /**
     * The same index selects the label here and the URL in getVideoUrlList() in
     * prepareMediaSource, so both must use the same order.
     */
    private TextView[] sharpnessTexts = new TextView[3];
    /**
     * Starts at 0, which matches the "all" option that the subtitle popup selects when it is first
     * built.
     */
    private int subtitleMode = 0;
    /**
     * Starts at 1 because showLessonDetail may hide options 0 and 2 but never option 1.
     */
    private int sharpnessIndex = 1;
    private SimpleExoPlayer player;
    /**
     * Set on the first READY state so the saved position is restored only once. Later re-prepares,
     * after a sharpness change, keep the current position instead.
     */
    private boolean positionRestored;
    private VideoTimeBar progressBar;
    private View previewMaskView;
    /**
     * Once set by showOverDialog, isCompleted returns true whatever the position is.
     */
    private boolean videoOver;
    private IPlaceHolderView placeHolderView;
    private Disposable progressDisposable;
    /**
     * Counts the one-second ticks on which the position differed from the previous tick (see
     * trackSeek). It is reported in finish and in the trial tracking in onDestroyView.
     */
    private int seekCount;
    private long lastPosition;
    private PopupWindow subtitlePopup;
    /**
     * Computed once, when the popup is first built, and reused for every later show.
     */
    private int popupX;
    private int popupY;

    /**
     * The injector shown assigns these fields directly from the same package, so they must not
     * become private.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public void showLoading() {
        placeHolderView.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_maincourse_fragment_main_course_lesson_new;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        hideToolbar();
        rootLayout = rootView.findViewById(R.id.layout_root);
        playerView = rootView.findViewById(R.id.player_view);
        coverImage = rootView.findViewById(R.id.img_cover);
        playPauseImage = rootView.findViewById(R.id.img_play_pause);
        previewTimeText = rootView.findViewById(R.id.tv_video_preview_time);
        normalText = rootView.findViewById(R.id.tv_video_normal);
        highText = rootView.findViewById(R.id.tv_video_high);
        superText = rootView.findViewById(R.id.tv_video_super);
        englishSubtitleText = rootView.findViewById(R.id.tv_subtitle_english);
        chineseSubtitleText = rootView.findViewById(R.id.tv_subtitle_chinese);
        titleText = rootView.findViewById(R.id.tv_video_title);
        backImage = rootView.findViewById(R.id.img_back);
        subtitleButton = rootView.findViewById(R.id.tv_subtitle);
        sharpnessText = rootView.findViewById(R.id.tv_video_sharpness);
        sharpnessLayout = rootView.findViewById(R.id.layout_video_sharpness);
        loadingBackImage = rootView.findViewById(R.id.img_loading_back);
        progressBar = rootView.findViewById(R.id.exo_progress);
        previewMaskView = rootView.findViewById(R.id.view_video_preview_mask);
        backImage.setOnClickListener(this);
        loadingBackImage.setOnClickListener(this);
        subtitleButton.setOnClickListener(this);
        sharpnessText.setOnClickListener(this);
        sharpnessLayout.setOnClickListener(this);
        normalText.setOnClickListener(this);
        highText.setOnClickListener(this);
        superText.setOnClickListener(this);
        playPauseImage.setOnClickListener(this);
        // The player is created here rather than with the lesson data, so the double-tap and scrub
        // handlers below can refer to it as soon as the view exists.
        player = ExoPlayerFactory.newSimpleInstance(activity);
        // A double tap toggles playWhenReady and shows the play icon only while paused. A single
        // tap does nothing here.
        playerView.setOnTouchListener(new DoubleClickListener(new DoubleClickListener.DoubleClickCallBack() {

            @Override
            public void onDoubleClick() {
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    playPauseImage.setVisibility(View.VISIBLE);
                } else {
                    player.setPlayWhenReady(true);
                    playPauseImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSingleClick() {

            }
        }));
        progressBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                // Playback pauses during the drag so the video does not move under the preview.
                // The time label and mask are visible only while dragging.
                player.setPlayWhenReady(false);
                previewTimeText.setVisibility(View.VISIBLE);
                previewMaskView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                previewTimeText.setText(formatTime(position));
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                // The seek happens only on release; moving the thumb only updates the preview
                // label.
                player.seekTo(position);
                player.setPlayWhenReady(true);
                playerView.hideController();
                previewTimeText.setVisibility(View.GONE);
                previewMaskView.setVisibility(View.GONE);
            }
        });
        // This order (normal, high, super) defines the meaning of sharpnessIndex used in onClick,
        // updateSharpnessSelection and prepareMediaSource.
        sharpnessTexts[0] = normalText;
        sharpnessTexts[1] = highText;
        sharpnessTexts[2] = superText;
        placeHolderView = Injection.createPlaceHolderView(activity, presenter);
        rootLayout.addView(placeHolderView.getView());
        // The placeholder view was just added above everything else, so the loading back button is
        // raised again to stay tappable while loading or showing an error.
        loadingBackImage.bringToFront();
    }

    @Override
    public void onClick(View v) {
        // Both back buttons take the same path, so a partly watched video is always confirmed
        // before the screen closes.
        if (backImage == v || loadingBackImage == v) {
            confirmExit();
        } else if (subtitleButton == v) {
            showSubtitlePopup();
        } else if (sharpnessText == v) {
            showSharpnessPanel();
        } else if (sharpnessLayout == v) {
            hideSharpnessPanel();
        } else if (normalText == v) {
            // Each option stores its index, closes the panel, updates the labels and re-prepares
            // from the matching URL. Because prepareMediaSource passes resetPosition false,
            // playback continues from the same position.
            sharpnessIndex = 0;
            hideSharpnessPanel();
            updateSharpnessSelection();
            prepareMediaSource(lessonDetail);
        } else if (highText == v) {
            sharpnessIndex = 1;
            hideSharpnessPanel();
            updateSharpnessSelection();
            prepareMediaSource(lessonDetail);
        } else if (superText == v) {
            sharpnessIndex = 2;
            hideSharpnessPanel();
            updateSharpnessSelection();
            prepareMediaSource(lessonDetail);
        } else if (playPauseImage == v) {
            // The play icon is only visible while paused, so tapping it resumes playback and hides
            // it.
            playPauseImage.setVisibility(View.GONE);
            player.setPlayWhenReady(true);
        }
    }

    public void confirmExit() {
        // Below 90% of the duration, and before the end, the player pauses and a dialog asks
        // first. The right button resumes and the left button runs finish. At or beyond that
        // point, finish runs at once.
        if (!isCompleted(player.getCurrentPosition())) {
            player.setPlayWhenReady(false);
            MainCourseOverDialog overDialog = new MainCourseOverDialog(activity);
            overDialog.setContent(getResources().getString(R.string.module_maincourse_test_back));
            overDialog.setRightButtonText(getResources().getString(R.string.module_maincourse_continue));
            overDialog.setShowStars(false);
            overDialog.setListener(new MainCourseOverDialog.mainCourseOverListener() {
                @Override
                public void onRightClick() {
                    overDialog.dismiss();
                    player.setPlayWhenReady(true);
                }

                @Override
                public void onLeftClick() {
                    overDialog.dismiss();
                    finish();
                }
            });
            overDialog.show();
        } else {
            finish();
        }
    }

    public void finish() {
        // The duration is positive only once the media is loaded. Before that nothing is reported
        // and the activity just closes.
        if (player.getDuration() > 0) {
            boolean completed = isCompleted(player.getCurrentPosition());
            // Integer percentage, truncated: 300000 ms of a 600000 ms video gives 50.
            long percent = player.getCurrentPosition() * 100 / player.getDuration();
            if (completed) {
                presenter.completeLesson();
            }
            // The result and the progress are submitted whether or not the lesson counts as
            // completed. completeLesson is added only when it does.
            presenter.submitLessonResult(seekCount);
            presenter.saveProgress(player.getCurrentPosition(), percent, completed);
        }
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the next lines, which already read mCompatService.
        Router.getInstance().inject(this);
        // Registers for EventNetwork delivery to onEvent on the main thread.
        EventBus.getDefault().register(this);
        SoundHelper.getInstance().loadSounds(activity);
        if (!FZUtils.isEmulator(activity) && mCompatService.isNightMode() && mCompatService.isPlaying()) {
            Toast toast = Toast.makeText(activity, R.string.module_maincourse_change_to_not_wifi, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        SoundHelper.getInstance().release();
        // The player exists after initView. It is stopped and released here together with the
        // ticker so that no tick touches a released player.
        if (player != null) {
            player.stop();
            player.release();
        }
        if (progressDisposable != null) {
            progressDisposable.dispose();
        }
        // try_in becomes true once seekCount reaches 300 (300 / 60 = 5). With seekCount 299 it is
        // false, since 299 / 60 is 4.
        if (presenter.isTrial() && !presenter.canSeek()) {
            Map<String, Object> map = new HashMap<>();
            map.put("try_in", seekCount / 60 >= 5);
            mTrackService.track("try_watching_main_course_click", map);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventNetwork event) {
        // Only when mCompatService reports night mode does a network change show a centred toast,
        // chosen by event.isAvailable.
        if (mCompatService.isNightMode()) {
            if (!event.isAvailable) {
                Toast toast = Toast.makeText(activity, R.string.module_maincourse_change_to_not_wifi, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                Toast toast = Toast.makeText(activity, R.string.module_maincourse_change_to_wifi, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        FZLogger.debug(TAG, "onLoadingChanged isLoading = " + isLoading);
        // The buffering spinner appears only while the player is loading and is turned off
        // otherwise.
        playerView.setShowBuffering(isLoading ? PlayerView.SHOW_BUFFERING_WHEN_PLAYING : PlayerView.SHOW_BUFFERING_NEVER);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            // Removing the listener keeps state callbacks such as ENDED from opening dialogs while
            // the fragment is paused. onResume adds it back.
            player.removeListener(this);
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The error is sent to tracking and the placeholder switches to its error state, which
        // covers the player.
        mTrackService.trackError(error);
        showError();
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        FZLogger.debug(TAG, "onPlayerStateChanged playWhenReady = " + playWhenReady + " playbackState = " + playbackState);
        // ENDED starts the end-of-video flow. READY removes the cover, the loading back button and
        // the placeholder.
        if (playbackState == Player.STATE_ENDED) {
            showOverDialog();
        } else if (playbackState == Player.STATE_READY) {
            // Seeking needs the media duration, which is known by READY. The flag limits the
            // restore to the first READY.
            if (!positionRestored) {
                positionRestored = true;
                seekToLastPosition();
            }
            coverImage.setVisibility(View.GONE);
            loadingBackImage.setVisibility(View.GONE);
            placeHolderView.hide();
            // The play icon mirrors playWhenReady, so a READY state after a pause shows it again.
            playPauseImage.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.addListener(this);
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void showToast(String message) {
        // Messages appear only when MainCourseConfig.enabled is set; otherwise they are dropped.
        if (MainCourseConfig.enabled) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void preloadImages(List<String> images) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        With with = new With(activity);
        // Each URL is downloaded through the image loader ahead of use. The downloaded file passed
        // to the callback is not used.
        for (String image : images) {
            imageLoader.download(with, image, new DownloadListener() {
                @Override
                public void onDownloaded(File file) {
                }
            });
        }
    }

    @Override
    public void showCover(String cover) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // If loading fails, the course background drawable is shown in place of the cover.
        options.setErrorResId(R.drawable.course_img_bg);
        options.setUrl(presenter.getCover());
        imageLoader.load(coverImage, options);
    }

    @Override
    public void showLessonDetail(LessonDetail lessonDetail) {
        // The background is set to opaque black so the letterboxed area around the video is dark
        // once details arrive.
        rootLayout.setBackgroundColor(0xFF000000);
        // Kept so sharpness changes can re-prepare from the same detail, and so showOverDialog can
        // read its id.
        this.lessonDetail = lessonDetail;
        titleText.setText(lessonDetail.getTitle());
        // The subtitle button stays hidden unless the lesson has a subtitle file. The current mode
        // is applied before the button is shown.
        if (lessonDetail.isHaveSubtitleFile()) {
            setSubtitleMode(subtitleMode);
            subtitleButton.setVisibility(View.VISIBLE);
        }
        // Normal and super are hidden when the lesson lacks them. High, at index 1, is always
        // offered, which is why sharpnessIndex starts there.
        sharpnessTexts[0].setVisibility(lessonDetail.haveNormalVideo() ? View.VISIBLE : View.GONE);
        sharpnessTexts[2].setVisibility(lessonDetail.haveSuperVideo() ? View.VISIBLE : View.GONE);
        updateSharpnessSelection();
        // Selection labels are updated before playback starts, so the button text matches the URL
        // that prepareMediaSource picks.
        startPlayback(lessonDetail);
    }

    @Override
    public void goToExercises(List<LessonDetail.Exercises> exercisesList, String mainCourseID, String unitID, String lessonID, int start, int end) {
        MainCourseRouter.openLessonTestRange(mainCourseID, unitID, lessonID, start, end, exercisesList);
    }

    private void startPlayback(LessonDetail lessonDetail) {
        // Seeds the time bar's furthest-watched mark from the presenter. The ticker below only
        // moves it forward.
        progressBar.setMaxBufferedPosition(presenter.getPlayPosition());
        player.addListener(this);
        if (mCompatService.isLoggedIn()) {
            player.setPlayWhenReady(FZUtils.isEmulator(activity));
        } else {
            player.setPlayWhenReady(true);
        }
        // A TextOutput is added only when there is a subtitle file. Cues then go to the two custom
        // TextViews instead of the player's own subtitle view.
        if (lessonDetail.isHaveSubtitleFile()) {
            player.addTextOutput(new TextOutput() {
                @Override
                public void onCues(List<Cue> cues) {
                    // Only the first cue is used. "Hello\nworld" splits into two lines, giving
                    // "Hello" on top and "world" below. Any other line count puts the whole text
                    // in the top view and clears the bottom one. An empty cue list clears both.
                    if (cues.size() > 0) {
                        String text = cues.get(0).text.toString();
                        String[] lines = text.split("\n");
                        if (lines.length == 2) {
                            englishSubtitleText.setText(lines[0]);
                            chineseSubtitleText.setText(lines[1]);
                        } else {
                            englishSubtitleText.setText(text);
                            chineseSubtitleText.setText("");
                        }
                    } else {
                        englishSubtitleText.setText("");
                        chineseSubtitleText.setText("");
                    }
                }
            });
        }
        playerView.setPlayer(player);
        // The built-in subtitle view is hidden so only the two custom TextViews display cue text.
        playerView.getSubtitleView().setVisibility(View.GONE);
        playerView.showController();
        // Preparing comes after setPlayer and the listener registration, so the first state
        // changes already reach this fragment.
        prepareMediaSource(lessonDetail);
        // ticks once per second to report the playback position
        progressDisposable = Flowable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        trackSeek();
                        presenter.onProgress(player.getCurrentPosition());
                        // The mark only moves forward. A position past the furthest watched point
                        // becomes the new furthest point in the presenter and on the time bar,
                        // while seeking back leaves it unchanged.
                        if (player.getCurrentPosition() > progressBar.getMaxBufferedPosition()) {
                            presenter.setPlayPosition((int) player.getCurrentPosition());
                            progressBar.setMaxBufferedPosition(player.getCurrentPosition());
                            progressBar.setBufferedPosition(player.getCurrentPosition());
                        }
                    }
                }).doOnError(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }).subscribe();
    }

    private void showOverDialog() {
        // Set before anything else, so finish (reached by either branch) reports the lesson as
        // completed.
        videoOver = true;
        // When the stored poster flag for this lesson is true, it is cleared first, so the poster
        // opens at most once per setting of the flag. The screen then closes without the dialog.
        if (MainCourseSp.getInstance().isPosterShown(lessonDetail.getId())) {
            MainCourseSp.getInstance().savePosterShown(false, lessonDetail.getId());
            MainCourseRouter.openPoster(presenter.getMainCourseId(), lessonDetail.getId(), presenter.getType(), presenter.canSeek(), activity);
            finish();
        } else {
            // Otherwise a star animation runs and a dialog offers replay on the right or leaving
            // on the left, with the finish sound.
            new HealthSignInStarAnimView(activity).startAnimation();
            MainCourseOverDialog overDialog = new MainCourseOverDialog(activity);
            overDialog.setShowStars(true);
            overDialog.setContent(getResources().getString(R.string.module_maincourse_video_over));
            overDialog.setRightButtonText(getResources().getString(R.string.module_maincourse_review_video));
            overDialog.setShowStars(true);
            overDialog.setListener(new MainCourseOverDialog.mainCourseOverListener() {
                @Override
                public void onRightClick() {
                    overDialog.dismiss();
                    // Replay seeks to 0 and resumes. videoOver stays true, so a later exit still
                    // counts as completed.
                    player.seekTo(0);
                    player.setPlayWhenReady(true);
                }

                @Override
                public void onLeftClick() {
                    overDialog.dismiss();
                    finish();
                }
            });
            overDialog.show();
            SoundHelper.getInstance().playFinish();
        }
    }

    private void prepareMediaSource(LessonDetail lessonDetail) {
        // The app package name serves as the user agent string for HTTP requests.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(activity, "" + activity.getPackageName());
        ExtractorMediaSource.Factory factory = new ExtractorMediaSource.Factory(dataSourceFactory);
        // The URL at sharpnessIndex passes through the cache service before parsing. The list must
        // have an entry at that index, or get throws.
        ExtractorMediaSource videoSource = factory.createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(lessonDetail.getVideoUrlList().get(sharpnessIndex))));
        // Describes the side-loaded subtitle track as SubRip text, so the player parses the
        // subtitle file in that format.
        Format format = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP, 1, null);
        if (lessonDetail.isHaveSubtitleFile()) {
            SingleSampleMediaSource subtitleSource = new SingleSampleMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(lessonDetail.getSubtitleFile()), format, C.TIME_UNSET);
            // Merging plays video and subtitle as one source with a shared timeline, so cues line
            // up with the video position.
            MergingMediaSource mergedSource = new MergingMediaSource(videoSource, subtitleSource);
            // resetPosition and resetState are both false. Re-preparing after a sharpness change
            // therefore keeps the current position.
            player.prepare(mergedSource, false, false);
        } else {
            player.prepare(videoSource, false, false);
        }
    }

    private void showSharpnessPanel() {
        // The panel is placed 300dp to the right first, then slides to x = 0 over 300 ms.
        sharpnessLayout.setX(FZUtils.dpToPx(activity, 300));
        sharpnessLayout.setVisibility(View.VISIBLE);
        // setListener(null) clears the listener left by hideSharpnessPanel on this animator.
        // Otherwise its onAnimationEnd would hide the panel again as soon as this slide-in
        // finishes.
        sharpnessLayout.animate().x(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(300)
                .setListener(null)
                .start();
        playerView.hideController();
    }

    private void hideSharpnessPanel() {
        // The panel slides back out to 300dp and becomes GONE only when the animation ends, so it
        // stays visible while moving.
        sharpnessLayout.animate().x(FZUtils.dpToPx(activity, 300))
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        sharpnessLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                })
                .start();
    }

    private void updateSharpnessSelection() {
        // Only the option at sharpnessIndex is selected. Its label text is then copied to the
        // sharpness button.
        for (int i = 0; i < sharpnessTexts.length; i++) {
            sharpnessTexts[i].setSelected(sharpnessIndex == i);
        }
        sharpnessText.setText(sharpnessTexts[sharpnessIndex].getText());
    }

    private void showSubtitlePopup() {
        // The popup and its position are built lazily on the first show and reused afterwards,
        // keeping the chosen option selected between shows.
        if (subtitlePopup == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View popupMenu = inflater.inflate(R.layout.module_maincourse_popup_subtitle, rootLayout, false);
            subtitlePopup = new PopupWindow(popupMenu,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, true);
            final TextView closeText = popupMenu.findViewById(R.id.tv_close_subtitle);
            final TextView englishText = popupMenu.findViewById(R.id.tv_english_subtitle);
            final TextView allText = popupMenu.findViewById(R.id.tv_all_subtitle);
            allText.setSelected(true);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is exclusive: only the tapped option stays selected. The mode then
                    // follows: close is 2, English is 1, and all is 0.
                    closeText.setSelected(closeText == v);
                    englishText.setSelected(englishText == v);
                    allText.setSelected(allText == v);
                    subtitlePopup.dismiss();
                    if (closeText.isSelected()) {
                        subtitleMode = 2;
                    } else if (englishText.isSelected()) {
                        subtitleMode = 1;
                    } else {
                        subtitleMode = 0;
                    }
                    setSubtitleMode(subtitleMode);
                }
            };
            closeText.setOnClickListener(listener);
            englishText.setOnClickListener(listener);
            allText.setOnClickListener(listener);
            subtitlePopup.setBackgroundDrawable(new ColorDrawable());

            int[] location = new int[2];
            subtitleButton.getLocationOnScreen(location);
            popupMenu.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int popupWidth = popupMenu.getMeasuredWidth();
            // Places the popup to the left of the subtitle button with a 7dp gap. For example, a
            // button at x = 1500px, a popup 300px wide and 7dp = 21px give 1179px. The y position
            // is a fixed 60dp from the top.
            popupX = location[0] - popupWidth - FZUtils.dpToPx(activity, 7);
            popupY = FZUtils.dpToPx(activity, 60);
        }
        subtitlePopup.showAtLocation(subtitleButton, Gravity.NO_GRAVITY, popupX, popupY);
        // While the popup is open, touches hide the player controller. The dismiss listener turns
        // that off again when the popup closes.
        playerView.setControllerHideOnTouch(true);
        subtitlePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                playerView.setControllerHideOnTouch(false);
            }
        });
    }

    // 0: both subtitles, 1: English only, 2: none
    private void setSubtitleMode(int subtitleMode) {
        // INVISIBLE rather than GONE keeps the two subtitle lines in their layout positions when
        // one is hidden.
        chineseSubtitleText.setVisibility(subtitleMode == 0 ? View.VISIBLE : View.INVISIBLE);
        englishSubtitleText.setVisibility(subtitleMode == 1 || this.subtitleMode == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void seekToLastPosition() {
        // Restarts from 0 when the saved value is within 3000 ms of the duration. For example,
        // 598500 against 600000 differs by 1500, so playback starts over instead of ending at
        // once.
        int position = presenter.getDuration();
        if (Math.abs(position - player.getDuration()) <= 3000) {
            position = 0;
        }
        // For a completed lesson, the whole time bar is marked as watched.
        if (presenter.isCompleted()) {
            progressBar.setMaxBufferedPosition(player.getDuration());
            progressBar.setBufferedPosition(player.getDuration());
        }
        player.seekTo(position);
        if (FZUtils.isEmulator(activity) && position > 0) {
            Toast.makeText(activity, getString(R.string.module_maincourse_last_video_position, formatTime(position)), Toast.LENGTH_SHORT).show();
        }
    }

    private void trackSeek() {
        // Any change of position between ticks counts, whether from normal playback or a seek. A
        // paused player adds nothing.
        if (lastPosition != player.getCurrentPosition()) {
            seekCount++;
        }
        lastPosition = player.getCurrentPosition();
    }

    private String formatTime(long timeMs) {
        StringBuilder builder = new StringBuilder();
        Formatter formatter = new Formatter(builder, Locale.getDefault());
        // Truncates to whole seconds. For example, 3725000 ms gives 1 hour, 2 minutes and 5
        // seconds, formatted "1:02:05", while 65000 ms gives "01:05" with no hour field.
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        builder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    // the video counts as finished once it ended or 90% has been reached
    private boolean isCompleted(long currentPosition) {
        // With a 600000 ms duration, any position from 540000 ms counts as completed, as does
        // anything after the video has ended.
        return videoOver || (currentPosition >= player.getDuration() * 0.9f);
    }

}
