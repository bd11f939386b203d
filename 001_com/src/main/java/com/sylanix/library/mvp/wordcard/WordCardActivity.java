/*
 * Runs a word-card practice screen: the presenter loads the book's cards, the card stack plays
 * each card's audio as it comes to the front, and holding the speak button records the word so the
 * presenter can return a score. Scores sit in an array indexed like the cards. The best score per
 * card is kept, cached per user and book on pause, and reloaded on start without entries whose
 * recording file is gone. Once every card is scored, the scores are uploaded as type "2"; leaving
 * early can submit only the read word ids as type "1".
 */
package com.sylanix.library.mvp.wordcard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylanix.businesslib.base.MvpActivity;
import com.sylanix.businesslib.data.ApiResponse;
import com.sylanix.businesslib.data.AppPrefs;
import com.sylanix.businesslib.dialog.DoubleButtonDialog;
import com.sylanix.businesslib.router.ActivityRouter;
import com.sylanix.businesslib.statistics.StatisticsDispatcher;
import com.sylanix.lib.widget.toast.ToastUtils;
import com.sylanix.lib_common.net.rx.exception.ApiException;
import com.sylanix.lib_common.base.Presenter;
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
import com.sylanix.library.R;
import com.sylanix.library.mvp.wordcard.adapter.WordCardAdapter;
import com.sylanix.library.mvp.wordcard.contract.WordCardContract;
import com.sylanix.library.mvp.wordcard.presenter.WordCardPresenter;
import com.sylanix.library.mvp.bookreadfollow.StarView;
import com.sylanix.library.mvp.bookreadfollow.SubmitAnimLayout;
import com.sylanix.library.mvp.wordcard.customview.ReadingPromptDialog;
import com.sylanix.library.mvp.wordcard.customview.SpeakImageView;
import com.sylanix.library.mvp.wordcard.customview.TabStarGroup;
import com.sylanix.library.mvp.wordcard.customview.TouchCardView;
import com.sylanix.library.mvp.wordcard.data.StarData;
import com.sylanix.library.mvp.wordcard.data.WordCardData;
import com.sylanix.library.mvp.wordcard.data.WordScoreData;
import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class WordCardActivity extends MvpActivity implements WordCardContract.View, TouchCardView.OnSelectInterceptor, TouchCardView.CardStateListener, TouchCardView.OnItemClickListener {
    private TouchCardView touchCardView;
    private WordCardAdapter wordCardAdapter;
    private View finishLayout;
    private View maskView;
    private TabStarGroup tabStarGroup;
    private TextView cardNumText;
    private SpeakImageView speakButton;
    private View navBarButton;
    private View wordListButton;
    private ImageView preCardButton;
    private ImageView nextCardButton;
    private ImageView cardFinishImage;
    private String cacheKey;
    private String bookId;
    private String contentId;
    private long startTime;
    /**
     * Marks, by card position, which cards the user has tapped; a tapped card no longer shows the
     * guide animation when focused. It is rebuilt at the card count whenever cards arrive.
     */
    private boolean[] cardVisited;
    private ArrayList<WordCardData> wordCards;
    /**
     * Best score per card, indexed like wordCards; a null entry means that card still needs a
     * recording. The array may come from the cache before the cards load.
     */
    private WordScoreData[] wordScores;
    /**
     * Ids of cards that have been focused, in first-seen order with no duplicates; they are sent
     * as a comma list on early exit and passed to the word list.
     */
    private ArrayList<String> readWordIds = new ArrayList<>();
    /**
     * Position of the front card; recording and incoming scores are applied at this index.
     */
    private int currentIndex = 0;
    private WordCardAnimHelper speakHelper;
    private AudioPlayer audioPlayer;
    private Handler handler = new Handler();
    private SubmitAnimLayout submitAnimLayout;
    /**
     * True while a full score upload (type "2") is running; cleared on success or failure.
     */
    private boolean uploading;
    /**
     * Star count from the last successful submit, returned to the caller in the result intent.
     */
    private int starCount;


    @Override
    protected Presenter createPresenter() {
        return createWordCardPresenter();
    }

    @Override
    public void finish() {
        // Closing is intercepted: while an upload runs and every card is scored, only the
        // presenter's resources are released; otherwise the exit prompt is shown. Paths that
        // really close the screen call super.finish() directly.
        if (uploading && allWordsScored()) {
            ((WordCardPresenter) presenter).releaseResources();
        } else {
            showExitDialog();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        audioPlayer.stop();
        // Persists the score array as JSON only when at least one entry is set, so an all-empty
        // array never overwrites an earlier cache.
        if (null != wordScores && !noScoresCached()) {
            CacheManager.getInstance(this).put(cacheKey, new Gson().toJson(wordScores));
        }
    }

    /**
     * True only when the array exists and holds no null entry; an array for zero cards also counts
     * as all scored.
     */
    private boolean allWordsScored() {
        boolean result;
        if (null != wordScores) {
            result = true;
            for (WordScoreData s : wordScores) {
                if (s == null) {
                    result = false;
                    break;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Joins the ids with commas and drops the trailing comma, e.g. ["w1","w2"] gives "w1,w2"; no
     * ids give an empty string.
     */
    private String joinReadIds() {
        final StringBuilder builder = new StringBuilder();
        for (String id : readWordIds) {
            builder.append(id).append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Locks navigation while recording so the front card and currentIndex can't change under it;
     * enableButtons undoes this.
     */
    private void disableButtons() {
        navBarButton.setEnabled(false);
        wordListButton.setEnabled(false);
        preCardButton.setEnabled(false);
        nextCardButton.setEnabled(false);
    }

    private void enableButtons() {
        navBarButton.setEnabled(true);
        wordListButton.setEnabled(true);
        preCardButton.setEnabled(true);
        nextCardButton.setEnabled(true);
    }

    /**
     * A grant needs no action; a denial shows a dialog asking the user to check the microphone
     * permission.
     */
    private void requestRecordPermission() {
        PermissionUtils.requestPermission(this, Manifest.permission.RECORD_AUDIO, new PermissionResultListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                PermissionUtils.showPermissionDialog(WordCardActivity.this.activity
                        , WordCardActivity.this.getString(R.string.app_name) + "需要访问您的麦克风，请检查您的权限");
            }
        });
    }

    private boolean hasRecordPermission() {
        // From Android 6.0 the runtime grant is checked; on older versions
        // PermissionUtils.checkMicrophone decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        } else {
            return PermissionUtils.checkMicrophone();
        }
    }

    private void selectCard(int position) {
        tabStarGroup.setSelectedTab(position);
        // The counter treats the adapter count minus one as the number of word cards, e.g.
        // position 2 with an adapter count of 11 shows "3/10".
        cardNumText.setText(String.format("%s/%s", position + 1, wordCardAdapter.getCount() - 1));
    }

    private void addReadId(String id) {
        if (!readWordIds.contains(id)) {
            readWordIds.add(id);
        }
    }

    private void initViews() {
        navBarButton = findView(R.id.btn_nav_bar_button);
        wordListButton = findView(R.id.iv_word_list);
        preCardButton = findView(R.id.iv_pre_card);
        nextCardButton = findView(R.id.iv_next_card);
        finishLayout = findView(R.id.layout_finish);
        cardNumText = findView(R.id.tv_card_num);
        touchCardView = findView(R.id.touch_card_view);
        maskView = findView(R.id.mask_speak);
        speakButton = findView(R.id.iv_speak);
        submitAnimLayout = findView(R.id.anim_layout);
        tabStarGroup = findView(R.id.tab_star_group);
        cardFinishImage = findView(R.id.lottie_card_finish);

        // Disabled, so the tabs only display per-card scores.
        tabStarGroup.setEnabled(false);
        StarView starReadScore = findView(R.id.star_read_score);
        LottieAnimationView lottieSpeak = findView(R.id.lottie_speak);
        LottieAnimationView lottieGuide = findView(R.id.lottie_card_guide);
        // The helper owns the guide, speaking and score-star animations; the rest of the screen
        // drives them only through it.
        speakHelper = new WordCardAnimHelper();
        speakHelper.setGuideView(lottieGuide);
        speakHelper.setSpeakView(lottieSpeak);
        speakHelper.setStarView(starReadScore);
        wordCardAdapter = new WordCardAdapter();
        touchCardView.setAdapter(wordCardAdapter);


    }

    private void initData() {
        //初始化音频
        audioPlayer = PlayerPool.getInstance().createPlayer();
        ((WordCardPresenter) presenter).loadWordCards(bookId);
        finishLayout.setVisibility(View.GONE);
        requestRecordPermission();
        buildCacheKey();
        loadCachedScores();
    }

    private void bindListeners() {
        wordCardAdapter.setOnItemClickListener(this);
        touchCardView.addCardListener(this);
        touchCardView.setOnSelectInterceptor(this);
        // Both bottom buttons close with the star count; only the result code differs, 80 here and
        // 100 for the next button.
        findView(R.id.iv_word_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithStar(80);
            }
        });
        findView(R.id.iv_word_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithStar(100);
            }
        });
        preCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToPrevCard();
            }
        });
        wordListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is ignored, so the list isn't opened twice.
                if (TapDetector.isDoubleTap()) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("bookId", bookId);
                StatisticsDispatcher.onEvent("preview_list_click", map);
                openWordList();
            }
        });
        nextCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToNextCard();
            }
        });
        // Holding this button records the front card's word. Press-down starts the animation and
        // checks permission, onPressIntercepted toggles recording, and release either cancels a
        // take that was too short or stops recording so a score can come back.
        speakButton.setImageTouchListener(new SpeakImageView.TouchListener() {
            @Override
            public void onPressIntercepted() {
                // The word is taken at currentIndex, so its score later lands at the same index in
                // onRequestSuccess; navigation stays locked until release.
                WordCardData data = wordCardAdapter.getItem(currentIndex);
                if (data != null) {
                    if (presenter != null)
                        ((WordCardPresenter) presenter).toggleRecord(data.name);
                    audioPlayer.stop();
                    disableButtons();
                }
            }

            @Override
            public void onPressDown() {

                Map<String, String> map = new HashMap<>();
                map.put("bookId", bookId);
                StatisticsDispatcher.onEvent("preview_record_click", map);

                // When the engine reports busy and the device is offline, the press ends here with
                // a toast, and no animation or mask is set up.
                if (((WordCardPresenter) presenter).isEngineBusy()) {
                    if (!NetworkUtils2.isNetworkAvailable()) {
                        ToastUtils.show(activity, "网络开小差，请检查网络设置");
                        return;
                    }
                }
                speakHelper.startSpeak(activity);
                speakButton.pausePulse();
                audioPlayer.stop();
                maskView.setVisibility(View.VISIBLE);
                // Without the microphone grant the button is switched to intercept mode and the
                // mask removed, and the user is prompted to enable recording.
                if (!hasRecordPermission()) {
                    speakButton.setIntercept(true);
                    maskView.setVisibility(View.GONE);
                    showMessage("请开启录音权限");
                } else {
                    speakButton.setIntercept(false);
                }
                if (!AppPrefs.isSilent()) {
                    SoundPlayer.getInstance().playSound(1);
                }
            }

            @Override
            public void onPressUp(boolean cancelled, long pressMillis) {
                speakHelper.stopSpeak();
                if (cancelled) {
                    return;
                }

                // The speak button stays disabled until a score or error arrives, or for two
                // seconds after a take that was too short.
                speakButton.setEnabled(false);
                // Minimum hold time is 1000 ms when the engine is busy or no presenter exists.
                // Otherwise it is the presenter's value clamped to 500–1000 ms, e.g. 300 gives
                // 500, 1500 gives 1000, and 800 stays 800.
                int leastRecordMillis;
                if (null != presenter) {
                    int millis = ((WordCardPresenter) presenter).getLeastRecordMillis();
                    if (((WordCardPresenter) presenter).isEngineBusy()) {
                        leastRecordMillis = 1000;
                    } else {
                        if (millis < 500) {
                            leastRecordMillis = 500;
                        } else if (millis > 1000) {
                            leastRecordMillis = 1000;
                        } else {
                            leastRecordMillis = millis;
                        }
                    }
                } else {
                    leastRecordMillis = 1000;
                }

                // A hold shorter than the minimum cancels the recording, and the controls return
                // after 2 seconds; dispatchFinish removes that callback if the screen closes
                // first.
                if (pressMillis < leastRecordMillis) {
                    //录音时间太短
                    maskView.setVisibility(View.GONE);
                    ToastUtils.show(activity, "录音时间过短");
                    if (null != presenter) {
                        ((WordCardPresenter) presenter).cancelRecord();
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (speakButton != null) {
                                speakButton.setEnabled(true);
                            }
                            enableButtons();
                        }
                    }, 2000);
                } else {
                    // A long enough hold unlocks navigation and stops recording; the presenter
                    // then reports a score or an error with request type 100.
                    enableButtons();
                    if (null != presenter) {
                        ((WordCardPresenter) presenter).stopRecord();
                    }
                }
            }
        });
        navBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TapDetector.isDoubleTap()) {
                    return;
                }
                // Goes through the overridden finish(), so an unfinished session shows the exit
                // prompt.
                WordCardActivity.this.finish();
            }
        });
    }

    private void buildCacheKey() {
        StringBuilder builder = new StringBuilder();
        // The key combines the user id and the book id, so each user keeps separate cached scores
        // per book.
        builder.append("abc_reading_user_").append(AppPrefs.getUid())
                .append("_book_word_").append(bookId);
        cacheKey = builder.toString();
    }

    /**
     * Restores scores saved by onPause; with no cache entry wordScores stays null, and
     * setWordCards creates an empty array.
     */
    private void loadCachedScores() {
        JSONArray json = CacheManager.getInstance(this).getJSONArray(cacheKey);
        if (null != json) {
            wordScores = GsonUtils.fromJsonType(json.toString(), new TypeToken<WordScoreData[]>() {
            });
            clearInvalidScores();
        }
    }

    /**
     * Clears cached scores whose local recording file no longer exists, so those cards count as
     * unscored again; scores with no local path are kept.
     */
    private void clearInvalidScores() {
        if (wordScores != null) {
            for (int i = 0; i < wordScores.length; i++) {
                WordScoreData score = wordScores[i];
                if (null != score && !TextUtils.isEmpty(score.localPath)) {
                    if (!FileUtils2.fileExists(score.localPath)) {
                        wordScores[i] = null;
                    }
                }
            }
        }
    }

    /**
     * True when the array is null or empty, or holds only nulls.
     */
    private boolean noScoresCached() {
        boolean result = true;
        if (wordScores != null) {
            for (WordScoreData score : wordScores) {
                if (null != score) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    private void goToNextCard() {
        // Ignored while a card animation runs, so taps during a move are dropped.
        if (null != touchCardView && !touchCardView.isAnimating()) {
            touchCardView.showNext();
        }
    }

    private void goToPrevCard() {
        if (null != touchCardView && !touchCardView.isAnimating()) {
            touchCardView.showPrevious();
        }
    }

    private void showExitDialog() {
        // Confirming the prompt submits the read word ids instead of closing straight away.
        new ReadingPromptDialog().attach(WordCardActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitResult();
            }
        }, "跟读完成后，可获得更多的星星哦~")
                .show();
    }

    /**
     * Early-exit submit (type "1"): sends the elapsed seconds and the read ids but no scores, and
     * offline it just closes. Duration rounds down to whole seconds with a floor of 1, e.g. 400 ms
     * gives 1 and 65300 ms gives 65.
     */
    private void submitResult() {
        if (NetworkUtils2.isNetworkAvailable()) {
            long tempTime = System.currentTimeMillis() - startTime;
            long duration = tempTime / 1000 == 0 ? 1 : tempTime / 1000;
            String wordIds = joinReadIds();
            ((WordCardPresenter) presenter).submitWordScores(bookId, String.valueOf(duration), contentId, wordIds, null, "1");

        } else {
            super.finish();
        }
    }

    private void openWordList() {
        // 没有单词 返回
        if (wordCards == null) {
            return;
        }
        ActivityRouter.newBuilder(WordCardListActivity.class)
                .putParcelableArrayList("words", wordCards)
                .putStringArrayList("readIds", readWordIds)
                .start(activity);
    }

    private void showUploadFailDialog() {
        final DoubleButtonDialog dialog = new DoubleButtonDialog();
        // The dialog can't be dismissed, so the user must choose: retry uploads the scores again,
        // and cancel falls back to the type "1" submit.
        dialog.setCancelable(false);
        if (activity != null) {
            dialog.attach(activity,
                    getString(R.string.dilog_upload_content)
                    , getString(R.string.dilog_upload_try)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitScores();
                        }
                    }, getString(R.string.dilog_upload_cancle)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitResult();
                        }
                    }, false);
            dialog.getDialog().setCancelable(false);
            dialog.show();
        }
    }

    private void showNetErrorDialog() {
        // Offers the same choices as the upload-failure dialog; it is shown when a full upload is
        // attempted offline.
        final DoubleButtonDialog dialog = new DoubleButtonDialog();
        if (activity != null) {
            dialog.setCancelable(false);
            dialog.attach(activity,
                    getString(R.string.dilog_net_error_submit_content)
                    , getString(R.string.dilog_upload_try)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitScores();
                        }
                    }, getString(R.string.dilog_upload_cancle)
                    , new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitResult();
                        }
                    }, false);
            dialog.getDialog().setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Full upload (type "2") of the score array. Progress starts at 0 of the card count, and
     * uploading stays set until the presenter reports success or failure. Offline, the network
     * dialog is shown instead.
     */
    private void submitScores() {
        //提交成绩前关闭播放音频
        if (null != audioPlayer) {
            audioPlayer.stop();
        }
        if (NetworkUtils2.isNetworkAvailable()) {
            if (submitAnimLayout != null) {
                submitAnimLayout.setProgress(0, wordScores.length);
                submitAnimLayout.show();
            }
            long tempTime = System.currentTimeMillis() - startTime;
            long duration = tempTime / 1000 == 0 ? 1 : tempTime / 1000;
            uploading = true;
            ((WordCardPresenter) presenter).submitWordScores(bookId, String.valueOf(duration), contentId, "", wordScores, "2");

        } else {
            showNetErrorDialog();
        }
    }

    @Override
    protected void dispatchFinish() {
        // Pending handler callbacks, such as the delayed re-enable, are removed here so they can't
        // touch released views.
        super.dispatchFinish();
        audioPlayer.release();
        speakHelper.release();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        if (submitAnimLayout != null) submitAnimLayout.release();
        if (speakButton != null) speakButton.stopPulse();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.abc_reading_activity_word_card;
    }

    /**
     * createPresenter delegates here, so a subclass can supply its own WordCardPresenter by
     * overriding this.
     */
    protected WordCardPresenter createWordCardPresenter() {
        return new WordCardPresenter();
    }

    @Override
    public void onUploadCancelled() {
        // Hides the progress display and closes without the exit prompt.
        if (submitAnimLayout != null) submitAnimLayout.hide();
        ToastUtils.show(activity, R.string.cancel_upload_report);
        super.finish();
    }

    private void showFinishStars(int result) {
        // Results 1, 2 and 3 each pick a finish image; any other value leaves the image unchanged
        // while the layout still appears.
        finishLayout.setVisibility(View.VISIBLE);
        if (result == 1) {
            cardFinishImage.setImageResource(R.mipmap.abc_reading_ic_word_card_score_good);
        } else if (result == 2) {
            cardFinishImage.setImageResource(R.mipmap.abc_reading_ic_word_card_score_cool);
        } else if (result == 3) {
            cardFinishImage.setImageResource(R.mipmap.abc_reading_ic_word_card_score_perfect);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Book and content ids are read before anything uses them. Views must exist before
        // listeners are bound and before data loading touches them.
        bookId = getIntent().getStringExtra("bookId");
        contentId = getIntent().getStringExtra("cid");
        handler = new Handler();
        initViews();
        bindListeners();
        initData();
    }

    @Override
    public void onHidden(TouchCardView.CardHolder itemView, int direction, int position) {
    }

    @Override
    public void onMoved(TouchCardView.CardHolder itemView, int direction, int position) {
        wordCardAdapter.onItemMoved(itemView, position);
    }

    @Override
    public boolean shouldSelect(TouchCardView.CardHolder itemView, int direction, int position) {
        // Past the last word card the move is always allowed. Otherwise the guide and the pulse
        // are paused and the adapter decides.
        boolean reachedEnd;
        if (null != wordCards && position >= wordCards.size()) {  //结束
            reachedEnd = true;
        } else {
            speakHelper.hideGuide();
            speakButton.pausePulse();
            reachedEnd = false;
        }
        return reachedEnd || wordCardAdapter.canSelect();
    }

    @Override
    public void onSubmitFailed(String type) {
        // Only a failed full upload (type "2") offers a retry; a failed type "1" submit just
        // closes.
        if (TextUtils.equals(type, "2")) {
            if (submitAnimLayout != null) {
                submitAnimLayout.hide();
            }
            showUploadFailDialog();
            uploading = false;
        } else {
            super.finish();
        }
    }

    private void finishWithStar(int resultCode) {
        // Returns the star count to the caller and closes through super.finish(), skipping the
        // exit prompt.
        Intent data = new Intent();
        data.putExtra("star", starCount);
        setResult(resultCode, data);
        super.finish();
    }


    @Override
    public void onRequestError(int requestType, ApiException e) {
        // Type 101 is the card-list request and 100 the score request. After a score error the
        // mask is removed and the speak button re-enabled so the user can record again.
        switch (requestType) {
            case 101: {
                ToastUtils.show(WordCardActivity.this, "单词卡请求失败");
                break;
            }
            case 100: {
                if (e != null) {
                    ToastUtils.show(WordCardActivity.this, "跟读成绩获取失败");
                }
                maskView.setVisibility(View.GONE);
                speakButton.setEnabled(true);
                break;
            }
        }
    }

    @Override
    public void onRequestSuccess(int requestType, final Object response) {
        switch (requestType) {
            case 101: {
                setWordCards((ArrayList<WordCardData>) response);
                break;
            }
            case 100: {
                if (!(response instanceof WordScoreData)) {
                    return;
                }
                final WordScoreData score = (WordScoreData) response;
                // The score is tagged with the front card's word id. A failure here, such as cards
                // not yet loaded, is only logged, so the score is still handled.
                try {
                    score.id = wordCards.get(currentIndex).words_id;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Keeps the best score per card: the stored score wins only when strictly higher,
                // e.g. stored 80 against new 75 keeps 80. Equal scores or unparsable numbers let
                // the new one replace it.
                boolean isHistoryBetter = false;
                if (wordScores[currentIndex] != null) {
                    try {
                        isHistoryBetter = Integer.parseInt(wordScores[currentIndex].score)
                                > Integer.parseInt(score.score);
                    } catch (Exception e) {

                    }
                }
                if (!isHistoryBetter) {
                    wordScores[currentIndex] = score;
                }
                final boolean finalIsHistoryBetter = isHistoryBetter;
                // After the star animation the tab shows the new score if it was kept. Then, if
                // every card is scored, the upload starts; otherwise the stack advances. Either
                // way the recording controls come back.
                speakHelper.showScore(score.score, new StarView.OnStarFinishedListener() {
                    @Override
                    public void onStarFinished(String value) {
                        //取最高分
                        if (!finalIsHistoryBetter) {
                            tabStarGroup.updateScore(currentIndex, score.score);
                        }

                        if (allWordsScored()) {
                            submitScores();
                        } else {
                            goToNextCard();
                        }
                        maskView.setVisibility(View.GONE);
                        speakButton.setEnabled(true);
                    }
                });
            }
        }
    }

    private void setWordCards(ArrayList<WordCardData> cards) {
        // Resets the timer and the visit marks. Cached scores are kept only when their count
        // matches the cards, e.g. 8 cached scores for 10 cards give a new empty array of 10.
        // Existing scores are then passed to the star tabs.
        wordCards = cards;
        int cardSize = cards.size();
        startTime = System.currentTimeMillis();
        cardVisited = new boolean[cardSize];
        if (null == wordScores || wordScores.length != cardSize) {
            wordScores = new WordScoreData[cardSize];
        }
        String[] starGroupScore = new String[cardSize];
        for (int i = 0; i < cardSize; i++) {
            WordScoreData score = wordScores[i];
            if (null != score) {
                starGroupScore[i] = score.score;
            }
        }
        wordCardAdapter.setData(cards);
        tabStarGroup.setStars(cardSize, starGroupScore);
    }

    @Override
    public void onSubmitSuccess(String type, ApiResponse<StarData> response) {
        // After a full upload the cache is cleared and the scores reset so a new round starts
        // empty, and the star count picks the finish image; a type "1" submit closes with result
        // code 80.
        if (response != null) {
            starCount = response.data.star;
        }
        if (TextUtils.equals(type, "2")) {
            //手动上传成功  清理缓存
            CacheManager.getInstance(activity).remove(cacheKey);
            wordScores = new WordScoreData[wordCards != null ? wordCards.size() : 0];
            if (submitAnimLayout != null) {
                submitAnimLayout.hide();
            }
            showFinishStars(starCount);
            uploading = false;
        } else {
            finishWithStar(80);
        }
    }

    @Override
    public void onUploadProgress(long remainsTime, long totalTime) {
        if (submitAnimLayout != null) {
            // Shown as time elapsed out of the total, e.g. a total of 10000 with 4000 remaining
            // gives 6000 of 10000.
            submitAnimLayout.setProgress(totalTime - remainsTime, totalTime);
        }
    }

    @Override
    public void onUploadTick(CountDownTimer countDownTimer, long millisUntilfinished) {
        if (countDownTimer != null) {
            // Only a tick that reaches zero shows the time-out toast.
            if (millisUntilfinished == 0) {
                ToastUtils.show(activity, R.string.upload_time_out);
            }
        }
    }

    @Override
    public void onItemClick(TouchCardView.CardAdapter adapter, View itemView, int nextIndex, int position) {
        // Only taps on the front card (nextIndex 0) while the stack is still are handled. A tap
        // replays the word audio and marks the card visited, so its guide no longer appears.
        if (nextIndex != 0) {
            return;
        }
        if (touchCardView.isAnimating()) {
            return;
        }
        wordCardAdapter.onItemClicked(itemView, position);
        WordCardData data = (WordCardData) adapter.getItem(position);
        if (null != data) {
            audioPlayer.playFile("");
            audioPlayer.playFile(data.audio_path);
        }
        if (null != cardVisited && position < cardVisited.length) {
            cardVisited[position] = true;
        }
        speakHelper.hideGuide();
    }

    @Override
    public void onFocused(TouchCardView.CardHolder itemView, int direction, int position) {
        // Runs when a card reaches the front: records it as current and read, plays its audio, and
        // updates the counter and the tabs. The back arrow is hidden on the first card and the
        // next arrow at adapter count minus two, the last word card by the counter's count. The
        // speak button pulses if the card is unscored, and the guide shows unless the card was
        // tapped before.
        currentIndex = position;
        WordCardData word = wordCardAdapter.getItem(position);
        if (null != word) {
            audioPlayer.playFile(word.audio_path);
            addReadId(word.words_id);
            selectCard(position);
        }
        if (position == 0) {
            preCardButton.setVisibility(View.GONE);
        } else {
            preCardButton.setVisibility(View.VISIBLE);
        }
        if (position == wordCardAdapter.getCount() - 2) {
            nextCardButton.setVisibility(View.GONE);
        } else {
            nextCardButton.setVisibility(View.VISIBLE);
        }
        if (null == wordScores || wordScores.length <= position
                || null == wordScores[position]) {
            speakButton.startPulse();
        }
        if (null != cardVisited && position < cardVisited.length && cardVisited[position]) {
            return;
        }
        speakHelper.showGuide(this);
    }
}
