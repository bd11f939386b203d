/*
 * Runs a follow-along reading screen: the user pages through a book, records their voice on each
 * page and gets a score per page. When every page is scored, the scores are uploaded and a result
 * screen with stars is shown. initView binds the views and the page adapter. initData builds the
 * per-user cache keys, restores cached scores and elapsed time, then asks the controller to load
 * the book. Controller results come back through handleMessage, onPlayerEvent and setParams, which
 * fill the pager, store scores, drive the star animations and show the result. The shared
 * pageScores array is saved in onPause so a partial session can be resumed.
 */
package com.sylanix.library.mvp.bookreadfollow.score;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylanix.businesslib.dialog.DoubleButtonDialog;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.statistics.StatisticsDispatcher;
import com.sylanix.lib.widget.toast.ToastUtils;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.base.baseadapter.MultiItemTypeAdapter;
import com.sylanix.lib_common.utils.CacheManager;
import com.sylanix.lib_common.utils.FileUtils2;
import com.sylanix.lib_common.utils.GsonUtils;
import com.sylanix.lib_common.utils.NetworkUtils2;
import com.sylanix.lib_common.utils.SoundPlayer;
import com.sylanix.lib_common.utils.TapDetector;
import com.sylanix.lib_common.utils.audio.AudioPlayer;
import com.sylanix.lib_common.utils.audio.PlayerPool;
import com.sylanix.lib_common.utils.permission.PermissionResultListener;
import com.sylanix.lib_common.utils.permission.PermissionUtils;
import com.sylanix.lib_common.utils.typeface.TypefaceUtils;
import com.sylanix.library.R;
import com.sylanix.library.mvp.bookreadfollow.AudioTouchImageView;
import com.sylanix.library.mvp.bookreadfollow.BookInnerViewpager;
import com.sylanix.library.mvp.bookreadfollow.PageScore;
import com.sylanix.library.mvp.bookreadfollow.RecAudioStatusView;
import com.sylanix.library.mvp.bookreadfollow.StarView;
import com.sylanix.library.mvp.bookreadfollow.SubmitAnimLayout;
import com.sylanix.library.mvp.bookreadfollow.adapter.BookReadFollowPageAdapter;
import com.sylanix.library.mvp.bookreadfollow.adapter.ReadFollowStarPair;
import com.sylanix.library.mvp.bookreadfollow.customview.ReadFollowView;
import com.sylanix.library.mvp.bookreadfollow.customview.ScaleView;
import com.sylanix.library.mvp.bookreadfollow.data.FollowUpBookInfo;
import com.sylanix.library.mvp.bookreadfollow.data.PageInfo;
import com.sylanix.library.mvp.wordcard.customview.ReadingPromptDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class BookReadFollowFragment extends ReadFollowPresenter implements ReadFollowContract {
    /**
     * Runs the delayed re-enable after a too-short recording; onDestroy clears its queued
     * callbacks.
     */
    private Handler mHandler = new Handler();
    private TextView curNumText;
    private TextView totalPageText;
    private RecAudioStatusView recAudioStatusView;
    private View pageNumLayout;
    private ScaleView submitScoreView;
    private ObjectAnimator scaleAnimator;
    private AudioTouchImageView recAudioImage;
    private View maskView;
    private ImageView backImage;

    private LinearLayout finishLayout;
    private TextView backButton;
    private TextView replayButton;
    private LottieAnimationView finishAnim;
    private LottieAnimationView star1Anim;
    private LottieAnimationView star2Anim;
    private LottieAnimationView star3Anim;
    private TextView scoreText;
    private FrameLayout contentContainer;
    private RecyclerView leftStarsList;
    private RecyclerView rightStarsList;
    /**
     * Shows one star slot per page in the left and right lists; clicking a slot jumps the pager to
     * that page.
     */
    private ReadFollowStarPair starsAdapter;
    private PageScore[] pageScores;//每页评分数组

    private StarView starView;


    /**
     * Both keys combine the user id and the book id, so each user's progress on each book is
     * cached separately.
     */
    private String readCacheKey;
    private String durationCacheKey;
    private SubmitAnimLayout submitAnimLayout;
    /**
     * Stays true until one pass has exited compact mode after the last page got its score. A
     * restored cache that already has a score for every page clears it up front.
     */
    private boolean needInitialScore = true;

    /**
     * pageSwitchEnabled and recordingLocked are cleared together while a recording is in progress.
     * This blocks star-list navigation and zoom changes in onScaleChanged.
     */
    private boolean pageSwitchEnabled = true;
    private boolean recordingLocked = false;
    private boolean resultSubmitted = false;
    /**
     * True while an upload is in flight; the back button uses it to decide whether to release the
     * controller instead of prompting.
     */
    private boolean submitting;
    /**
     * Created lazily in showResult, so playSoundRes must only run after that.
     */
    private AudioPlayer soundPlayer;
    private final int loadSuccessCode = 101;

    @Override
    protected void initData() {
        // The cache keys must exist before the two restore calls read them. Restoring scores
        // before the book loads lets onDataLoaded keep the cached array when its length matches
        // the page count.
        initCacheKeys();
        // initPlayer wires recAudioImage to its status view, so it relies on initView having
        // already found both views.
        initPlayer();
        restoreScores();
        restoreDuration();
        if (controller != null) {
            controller.loadFollowUpBook(bookInfo.id + "");
        }
        initScaleAnimator();
    }

    @Override
    protected void initView() {
        contentContainer = findView(R.id.fl_content_container);
        viewPager = findView(R.id.vp_book);
        curNumText = findView(R.id.tv_cur_num);
        totalPageText = findView(R.id.tv_total_page_num);

        finishLayout = findView(R.id.layout_finish);
        finishAnim = findView(R.id.lottie_read_finish);
        star1Anim = findView(R.id.lottie_read_finish_star1);
        star2Anim = findView(R.id.lottie_read_finish_star2);
        star3Anim = findView(R.id.lottie_read_finish_star3);
        scoreText = findView(R.id.tv_read_score);
        backButton = findView(R.id.btn_read_back);
        replayButton = findView(R.id.btn_read_replay);

        submitAnimLayout = findView(R.id.anim_layout);
        footerView = findView(R.id.layout_menu);
        TextView bestText = findView(R.id.tv_best);
        // bestText is only looked up to receive the custom typeface, along with the two
        // page-number labels.
        TypefaceUtils.applyTypefaceToAll("fzruisyjw_cu", curNumText, totalPageText, bestText);

        pageNumLayout = findView(R.id.ll_page_num);
        submitScoreView = findView(R.id.tv_submit_followread_score);
        playButton = findView(R.id.iv_book_play);
        recAudioImage = findView(R.id.iv_rec_audio);
        maskView = findView(R.id.view_mask);
        backImage = findView(R.id.iv_back);
        leftStarsList = findView(R.id.recycler_view_left_starts);
        rightStarsList = findView(R.id.recycler_view_right_starts);
        starView = findView(R.id.star_read_follow);
        starView.setTargetContainer(contentContainer);

        recAudioStatusView = findView(R.id.rec_audio_status);
        pageAdapter = new BookReadFollowPageAdapter(bookInfo.bookpages);
        viewPager.setAdapter(pageAdapter);

        speedView = findView(R.id.layout_speed);
        speedAnchor = findView(R.id.iv_read_speed);
        speedText = findView(R.id.tv_read_speed);
        // Only books whose isRecordingScore is exactly 1 show the record button; any other value
        // hides it but keeps its space.
        if (null != bookInfo && 1 != bookInfo.isRecordingScore) {
            recAudioImage.setVisibility(View.INVISIBLE);
        }
    }

    //======================= private methods =============================//

    private void initStarsAdapter(int pageCount) {
        // The adapter receives the same pageScores array, so slots can reflect restored scores.
        starsAdapter = new ReadFollowStarPair(activity, pageCount, pageScores);
        starsAdapter.bind(leftStarsList, rightStarsList);
        starsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
                // Ignores taps while a recording is in progress, so the page cannot change under
                // an active recording.
                if (!pageSwitchEnabled) {
                    return;
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(position, false);
                }
            }
        });
        // The side star lists are shown only for books that score recordings.
        starsAdapter.setSidesVisible(isRecordingScore());
    }

    private void restoreScores() {
        // A missing cache entry leaves pageScores null; onDataLoaded then allocates a fresh array.
        JSONArray element = CacheManager.getInstance(activity).getJSONArray(readCacheKey);
        if (null != element) {
            pageScores = GsonUtils.fromJsonType(element.toString(),
                    new TypeToken<PageScore[]>() {
                    });
            // Cached scores whose recording file was deleted are dropped, so those pages must be
            // recorded again.
            clearInvalidScores();
            // If every restored page still has a score, no extra compact-mode exit is needed when
            // the final score arrives.
            if (allScored()) {
                needInitialScore = false;
            }
        }
    }

    private void clearInvalidScores() {
        if (null == pageScores) {
            return;
        }
        for (int i = 0; i < pageScores.length; i++) {
            PageScore score = pageScores[i];
            // Entries with an empty filePath are kept. An example is the placeholder PageScore("",
            // "0") created for text-less pages, which never has a file to check.
            if (null != score && !TextUtils.isEmpty(score.filePath)) {
                if (!FileUtils2.fileExists(score.filePath)) {
                    pageScores[i] = null;
                }
            }
        }
    }

    private void initCacheKeys() {
        readCacheKey = "user_" + AppPrefs.getUid() + "_book_read_" + bookInfo.id + "_v111";
        durationCacheKey = "user_" + AppPrefs.getUid() + "_book_read_" + bookInfo.id + "_duration";
    }

    private void restoreDuration() {
        try {
            // If nothing is cached under the key, unboxing the null Long throws and the catch
            // leaves startTime unchanged.
            Long duration = (Long) CacheManager.getInstance(activity).getObject(durationCacheKey);
            if (duration > 0) {
                // Moving startTime back by the saved milliseconds makes later elapsed-time
                // calculations include the earlier session. For example, a cached 120000 makes
                // (now - startTime) / 1000 start at 120 seconds.
                startTime -= duration;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isRecordingScore() {
        return null != bookInfo && 1 == bookInfo.isRecordingScore;
    }

    private void onDataLoaded(FollowUpBookInfo followUpBookInfo) {
        List<PageInfo> dataList = followUpBookInfo.pages;
        if (null == dataList) {
            return;
        }
        int count = dataList.size();
        // A cached array whose length differs from the loaded page count is discarded.
        // needInitialScore is reset so the one-time compact-mode exit can happen again.
        if (null == pageScores || pageScores.length != count) {
            pageScores = new PageScore[count];
            needInitialScore = true;
        }

        updatePageIndicator(currentPage, count);
        String bookFilePath = FileUtils2.getBookFilePath(activity, bookInfo.id + "");
        pageAdapter.addPages(dataList, bookFilePath);
        // The submit view appears immediately if a restored session already has every page scored.
        toggleScoreView(canSubmit());

        initStarsAdapter(count);
        // Page 0 starts playback directly. Any other saved page is reached through setCurrentItem,
        // which lets the page-change handling run.
        if (currentPage == 0) {
            startPlaying();
        } else {
            viewPager.setCurrentItem(currentPage, false);
        }
        boolean hasNoText = false;
        // Pages without sections make get(0) throw. That exception is swallowed, leaving hasNoText
        // false, so the play and record buttons stay visible.
        try {
            if (currentPage < count) {
                String content = dataList.get(currentPage).sections.get(0).text;
                hasNoText = TextUtils.isEmpty(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        playButton.setVisibility(hasNoText ? View.GONE : View.VISIBLE);
        // The record button is hidden for pages whose first section has no text, as well as for
        // books that do not score recordings.
        recAudioImage.setVisibility(isRecordingScore() && !hasNoText ? View.VISIBLE : View.GONE);
        recordPage();
    }

    @Override
    void initPlayer() {
        super.initPlayer();
        recAudioImage.setupAnimView(recAudioStatusView);
    }

    private void initScaleAnimator() {
        // Pulses the submit view between full size and 90% every 400 ms, reversing forever until
        // toggleScoreView cancels it.
        scaleAnimator = ObjectAnimator.ofFloat(submitScoreView, "scale", 1f, 0.9f);
        scaleAnimator.setDuration(400);
        scaleAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        scaleAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    }

    private void showResult(int star, final int score) {
        // playDisabled stays set while the result screen is up; buildPlainBook clears it on
        // replay.
        playDisabled = true;
        if (null == soundPlayer) {
            soundPlayer = PlayerPool.getInstance().createPlayer();
        }
        final Intent intent = new Intent();
        intent.putExtra("star", star);
        // Result code 100 carrying the star count is set as soon as the result shows. It is
        // overwritten with 80 only by the back button or a replay without a quiz.
        activity.setResult(100, intent);
        finishLayout.setVisibility(View.VISIBLE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.setResult(80, intent);
                finishActivity();
            }
        });
        replayButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // For books with a quiz, this button shows a next icon and simply finishes,
                // leaving result code 100. Without a quiz it resets the book for another read.
                if (null != bookInfo && bookInfo.hasQuiz) {
                    finishActivity();
                } else {
                    buildPlainBook();
                    activity.setResult(80, intent);
                }
            }
        });
        if (null != bookInfo && bookInfo.hasQuiz) {
            replayButton.setBackgroundResource(R.mipmap.abc_reading_ic_word_next);
        }
        replayButton.setVisibility(View.VISIBLE);
        finishAnim.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                playSoundRes(activity, R.raw.raz500wordswinpop);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (null == activity) {
                    return;
                }
                // The listener removes itself before the looping second animation starts, so the
                // star sequence runs only once.
                finishAnim.removeAllAnimatorListeners();
                playLottie(finishAnim, activity, "readresult_2.json", -1);
                // Stars appear in sequence: the first at once, the second after 600 ms and the
                // third after 1200 ms. A star value of 2 therefore shows only the first two coins.
                if (star >= 1) {
                    star1Anim.setVisibility(View.VISIBLE);
                    playLottie(star1Anim, activity, "coin.json", 0);
                    playSoundRes(activity, R.raw.getcoin);
                }
                if (star >= 2) {
                    star2Anim.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            star2Anim.setVisibility(View.VISIBLE);
                            playLottie(star2Anim, activity, "coin.json", 0);
                            playSoundRes(activity, R.raw.getcoin);
                        }
                    }, 600);
                }
                if (star >= 3) {
                    star3Anim.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            star3Anim.setVisibility(View.VISIBLE);
                            playLottie(star3Anim, activity, "coin.json", 0);
                            playSoundRes(activity, R.raw.getcoin);
                        }
                    }, 1200);
                }
                scoreText.setText(String.valueOf(score));
            }
        });
        // Only the first animation is started here; everything after it is chained from its end
        // listener.
        playLottie(finishAnim, activity, "readresult_1.json", 0);
    }

    private void updatePageIndicator(int index, int count) {
        curNumText.setText(String.valueOf(index + 1));
        // Callers pass different counts: onDataLoaded passes the page list size, while
        // onPageSelected passes the adapter count minus one.
        totalPageText.setText(String.format(" / %s", count));
    }

    private void toggleScoreView(boolean show) {
        submitScoreView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        if (null == scaleAnimator) {
            return;
        }
        if (show) {
            // The running check keeps repeated show calls from restarting the pulse from its
            // beginning.
            if (!scaleAnimator.isRunning()) {
                scaleAnimator.start();
            }
        } else {
            if (scaleAnimator.isRunning()) {
                scaleAnimator.cancel();
            }
        }
    }

    /**
     * A null array counts as not fully scored, so canSubmit stays false before the book data
     * arrives.
     */
    private boolean allScored() {
        if (null != pageScores) {
            for (PageScore score : pageScores) {
                if (null == score) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A null array counts as having no scores, so onPause then writes nothing to the cache.
     */
    private boolean noScores() {
        if (null == pageScores) {
            return true;
        }
        for (PageScore score : pageScores) {
            if (null != score) {
                return false;
            }
        }
        return true;
    }

    private boolean canSubmit() {
        // The submit view stays hidden in compact (zoomed) mode even when every page is scored.
        return allScored() && !compactMode;
    }

    private void playSoundRes(Context context, int resId) {
        // 停止之前播放的声音
        soundPlayer.stop();
        if (AppPrefs.isSilent()) {
            return;
        }
        // Builds an android.resource URI from the package name and raw resource id so the pooled
        // player can play bundled sounds by string path.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
        soundPlayer.play(uri.toString());
    }

    /**
     * The composition loads from assets asynchronously; frame images are read from the "images/"
     * asset folder. A repeatCount of -1 makes the animation loop, and 0 plays it once.
     */
    private void playLottie(final LottieAnimationView finishAnim, Context context, String name, int repeatCount) {
        if (null == context) {
            return;
        }
        finishAnim.setRepeatCount(repeatCount);
        finishAnim.setImageAssetsFolder("images/");
        LottieComposition.Factory.fromAssetFileName(context, name, new OnCompositionLoadedListener() {
            @Override
            public void onCompositionLoaded(LottieComposition composition) {
                if (null == composition) {
                    return;
                }
                finishAnim.setComposition(composition);
                finishAnim.playAnimation();
            }
        });
    }

    private void stopListenPlay() {
        player.stop();
        playButton.setImageResource(R.mipmap.abc_reading_ic_play_listen);
    }

    private void requestRecordPermission() {
        // Raising suppressAutoPlay before the permission dialog keeps page audio from
        // auto-starting while the dialog is up.
        suppressAutoPlay = true;
        PermissionUtils.requestPermission(activity, Manifest.permission.RECORD_AUDIO, new PermissionResultListener() {
            @Override
            public void onGranted() {
                // Touches on the record button are let through only after the microphone
                // permission is granted.
                recAudioImage.setIntercept(false);
            }

            @Override
            public void onDenied() {
                // The message tells the user the app needs microphone access and to check
                // permissions.
                PermissionUtils.showPermissionDialog(activity, activity.getString(R.string.app_name) + "需要访问您的麦克风，请检查您的权限");
            }
        });
    }

    private void disableInteraction() {
        // Locks back, play, star navigation, paging and zoom for the length of a recording.
        // enableInteraction reverses each of these flags and views.
        recordingLocked = true;
        backImage.setEnabled(false);
        pageSwitchEnabled = false;
        playButton.setEnabled(false);
        viewPager.setEnable(false);
    }

    private void enableInteraction() {
        recordingLocked = false;
        backImage.setEnabled(true);
        pageSwitchEnabled = true;
        playButton.setEnabled(true);
        viewPager.setEnable(true);
    }

    private void submitAndReport() {
        // Listening playback is stopped before upload so page audio does not overlap the submit
        // animation.
        stopListenPlay();
        submitScores();
        Map<String, String> params = new HashMap<>();
        params.put("book_id", bookInfo.id);
        StatisticsDispatcher.onEvent("upload_read_grade", params);
    }

    private void submitScores() {
        stopPlaying();//提交评分时停止播放
        if (!NetworkUtils2.isNetworkAvailable()) {//网络不可用,显示失败弹框
            showNetErrorDialog();
        } else {
            if (null != submitAnimLayout) {
                // The progress bar starts at zero against the number of pages; onProgress then
                // advances it from controller callbacks.
                submitAnimLayout.setProgress(0, pageScores.length);
                submitAnimLayout.startAnim();
            }
            if (null != controller) {
                submitting = true;
                // The elapsed time is sent in whole seconds and includes any duration restored
                // from the cache.
                controller.uploadAndSubmit(bookInfo.cid, String.valueOf(bookInfo.id),
                        String.valueOf((System.currentTimeMillis() - startTime) / 1000), pageScores);
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch. Retry runs submitScores again;
     * cancel leaves the screen without submitting.
     */
    private void showUploadFailDialog() {
        DoubleButtonDialog dialog = new DoubleButtonDialog();
        dialog.setCancelable(false);
        if (null != activity) {
            dialog.attach(activity,
                    activity.getString(R.string.dilog_upload_content),
                    activity.getString(R.string.dilog_upload_try),
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            submitScores();
                        }
                    },
                    activity.getString(R.string.dilog_upload_cancle),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishActivity();
                        }
                    },
                    false);
            dialog.getDialog().setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Same retry/exit choice as the upload-failure dialog, but shown before any upload starts
     * because no network is available.
     */
    private void showNetErrorDialog() {
        DoubleButtonDialog dialog = new DoubleButtonDialog();
        if (null != activity) {
            dialog.setCancelable(false);
            dialog.attach(activity,
                    activity.getString(R.string.dilog_net_error_submit_content),
                    activity.getString(R.string.dilog_upload_try),
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            submitScores();
                        }
                    },
                    activity.getString(R.string.dilog_upload_cancle),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishActivity();
                        }
                    },
                    false);
            dialog.getDialog().setCancelable(false);
            dialog.show();
        }
    }

    private void showControls() {
        backImage.setVisibility(View.VISIBLE);
        pageNumLayout.setVisibility(View.VISIBLE);
        // Showing the controls re-checks canSubmit, because leaving compact mode may make the
        // submit view eligible again.
        toggleScoreView(canSubmit());
    }

    /**
     * Keeps the back button but makes the page number invisible while still taking layout space.
     * onScaleChanged uses this when no read view is current.
     */
    private void hideControlsKeepSpace() {
        backImage.setVisibility(View.VISIBLE);
        pageNumLayout.setVisibility(View.INVISIBLE);
    }

    private void hideControls() {
        backImage.setVisibility(View.GONE);
        pageNumLayout.setVisibility(View.GONE);
        toggleScoreView(canSubmit());
    }

    private void hideLoading() {
        activity.hideLoading();
    }

    private void hideMask() {
        if (null != maskView) {
            maskView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the result overlay and star animations, returns to page 0 and restarts the
     * elapsed-time clock. It does not clear pageScores; setParams has already replaced them with
     * an empty array.
     */
    private void buildPlainBook() {
        playDisabled = false;
        finishLayout.setVisibility(View.GONE);
        finishAnim.removeAllAnimatorListeners();
        star1Anim.removeAllAnimatorListeners();
        star2Anim.removeAllAnimatorListeners();
        star3Anim.removeAllAnimatorListeners();
        star1Anim.setVisibility(View.INVISIBLE);
        star2Anim.setVisibility(View.INVISIBLE);
        star3Anim.setVisibility(View.INVISIBLE);
        scoreText.setText("");
        viewPager.setCurrentItem(0, false);
        startTime = System.currentTimeMillis();
    }

    private void showEncourageToast() {
        // The dialog encourages the user to keep going; its button finishes the activity.
        new ReadingPromptDialog().attach(activity, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        }, "再坚持一下就可以完成了哦～").show();
    }

    private void refreshPageControls() {
        // The adapter's last position is treated as a page that cannot be recorded. Reaching it
        // hides record, play, page number, star lists and submit, and stops playback.
        if (null != pageAdapter && currentPage >= pageAdapter.getCount() - 1) {
            recAudioImage.setVisibility(View.GONE);
            pageNumLayout.setVisibility(View.GONE);
            starsAdapter.setSidesVisible(false);
            playButton.setVisibility(View.GONE);
            toggleScoreView(false);
            stopListenPlay();
        } else {
            pageNumLayout.setVisibility(View.VISIBLE);
            starsAdapter.setSidesVisible(isRecordingScore() && !compactMode);
        }
    }

    private void updateSpeedVisibility() {
        // Shows a blocking loading indicator with a scoring message; hideLoading removes it when a
        // score or a scoring error arrives.
        activity.showLoading("正在评分", true);
    }

    @Override
    void updatePlayButtonVisibility() {
        super.updatePlayButtonVisibility();
        ReadFollowView followView = getCurrentReadView();
        boolean hasNoText = false;
        if (null != followView) {
            hasNoText = TextUtils.isEmpty(followView.getWords());
        }
        // Recording is offered only for scoring books on pages whose read view has words; the
        // submit view and page number are refreshed on every call.
        recAudioImage.setVisibility(!isRecordingScore() || hasNoText ? View.GONE : View.VISIBLE);
        toggleScoreView(canSubmit());
        pageNumLayout.setVisibility(View.VISIBLE);
    }


    //======================== lifecycle ==============================//

    @Override
    public void onPause() {
        super.onPause();
        // Only sessions with at least one score are cached. The duration saved is the full elapsed
        // milliseconds, so restoreDuration can carry it over.
        if (null != pageScores && !noScores()) {
            CacheManager.getInstance(activity).put(readCacheKey, new Gson().toJson(pageScores));
            CacheManager.getInstance(activity).put(durationCacheKey, System.currentTimeMillis() - startTime);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending 2-second re-enable so it cannot touch views after teardown.
        mHandler.removeCallbacksAndMessages(null);
        if (null != submitAnimLayout) {
            submitAnimLayout.release();
            submitAnimLayout = null;
        }
        if (null != scaleAnimator) {
            scaleAnimator.removeAllUpdateListeners();
            scaleAnimator.cancel();
        }
        if (null != recAudioImage) {
            recAudioImage.release();
        }
        if (null != submitScoreView) {
            submitScoreView.clearAnimation();
        }
        if (null != starView) {
            starView.removeAllAnimatorListeners();
            starView.clearAnimation();
        }
        if (null != soundPlayer) {
            soundPlayer.release();
        }
        if (null != finishAnim) {
            finishAnim.removeAllAnimatorListeners();
            finishAnim.clearAnimation();
        }
        if (null != star1Anim) {
            star1Anim.removeAllAnimatorListeners();
            star1Anim.clearAnimation();
        }
        if (null != star2Anim) {
            star2Anim.removeAllAnimatorListeners();
            star2Anim.clearAnimation();
        }
        if (null != star3Anim) {
            star3Anim.removeAllAnimatorListeners();
            star3Anim.clearAnimation();
        }
    }

    @Override
    public void onStop() {
        submitAnimLayout.stopAnim();
        submitting = false;
        // Both the retry and the cancel path of the upload-failure dialog are available whenever
        // the fragment stops.
        showUploadFailDialog();
    }

    @Override
    public void onBackPressed() {
        // Hardware back goes through the back image's click handler, so both share the same
        // submit, release or prompt logic.
        backImage.performClick();
    }

    @Override
    protected void bindEvents() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {
                BookReadFollowFragment.this.currentPage = position;
                int count = pageAdapter.getCount();
                // The indicator total here is the adapter count minus one, the same size setParams
                // uses for the new score array.
                updatePageIndicator(position, count - 1);
                startPlaying();
                pageAdapter.showImage(currentPage);
                starsAdapter.selectStar(position);
                ReadFollowView followView = getCurrentReadView();
                if (null != followView) {
                    // The read view's playing state follows compact mode when a new page is
                    // selected.
                    followView.setPlaying(compactMode);
                }

                updatePlayButtonVisibility();
                refreshPageControls();

                if (null != followView) {
                    recordPage();
                }
                // For scoring books, a page whose read view has empty content gets a placeholder
                // score of "0" without a recording. This way it never blocks allScored.
                if (isRecordingScore()) {
                    if (null != followView && TextUtils.isEmpty(followView.getContent())) {
                        boolean notExist = false;
                        PageScore pageScore = pageScores[position];
                        if (null == pageScore) {
                            notExist = true;
                            pageScore = new PageScore("", "0");
                        }
                        pageScores[position] = pageScore;
                        // The submit view and the star slot are refreshed only the first time the
                        // placeholder is created for that page.
                        if (notExist) {
                            toggleScoreView(canSubmit());
                            starsAdapter.setScore(currentPage, pageScore.score);
                        }
                    }
                }
            }

            public void onPageScrollStateChanged(int state) {
            }
        });

        submitScoreView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Rapid repeated taps are dropped so a single submit is not sent twice.
                if (TapDetector.isDoubleTap()) {
                    return;
                }
                submitAndReport();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between pausing and resuming listening playback, swapping the icon back
                // to the play image on pause.
                if (player.isPlaying()) {
                    playButton.setImageResource(R.mipmap.abc_reading_ic_play_listen);
                    player.pause();
                } else {
                    startPlaying();
                }
            }
        });

        recAudioImage.setOnAudioTouchListener(new AudioTouchImageView.OnAudioTouchListener() {
            public boolean shouldIgnoreTouch() {
                // Recording is refused only when the controller is busy and the network is down.
                // Otherwise a permission request runs and a start sound plays unless silent mode
                // is on.
                if (controller.isBusy() && !NetworkUtils2.isNetworkAvailable()) {
                    ToastUtils.show(activity, "网络开小差，请检查网络设置");
                    return true;
                }
                requestRecordPermission();
                if (!AppPrefs.isSilent()) {
                    SoundPlayer.getInstance().playSound(1);
                }
                return false;
            }

            public void onTouchDown() {
                ReadFollowView followView = getCurrentReadView();
                if (null != followView) {
                    String words = followView.getWords();
                    if (null != controller) {
                        // The current page's words are handed to the controller when the press
                        // begins; page audio is then stopped and interaction locked until release.
                        controller.showError(words);
                    }
                    player.stop();
                    disableInteraction();
                }
            }

            public void onTouchUp(long duration) {
                // A press shorter than 1000 ms is discarded. The record button stays disabled for
                // 2000 ms, and interaction is re-enabled only after that delay.
                if (duration < 1000) {
                    if (null != controller) {
                        controller.cancelRecording();
                    }
                    ToastUtils.show(activity, "录音时间过短");
                    recAudioImage.setEnabled(false);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (null != recAudioImage) {
                                recAudioImage.setEnabled(true);
                            }
                            enableInteraction();
                        }
                    }, 2000);
                } else {
                    enableInteraction();
                    // The mask blocks the screen until hideMask runs on a score, a scoring error
                    // or refresh.
                    maskView.setVisibility(View.VISIBLE);
                    if (null != controller) {
                        controller.stopRecording();
                        updateSpeedVisibility();
                    }
                }
            }

            public void onTouchCancel() {
                if (null != controller) {
                    controller.cancelRecording();
                }
                enableInteraction();
            }
        });

        viewPager.setGestureScaleListener(new BookInnerViewpager.OnGestureScaleListener() {
            @Override
            public void onScale(double scale) {
                BookReadFollowFragment.this.onScaleChanged(scale);
            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Books that do not score recordings submit a reading evaluation or exit. Scoring
                // books release the controller only if an upload is running with all pages scored;
                // otherwise the encourage dialog appears.
                if (null != bookInfo && 1 != bookInfo.isRecordingScore) {
                    submitOrExit();
                } else if (submitting && allScored()) {
                    controller.release();
                } else {
                    showEncourageToast();
                }
            }
        });

        speedAnchor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSpeedPopup();
            }
        });
    }

    private void onScaleChanged(double scale) {
        // Zoom changes are ignored during a recording so the layout stays fixed under the user's
        // finger.
        if (recordingLocked) {
            return;
        }
        // Any positive scale enters compact mode, where the star lists and the submit view are
        // hidden. Zero or a negative value leaves it.
        compactMode = scale > 0;
        ReadFollowView followView = getCurrentReadView();
        if (scale > 0) {
            if (null != followView) {
                followView.setPlaying(true);
                starsAdapter.setSidesVisible(false);
            }
            hideControls();
        } else {
            if (null != followView) {
                followView.setPlaying(false);
                starsAdapter.setSidesVisible(isRecordingScore() && !compactMode);
                showControls();
            } else {
                hideControlsKeepSpace();
            }
        }
        // After each mode change the play button, record button and pager are re-laid out with the
        // inherited applySpeedWeight.
        applySpeedWeight(playButton);
        applySpeedWeight(recAudioImage);
        applySpeedWeight(viewPager);
    }

    private void submitOrExit() {
        if (NetworkUtils2.isNetworkAvailable() && null != controller && null != bookInfo) {
            String duration = (System.currentTimeMillis() - startTime) / 1000 + "";
            // The played-page count is capped at one less than the played-pages collection size.
            // For example, a size of 5 gives count 5, which is at least 4, so 4 is reported.
            int count = null != playedPages ? playedPages.size() : 1;
            String playedCount = String.valueOf(count >= playedPages.size() - 1 ? playedPages.size() - 1 : count);
            controller.submitEvaluation(bookInfo.id, duration, bookInfo.cid, playedCount);
        } else {
            finishActivity();
        }
    }

    @Override
    public int getCurrentPage() {
        return R.layout.abc_reading_activity_book_read_follow;
    }

    @Override
    public void onPlayerEvent(int eventCode, ApiException e) {
        switch (eventCode) {
            case 101:
                submitting = false;
                Throwable err = e.getCause();
                // When the load error's cause carries the message "none", the screen still
                // proceeds by building book info from null. Any other cause only shows a
                // read-failure toast.
                if (null != err && TextUtils.equals(err.getMessage(), "none")) {
                    onDataLoaded(buildFollowUpInfo(null));
                } else {
                    ToastUtils.show(activity, "数据读取失败");
                }
                break;
            case 111:
                //上传文件超时
                ToastUtils.show(activity, R.string.upload_time_out);
                break;
            case 112:
                submitting = false;
                showUploadFailDialog();
                break;
            case 100:
                submitting = false;
                hideLoading();
                hideMask();
                // Loading and mask are cleared for this code in every case, but the score-failure
                // toast appears only when an exception is supplied.
                if (null != e) {
                    ToastUtils.show(activity, "跟读成绩获取失败");
                }
                break;
        }
    }

    @Override
    public void refresh() {
        hideMask();
        enableInteraction();
        if (null != submitAnimLayout) {
            submitAnimLayout.stopAnim();
        }
        ToastUtils.show(activity, R.string.cancel_upload_report);
        finishActivity();
    }

    @Override
    public void setParams(Map<String, String> data) {
        // Any null page score makes the method return before the result is shown or the cache is
        // cleared, though resultSubmitted is already set.
        resultSubmitted = true;
        int score = 0;
        if (null != pageScores && pageScores.length > 0) {
            int count = 0;
            int topScore = 0;
            for (PageScore pageScore : pageScores) {
                if (null == pageScore) {
                    return;
                } else {
                    String scoreStr = pageScore.score;
                    // The average leaves out scores equal to "0", such as text-less placeholders.
                    // For example, "80", "0" and "91" give 171 / 2 and a ceiling of 86. An
                    // unparsable string still counts as a page and pulls the average down.
                    if (!TextUtils.equals(scoreStr, "0")) {
                        try {
                            topScore += Integer.parseInt(scoreStr);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        count++;
                    }
                }
            }
            // Guarding against a zero count makes an all-zero book score 0 instead of dividing by
            // zero.
            count = 0 == count ? 1 : count;
            score = (int) Math.ceil(topScore * 1f / count);
        }
        int star = 0;
        try {
            star = Integer.parseInt(data.get("stars"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        submitAnimLayout.stopAnim();
        showResult(star, score);
        //上传成功后清除掉缓存的文件
        CacheManager.getInstance(activity).remove(readCacheKey);
        CacheManager.getInstance(activity).remove(durationCacheKey);
        // The fresh array is sized to the adapter count minus one, which leaves canSubmit false
        // until every page is scored again.
        pageScores = new PageScore[pageAdapter.getCount() - 1];
        starsAdapter.clearScores();
        toggleScoreView(canSubmit());
    }

    @Override
    public void onProgress(long progress, long total) {
        submitAnimLayout.setProgress(progress, total);
    }

    @Override
    public void handleMessage(int what, Object obj) {
        submitting = false;
        switch (what) {
            case 101:
                // Code 101 carries the loaded book info, which is normalized by the inherited
                // buildFollowUpInfo before filling the pager.
                FollowUpBookInfo bookInfo = (FollowUpBookInfo) obj;
                onDataLoaded(buildFollowUpInfo(bookInfo));
                break;
            case 100:
                hideLoading();
                if (obj instanceof PageScore) {
                    PageScore score = (PageScore) obj;
                    PageScore existedScore = pageScores[currentPage];
                    boolean higher = false;
                    try {
                        // The new score replaces the old one unless the old one parses higher. For
                        // example, an existing "90" against a new "75" keeps 90, and equal scores
                        // are replaced. A parse failure counts as not higher.
                        if (null != existedScore && Integer.parseInt(existedScore.score) > Integer.parseInt(score.score)) {
                            higher = true;
                        }
                    } catch (Exception ignore) {
                    }
                    if (!higher) {
                        pageScores[currentPage] = score;//如果已经评过分,并且分数更高,则不更新
                    }
                    toggleScoreView(canSubmit());
                    // In the other branch the star flies to the current page's slot in the side
                    // list. Here it gets no target point, and the slot is left unchanged when the
                    // kept score was higher.
                    if (compactMode || higher) {//大图不展示飞起效果
                        final boolean finalHigher = higher;
                        starView.showStar(score.score, null, new StarView.OnStarFinishedListener() {
                            @Override
                            public void onStarFinished(String pageIndex) {
                                if (!finalHigher) {
                                    starsAdapter.setScore(currentPage, pageIndex);
                                }
                                hideMask();
                            }
                        });
                    } else {
                        int[] point = starsAdapter.getStarLocation(currentPage);
                        starView.showStar(score.score, new Point(point[0], point[1]), new StarView.OnStarFinishedListener() {
                            @Override
                            public void onStarFinished(String pageIndex) {
                                starsAdapter.setScore(currentPage, pageIndex);
                                hideMask();
                            }
                        });
                    }
                    // In compact mode, once the last missing score arrives, zoom is left so the
                    // star lists and the submit view become visible. needInitialScore makes this
                    // happen once.
                    if (compactMode && allScored() && needInitialScore) {
                        onScaleChanged(-1);
                        needInitialScore = false;
                    }
                }
                break;
            case 106:
                finishActivity();
                break;
            case 107:
                // Code 107 returns result 80 with the star count from the map; a missing or
                // unparsable value sends 0 stars.
                Map<String, String> params = (Map<String, String>) obj;
                Intent intent = new Intent();
                int stars = 0;
                try {
                    stars = Integer.valueOf(params.get("star"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                intent.putExtra("star", stars);
                activity.setResult(80, intent);
                finishActivity();
                break;
        }
    }
}
