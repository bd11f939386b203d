/*
 * Runs a vocabulary-learning screen. A header row shows the current word with its pronunciation, a
 * 3-second recording and that recording's score, and the rows below play video clips containing
 * the word, trimmed to the word's subtitle timing. The 'type' extra (mode) decides whether words
 * come from the intent or from the presenter. The next button submits the current word's counts,
 * then moves wordIndex along the word list the fragment shares with the presenter. A single
 * VideoView moves into whichever row plays, one ExoPlayer plays recordings, and handler or
 * view-posted runnables end recordings and pause clips after the word. Fragment fields hold header
 * views captured at header init, so scoring, counting and waveform updates can reach the header
 * between binds.
 */
package refactor.business.nwords;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.view.WaveformView;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.intensifyreview.IntensifyWordItem;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.fz.module.dub.service.DubService;
import com.fz.module.dub.works.data.WorksFollowEntity;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.viparea.ui.VipCenterActivity;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

import demo.Utils;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import refactor.business.dub.dubbing.AiCorrectionHelper;
import refactor.business.dub.model.bean.FZSrt;
import refactor.business.main.model.bean.FZHomeWrapper;
import refactor.business.main.videoSubtitle.PlayerBaseVideoController;
import refactor.business.main.videoSubtitle.VideoSubtitle;
import refactor.business.main.videoSubtitle.VideoSubtitleContract;
import refactor.business.main.videoSubtitle.VideoSubtitleHead;
import refactor.business.nwords.model.bean.FZNewWordsBean;
import refactor.business.nwords.model.bean.ListRecordBean;
import refactor.business.nwords.presenter.FZWordsLearnPresenter;
import refactor.common.FZStaticAudioPlayer;
import refactor.common.base.FZListDataFragment;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.baseUi.FZToast;
import refactor.common.baseUi.RefreshView.FZRefreshListener;
import refactor.common.utils.FZScreenUtils;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

import videocontroller.component.VodControlView;

import videoplayer.controller.BaseVideoController;
import videoplayer.controller.IControlComponent;
import videoplayer.player.VideoView;

public class WordsLearnFragment extends FZListDataFragment<VideoSubtitleContract.Presenter, VideoSubtitle> implements VideoSubtitleContract.View,View.OnClickListener {

    /**
     * Expected to be set before showScore or the header's score badge reads it; onCreate calls
     * Router.getInstance().inject(this) before anything else.
     */
    @Autowired(name = "/serviceUser/user") public UserService mUserService;

    /**
     * Index of the next word to take from wordsList. Each navigation method reads
     * wordsList[wordIndex] and then increments it, so after a move it is one past the shown word.
     */
    int wordIndex;
    /**
     * Only set in mode -1, from the same 'wordsIndex' extra as wordIndex. Words before this index
     * are the ones kept for the second pass in goToNextWordOrFinish.
     */
    int wordsCount;
    /**
     * Clip plays for the current word. It is incremented in onItemPlay and reset to 0 when
     * goToNextWord or goToNextWordOrFinish moves on.
     */
    public int readCount;
    /**
     * A value of 1 selects the 'return to word book' end dialog in goToNextWordOrFinish; any other
     * value selects the 'return home' one.
     */
    int fromGrasp;
    FZNewWordsBean currentWord;
    /**
     * After onCreate this is the presenter's own getWords() list, so the fragment and the
     * presenter work on one list object.
     */
    ArrayList<FZNewWordsBean> wordsList;

   public SimpleExoPlayer player;
   public Handler handler;

   public VideoView videoView;

    /**
     * Adapter position of the row that currently holds videoView, or -1 when no row has it.
     */
    private int playingPosition = -1;

    private MyVodControlView vodControlView ;

    private BaseVideoController videoController ;

    SimpleDialog dialog;
    GradeDialog gradeDialog;
    private Disposable progressSubscription;
    /**
     * Set once the mode -1 list has been cut back and restarted, so running off the end a second
     * time shows the finish dialog instead of looping.
     */
    boolean listReloaded;
    /**
     * Grade result for the current word, found by fillPhonetics. checkPronunciation reads it
     * together with the phonograms map.
     */
    private GradeResult.WordResult currentWordResult;
    private Map<String, GradePhonogram> phonograms;

    /**
     * Set by pauseVideoDelayed after a clip stops. The next play click is tracked as a replay and
     * clears it.
     */
    boolean replaying;

    public FZWordsLearnPresenter getLearnPresenter() {
        return (FZWordsLearnPresenter) mPresenter;
    }

    /**
     * Screen mode from the 'type' extra. -1 takes the word list from the intent, 3 and 4 take
     * intensify items, and any other value loads words through the presenter. Mode 3 also hides
     * read counts and skips submitting.
     */
    int mode;

    /**
     * Ends a header recording 3 s after it starts (posted in the permission callback), then
     * rebinds so the header leaves the waveform state.
     */
    Runnable stopRecordRunnable = new Runnable() {
        @Override
        public void run() {
            ((FZWordsLearnPresenter) mPresenter).stopRecord();
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * The header's waveform, assigned when recording starts or when the header binds in recording
     * state. setWaveAmplitude needs it set first.
     */
    WaveformView waveformView;
    /**
     * 点击开始播放单词
     */
    final void playWordAudio(String word) {
        // Streams the word's pronunciation with the word URL-encoded into the query, e.g. 'ice
        // cream' becomes 'ice%20cream'.
        FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word) + "&type=1");

        // playingIcon exists only after the header's initView has run, so before that no animation
        // is started.
        if (playingIcon != null) {
            CustomLearnUtils.startFrameAnimation(playingIcon);
            // intervalRange(0, 3, 0, 1 s) emits at 0, 1 and 2 s and then completes, so the speaker
            // animation stops about two seconds after it starts.
            progressSubscription = Flowable.intervalRange(0L, 3L, 0L, 1L, TimeUnit.SECONDS)
                    .subscribeOn(DataInjection.provideSchedulerProvider().io())
                    .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                    .doOnComplete(() -> CustomLearnUtils.stopFrameAnimation(playingIcon))
                    .subscribe();
        }
    }

    TextView readCountView, scoreDetailView;

