/*
 * Plays a course video in a teaching mode that draws its own clickable English subtitle and an
 * optional second subtitle line, or shows a purchase or VIP panel when the loaded detail does not
 * allow playback. fetchDetail(videoId) on the view model feeds bindDetail through LiveData, and
 * bindDetail either prepares a looping merge of the video and a local SRT file or reveals one
 * paywall group. Subtitle cues come in through a TextOutput, are split into lines and turned into
 * per-word ClickableSpans. A tap on a word pauses the video, slides in a word panel, requests a
 * translation and plays the word's sound through a second player. In FULL mode the video plays
 * straight through, while in ONE mode a 20 ms timer pauses at the end of the sentence at
 * currentIndex, and the sentence buttons and horizontal flings move that index. Actions that leave
 * for login, purchase or VIP pages set needRefresh so the next onResume fetches the detail again.
 */
package com.fz.module.dub.originalVideo.teach;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.lib.base.activity.BaseActivity;
import com.fz.lib.ui.refreshview.LoadingState;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.ui.viewHelper.SystemBarHelper;
import com.fz.lib.ui.widget.WaitDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.DataInjection;
import com.fz.module.dub.DubDependence;
import com.fz.module.dub.DubGlobalData;
import com.fz.module.dub.R;
import com.fz.module.dub.ViewModelFactory;
import com.fz.module.dub.common.DubException;
import com.fz.module.dub.common.event.EventFinishOriginalVideo;
import com.fz.module.dub.data.entity.CourseDetailEntity;
import com.fz.module.dub.data.entity.TranslateWordEntity;
import com.fz.module.dub.data.source.local.DubSp;
import com.fz.module.dub.databinding.ModuleDubActivityTeachVideoBinding;
import com.fz.module.dub.databinding.ModuleDubViewTeachVideoControlBinding;
import com.fz.module.dub.originalVideo.vh.VideoVH;
import com.fz.module.dub.service.OriginalVideoData;
import com.fz.module.dub.utils.DubUtils;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.AdJumpService;
import com.fz.module.service.service.CompatService;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.fz.module.viparea.service.VipAreaService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dubRoot/teachVideo")
public class TeachVideoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Hot-patch hook; each method first asks PatchProxy whether a patch replaces it and returns
     * early if one does.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled from the intent extra "videoId" and passed to every fetchDetail call: on create, on
     * retry, after a free receive, and on a resume that needs a refresh.
     */
    @Autowired
    String videoId;

    @Autowired(name = "/serviceMainCourse/mainCourse")
    MainCourseService mMainCourseService;
    @Autowired(name = "/serviceLightLesson/lightLesson")
    LightLessonService mLightLessonService;
    @Autowired(name = "/serviceCompat/compat")
    CompatService mCompatService;
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;
    @Autowired(name = "/serviceVipArea/vipArea")
    VipAreaService mVipAreaService;
    @Autowired(name = "/serviceAdJump/adJump")
    AdJumpService mAdJumpService;
    @Autowired(name = "/dependenceDub/Dub")
    DubDependence mDubDependence;
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;
    @Autowired(name = "/serviceTrack/track")
    TrackService mTrackService;

    /**
     * Bound to the control layout found inside playerView in onCreate, so it is null until
     * onCreate has run.
     */
    private ModuleDubViewTeachVideoControlBinding controlBinding;
    private ModuleDubActivityTeachVideoBinding activityBinding;
    private PlaceHolderView placeHolderView;
    /**
     * Source of detail, teachMode, teachLanguage, translateWord, loadingState and
     * isReceiveSuccess; the activity observes all of them in onCreate.
     */
    private TeachVideoViewModel viewModel;
    /**
     * Set only by bindDetail; the sentence navigation, the single-sentence timer and the paywall
     * clicks all read it, so they need a detail to have arrived first.
     */
    private TeachVideoDetail detail;
    /**
     * Main video player, with the subtitle track merged in.
     */
    private SimpleExoPlayer player;
    /**
     * Separate player used only for word pronunciation, so playing a word does not reset the
     * video's media source.
     */
    private SimpleExoPlayer wordPlayer;
    /**
     * Timer that polls playback position in ONE mode; it is disposed when FULL playback restarts,
     * when a new single-sentence timer starts, and in onDestroy.
     */
    private Disposable sentenceTimer;
    /**
     * Set before leaving for an outside page (purchase, VIP, course, login flow); onResume clears
     * it and refetches the detail.
     */
    private boolean needRefresh;
    /**
     * When true, the next word-span click is swallowed and the flag is cleared.
     */
    private boolean skipWordClick;
    private WaitDialog waitDialog;
    /**
     * Static, so the teach-mode toast is shown once per process and not once per activity
     * instance.
     */
    private static boolean tipShown;
    /**
     * Index into detail.getSrtList() of the sentence being played in ONE mode; the navigation
     * methods keep it between 0 and size - 1.
     */
    private int currentIndex;

    /**
     * Sends an app_page_click event whose element content is the given label, with fixed element
     * type, page and event type values.
     */
    private void trackButtonClick(String elementsContent) {
        if (PatchProxy.proxy(new Object[]{elementsContent}, this, changeQuickRedirect, false, 5392, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("elements_type", "按钮");
        params.put("elements_content", elementsContent);
        params.put("page", "视频页教学模式");
        params.put("event_type", "点击");
        mTrackService.track("app_page_click", params);
    }

    /**
     * Pauses the video before the word panel slides in; hideWordPanel is what resumes it.
     */
    private void lookUpWord(String word) {
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 5382, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        player.setPlayWhenReady(false);
        activityBinding.tvWord.setText(word);
        // The panel is shown before the translation request, and the translateWord observer fills
        // in meaning and phonetic once the result arrives; hideWordPanel cleared the previous
        // ones.
        showWordPanel();
        viewModel.translateWord(word);
        playPronunciation(word);
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    private void trackBrowseVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CourseDetailEntity courseDetail = viewModel.getCourseDetailEntity();
        // OriginalVideoData must have been set before the detail arrives, because its getters are
        // called without a null check; onDestroy clears it.
        OriginalVideoData originalVideoData = DubGlobalData.getInstance().getOriginalVideoData();
        Map<String, Object> map = new HashMap<>();
        map.put("is_teaching_mode", true);
        map.put("is_album", "" + courseDetail.isalbum);
        map.put("is_cooperate", courseDetail.isCooperation());
        map.put("album_title", courseDetail.album_title);
        map.put("video_title", courseDetail.title);
        map.put("video_id", courseDetail.id);
        // The difficulty is floored to an int, so a dif_level of 2.7 is sent as 2.
        map.put("video_difficulty", (int) Math.floor(courseDetail.dif_level));
        map.put("video_classify", courseDetail.category);
        map.put("event_attribute", courseDetail.nature);
        map.put("from", originalVideoData.getFrom());
        map.put("home_page_source", originalVideoData.getHomePageSource());
        map.put("course_list_source", originalVideoData.getCourseListSource());
        map.put("album_page_source", originalVideoData.getAlbumPageSource());
        map.put("textbook_list_from", originalVideoData.getTextbookListFrom());
        map.put("exp_id", originalVideoData.getExpId());
        map.put("is_vip", courseDetail.isVipCourse());
        map.put("is_free", !courseDetail.isNeedBuy());
        map.put("is_teaching_materials", courseDetail.isClassic());
        map.put("is_seconds", false);
        // Three-way label: a course that needs buying is tagged paid even if it is also VIP;
        // otherwise VIP courses get "VIP" and the rest get the normal label.
        map.put("album_type", courseDetail.isNeedBuy() ? "付费" : (courseDetail.isVipCourse() ? "VIP" : "普通"));
        map.put("album_classify", courseDetail.category_name);
        map.put("album_tag", courseDetail.album_tag);
        map.put("series_name", courseDetail.series_name);
        map.put("teaching_material_press", courseDetail.publish_name);
        map.put("teaching_material_grade", courseDetail.dif_volume);
        map.put("isExplain", FZUtils.isNotEmpty(courseDetail.explain));
        map.put("is_score_free", courseDetail.free_eval_time > 0);
        mTrackService.track("browse_video", map);
    }

    /**
     * A new span is created for every word, because one span object can mark only one range in a
     * Spannable.
     */
    private ClickableSpan createWordSpan() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5384, new Class[0], ClickableSpan.class);
        if (result.isSupported) {
            return (ClickableSpan) result.result;
        }
        return new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5413, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // LinkMovementMethod selects the range of the pressed span, so the selection
                // bounds mark the word that was tapped.
                TextView tv = (TextView) v;
                // A negative start means there is no selection, and an end past the text means the
                // text changed since the press; either way there is no word to read.
                if (tv.getSelectionStart() < 0 || tv.getSelectionEnd() > tv.length()) {
                    ToastUtils.show("没有找到相关单词");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                String word = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd()).toString();
                // Punctuation around the word is stripped, so a span over "Hello," looks up
                // "Hello"; text with no letters becomes null and gives the same "not found" toast.
                word = extractWord(word);
                if (TextUtils.isEmpty(word)) {
                    ToastUtils.show("没有找到相关单词");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // This check comes after the word is extracted, so a swallowed click still shows
                // the not-found toast when the text holds no word.
                if (skipWordClick) {
                    skipWordClick = false;
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                lookUpWord(word);
                trackButtonClick("单词");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 5414, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                ds.setColor(Color.WHITE);
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Clears the old phonetic and translation text so the next lookup does not briefly show stale
     * values, then slides the panel back 270 dp to the right over 300 ms.
     */
    private void hideWordPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activityBinding.tvPhonetic.setText("");
        activityBinding.tvTranslate.setText("");
        activityBinding.viewWordClick.setVisibility(View.GONE);
        // The panel is only moved off screen and stays VISIBLE; showWordPanel resets its
        // translation before animating it in again.
        activityBinding.layoutWord.animate().translationX(FZUtils.dpToPx(this, 270)).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
        // In ONE mode playback restarts at the start of the current sentence; in FULL mode it
        // resumes where lookUpWord paused it.
        if (viewModel.teachMode.getValue() == TeachMode.ONE) {
            Srt srt = detail.getSrtList().get(currentIndex);
            player.seekTo(srt.startTime);
        }
        player.setPlayWhenReady(true);
        activityBinding.playerView.hideController();
    }

    /**
     * Steps back one sentence and plays it, and the single-sentence timer then pauses at that
     * sentence's end. At index 0 only the controller is hidden. Example with three sentences: from
     * index 1 the index moves to 0 and "previous" is hidden, while "next" is shown again.
     */
    private void playPreviousSentence() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activityBinding.playerView.hideController();
        if (currentIndex > 0) {
            currentIndex--;
            Srt srt = detail.getSrtList().get(currentIndex);
            player.seekTo(srt.startTime);
            player.setPlayWhenReady(true);
            if (currentIndex == 0) {
                activityBinding.tvLastSentence.setVisibility(View.GONE);
            }
            activityBinding.tvNextSentence.setVisibility(View.VISIBLE);
            trackButtonClick("上一句");
        }
    }

    /**
     * Steps forward one sentence. Example with three sentences: from index 1 it moves to 2, which
     * is size - 1, so "next" is hidden; at index 2 nothing but hiding the controller happens.
     */
    private void playNextSentence() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activityBinding.playerView.hideController();
        if (currentIndex < detail.getSrtList().size() - 1) {
            currentIndex++;
            Srt srt = detail.getSrtList().get(currentIndex);
            player.seekTo(srt.startTime);
            player.setPlayWhenReady(true);
            if (currentIndex == detail.getSrtList().size() - 1) {
                activityBinding.tvNextSentence.setVisibility(View.GONE);
            }
            activityBinding.tvLastSentence.setVisibility(View.VISIBLE);
            trackButtonClick("下一句");
        }
    }

    /**
     * Stops the single-sentence timer first; otherwise it would keep pausing the video as soon as
     * the position left the current sentence.
     */
    private void restartFullPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5379, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (sentenceTimer != null) {
            sentenceTimer.dispose();
        }
        player.seekTo(0);
        player.setPlayWhenReady(true);
    }

    /**
     * Starts ONE mode at the first sentence and replaces any running timer, so only one position
     * poller exists at a time.
     */
    private void playSingleSentence() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5378, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        currentIndex = 0;
        Srt srt = detail.getSrtList().get(currentIndex);
        player.seekTo(srt.startTime);
        player.setPlayWhenReady(true);
        if (sentenceTimer != null) {
            sentenceTimer.dispose();
        }
        // Every 20 ms on the main scheduler the position is checked against the sentence at
        // currentIndex. Example: for a sentence from 1000 to 3500 ms, a position of 3520 pauses
        // the player. The timer reads currentIndex on each tick, so next and previous switch the
        // sentence it watches without restarting it.
        sentenceTimer = Flowable.interval(20, TimeUnit.MILLISECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().ioScheduler())
                .observeOn(DataInjection.provideSchedulerProvider().mainScheduler())
                .doOnNext((Long aLong) -> {
                    if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 5394, new Class[]{Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Srt currentSrt = detail.getSrtList().get(currentIndex);
                    // Inside the half-open range from startTime up to endTime playback continues;
                    // at or after endTime, or before startTime, it is paused.
                    if (player.getCurrentPosition() < currentSrt.endTime && player.getCurrentPosition() >= currentSrt.startTime) {
                        return;
                    }
                    player.setPlayWhenReady(false);
                })
                .subscribe();
    }

    /**
     * Trims every non-letter character from both ends and keeps the inner text as it is. Examples:
     * "\"don't!\"" gives "don't", "--" gives null, "" gives null.
     */
    private String extractWord(String word) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 5386, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String temp = null;
        // The first loop finds the first letter and keeps the text from there on.
        for (int i = 0, len = word.length(); i < len; i++) {
            if (Character.isLetter(word.charAt(i))) {
                temp = word.substring(i);
                break;
            }
        }
        if (temp == null) {
            return null;
        }
        // temp starts with a letter, so this backward scan finds a last letter and cuts off
        // everything after it.
        for (int i = temp.length() - 1; i >= 0; i--) {
            if (Character.isLetter(temp.charAt(i))) {
                return temp.substring(0, i + 1);
            }
        }
        return temp;
    }

    /**
     * Returns the positions of every plain space in the string, in rising order. Example: "a b c "
     * gives [1, 3, 5]. applyWordSpans uses these positions as word ends.
     */
    private Integer[] findSpaceIndices(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 5385, new Class[]{String.class}, Integer[].class);
        if (result.isSupported) {
            return (Integer[]) result.result;
        }
        // Each occurrence of the character these two UTF-8 bytes decode to is replaced by a plain
        // space, so it also counts as a word boundary. The replacement is one char for one char,
        // so indices still line up with the original text.
        byte[] bytes = new byte[]{(byte) 0xc2, (byte) 0xa0};
        try {
            str = str.replaceAll(new String(bytes, "UTF-8"), " ");
        } catch (UnsupportedEncodingException e) {
            // ignore
        }
        int spaceIndex = str.indexOf(' ');
        List<Integer> spaceList = new ArrayList<>();
        // indexOf from spaceIndex + 1 steps past each found space, so a run of spaces gives one
        // index per space.
        while (spaceIndex != -1) {
            spaceList.add(spaceIndex);
            spaceIndex = str.indexOf(' ', spaceIndex + 1);
        }
        return spaceList.toArray(new Integer[0]);
    }

    /**
     * The panel is first placed 270 dp to the right and then animated to 0 over 300 ms;
     * viewWordClick becomes visible so a tap outside the panel closes it.
     */
    private void showWordPanel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5380, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activityBinding.viewWordClick.setVisibility(View.VISIBLE);
        activityBinding.layoutWord.setVisibility(View.VISIBLE);
        activityBinding.layoutWord.setTranslationX(FZUtils.dpToPx(this, 270));
        activityBinding.layoutWord.animate().translationX(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Builds a dictionary voice URL from the URI-encoded word and sends it through the video cache
     * service before playing it on wordPlayer.
     */
    private void playPronunciation(String word) {
        if (PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 5387, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        String url = "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word) + "&type=1";
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, getPackageName());
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        extractorsFactory.setConstantBitrateSeekingEnabled(true);
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(url)));
        // prepare is called with position and state reset, so tapping the phonetic or audio icon
        // again replays the word from the start.
        wordPlayer.prepare(mediaSource, true, true);
        wordPlayer.setPlayWhenReady(true);
    }

    /**
     * A logged-in user gets needRefresh, a wait dialog, and the album page for
     * detail.getAlbumId(); onResume dismisses the dialog when the user comes back. A logged-out
     * user only gets the login check, so no refetch is queued.
     */
    private void requireLoginAndPurchase() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mUserService.isLogin()) {
            needRefresh = true;
            waitDialog.show();
            mCompatService.openPageFlagged(this, detail.getAlbumId(), false);
        } else {
            mUserService.checkLogin(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        EventBus.getDefault().post(new EventFinishOriginalVideo());
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5388, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (controlBinding.imgBack == view ||
                activityBinding.imgBackMark == view) {
            EventBus.getDefault().post(new EventFinishOriginalVideo());
            finish();
        } else if (controlBinding.maskTop == view) {
            mDubDependence.setDebugMode(false);
            finish();
        } else if (controlBinding.exitMask == view) {
            // exitMask toggles between FULL and ONE mode; setting the LiveData also triggers the
            // teachMode observer, which updates the sentence buttons and the buffering indicator.
            if (viewModel.teachMode.getValue() == TeachMode.FULL) {
                viewModel.teachMode.setValue(TeachMode.ONE);
                playSingleSentence();
                trackButtonClick("单句播放");
            } else {
                viewModel.teachMode.setValue(TeachMode.FULL);
                restartFullPlayback();
                trackButtonClick("整段播放");
            }
            activityBinding.playerView.hideController();
        } else if (controlBinding.maskBottom == view) {
            // maskBottom toggles between bilingual subtitles and English only; the teachLanguage
            // observer then shows or hides tvSrtZh.
            if (viewModel.teachLanguage.getValue() == TeachLanguage.ALL) {
                viewModel.teachLanguage.setValue(TeachLanguage.ENGLISH);
                trackButtonClick("英文字幕");
            } else {
                viewModel.teachLanguage.setValue(TeachLanguage.ALL);
                trackButtonClick("双语字幕");
            }
        } else if (controlBinding.pauseButton == view) {
            player.setPlayWhenReady(false);
        } else if (controlBinding.playButton == view) {
            // In ONE mode, playing from outside the current sentence first seeks to its start;
            // otherwise the 20 ms timer would pause the player again right away.
            if (viewModel.teachMode.getValue() == TeachMode.ONE) {
                Srt srt = detail.getSrtList().get(currentIndex);
                if (player.getCurrentPosition() >= srt.endTime || player.getCurrentPosition() < srt.startTime) {
                    player.seekTo(srt.startTime);
                }
            }
            player.setPlayWhenReady(true);
            activityBinding.playerView.hideController();
        } else if (activityBinding.tvNextSentence == view) {
            playNextSentence();
        } else if (activityBinding.tvLastSentence == view) {
            playPreviousSentence();
        } else if (activityBinding.viewWordClick == view) {
            hideWordPanel();
        } else if (activityBinding.tvPhonetic == view || activityBinding.imgAudio == view) {
            playPronunciation(activityBinding.tvWord.getText().toString());
        } else if (activityBinding.tvOpenVip == view) {
            // tvOpenVipTip is visible only when bindDetail found an ad title, and in that case the
            // button follows the ad; otherwise the VIP share page opens.
            if (activityBinding.tvOpenVipTip.getVisibility() == View.VISIBLE) {
                mAdJumpService.openAdJump(this, detail.getOpenVipAd());
            } else {
                mVipAreaService.openShare("vip视频页");
            }
            needRefresh = true;
            trackButtonClick("开通会员");
        } else if (activityBinding.tvOpenSvip == view) {
            // A positive give count claims the album for free, and isReceiveSuccess then
            // refetches. A zero or negative count opens the main page and marks the detail for a
            // refetch on return.
            if (detail.getGivePublishNum() > 0) {
                viewModel.freeReceiveAlbum(detail.getAlbumId());
            } else {
                mDubDependence.openMain(this);
                needRefresh = true;
            }
        } else if (activityBinding.tvDirectPurchase == view || activityBinding.tvBuyAlbum == view || activityBinding.tvToBuyAlbum == view) {
            requireLoginAndPurchase();
        } else if (activityBinding.tvBuyCourse == view) {
            // needRefresh is set even when the object type is neither 1 nor 2 and nothing is
            // opened.
            needRefresh = true;
            if (detail.getObjectType() == 1) {
                mLightLessonService.openCourseList(detail.getObjectId(), "视频详情页");
            } else if (detail.getObjectType() == 2) {
                mMainCourseService.openCoursePurchase(detail.getObjectId());
            }
        } else if (activityBinding.tvIKnow == view) {
            activityBinding.layoutGuide.setVisibility(View.GONE);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the binding and view model must exist before the observers, and the
        // observers must be registered before fetchDetail runs at the end.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5370, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        activityBinding = ModuleDubActivityTeachVideoBinding.inflate(LayoutInflater.from(this));
        setContentView(activityBinding.getRoot());
        SystemBarHelper.immersiveStatusBar(this, 1.0F);
        SystemBarHelper.tintStatusBar(this, 0, 0.0F);
        SystemBarHelper.setStatusBarDarkMode(this);
        // Must run before fetchDetail(videoId) and before any service field is used below.
        Router.getInstance().inject(this);
        waitDialog = new WaitDialog(this);
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(TeachVideoViewModel.class);
        // The subtitle file is kept at a fixed name under the module cache path; bindDetail later
        // loads it from viewModel.getSrtPath() as the subtitle track.
        viewModel.setSrtPath(DubUtils.getCachePath(this) + "/course.srt");

        // The control layout is part of playerView's own controller view, so it is looked up there
        // by id and bound with this activity as click listener and the view model as its data.
        ViewGroup layoutControl = activityBinding.playerView.findViewById(R.id.layout_player_control);
        controlBinding = ModuleDubViewTeachVideoControlBinding.bindDefault(layoutControl);
        controlBinding.setClickListener(this);
        controlBinding.setViewModel(viewModel);
        controlBinding.setLifecycleOwner(this);

        // The status bar is made immersive above, so the top spacer is set to the status bar
        // height to keep controls from sitting under it.
        ViewGroup.LayoutParams lp = controlBinding.spaceTop.getLayoutParams();
        lp.height = SystemBarHelper.getStatusBarHeight(this);
        controlBinding.spaceTop.setLayoutParams(lp);

        placeHolderView = new TeachPlaceHolderView(this);
        placeHolderView.setEmptyImage(R.drawable.img_empty);
        placeHolderView.setErrorImage(R.drawable.img_empty);
        placeHolderView.setOnRetryListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The retry button fetches the detail again with the same videoId.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5402, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    viewModel.fetchDetail(videoId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }
        });
        activityBinding.layoutRoot.addView(placeHolderView.getView());

        View view = new View(this);
        view.setBackgroundResource(R.drawable.module_dub_bg_video_control);
        // Adds a full-width, 115 dp tall background view to the player's overlay layer, behind the
        // controls.
        activityBinding.playerView.getOverlayFrameLayout().addView(view, -1, FZUtils.dpToPx(this, 115));
        activityBinding.tvLastSentence.setOnClickListener(this);
        activityBinding.tvNextSentence.setOnClickListener(this);
        activityBinding.viewWordClick.setOnClickListener(this);
        activityBinding.tvPhonetic.setOnClickListener(this);
        activityBinding.imgAudio.setOnClickListener(this);
        activityBinding.tvBuyCourse.setOnClickListener(this);
        activityBinding.tvToBuyAlbum.setOnClickListener(this);
        activityBinding.tvBuyAlbum.setOnClickListener(this);
        activityBinding.tvOpenSvip.setOnClickListener(this);
        activityBinding.tvOpenVip.setOnClickListener(this);
        activityBinding.tvDirectPurchase.setOnClickListener(this);
        activityBinding.imgBackMark.setOnClickListener(this);
        activityBinding.tvIKnow.setOnClickListener(this);

        viewModel.loadingState.observe(this, (LoadingState loadingState) -> {
            if (PatchProxy.proxy(new Object[]{loadingState}, this, changeQuickRedirect, false, 5401, new Class[]{LoadingState.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (loadingState) {
                case SHOW_CONTENT:
                    placeHolderView.hide();
                    break;
                // Every paywall group and the back mark are hidden while loading, so a refetch
                // never shows an old panel; bindDetail then reveals the one that fits.
                case LOADING:
                    placeHolderView.showLoading();
                    activityBinding.groupOpenSvip.setVisibility(View.GONE);
                    activityBinding.groupAlbumWithCourse.setVisibility(View.GONE);
                    activityBinding.groupBuyAlbum.setVisibility(View.GONE);
                    activityBinding.groupOpenVip.setVisibility(View.GONE);
                    activityBinding.imgBackMark.setVisibility(View.GONE);
                    break;
                case MODAL_LOADING:
                    waitDialog.show();
                    break;
                case MODAL_DISMISS:
                    waitDialog.dismiss();
                    break;
                default:
                    break;
            }
        });
        viewModel.detail.observe(this, this::bindDetail);
        // The ONE branch reads detail, so ONE mode can only be entered once a detail has been
        // bound.
        viewModel.teachMode.observe(this, (TeachMode teachMode) -> {
            if (PatchProxy.proxy(new Object[]{teachMode}, this, changeQuickRedirect, false, 5400, new Class[]{TeachMode.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (teachMode) {
                // Entering ONE mode switches subtitles back to bilingual, shows "next" only when
                // there is more than one sentence, and shows the guide once, clearing its stored
                // flag.
                case ONE:
                    viewModel.teachLanguage.setValue(TeachLanguage.ALL);
                    if (detail.getSrtList().size() > 1) {
                        activityBinding.tvNextSentence.setVisibility(View.VISIBLE);
                    }
                    activityBinding.playerView.setShowBuffering(0);
                    if (DubSp.getInstance().isShowTeachModeGuide()) {
                        activityBinding.layoutGuide.setVisibility(View.VISIBLE);
                        DubSp.getInstance().setShowTeachModeGuide(false);
                    }
                    break;
                case FULL:
                    // FULL mode has no sentence navigation, so both sentence buttons are hidden.
                    activityBinding.tvNextSentence.setVisibility(View.GONE);
                    activityBinding.tvLastSentence.setVisibility(View.GONE);
                    activityBinding.playerView.setShowBuffering(1);
                    break;
                default:
                    break;
            }
        });
        viewModel.teachLanguage.observe(this, (TeachLanguage teachLanguage) -> {
            if (PatchProxy.proxy(new Object[]{teachLanguage}, this, changeQuickRedirect, false, 5399, new Class[]{TeachLanguage.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (teachLanguage) {
                case ALL:
                    activityBinding.tvSrtZh.setVisibility(View.VISIBLE);
                    break;
                case ENGLISH:
                    activityBinding.tvSrtZh.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        });
        viewModel.translateWord.observe(this, (TranslateWordEntity entity) -> {
            if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 5398, new Class[]{TranslateWordEntity.class}, Void.TYPE).isSupported) {
                return;
            }
            // The meaning and the US phonetic fill the word panel that lookUpWord opened.
            activityBinding.tvTranslate.setText(entity.meaning);
            activityBinding.tvPhonetic.setText(getString(R.string.module_dub_phonetic, entity.usphonetic));
        });
        viewModel.isReceiveSuccess.observe(this, (Boolean aBoolean) -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 5397, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Only a true value matters: the success toast is shown and the detail is refetched,
            // so the paywall reflects the claimed album.
            if (aBoolean) {
                ToastUtils.show(R.string.module_dub_receive_success);
                viewModel.fetchDetail(videoId);
            }
        });

        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(new Player.EventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (PatchProxy.proxy(new Object[]{Byte.valueOf(isPlaying ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5409, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The playing state is copied into viewModel.isPlaying, and the control binding
                // gets the view model as its data.
                viewModel.isPlaying.setValue(isPlaying);
            }
        });
        player.addTextOutput(new TextOutput() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCues(List<Cue> cues) {
                // Only the first cue is used; its first line becomes the English subtitle and its
                // second line, if there is one, the other subtitle line.
                if (PatchProxy.proxy(new Object[]{cues}, this, changeQuickRedirect, false, 5396, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (cues.size() > 0) {
                    String[] texts = cues.get(0).text.toString().split("\n");
                    if (texts.length >= 1) {
                        // The English line is set as SPANNABLE, because applyWordSpans casts the
                        // TextView's text to Spannable and adds spans to it in place.
                        activityBinding.tvSrtEnglish.setText(texts[0], TextView.BufferType.SPANNABLE);
                    }
                    if (texts.length >= 2) {
                        activityBinding.tvSrtZh.setText(texts[1]);
                    } else {
                        activityBinding.tvSrtZh.setText("");
                    }
                    // Spans are applied after every new cue, and LinkMovementMethod is what sends
                    // taps to the word spans.
                    applyWordSpans(activityBinding.tvSrtEnglish);
                    activityBinding.tvSrtEnglish.setMovementMethod(LinkMovementMethod.getInstance());
                } else if (viewModel.teachMode.getValue() == TeachMode.FULL) {
                    activityBinding.tvSrtEnglish.setText("");
                    activityBinding.tvSrtZh.setText("");
                }
            }
        });
        activityBinding.playerView.setPlayer(player);
        // The built-in subtitle view is hidden, so cues appear only in the custom TextViews filled
        // by the TextOutput above.
        activityBinding.playerView.getSubtitleView().setVisibility(View.GONE);
        wordPlayer = new SimpleExoPlayer.Builder(this).build();
        // The first detail load; the result arrives through viewModel.detail and bindDetail.
        viewModel.fetchDetail(videoId);

        // 单句字幕播放时使用
        final GestureDetector gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Double tap toggles play and pause. When resuming in ONE mode from outside the
            // current sentence, it seeks to the sentence start first, for the same reason as the
            // play button.
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5411, new Class[]{MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                if (viewModel.teachMode.getValue() == TeachMode.ONE && !player.getPlayWhenReady()) {
                    Srt srt = detail.getSrtList().get(currentIndex);
                    if (player.getCurrentPosition() >= srt.endTime || player.getCurrentPosition() < srt.startTime) {
                        player.seekTo(srt.startTime);
                    }
                }
                player.setPlayWhenReady(!player.getPlayWhenReady());
                return super.onDoubleTap(e);
            }

            // Returning true from onDown lets GestureDetector keep getting the rest of the
            // gesture, which taps, double taps and flings need.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // The touch listener consumes the raw touches, so a confirmed single tap is passed on
            // to the player view as a click.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 5410, new Class[]{MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                activityBinding.playerView.performClick();
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, velocityX, velocityY}, this, changeQuickRedirect, false, 5412, new Class[]{MotionEvent.class, MotionEvent.class, Float.TYPE, Float.TYPE}, Boolean.TYPE);
                if (result.isSupported) {
                    return ((Boolean) result.result).booleanValue();
                }
                // Flings only navigate in ONE mode: a leftward fling (negative velocityX) goes to
                // the next sentence, a rightward fling to the previous one, and zero velocity does
                // nothing.
                if (viewModel.teachMode.getValue() == TeachMode.ONE) {
                    if (velocityX < 0) {
                        playNextSentence();
                    } else if (velocityX > 0) {
                        playPreviousSentence();
                    }
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
        // All touches on the player view go through the gesture detector, and its result decides
        // whether the touch is consumed.
        activityBinding.playerView.setOnTouchListener((v, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{gestureDetector, v, event}, null, changeQuickRedirect, true, 5395, new Class[]{GestureDetector.class, View.class, MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return gestureDetector.onTouchEvent(event);
        });
        if (!tipShown) {
            tipShown = true;
            ToastUtils.show(R.string.module_dub_using_teach_mode_tip);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both players are released, and the timer is disposed so its ticks no longer touch the
        // released player.
        super.onDestroy();
        player.release();
        wordPlayer.release();
        if (sentenceTimer != null) {
            sentenceTimer.dispose();
        }
        activityBinding.layoutWord.clearAnimation();
        // Clears the global OriginalVideoData, which trackBrowseVideo reads through DubGlobalData.
        DubGlobalData.getInstance().setOriginalVideoData(null);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Both players are paused but not released, and onResume does not restart them.
        player.setPlayWhenReady(false);
        wordPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // Closes the wait dialog that requireLoginAndPurchase opened before leaving for the album
        // page.
        waitDialog.dismiss();
        // The flag is reset here, so only the first resume after it is set refetches.
        if (needRefresh) {
            needRefresh = false;
            viewModel.fetchDetail(videoId);
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // The screen stays on only while the activity is visible; onStop clears the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Stores the detail and either starts playback, when isSVip() is true and a video URL exists,
     * or shows the matching purchase or VIP panel. Unpaid details always show the back mark.
     */
    private void bindDetail(TeachVideoDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, changeQuickRedirect, false, 5377, new Class[]{TeachVideoDetail.class}, Void.TYPE).isSupported) {
            return;
        }
        this.detail = detail;
        trackBrowseVideo();
        if (detail.isSVip()) {
            if (FZUtils.isNullOrEmpty(detail.getVideoUrl())) {
                // An empty URL is only reported to tracking; no player is prepared and playerView
                // keeps its visibility.
                DubException exception = new DubException("videoUrl is empty courseId = " + detail.getId());
                mTrackService.trackException(exception);
            } else {
                activityBinding.playerView.setVisibility(View.VISIBLE);
                // The video and the local SRT file are merged, so subtitle cues come to the
                // TextOutput in step with playback.
                Format format = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP, 1, null);
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, getPackageName());
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                extractorsFactory.setConstantBitrateSeekingEnabled(true);
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(this.detail.getVideoUrl())));
                SingleSampleMediaSource srtSource = new SingleSampleMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(Uri.parse(viewModel.getSrtPath()), format, C.TIME_UNSET);
                MergingMediaSource mergingMediaSource = new MergingMediaSource(videoSource, srtSource);
                // The merged source loops, and prepare resets both position and state, so a
                // refetch restarts from scratch.
                player.prepare(new LoopingMediaSource(mergingMediaSource), true, true);
                // Playback restarts in full mode: any single-sentence timer is disposed and the
                // player seeks to 0.
                restartFullPlayback();
            }
        } else {
            activityBinding.imgBackMark.setVisibility(View.VISIBLE);
            if (detail.isNeedBuy()) {
                // Joins the free publisher names with the enumeration comma, then adds the
                // formatted maximum free count. Example: ["A", "B"] gives "A、B" followed by that
                // text.
                if (detail.isSvipPublisher()) {
                    activityBinding.groupOpenSvip.setVisibility(View.VISIBLE);
                    activityBinding.tvFreeTip.setVisibility(View.VISIBLE);
                    StringBuilder tip = new StringBuilder();
                    for (int i = 0; i < detail.getFreePublishName().size(); i++) {
                        tip.append(detail.getFreePublishName().get(i));
                        if (i < detail.getFreePublishName().size() - 1) {
                            tip.append("、");
                        }
                    }
                    tip.append(getString(R.string.module_dub_all_pay_album, detail.getMaxFreeCount()));
                    // Three cases by give count: negative means the free quota is used up and a
                    // renewal button is shown; zero means the plan must be bought; positive offers
                    // a free claim and shows how many remain.
                    if (detail.getGivePublishNum() < 0) {
                        activityBinding.tvFreeTip.setVisibility(View.GONE);
                        activityBinding.tvOpenSvip.setText(R.string.module_dub_immediate_renewal);
                        activityBinding.tvSvipPublisherTip.setText(getString(R.string.module_dub_year_svip_free_count_over, detail.getMaxFreeCount()));
                    } else if (detail.getGivePublishNum() == 0) {
                        tip.insert(0, getString(R.string.module_dub_year_svip_buy));
                        activityBinding.tvSvipPublisherTip.setText(tip);
                        activityBinding.tvFreeTip.setVisibility(View.VISIBLE);
                        activityBinding.tvFreeTip.setText(R.string.module_dub_svip_exclusive);
                        activityBinding.tvOpenSvip.setText(R.string.module_dub_open_year_svip);
                    } else {
                        tip.insert(0, getString(R.string.module_dub_year_svip_free_user_album));
                        activityBinding.tvSvipPublisherTip.setText(tip);
                        activityBinding.tvOpenSvip.setText(R.string.module_dub_free_receive_album);
                        activityBinding.tvFreeTip.setVisibility(View.VISIBLE);
                        activityBinding.tvFreeTip.setText(getString(R.string.module_dub_free_receive_remain, detail.getGivePublishNum()));
                    }
                } else {
                    // Albums linked to a course object show the buy-course group, the others the
                    // plain album purchase group.
                    if (!FZUtils.isNullOrEmpty(detail.getObjectId())) {
                        activityBinding.groupAlbumWithCourse.setVisibility(View.VISIBLE);
                    } else {
                        activityBinding.groupBuyAlbum.setVisibility(View.VISIBLE);
                    }
                }
            } else if (detail.isVipCourse()) {
                activityBinding.groupOpenVip.setVisibility(View.VISIBLE);
                VideoVH.OpenVipAd ad = detail.getOpenVipAd();
                // The ad content only replaces the default text when it is present; the tip line
                // is shown only when the ad has a title, and onClick checks that visibility.
                if (ad != null && !FZUtils.isNullOrEmpty(ad.getContent())) {
                    activityBinding.tvVideoToVipContent.setText(ad.getContent());
                }
                if (ad == null || FZUtils.isNullOrEmpty(ad.getTitle())) {
                    activityBinding.tvOpenVipTip.setVisibility(View.GONE);
                } else {
                    activityBinding.tvOpenVipTip.setVisibility(View.VISIBLE);
                    activityBinding.tvOpenVipTip.setText(ad.getTitle());
                }
            }
        }
    }

    /**
     * Adds a ClickableSpan over each space-separated word on the first line of the given TextView.
     * Example: "Hi there" gets spaces at 2 and 8 and the line ends at 8, so the spans cover [0,2)
     * and [3,8), and then the loop stops.
     */
    private void applyWordSpans(TextView tvSrtTop) {
        if (PatchProxy.proxy(new Object[]{tvSrtTop}, this, changeQuickRedirect, false, 5383, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        Spannable spannable = (Spannable) tvSrtTop.getText();
        int start = 0;
        String text = tvSrtTop.getText().toString().trim() + " "; // append space, so that last word always has space index
        Integer[] spaceIndices = findSpaceIndices(text);
        // A newline at index 0, or none at all, counts as the line running to the end of the text.
        int firstLineExclusiveIndex = spannable.toString().indexOf('\n');
        if (firstLineExclusiveIndex <= 0) {
            firstLineExclusiveIndex = spannable.length();
        }
        // The loop stops after the span that reaches the first line's end, so later lines get no
        // spans.
        for (int index : spaceIndices) {
            ClickableSpan wordSpan = createWordSpan();
            // the index is not included, to make sure last valid word could has click span applied
            int exclusiveIndex = index < firstLineExclusiveIndex ? index : firstLineExclusiveIndex;
            // Skipped when there is an empty range, such as two spaces in a row.
            if (start < exclusiveIndex)
                spannable.setSpan(wordSpan, start, exclusiveIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (exclusiveIndex == firstLineExclusiveIndex) {
                break;
            }
            // The next word starts one past the space that ended the current one.
            start = exclusiveIndex + 1;
        }
    }
}