    long startTime;
    /**
     * Sends a page-browse event with page_status left empty. goToNextWord passes the review page
     * name in mode 2 and an empty page otherwise.
     */
    private void trackPageBrowse(String pageFroms){
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageFroms);
        map.put("event_type", "浏览");
        map.put("page_status", "");
        FZSensorsTrack.track("app_page_browse", map);
    }

    /**
     * Moves to the next word in modes 3 and 4. With deductFree in mode 4, an ungrasped word needs
     * at least one read (stored reads plus completedCount above 0). For example, reads "0" with
     * completedCount 0 shows the toast and stays on the word.
     */
    private void goToNextIntensifyWord(boolean deductFree) {
        //重点词汇学习
        if (deductFree&&mode==4) {
                if (currentWord.is_grasp != 1 && (FZUtils.isEmpty(currentWord.reads)
                        || getLearnPresenter().completedCount + Integer.valueOf(currentWord.reads) <= 0)) {
                    ToastUtils.show("该单词还未学习，至少跟读一次，才可以学习下个单词哦~");
                    return;
                }
        }

        // The label set on the previous move marks the last word. Pressing again ends the activity
        // here, with no completion screen.
        if ("完成学习".equals(nextButton.getText().toString().trim())) {
            mActivity.finish();
            return;
        }
        startTime = System.currentTimeMillis();

        nextButton.setText("下一个");
        startTime = System.currentTimeMillis();

        if (wordsList == null || wordsList.isEmpty()) return;
        // This is checked before the fetch. With 5 words, wordIndex 4 fetches the last word and
        // relabels the button, so the next press finishes.
        if (wordIndex == wordsList.size() - 1) {
            nextButton.setText("完成学习");
        }

        // Past the end, currentWord keeps its old value and the steps below reload it.
        if (wordIndex < wordsList.size()) {
            currentWord = wordsList.get(wordIndex);
        }
        wordIndex++;

        if (currentWord != null) {
            // Stops the clip, recording playback and any recording before searchWord loads data
            // for the new word, and drops the old word's recordings.
            videoView.pause();
            player.stop();
            ((FZWordsLearnPresenter) mPresenter).stopRecord();
            getLearnPresenter().recordBeans.clear();
            mPresenter.searchWord(currentWord.word);
            updateGraspIcon(currentWord.is_grasp);
            // The 200 ms delay runs the pronunciation after the reset above. The lambda reads
            // currentWord when it runs.
            handler.postDelayed(() -> playWordAudio(currentWord.word), 200L);
        }
    }

    /**
     * Moves to the next word for presenter-loaded modes. With deductFree the same read check
     * applies, and a 'finish' label opens NewWordsCompleteActivity with the mode before ending the
     * activity.
     */
    private void goToNextWord(boolean deductFree) {

        startTime = System.currentTimeMillis();

        if (deductFree) {
            if (currentWord.is_grasp != 1 && (FZUtils.isEmpty(currentWord.reads)
                    || getLearnPresenter().completedCount + Integer.valueOf(currentWord.reads) <= 0)) {
                ToastUtils.show("该单词还未学习，至少跟读一次，才可以学习下个单词哦~");
                return;
            }
            if ("完成学习".equals(nextButton.getText().toString().trim())) {
                startActivity(new Intent(mActivity, NewWordsCompleteActivity.class).putExtra("type", mode));
                mActivity.finish();
                return;
            }
        }

        nextButton.setText("下一个");
        startTime = System.currentTimeMillis();

        if (wordsList == null || wordsList.isEmpty()) return;
        if (wordIndex == wordsList.size() - 1) {
            nextButton.setText("完成学习");
        }

        if (wordIndex < wordsList.size()) {
            currentWord = wordsList.get(wordIndex);
        }
        wordIndex++;

        if (currentWord != null) {

            // Per-word counters start from zero for the new word; when called from onClick,
            // submitCurrentWord has already sent the old values.
            getLearnPresenter().completedCount = 0;
            readCount = 0;
            videoView.pause();
            player.stop();
            ((FZWordsLearnPresenter) mPresenter).stopRecord();
            getLearnPresenter().recordBeans.clear();
            mPresenter.searchWord(currentWord.word);
            updateGraspIcon(currentWord.is_grasp);
            handler.postDelayed(() -> playWordAudio(currentWord.word), 200L);
            if (mode == 2) {
                trackPageBrowse("词汇复习页");
            }else
                trackPageBrowse("");
        }

        // wordIndex is now one past the shown word, so this asks for more once the shown word is
        // the last or second-to-last. With 10 words that is wordIndex 9 or 10.
        if (wordIndex >= wordsList.size() - 1) {
            ((FZWordsLearnPresenter) mPresenter).loadMoreWords();
        }
    }

    /**
     * Records the new grasp state on currentWord and swaps the icon. 1 means grasped and any other
     * value shows the not-grasped icon; nothing happens before a word is chosen.
     */
    public void updateGraspIcon(int is_grasp) {
        if (currentWord != null) {
            currentWord.is_grasp = is_grasp;
            if (is_grasp == 1) {
                graspIcon.setImageResource(R.mipmap.icon_t_yiweizhang);
            } else {
                graspIcon.setImageResource(R.mipmap.icon_t_weizhang);
            }
        }
    }

    /**
     * 跳转到下一个单词
     */
    private void goToNextWordOrFinish(boolean deductFree) {
        // Mode -1 navigation walks the intent list from wordsIndex to its end. Once, it then cuts
        // the list back to the words before wordsIndex and restarts at 0 through the presenter's
        // switchMode; after that second pass a dialog offers to leave.
        startTime = System.currentTimeMillis();

        if (deductFree) {
            if (currentWord.is_grasp != 1 && (FZUtils.isEmpty(currentWord.reads)
                    || getLearnPresenter().completedCount + Integer.valueOf(currentWord.reads) <= 0)) {
                ToastUtils.show("该单词还未学习，至少跟读一次，才可以学习下个单词哦~");
                return;
            }
        }

        if (wordsList == null || wordsList.isEmpty()) return;
        if (wordIndex < wordsList.size()) {
            currentWord = wordsList.get(wordIndex);
        } else {
            // Example: 10 words with wordsIndex 3 shows words 3..9, then removes 3..9 and leaves
            // 0..2 for the second pass. With wordsIndex 0 the list is not cut and the dialog shows
            // at once.
            if (wordsCount > 0 && !listReloaded) {
                wordsList.removeAll(wordsList.subList(wordsCount, wordsList.size()));
                wordIndex = 0;
                currentWord = wordsList.get(0);
                listReloaded = true;
                ((FZWordsLearnPresenter) mPresenter).switchMode();
            } else {
                String tip = null;
                if (fromGrasp == 1) {
                    // Confirm finishes the screen; cancel does nothing extra.
                    dialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm(View v) {
                            finish();
                        }
                        @Override
                        public void onCancel(View v) {

                        }
                    });
                    dialog.setConfirmText("返回生词本");
                    tip = "没有其余已掌握单词了，可返回生词本学习其余单词";
                } else {
                    dialog.setDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirm(View v) {
                            Router.getInstance().openMainPage(0, 2);
                        }

                        @Override
                        public void onCancel(View v) {

                        }
                    });
                    dialog.setConfirmText("返回首页");
                    tip = "太棒了，没有待掌握的单词了，去首页配个音吧~";
                }
                dialog.setMessage(tip);
                dialog.show();
            }
        }
        wordIndex++;

        if (currentWord != null) {
            getLearnPresenter().completedCount = 0;
            readCount = 0;
            videoView.pause();
            player.stop();
            ((FZWordsLearnPresenter) mPresenter).stopRecord();
            getLearnPresenter().recordBeans.clear();
            mPresenter.searchWord(currentWord.word);
            updateGraspIcon(currentWord.is_grasp);
            handler.postDelayed(() -> playWordAudio(currentWord.word), 200L);
            // Stay time -1 leaves stay_time out of the browse event.
            trackPageStay("浏览",-1,currentWord.word);
        }

        // Same load-more threshold as goToNextWord.
        if (wordIndex >= wordsList.size() - 1) {
            ((FZWordsLearnPresenter) mPresenter).loadMoreWords();
        }
    }

    /**
     * Posts the notify to the refresh view's queue, so it runs on the UI thread after the current
     * callback, such as the click that opened the grade dialog.
     */
    public void refreshList() {
        mRefreshView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    LayoutInflater inflater;
    TextView nextButton;
    ImageView graspIcon;
    ImageView playingIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any field use, so mUserService is ready for later callbacks.
        Router.getInstance().inject(this);
        getActivity().getIntent().getStringExtra("from");

        // The mode is -1 when no 'type' extra is given.
        mode = getActivity().getIntent().getIntExtra("type", -1);
        if (mode == -1) {
            wordsList = (ArrayList<FZNewWordsBean>) getActivity().getIntent().getSerializableExtra("wordsList");
            wordsCount = wordIndex = getActivity().getIntent().getIntExtra("wordsIndex", 0);
            fromGrasp = getActivity().getIntent().getIntExtra("is_grasp", 0);
            ((FZWordsLearnPresenter) mPresenter).getWords().addAll(wordsList);
        }

        // Repoints wordsList at the presenter's list; the intent list was only copied into it.
        wordsList = ((FZWordsLearnPresenter) mPresenter).getWords();

        // One ExoPlayer for recorded audio. It is stopped before each new word or clip and
        // released in onDestroy.
        player = new SimpleExoPlayer.Builder(mActivity).build();

        // Handler on the thread running onCreate. It runs the delayed pronunciation and the 3 s
        // recording stop.
        handler = new Handler();
        dialog = new SimpleDialog(mActivity);
        dialog.setTitle("温馨提示");
        // The grade dialog is built once with the presenter; showScore opens it for a given record
        // position.
        gradeDialog = new GradeDialog(mActivity, (FZWordsLearnPresenter) mPresenter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initVideoPlayer();
        // When a row scrolls out, any recording it owns is stopped and its views are reset. The
        // shared videoView is paused and released if it sits in that row and is not full screen,
        // and the row's video container is hidden.
        mRefreshView.getRecyclerView().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                try {
                    int position = mRefreshView.getRecyclerView().getChildAdapterPosition(view);
                    if (((FZWordsLearnPresenter) mPresenter).isRecording(position)) {
                        ((FZWordsLearnPresenter) mPresenter).stopRecord();
                        view.findViewById(R.id.waveform).setVisibility(View.GONE);
                        view.findViewById(R.id.tv_hint).setVisibility(View.GONE);
                        view.findViewById(R.id.fl_learn).setVisibility(View.VISIBLE);
                    }

                    // Rows keep their NewWordsVideoSubtitleVH in the view tag; views without one
                    // are skipped.
                    NewWordsVideoSubtitleVH newWordsVideoSubtitleVH = (NewWordsVideoSubtitleVH) view.getTag();
                    if (newWordsVideoSubtitleVH == null) return;
                    FrameLayout mVideoView = newWordsVideoSubtitleVH.mVideoView;
                    if (mVideoView == null) return;
                    for (int i = 0; i < mVideoView.getChildCount(); i++) {
                        View v = mVideoView.getChildAt(i);
                        if (v != null && (v == videoView)) {
                            if (!videoView.isFullScreen()) {
                               pauseVideo();
                            }
                        }
                    }

                    newWordsVideoSubtitleVH.tvOpenDetail.setVisibility(View.GONE);
                    newWordsVideoSubtitleVH.mVideoView.setVisibility(View.GONE);

                } catch (Exception e) {
                    // Any failure here is only logged, so scrolling continues.
                    FZLogger.error(e.getMessage());
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });
        mRefreshView.setRefreshListener(new FZRefreshListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh() {
                // A refresh rebuilds the rows, so no row is treated as playing any more.
                playingPosition=-1;
                mPresenter.refresh();
            }
        });

        playingPosition = -1;
        // Mode -1 shows its first word now from the intent list; other modes start once their
        // words arrive.
        if (mode == -1) {
            goToNextWordOrFinish(false);
        }

        if (mode != -1) {
            // Modes 3 and 4 build their list from the intent here; any other mode asks the
            // presenter to load the header data.
            if (mode == 3 || mode == 4) {
                // Converts intensify items into word beans that start out not grasped. uploaded is
                // fixed at 2 for all of them. reads and course_views keep the bean's "0", which the
                // header's Integer.valueOf calls rely on.
                ArrayList<IntensifyWordItem> wordsList  = (ArrayList<IntensifyWordItem>) getActivity().getIntent().getSerializableExtra("wordsList");
                ArrayList<FZNewWordsBean> data = new ArrayList<>();
                if (FZUtils.isNotEmpty(wordsList)) {
                    for (int i = 0; i < wordsList.size(); i++) {
                        FZNewWordsBean wordBean = new FZNewWordsBean();
                        wordBean.id=wordsList.get(i).getId();
                        wordBean.word = wordsList.get(i).getWord();
                        wordBean.meaning = wordsList.get(i).getTranslate();
                        wordBean.usphonetic = wordsList.get(i).getPhonetic();
                        wordBean.uploaded = 2;
                        wordBean.is_grasp = 0;
                        data.add(wordBean);
                    }
                }
                ((FZWordsLearnPresenter) mPresenter).getWords().addAll(data);
                goToNextIntensifyWord(false);
            } else
                ((FZWordsLearnPresenter) mPresenter).loadHead();
        }
    }

    @Override
    public void showEmpty() {
        // An empty list still shows the list, so the word header stays visible.
        showList();
    }

    public void showList() {
        this.showList(false);
    }

    private void initViews(View view) {

        // The 80 dp bottom margin leaves room for the next/grasp bar added over the root view
        // below.
        mRefreshView.setBackgroundColor(Color.parseColor("#EEF3F3"));

        ((RelativeLayout.LayoutParams) mRefreshView.getLayoutParams()).bottomMargin = FZScreenUtils.dp2px(mActivity, 80);

        inflater = LayoutInflater.from(mActivity);
        // The bar is added to the fragment root, and both of its buttons are routed to onClick.
        View inflate = inflater.inflate(R.layout.layout_new_words_bottom, (ViewGroup) view, false);
        ((ViewGroup) view).addView(inflate);
        graspIcon = (ImageView) inflate.findViewById(R.id.words_grasp);
        nextButton = (TextView) inflate.findViewById(R.id.words_next);
        graspIcon.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        // Header row for the current word. It owns its views but copies the score detail, read
        // count and playing icon into fragment fields (and the waveform when recording), so other
        // methods can update them between binds.
        mAdapter.addHeader(new BaseViewHolder() {


            ImageView iconView;
            TextView scoreDetailHolderView, wordView, phoneticView, meaningView, readCountHolderView;
            TextView scoreBadgeView, scoreDetailBadge, recordingStatusView;
            View  learnLayout, playButton, recordButton, graspButton;
            WaveformView waveformHolderView;

            @Override
            public int getLayoutId() {
                return R.layout.layout_new_words_head;
            }

            @Override
            public void initView(View view) {
                wordView = (TextView) view.findViewById(R.id.words);
                phoneticView = (TextView) view.findViewById(R.id.phonetic);
                scoreDetailHolderView = (TextView) view.findViewById(R.id.tv_second_score);
                scoreDetailView = scoreDetailHolderView;
                meaningView = (TextView) view.findViewById(R.id.meaning);
                readCountHolderView = (TextView) view.findViewById(R.id.read_count);
                readCountView = readCountHolderView;
                learnLayout = view.findViewById(R.id.fl_learn);
                graspButton = view.findViewById(R.id.iv_btn_grasp);
                recordButton = view.findViewById(R.id.iv_btn_record);
                playButton = view.findViewById(R.id.iv_btn_my_play);
                iconView = (ImageView) view.findViewById(R.id.ic_grade_icon);
                waveformHolderView = (WaveformView) view.findViewById(R.id.waveform);
                recordingStatusView =  (TextView) view.findViewById(R.id.tv_hint);
                scoreBadgeView = (TextView) view.findViewById(R.id.tv_score);
                scoreDetailBadge = (TextView) view.findViewById(2131302155);
                playingIcon = (ImageView)view.findViewById(R.id.iv_playing);
            }

            @Override
            public void bindData(Object o, int p) {
                // Nothing is bound until a word is chosen; navigation and record actions call
                // notifyDataSetChanged to rebind.
                if (currentWord == null) return;
                wordView.setText(currentWord.word);
                phoneticView.setText(String.format("[%s]", currentWord.usphonetic));
                phoneticView.setVisibility(FZUtils.isEmpty(currentWord.usphonetic) ? View.GONE : View.VISIBLE);
                meaningView.setText(currentWord.meaning);

                // Total reads shown are the stored reads plus this session's completedCount, and
                // views are course_views plus readCount. For example, reads 2, completedCount 1,
                // course_views 3 and readCount 1 show 3 and 4.
                if (mode != 3) {
                            readCountHolderView.setText(String.format("已跟读 %d 次，看过%d个关联视频", getLearnPresenter().completedCount + Integer.valueOf
                                    (currentWord.reads), readCount + Integer.valueOf(currentWord.course_views)));
                        }
                readCountHolderView.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
                // Position -1 addresses the header's own recording in the presenter, as also used
                // for startRecord, isRecording and showScore.
                String bestRecordPath = getLearnPresenter().getRecordPath(-1);
                final int index = -1;
                // One listener serves every header control. It compares the clicked view with each
                // field and uses the bestRecordPath captured by this bind.
                View.OnClickListener listener = new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        // This header button plays the word's pronunciation; marking a word
                        // grasped is the bottom graspIcon, handled in onClick.
                        if (graspButton == v) {
                            playWordAudio(currentWord.word);
                            trackClick("按钮","标准","单词");
                        } else if (recordButton == v) {
                            List<FZPermissionItem> permissionItems = new ArrayList<>();
                            permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));
                            permissionItems.add(new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE));
                            // Recording starts only after RECORD_AUDIO and WRITE_EXTERNAL_STORAGE
                            // are granted; on cancel nothing changes.
                            FZPermissionUtils.getInstance().requestPermissions(mActivity, permissionItems, new FZSimplePermissionListener() {
                                @Override
                                public void onPermissionSuccess() {
                                    waveformContainerShow();
                                }

                                @Override
                                public void onPermissionCancel() {

                                }

                                private void waveformContainerShow() {
                                    waveformHolderView.setVisibility(View.VISIBLE);
                                    recordingStatusView.setVisibility(View.VISIBLE);
                                    learnLayout.setVisibility(View.GONE);
                                    waveformView = waveformHolderView;
                                    ((FZWordsLearnPresenter) mPresenter).startRecord(index, currentWord.word);
                                    // 计时
                                    handler.removeCallbacks(stopRecordRunnable);
                                    // Together with the removal just above, a restarted recording
                                    // ends 3 s after its latest start, not its first.
                                    handler.postDelayed(stopRecordRunnable, 3000L);

                                }
                            });

                            trackClick("按钮","点击录音","单词");
                        } else if (playButton == v) {
                            // Plays the best recording from 0 ms. A missing path plays nothing,
                            // but the click is still tracked.
                            if (bestRecordPath != null) playRecordAudio(bestRecordPath, 0);
                            trackClick("按钮","我的","单词");
                        } else if (waveformHolderView == v) {
                            waveformHolderView.setVisibility(View.GONE);
                            recordingStatusView.setVisibility(View.GONE);
                            learnLayout.setVisibility(View.VISIBLE);
                            handler.removeCallbacks(stopRecordRunnable);
                            ((FZWordsLearnPresenter) mPresenter).stopRecord();
                            mAdapter.notifyDataSetChanged();
                        } else if (scoreBadgeView == v) {
                            // Passes 1 when the user is not a general VIP or is an SVIP, else 0.
                            VipCenterActivity.newJump(getContext(), (!mUserService.isGeneralVip() || mUserService.isSVip()) ? 1 :
                                    0, "词汇学习页会员提醒").start();
                            trackClick("icon","查看评分提醒","单词");
                        } else if (scoreDetailHolderView == v) {
                            checkPronunciation();
                        }
                    }
                };
                graspButton.setOnClickListener(listener);
                recordButton.setOnClickListener(listener);
                scoreDetailHolderView.setOnClickListener(listener);
                // All score views are hidden first and only shown again below when a recording
                // file exists.
                scoreBadgeView.setVisibility(View.GONE);
                scoreDetailBadge.setVisibility(View.GONE);
                scoreDetailView.setVisibility(View.GONE);
                // A score needs both a path from the presenter and that file on disk.
                if (bestRecordPath != null && new File(bestRecordPath).exists()) {
                    iconView.setImageResource(R.mipmap.ic_grade);
                    // When VIP is required, the badge shows a blank default grade that opens the
                    // VIP page. Otherwise showScore fills it, with no word text to colour.
                    if (((FZWordsLearnPresenter) mPresenter).isVipRequired()) {
                        scoreBadgeView.setText("");
                        scoreBadgeView.setVisibility(View.VISIBLE);
                        scoreBadgeView.setBackgroundResource(R.drawable.ico_default_grade);
                        scoreBadgeView.setOnClickListener(listener);
                    } else {
                        showScore(-1, scoreBadgeView, scoreDetailBadge, null);
                    }
                } else {
                    iconView.setImageResource(R.mipmap.ic_no_grade);
                }
                // Rebinding during a recording keeps the waveform in view and points waveformView
                // at it again.
                if (getLearnPresenter().isRecording(-1)) {
                    waveformHolderView.setVisibility(View.VISIBLE);
                    recordingStatusView.setVisibility(View.VISIBLE);
                    learnLayout.setVisibility(View.GONE);
                    waveformView = waveformHolderView;
                } else {
                    waveformHolderView.setVisibility(View.GONE);
                    recordingStatusView.setVisibility(View.GONE);
                    learnLayout.setVisibility(View.VISIBLE);
                }

                playButton.setOnClickListener(listener);
                waveformHolderView.setOnClickListener(listener);
            }
        });
    }

    /**
     * Needs currentWordResult from fillPhonetics; the detail view that calls this is only shown by
     * fillPhonetics.
     */
    private void checkPronunciation() {
        boolean showed = false;
        // Sorted on a copy, so the loop below still walks the phones in their original order.
        List<GradeResult.WordPhoneResult> phoneResults = new ArrayList<>(currentWordResult.getPhoneResults());
        if (FZUtils.isNotEmpty(phoneResults)) {
            // Ascending by integer score, so index 0 is the weakest phone; scores 85, 40 and 72
            // put the 40 first.
            Collections.sort(phoneResults, (o1, o2) ->  (int) o1.getScore() - (int) o2.getScore());
            GradeResult.WordPhoneResult problemPhone = phoneResults.get(0);
            // Only phones the correction helper knows open the correction screen; all others fall
            // through to the 'no missing' toast.
            if (AiCorrectionHelper.getInstance().getPhonetic(problemPhone.getPhone()) != null) {
                StringBuilder enBody = new StringBuilder();
                StringBuilder usBody = new StringBuilder();
                for (GradeResult.WordPhoneResult phone : currentWordResult.getPhoneResults()) {
                    GradePhonogram phonogram = phonograms.get(phone.getPhone());
                    // Phones without a phonogram or without its en symbol are left out of both
                    // strings.
                    if (phonogram != null && phonogram.en != null) {
                        enBody.append(phonogram.en);
                        usBody.append(phonogram.us);
                    }
                }
                AiCorrectionHelper.getInstance().startSoundRectify(mActivity, currentWord.word, enBody.toString(), usBody.toString(), problemPhone
                        .getPhone(), "词汇学习", false, "ai纠音提醒");
                showed = true;
            }
        }

        if (!showed) {
            FZToast.show(getContext(), R.string.bt_grade_no_missing);
        }
    }


    /**
     * One VideoView with a custom control bar is built once and moved into whichever row plays.
     * The fullscreen button is hidden and orientation changes are off.
     */
    private void initVideoPlayer() {
        videoController = new PlayerBaseVideoController(mActivity);
        videoView = new VideoView(mActivity);
        vodControlView = new MyVodControlView(mActivity);
        videoController.addControlComponents(new IControlComponent[]{vodControlView});
        videoController.setEnableOrientation(false);
        ImageView playButton = (ImageView) vodControlView.getView().findViewById(R.id.vod_play_button);

        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // State 0 detaches the view from its row. State 3 seeks to the word, schedules the
                // end-of-word pause, and stops recording playback and any recording. State 5
                // pauses after 200 ms and shows the play button.
                if (playState == 0) {
                    Utils.removeViewFromParent(videoView);
                } else if (playState == 3) {
                    // 跳到单词所在位置，单词时长后暂停
                    if(wordPlayRunnable.seekTime>=0 && wordPlayRunnable.duration>=0){
                        videoView.seekTo(wordPlayRunnable.seekTime);
                        // Example: seekTime 12000 and duration 800 seek to 12 s, then check 800 ms
                        // later whether to pause.
                        mRefreshView.postDelayed(wordPlayRunnable, wordPlayRunnable.duration);
                    }
                    player.stop();
                    ((FZWordsLearnPresenter) mPresenter).stopRecord();
                } else if (playState == 5) {
                    pauseVideoDelayed();
                    playButton.setVisibility(View.VISIBLE);
                }
            }
        });
        videoView.setVideoController(videoController); //设置控制器

        vodControlView.getView().findViewById(R.id.fullscreen).setVisibility(View.GONE);
        // The play button restarts from the word's start, not from where the clip stopped.
        playButton.setOnClickListener(v -> {
            videoView.skipPositionWhenPlay(wordPlayRunnable.seekTime);
            videoView.start();
        });
        vodControlView.setCallback(new VodControlView.Callback(){
            @Override
            public void onPauseClick(WorksFollowEntity followEntity) {
                VideoSubtitle subtitle = mAdapter.getItem(playingPosition);

            }

            @Override
            public void onPlayClick(WorksFollowEntity followEntity) {
                VideoSubtitle subtitle = mAdapter.getItem(playingPosition);
                // The replaying flag set by pauseVideoDelayed turns this one click into a replay
                // event.
                if(replaying){
                    trackClick("按钮","重播",null);
                    replaying=false;
                }else {
                    trackClick("按钮","播放",null);
                }
            }

            @Override
            public void onPlayChanged(boolean isFree, WorksFollowEntity followEntity) {

            }
        });
    }


    /**
     * Entry point once the presenter has words. It shows the first word without the read check.
     */
    public void onWordsLoaded() {
        goToNextWord(false);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Next button: the current word's counts are submitted first (except in mode 3), then the
        // mode picks the navigation path, and the header is rebound afterwards.
        if(nextButton==v) {
            if(mode!=3) {
                submitCurrentWord();
            }
            if (mode == -1) {
                goToNextWordOrFinish(true);
            } else if (mode == 3||mode==4)
                goToNextIntensifyWord(true);
            else
                goToNextWord(true);

            mAdapter.notifyDataSetChanged();
            trackClick("按钮", "下一个", null);

        }else if(graspIcon==v){
            // Toggles the state: a grasped word (1) is submitted as 2 and anything else as 1. The
            // icon is not changed here.
            int stutus = currentWord.is_grasp==1?2:1;
            getLearnPresenter().submitWord(stutus,currentWord.id);
            trackClick("按钮", "已掌握", null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        // Sends the last word's counts before the video and the audio player are released.
        if (mode != 3)
            submitCurrentWord();
        pauseVideo();
        player.release();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the latest word-audio animation subscription is held in this field.
        if (progressSubscription != null) {
            progressSubscription.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback and the pending word-end pause, so nothing resumes or pauses in the
        // background.
        videoView.pause();
        mRefreshView.removeCallbacks(wordPlayRunnable);
        wordPlayRunnable.playing = false;
        player.stop();
    }

    /**
     * Sends completedCount, readCount and bestScore as strings, then records how long the word was
     * shown.
     */
    public void submitCurrentWord() {
        if (currentWord != null) {
            ((FZWordsLearnPresenter) mPresenter).submitWordInfo(currentWord.id, String.valueOf(getLearnPresenter().completedCount), String.valueOf(readCount), String
                    .valueOf(getLearnPresenter().bestScore));
            float sumTime2 = (System.currentTimeMillis() - startTime) / 1000f;
            // sumTime1 is the fractional part of the elapsed seconds, so any fraction rounds up.
            // 2500 ms gives 2.5 with fraction 0.5, which becomes 3.5 and then 3 after the cast;
            // exactly 2000 ms stays 2.
            float sumTime1 = sumTime2 - (System.currentTimeMillis() - startTime) / 1000;
            if (sumTime1 > 0) sumTime2 += 1;
            trackPageStay( "停留",(int) sumTime2, currentWord.word);
        }
    }


    public boolean isNetworkAvailable() {
        return FZNetManager.isNetworkAvailable(mActivity);
    }

    /**
     * Control bar whose visibility-change hook does nothing, so it keeps its laid-out state.
     */
    public class MyVodControlView extends VodControlView {

        public MyVodControlView(Context context) {
            super(context);
        }

        @Override
        public void onVisibilityChanged(boolean isVisible, Animation anim) {
            // 忽略显示状态变化，不显示controlView
        }
    }

    /**
     * Needs waveformView, which is only set when a header recording starts or the header binds
     * while recording.
     */
    public void setWaveAmplitude(float amplitude) {
        waveformView.setAmplitude(amplitude);
    }

    /**
     * 显示对应位置的录音评分
     */
    public void showScore(final int position, TextView scoreTextView, TextView scoreDetailTextView, TextView wordTextView) {

        // Position -1 is the header; for it the current word's phonetics are also refreshed.
        ListRecordBean recordBean = ((FZWordsLearnPresenter) mPresenter).getRecordBean(position);
        GradeResult result = null;
        if (recordBean != null) {
            result = recordBean.gradeResult;
            if (position == -1 && result != null) {
                fillPhonetics(result);
            }
        }


        if (result != null) {
            int score = result.getTotalScore();
            // Clamped to 0..100, so 108 shows as 100.
            if (score > 100) score = 100;
            if (score < 0) score = 0;
            scoreTextView.setText("");
            scoreTextView.setText(String.valueOf(score));
            View.OnClickListener listener = new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    recordBean.selected = true;
                    gradeDialog.showGrade(position);
                    refreshList();
                    trackClick("按钮","查看评分",null);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
            // VIP users see the full score; others see it masked until they open it once.
            if (mUserService.isVip()) {
                scoreDetailTextView.setVisibility(View.GONE);
            } else {
                if (!recordBean.selected) {
                    String scoreStr = scoreTextView.getText().toString();
                    // Only the last digit is shown after '?', so 85 becomes '?5'. Tapping marks
                    // the record selected, opens the grade dialog and rebinds, so the next bind
                    // shows the real number.
                    scoreTextView.setText("?" + scoreStr.substring(scoreStr.length() - 1));
                    scoreTextView.setOnClickListener(listener);
                    scoreDetailTextView.setVisibility(View.VISIBLE);
                    scoreDetailTextView.setOnClickListener(listener);
                }
            }
            scoreTextView.setVisibility(View.VISIBLE);
            // Bands: below 60 clears the text over the fail icon, 60 to 70 is white on the
            // ordinary icon, 71 to 84 uses the pass colour, and 85 and up the excellent colour.
            // They apply over masked text too.
            if (score < 60) {
                scoreTextView.setText("");
                scoreTextView.setBackgroundResource(R.drawable.ico_fail_grade);
            } else if (score <= 70) {
                scoreTextView.setTextColor(ContextCompat.getColor(IShowDubbingApplication.appContext, R.color.white));
                scoreTextView.setBackgroundResource(R.drawable.ico_ordinary_grade);
            } else if (score <= 84) {
                scoreTextView.setTextColor(ContextCompat.getColor(IShowDubbingApplication.appContext, R.color.score_pass));
                scoreTextView.setBackgroundResource(2131231715);
            } else {
                scoreTextView.setTextColor(ContextCompat.getColor(IShowDubbingApplication.appContext, R.color.score_excellent));
                scoreTextView.setBackgroundResource(R.drawable.ico_good_grade);
            }
        }

        // Word colouring needs a word list and a target view. The header passes null, so it stops
        // here.
        if (result == null || result.getWordResultList() == null || wordTextView == null) {
            return;
        }

        int total = 0;
        // The caller must have set the text as a Spannable, since it is cast and edited in place.
        Spannable spannableString = (Spannable) wordTextView.getText();
        for (GradeResult.WordResult wordResult : result.getWordResultList()) {
            if (TextUtils.isEmpty(wordResult.getWord())) {
                continue;
            }
            String findString = wordResult.getWord();
            String phonetic = spannableString.toString();
            // Searches from the end of the previous match so repeated words are coloured in order.
            // If a word is missing, start is -1, the span is skipped and total stays where it was.
            int start = phonetic.toLowerCase().indexOf(findString.toLowerCase(), total);
            int end = start + wordResult.getWord().length();
            // Word colours: below 60 is no-pass, 80 and up is good, and 60 to 79 is pass.
            int colorId = R.color.word_grade_pass;
            if (wordResult.getScore() < 60) {
                colorId = R.color.word_grade_no_pass;
            } else if (wordResult.getScore() >= 80) {
                colorId = R.color.word_grade_good;
            }

            if (start >= 0 && end <= spannableString.length()) {
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(IShowDubbingApplication
                        .appContext, colorId)), start, end, 33);
                total = end;
            }
        }
    }

    /**
     * Resolves phone symbols through GradeUtils and finds the current word in the result, ignoring
     * case. It then builds a slash-wrapped phonetic string with phones under 60 coloured as
     * errors, and shows the detail view only when there are errors.
     */
    private void fillPhonetics(GradeResult result) {
        phonograms = GradeUtils.getGradePhonograms(getContext().getApplicationContext());
        currentWordResult = null;
        for (GradeResult.WordResult wordResult : result.getWordResultList()) {
            if (currentWord.word.equalsIgnoreCase(wordResult.getWord())) {
                currentWordResult = wordResult;
                break;
            }
        }
        // currentWordResult is cleared first, so if there is no match, no earlier word's result
        // is kept.
        if (currentWordResult == null) {
            return;
        }
        if (FZUtils.isNotEmpty(currentWordResult.getPhoneResults())) {
            List<String> errorList = new ArrayList<>();
            StringBuilder phoneticsBuilder = new StringBuilder();
            // Example: three phones with symbols 'a', 'b' and 'c', with 'b' under 60, build
            // '/abc/' and colour 2..3.
            phoneticsBuilder.append("/");
            for (GradeResult.WordPhoneResult wordPhoneResult : currentWordResult.getPhoneResults()) {
                GradePhonogram gradePhonogram = phonograms.get(wordPhoneResult.getPhone());
                if (gradePhonogram != null) {
                    phoneticsBuilder.append(gradePhonogram.en);
                    if (wordPhoneResult.getScore() < 60) {
                        errorList.add(gradePhonogram.en);
                    }
                }
            }
            phoneticsBuilder.append("/");
            SpannableString phonetics = new SpannableString(phoneticsBuilder);
            if (FZUtils.isNotEmpty(errorList)) {
                for (String phonetic : errorList) {
                    // Only the first match of each symbol is coloured, and the bounds keep the
                    // span inside the slashes.
                    int start = phoneticsBuilder.indexOf(phonetic);
                    int end = start + phonetic.length();
                    if (start > 0 && start < end && end < phoneticsBuilder.length()) {
                        phonetics.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.word_grade_no_pass)), start,
                                end, Spanned
                                .SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                scoreDetailView.setVisibility(View.VISIBLE);
                scoreDetailView.setText(phonetics);
            } else {
                // With no errors the view is hidden, even though a phonetic string was built.
                scoreDetailView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public FZBaseViewHolder<VideoSubtitle> createViewHolder() {
        // Rows use NewWordsVideoSubtitleVH, the type that the detach listener and onItemPlay read
        // back from view tags.
        return new NewWordsVideoSubtitleVH<>(this);
    }

    @Override
    public void setHeadData(VideoSubtitleHead videoSubtitleHead) {

    }

    @Override
    public void onRefreshDone() {

    }

    /**
     * Finds when the row's word is spoken. It returns at once if the timing is known (seekTime 0
     * or more); otherwise it downloads the subtitles and takes the first entry whose first line
     * equals the trimmed include.en.
     */
    public void loadSubtitleTiming(VideoSubtitle subtitle) {
        if(subtitle.seekTime>=0)return;
        mPresenter.downloadSrt(subtitle.getId(), subtitle.subtitle_en, new VideoSubtitleContract.OnDownloadListener() {
            @Override
            public void onSuccess(List<FZSrt> srtList) {
                VideoSubtitle.Srt.Include include = subtitle.srt.include;
                if (include != null) {
                    String newWords = include.en.trim();
                    for (FZSrt srt : srtList) {
                        String word = srt.srtBody.split("\r\n")[0];
                        if (word.equals(newWords)) {
                            // Example: begin 12000 and end 12800 store a wordDuration of 800,
                            // which postDelayed later treats as milliseconds.
                            subtitle.seekTime = srt.beginTime;
                            subtitle.endTime = srt.endTime;
                            subtitle.wordDuration = subtitle.endTime - subtitle.seekTime;
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Rows are played through their own play button (onItemPlay), not by tapping the row.
     */
    @Override
    protected void onItemClick(View view, int position) {
    }

    /**
     * Plays the tapped row's clip. Tapping the same row again replays from the word's start;
     * another row takes over the single videoView after the old row is released and redrawn. Each
     * call adds one to readCount and updates the header text.
     */
    public void onItemPlay(View v, int position) {
            videoView.pause();
            VideoSubtitle subtitle = mAdapter.getItem(position);
            if(playingPosition ==position){
                if(replaying){
                    trackClick("按钮","重播",null);
                    replaying=false;
                }else {
                    trackClick("按钮","播放",null);
                }
                wordPlayRunnable.seekTime = subtitle.seekTime;
                wordPlayRunnable.duration = subtitle.wordDuration;
                videoView.skipPositionWhenPlay(wordPlayRunnable.seekTime);
                videoView.start();
                readCount++;
                if (mode != 3) {
                    readCountView.setText(String.format("已跟读 %d 次，看过%d个关联视频", getLearnPresenter().completedCount + Integer.valueOf
                            (currentWord.reads), readCount + Integer.valueOf(currentWord.course_views)));
                }
                return;
            }else {
                replaying=false;
                trackClick("按钮","播放",null);
                readCount++;
                if (mode != 3) {
                    readCountView.setText(String.format("已跟读 %d 次，看过%d个关联视频", getLearnPresenter().completedCount + Integer.valueOf
                            (currentWord.reads), readCount + Integer.valueOf(currentWord.course_views)));
                }
            }
            // The previous row is released and rebound, so it redraws without the player.
            if(playingPosition !=-1){
                pauseVideo();
                mAdapter.notifyItemChanged(playingPosition);
            }
            playingPosition = position;
            VideoSubtitle item = mAdapter.getItem(position);
            videoView.setUrl(item.video, item.original_audio);
            NewWordsVideoSubtitleVH viewHolder = (NewWordsVideoSubtitleVH) v.getTag();
            // The row's prepare view joins the controller, then videoView is detached from any old
            // parent before it goes into this row.
            videoController.addControlComponent(viewHolder.mPrepareView,true);
            Utils.removeViewFromParent(videoView);

            viewHolder.tvOpenDetail.setVisibility(View.VISIBLE);
            viewHolder.mVideoView.setVisibility(View.VISIBLE);
            viewHolder.mVideoView.addView(videoView);
            wordPlayRunnable.seekTime = viewHolder.subtitle.seekTime;
            wordPlayRunnable.duration=viewHolder.subtitle.wordDuration;
            videoView.skipPositionWhenPlay(wordPlayRunnable.seekTime);
            videoView.start();
    }


    /**
     * Pauses 200 ms later and marks the next play as a replay.
     */
    private void pauseVideoDelayed() {
        mRefreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.pause();
            }
        }, 200L);
        replaying = true;
    }

    /**
     * Cancels a pending word-end pause before releasing, so it cannot act on the next clip.
     */
    private void pauseVideo() {
        mRefreshView.removeCallbacks(wordPlayRunnable);
        wordPlayRunnable.playing = false;
        videoView.pause();
        videoView.release();
    }

    /**
     * Plays a recording file from a position in ms. resetPosition and resetState are both true, so
     * the previous source is discarded first.
     */
    public void playRecordAudio(String audioPath, int position) {
        videoView.pause();
        player.stop();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mActivity, "" + mActivity.getPackageName());
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(audioPath));
        player.prepare(mediaSource, true, true);
        player.seekTo(position);
        player.setPlayWhenReady(true);
    }


    /**
     * 单词片段播完后暂停视频
     */
    public class WordPlayRunnable implements Runnable {

        /**
         * Start of the word in the current clip, negative while unknown; duration is how long the
         * word is let play.
         */
        public int seekTime;
        public boolean playing;
        public int duration;

        WordPlayRunnable() {
        }

        @Override
        public void run() {
            // Pauses only if the clip is still playing when the word's time is up.
            if (videoView.isPlaying())
                pauseVideoDelayed();
        }
    }
    WordPlayRunnable wordPlayRunnable = new WordPlayRunnable();


    public void onWatchFullVideo(int j) {
        // Looks up the adapter item one after index j and opens its dub category when the dub
        // service resolves.
        FZHomeWrapper.Course course = mAdapter.getItem(j + 1);
        if (course != null) {
            DubService dubService = (DubService) Router.getInstance().navigateByPath("/serviceDub/dub");
            if (dubService != null) {
                dubService.openDubCategory(course.getId());
            }
        }

        trackClick("按钮","查看完整影片",null);
    }

    private void trackPageStay(String eventType,int dur, String fromPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "词汇学习");
        map.put("event_type", eventType);
        map.put("page_title", fromPage);
        // stay_time is only sent for positive durations; browse events on navigation pass -1.
        if(dur>0) {
            map.put("stay_time", dur);
        }
        map.put("page_from", "智能生词本");
        FZSensorsTrack.track("app_page_browse", map);
    }

    final void trackClick(String elementType, String elementContext, String elementRelateContext) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "词汇学习");
        // Reads currentWord, so this must only run once a word is chosen.
        map.put("page_title", currentWord.word);
        map.put("event_type", "点击");
        map.put("elements_type", elementType);
        map.put("elements_content", elementContext);
        map.put("elements_relational_content", elementRelateContext);
        FZSensorsTrack.track("app_page_click", map);
    }

}
