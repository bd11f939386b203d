/*
 * Runs the learning page for one word: a list whose first row is the word and whose later rows are
 * video clips, using three ExoPlayer instances, a dub service and a grade engine taken from a view
 * model shared at activity scope. Taps play word or sentence audio, play a clip between its start
 * and end times, or record the user's voice into a PCM file, which the grade engine also receives
 * while canRecord() holds, then play it back. Grade results return tagged with an index that
 * doubles as the row position. initView must build the binding before onViewCreated wires
 * listeners and calls refresh.
 */
package com.fz.module.wordbook.vocabulary.learn;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.fz.lib.dub.AudioData;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.ui.refreshview.base.RefreshListener;
import com.fz.lib.utils.FZUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.UserService;
import com.fz.module.service.service.VideoCacheService;
import com.fz.module.wordbook.DataInjection;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.WordBookDependence;
import com.fz.module.wordbook.WordBookRouter;
import com.fz.module.wordbook.common.ViewModelFactory;
import com.fz.module.wordbook.common.bean.Vocabulary;
import com.fz.module.wordbook.common.event.NextWordEvent;
import com.fz.module.wordbook.data.source.local.WordBookSp;
import com.fz.module.wordbook.databinding.ModuleWordbookFragmentVocabularyLearnBinding;
import com.fz.module.wordbook.utils.WordBookUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VocabularyLearnFragment extends ToolbarFragment implements View.OnClickListener {
    /**
     * Robust patch hook shared by every method below: each first asks PatchProxy whether a loaded
     * patch handles the call and, when isSupported, returns the patch's result instead of running
     * its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = VocabularyLearnFragment.class.getSimpleName();

    private ModuleWordbookFragmentVocabularyLearnBinding binding;

    private CommonRecyclerAdapter<Object> adapter;

    private VocabularyLearnViewModel viewModel;

    /**
     * Holds the own-voice playback and recording subscriptions; onDestroyView clears it so those
     * callbacks stop reaching this fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Clip-end poll started by playVideo; the previous one is disposed before a new one starts, so
     * only one runs.
     */
    private Disposable progressDisposable;

    /**
     * Gates the automatic chain in the word player's listener (replay the word once, then play the
     * sentence). Set true only when the list first holds just the word row; pauseAllPlayers,
     * onPause and the start of clip playback turn it off.
     */
    private boolean autoPlayEnabled;

    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    /**
     * Supplies the uid for the free grading counters and the VIP flag read by canRecord() and
     * startRecording.
     */
    @Autowired(name = "/serviceUser/user")
    UserService mUserService;

    /**
     * Used only to open the VIP page when the free grading quota is spent.
     */
    @Autowired(name = "/dependenceWordBook/wordbook")
    WordBookDependence mWordBookDependence;

    /**
     * Timer that ends a recording after its allowed duration; kept outside the composite so
     * startRecording can cancel the previous one on its own.
     */
    private Disposable recordTimeoutDisposable;

    /**
     * The three listener references are kept so onDestroyView can remove exactly these instances
     * from players that outlive the view.
     */
    private Player.EventListener wordPlayerListener;

    private Player.EventListener sentencePlayerListener;

    private Player.EventListener videoPlayerListener;

    /**
     * Counts automatic replays of the word: at 0 the first end of playback replays once and moves
     * it to 1, after which ends go to the sentence step. Nothing in this class resets it.
     */
    private int wordReplayCount;

    /**
     * True until the one automatic sentence play has been taken; it is set false even when the
     * word has no sentence audio, so the step happens at most once.
     */
    private boolean sentenceAutoPlayPending = true;

    /**
     * Single PCM file for every word recording, set in onViewCreated; sentence recordings use each
     * clip's own path instead.
     */
    private String recordFilePath;

    /**
     * Stream of the recording in progress; closed on completion, on error, before a new recording
     * and in onDestroyView.
     */
    private FileOutputStream recordOutputStream;

    /**
     * Registered as a field initializer because AndroidX only allows registerForActivityResult
     * before the fragment is created. The callback ignores the answer, so after a grant the user
     * has to tap record again.
     */
    private final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), (Boolean granted) -> {
        if (PatchProxy.proxy(new Object[]{granted}, null, changeQuickRedirect, true, 18236, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
            return;
        }
    });

    // Non-VIP users may only start grading a limited number of times per day
    private boolean canRecord() {
        boolean z = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18226, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The counter and its last-use time are stored per uid; a last use on an earlier day makes
        // the counter count as 0 here, so the daily limit starts over.
        int useTimes = WordBookSp.getInstance().getFreeGradeCount(this.mUserService.getUid());
        long lastUseTime = WordBookSp.getInstance().getFreeGradeRecordTime(this.mUserService.getUid());
        if (!FZUtils.isSameDay(lastUseTime, System.currentTimeMillis())) {
            useTimes = 0;
        }
        boolean isVip = this.mUserService.isVip();
        // Counts 0, 1 and 2 pass, so a non-VIP user gets three grading starts per day; with a
        // stored count of 3 on the same day this returns false. VIP users pass regardless of the
        // count.
        if (isVip || useTimes <= 2) {
            z = true;
        }
        return z;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_wordbook_fragment_vocabulary_learn;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18220, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        this.titleView.setText(R.string.module_wordbook_vocabulary_learn);
        // The right icon opens feedback through onClick.
        this.rightIconView.setImageResource(R.drawable.module_wordbook_ic_feedback);
        this.rightIconView.setVisibility(View.VISIBLE);
        this.rightIconView.setOnClickListener(this);
        // binding must be set here, because onViewCreated calls setLifecycleOwner and setViewModel
        // on it.
        this.binding = ModuleWordbookFragmentVocabularyLearnBinding.bind(this.rootView.findViewById(R.id.layoutRoot));
        this.binding.setClickListener(this);
        this.adapter = new CommonRecyclerAdapter<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 18245, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (proxyResult.isSupported) {
                    return ((Integer) proxyResult.result).intValue();
                }
                // Two row kinds: a Vocabulary item gets view type 1 (the word row) and a
                // VocabularyLearnVideo gets 2; anything else falls back to the adapter's default
                // type, for which createItemViewHolder returns null.
                if (getItem(position) instanceof Vocabulary) {
                    return 1;
                }
                if (getItem(position) instanceof VocabularyLearnVideo) {
                    return 2;
                }
                return super.getItemViewType(position);
            }

            @Override
            public BaseViewHolder<Object> createItemViewHolder(int viewType) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 18246, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxyResult.isSupported) {
                    return (BaseViewHolder) proxyResult.result;
                }
                if (viewType == 1) {
                    // Holders are created only after items arrive through the dataList observer
                    // set up in onViewCreated, so viewModel is already set when passed here.
                    return new VocabularyLearnHeadVH(VocabularyLearnFragment.this.viewModel, VocabularyLearnFragment.this.getViewLifecycleOwner(), new VocabularyLearnHeadVH.VocabularyLearnHeadListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onSpeakerClick(Vocabulary vocabulary) {
                            if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 18247, new Class[]{Vocabulary.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Toggles the word audio: playAudioUrl pauses it when it is playing
                            // and otherwise plays it from the start.
                            VocabularyLearnFragment.this.playAudioUrl(VocabularyLearnFragment.this.viewModel.getWordPlayer(), vocabulary.getAudio());
                        }

                        @Override
                        public void onExpandClick(Vocabulary vocabulary) {
                            if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 18248, new Class[]{Vocabulary.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Same toggle for the example sentence, on its own player.
                            VocabularyLearnFragment.this.playAudioUrl(VocabularyLearnFragment.this.viewModel.getSentencePlayer(), vocabulary.getSentenceAudio());
                        }

                        @Override
                        public void onCollapseClick(Vocabulary vocabulary) {
                            if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 18249, new Class[]{Vocabulary.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Toggles playback of the user's own word recording: stop it if it is
                            // playing, otherwise play the shared word file.
                            if (WordBookUtils.isLiveDataTrue(VocabularyLearnFragment.this.viewModel.isPlayingWordMyVoice)) {
                                VocabularyLearnFragment.this.viewModel.getDubService().stopPlay();
                            } else {
                                VocabularyLearnFragment.this.playRecording(true, VocabularyLearnFragment.this.recordFilePath);
                            }
                        }

                        @Override
                        public void onWaveformClick(Vocabulary vocabulary) {
                            if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 18251, new Class[]{Vocabulary.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Ends the current recording early, the same call the timeout uses.
                            VocabularyLearnFragment.this.viewModel.getDubService().stopRecord();
                        }

                        @Override
                        public void onScoreClick(Vocabulary vocabulary) {
                            if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 18252, new Class[]{Vocabulary.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Acts only when the free quota is spent, sending the user to the VIP
                            // page.
                            if (!VocabularyLearnFragment.this.canRecord()) {
                                VocabularyLearnFragment.this.mWordBookDependence.openVip();
                            }
                        }

                        @Override
                        public void onRecordClick(Vocabulary vocabulary) {
                            if (PatchProxy.proxy(new Object[]{vocabulary}, this, changeQuickRedirect, false, 18250, new Class[]{Vocabulary.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Everything is paused before recording; the word gets a 5000 ms limit
                            // and index 0, which updateGradeResult maps to the first row.
                            VocabularyLearnFragment.this.pauseAllPlayers();
                            VocabularyLearnFragment.this.startRecording(true, VocabularyLearnFragment.this.recordFilePath, vocabulary.getWord(), 5000, 0);
                        }
                    });
                }
                // Any view type other than 1 or 2 gets no holder.
                if (viewType != 2) {
                    return null;
                }
                return new VocabularyLearnVideoVH<>(VocabularyLearnFragment.this.viewModel, new VocabularyLearnVideoVH.VocabularyLearnVideoListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCollectClick(VocabularyLearnVideo item) {
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 18255, new Class[]{VocabularyLearnVideo.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Makes this clip current, then ends any recording in progress.
                        VocabularyLearnFragment.this.viewModel.currentVideo.setValue(item);
                        VocabularyLearnFragment.this.viewModel.getDubService().stopRecord();
                    }

                    @Override
                    public void onLikeClick(VocabularyLearnVideo item) {
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 18254, new Class[]{VocabularyLearnVideo.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // showSrt is true on a clip while its own recording plays back (see
                        // playRecording), so while the current clip plays back this tap is only
                        // logged; otherwise the clip becomes current and its recording at
                        // getPcmPath() is played, or stopped if the clip already has showSrt set.
                        VocabularyLearnVideo current = VocabularyLearnFragment.this.viewModel.currentVideo.getValue();
                        if (current == null || !current.isShowSrt()) {
                            VocabularyLearnFragment.this.viewModel.currentVideo.setValue(item);
                            if (item.isShowSrt()) {
                                VocabularyLearnFragment.this.viewModel.getDubService().stopPlay();
                            } else {
                                VocabularyLearnFragment.this.playRecording(false, item.getPcmPath());
                            }
                        } else {
                            FZLogger.info(FZLogger.createTag(VocabularyLearnFragment.TAG), "正在播放录音...");
                        }
                    }

                    @Override
                    public void onPlayClick(VocabularyLearnVideo item) {
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 18256, new Class[]{VocabularyLearnVideo.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Ignored while any recording runs.
                        if (!WordBookUtils.isLiveDataTrue(VocabularyLearnFragment.this.viewModel.isWordRecording) && !WordBookUtils.isLiveDataTrue(VocabularyLearnFragment.this.viewModel.isSentenceRecording)) {
                            VocabularyLearnFragment.this.pauseAllPlayers();
                            // The previous clip's flags are cleared and its row redrawn, so only
                            // the new clip shows as active.
                            VocabularyLearnVideo old = VocabularyLearnFragment.this.viewModel.currentVideo.getValue();
                            if (old != null) {
                                old.setShowEn(false);
                                old.setFinished(false);
                                old.setShowSrt(false);
                                VocabularyLearnFragment.this.adapter.notifyItemChanged(old.getIndex(), old);
                            }
                            VocabularyLearnFragment.this.viewModel.currentVideo.setValue(item);
                            item.setShowEn(true);
                            item.setFinished(true);
                            // A clip whose end time does not exceed its start has no usable range,
                            // so downloadSrt is called and the srtOk observer in onViewCreated
                            // plays it once that emits true. Example: start 0 and end 0 go to
                            // downloadSrt; start 3000 and end 6500 play at once.
                            if (item.getEndTime() > item.getStartTime()) {
                                VocabularyLearnFragment.this.playVideo();
                            } else {
                                VocabularyLearnFragment.this.viewModel.downloadSrt(item);
                            }
                            VocabularyLearnFragment.this.adapter.notifyItemChanged(item.getIndex(), item);
                        }
                    }

                    @Override
                    public void onShareClick(VocabularyLearnVideo item) {
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 18253, new Class[]{VocabularyLearnVideo.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // showCn is set on a clip while it is being recorded (see startRecording),
                        // so a tap during that recording is only logged. Otherwise the clip
                        // becomes current and a sentence recording starts into its PCM path,
                        // graded against getSrtEn(), limited to getDuration() ms and tagged with
                        // the clip's index.
                        VocabularyLearnVideo current = VocabularyLearnFragment.this.viewModel.currentVideo.getValue();
                        if (current == null || !current.isShowCn()) {
                            VocabularyLearnFragment.this.pauseAllPlayers();
                            VocabularyLearnFragment.this.viewModel.currentVideo.setValue(item);
                            VocabularyLearnFragment.this.startRecording(false, item.getPcmPath(), item.getSrtEn(), (int) item.getDuration(), item.getIndex());
                            return;
                        }
                        FZLogger.info(FZLogger.createTag(VocabularyLearnFragment.TAG), "正在录音中...");
                    }
                });
            }
        };
        this.binding.recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(dx), Integer.valueOf(dy)}, this, changeQuickRedirect, false, 18261, new Class[]{RecyclerView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll stops an active recording and any playback of the user's own voice.
                if (WordBookUtils.isLiveDataTrue(VocabularyLearnFragment.this.viewModel.isWordRecording) || WordBookUtils.isLiveDataTrue(VocabularyLearnFragment.this.viewModel.isSentenceRecording)) {
                    VocabularyLearnFragment.this.viewModel.getDubService().stopRecord();
                }
                if (WordBookUtils.isLiveDataTrue(VocabularyLearnFragment.this.viewModel.isPlayingWordMyVoice) || WordBookUtils.isLiveDataTrue(VocabularyLearnFragment.this.viewModel.isPlayingSentenceMyVoice)) {
                    VocabularyLearnFragment.this.viewModel.getDubService().stopPlay();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 18262, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // 0 is RecyclerView.SCROLL_STATE_IDLE: once scrolling stops, visible rows are
                // offered auto-play from top to bottom, and the first video holder whose
                // handleAutoPlay() returns true ends the scan.
                if (newState == 0) {
                    LinearLayoutManager manager = (LinearLayoutManager) VocabularyLearnFragment.this.binding.recyclerView.getRecyclerView().getLayoutManager();
                    int lastPosition = manager.findLastVisibleItemPosition();
                    int firstPosition = manager.findFirstVisibleItemPosition();
                    int i = firstPosition;
                    while (i < lastPosition + 1) {
                        CommonRecyclerAdapter.ViewHolder viewHolder = (CommonRecyclerAdapter.ViewHolder) VocabularyLearnFragment.this.binding.recyclerView.getRecyclerView().findViewHolderForAdapterPosition(i);
                        if (!(viewHolder.holder instanceof VocabularyLearnVideoVH) || !((VocabularyLearnVideoVH) viewHolder.holder).handleAutoPlay()) {
                            i++;
                        } else {
                            return;
                        }
                    }
                }
            }
        });
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
        // Only load-more is wired, so onRefresh stays empty.
        this.binding.recyclerView.setRefreshListener(new RefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18263, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Asks the view model for the next page; new items come back through the dataList
                // observer.
                VocabularyLearnFragment.this.viewModel.loadMore();
            }

            @Override
            public void onRefresh() {
            }
        });
        // Pull-to-refresh is off; the list grows only through load-more.
        this.binding.recyclerView.setRefreshEnable(false);
        this.binding.recyclerView.setMoreViewHolder(new VerticalMoreViewHolder());
        this.binding.recyclerView.setAdapter(this.adapter);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A patch that handles the click still gets the click tracked before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18224, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.rightIconView == v) {
            // Feedback is opened for the current word id and book id.
            WordBookRouter.openFeedback(this.viewModel.getVocabulary().getWordId(), this.viewModel.getBookId());
        } else if (this.binding.nextWordView == v) {
            // The activity is finished, then NextWordEvent is posted on the default EventBus for
            // its subscribers.
            this.activity.finish();
            EventBus.getDefault().post(new NextWordEvent());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18219, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Fills the @Autowired service fields; canRecord(), playVideo and the row callbacks
        // dereference them.
        Router.getInstance().inject(this);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18223, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Timers are stopped individually because they are held outside the composite. clear()
        // cancels the current subscriptions but keeps the composite usable for the next view.
        if (this.recordTimeoutDisposable != null) {
            this.recordTimeoutDisposable.dispose();
        }
        if (this.progressDisposable != null) {
            this.progressDisposable.dispose();
        }
        this.disposables.clear();
        closeRecordOutputStream();
        // The players belong to the activity-scoped view model and outlive this view, so their
        // listeners are removed here; otherwise they would keep calling back into this fragment
        // after its view is gone.
        this.viewModel.getWordPlayer().removeListener(this.wordPlayerListener);
        this.viewModel.getSentencePlayer().removeListener(this.sentencePlayerListener);
        this.viewModel.getVideoPlayer().removeListener(this.videoPlayerListener);
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18222, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Stops the automatic replay chain; a new chain starts only when the list again holds a
        // single item.
        this.autoPlayEnabled = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 18221, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity's ViewModelStore, so players and state survive recreation of this
        // view and are shared with anything else in the activity that asks for the same class.
        this.viewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(VocabularyLearnViewModel.class);
        this.binding.setLifecycleOwner(getViewLifecycleOwner());
        this.binding.setViewModel(this.viewModel);
        this.viewModel.dataList.observe(getViewLifecycleOwner(), objects -> {
            if (PatchProxy.proxy(new Object[]{objects}, this, changeQuickRedirect, false, 18235, new Class[]{List.class}, Void.TYPE).isSupported) {
                return;
            }
            // Size 1 means only the word row has arrived: the word audio plays and the automatic
            // chain is armed. Later emissions with more rows skip this and only update the
            // adapter.
            if (objects.size() == 1) {
                this.playAudioUrl(this.viewModel.getWordPlayer(), this.viewModel.getVocabulary().getAudio());
                this.autoPlayEnabled = true;
            }
            this.adapter.setItems(objects);
        });
        this.viewModel.getWordPlayer().addListener(this.wordPlayerListener = new Player.EventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (PatchProxy.proxy(new Object[]{Boolean.valueOf(playWhenReady), Integer.valueOf(playbackState)}, this, changeQuickRedirect, false, 18265, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // 4 is Player.STATE_ENDED. Trace with autoPlayEnabled true: first end,
                // wordReplayCount goes 0 → 1 and the word replays from 0; second end,
                // sentenceAutoPlayPending goes true → false and the sentence audio plays if
                // present; third and later ends only clear isWordOriginalPlaying.
                if (playbackState == 4) {
                    VocabularyLearnFragment.this.viewModel.isWordOriginalPlaying.setValue(false);
                    if (VocabularyLearnFragment.this.autoPlayEnabled) {
                        if (VocabularyLearnFragment.this.wordReplayCount == 0) {
                            VocabularyLearnFragment.this.wordReplayCount++;
                            VocabularyLearnFragment.this.viewModel.getWordPlayer().seekTo(0);
                            VocabularyLearnFragment.this.viewModel.getWordPlayer().setPlayWhenReady(true);
                        } else if (VocabularyLearnFragment.this.sentenceAutoPlayPending) {
                            VocabularyLearnFragment.this.sentenceAutoPlayPending = false;
                            if (FZUtils.isNullOrEmpty(VocabularyLearnFragment.this.viewModel.getVocabulary().getSentenceAudio())) {
                                return;
                            }
                            VocabularyLearnFragment vocabularyLearnFragment = VocabularyLearnFragment.this;
                            vocabularyLearnFragment.playAudioUrl(vocabularyLearnFragment.viewModel.getSentencePlayer(), VocabularyLearnFragment.this.viewModel.getVocabulary().getSentenceAudio());
                        }
                    }
                }
            }

            @Override
            public void onIsPlayingChanged(boolean playWhenReady) {
                if (PatchProxy.proxy(new Object[]{Boolean.valueOf(playWhenReady)}, this, changeQuickRedirect, false, 18264, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Keeps isWordOriginalPlaying equal to the player's playing state, including
                // pauses that do not end playback.
                VocabularyLearnFragment.this.viewModel.isWordOriginalPlaying.setValue(playWhenReady);
            }
        });
        this.viewModel.getSentencePlayer().addListener(this.sentencePlayerListener = new Player.EventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onIsPlayingChanged(boolean playWhenReady) {
                if (PatchProxy.proxy(new Object[]{Boolean.valueOf(playWhenReady)}, this, changeQuickRedirect, false, 18266, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                VocabularyLearnFragment.this.viewModel.isSentenceOriginalPlaying.setValue(playWhenReady);
            }
        });
        this.viewModel.getVideoPlayer().addListener(this.videoPlayerListener = new Player.EventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onIsPlayingChanged(boolean playWhenReady) {
                if (PatchProxy.proxy(new Object[]{Boolean.valueOf(playWhenReady)}, this, changeQuickRedirect, false, 18268, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Relies on currentVideo being non-null; in this class the video player is only
                // prepared by playVideo, which reads currentVideo. The row's showEn follows the
                // playing state, and starting playback turns off the automatic word chain.
                VocabularyLearnVideo current = VocabularyLearnFragment.this.viewModel.currentVideo.getValue();
                current.setShowEn(playWhenReady);
                VocabularyLearnFragment.this.adapter.notifyItemChanged(current.getIndex(), current);
                if (playWhenReady) {
                    VocabularyLearnFragment.this.autoPlayEnabled = false;
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                if (PatchProxy.proxy(new Object[]{Boolean.valueOf(isLoading)}, this, changeQuickRedirect, false, 18267, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                VocabularyLearnVideo current = VocabularyLearnFragment.this.viewModel.currentVideo.getValue();
                // finished follows the loading flag, and the row is redrawn with the clip as
                // payload.
                current.setFinished(isLoading);
                VocabularyLearnFragment.this.adapter.notifyItemChanged(current.getIndex(), current);
            }
        });
        this.viewModel.getGradeEngine().setResultListener(new GradeEngine.ResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(final GradeResult result, final int customIndex) {
                if (PatchProxy.proxy(new Object[]{result, Integer.valueOf(customIndex)}, this, changeQuickRedirect, false, 18269, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(FZLogger.createTag(VocabularyLearnFragment.TAG), "打分成功");
                // The update is posted to the root view so it runs on the main thread whatever
                // thread the engine calls from; isAdded is checked before posting and again
                // inside, because the fragment may be detached between the two.
                if (VocabularyLearnFragment.this.isAdded()) {
                    VocabularyLearnFragment.this.binding.getRoot().post(() -> {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(customIndex), result}, this, changeQuickRedirect, false, 18272, new Class[]{Integer.TYPE, GradeResult.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (VocabularyLearnFragment.this.isAdded()) {
                            VocabularyLearnFragment.this.updateGradeResult(customIndex, result);
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg, final int customIndex) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(errorCode), errorMsg, Integer.valueOf(customIndex)}, this, changeQuickRedirect, false, 18270, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.error(FZLogger.createTag(VocabularyLearnFragment.TAG), "打分失败" + errorMsg + errorCode);
                // A failed grade clears the row's result by passing null for the same index.
                if (VocabularyLearnFragment.this.isAdded()) {
                    VocabularyLearnFragment.this.binding.getRoot().post(() -> {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(customIndex)}, this, changeQuickRedirect, false, 18271, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (VocabularyLearnFragment.this.isAdded()) {
                            VocabularyLearnFragment.this.updateGradeResult(customIndex, (GradeResult) null);
                        }
                    });
                }
            }
        });
        this.viewModel.srtOk.observe(getViewLifecycleOwner(), aBoolean -> {
            if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 18234, new Class[]{Boolean.class}, Void.TYPE).isSupported) {
                return;
            }
            // Second half of onPlayClick's path for clips without a time range: once subtitles are
            // ready, the current clip plays.
            if (aBoolean.booleanValue()) {
                this.playVideo();
            }
        });
        // All word recordings share this file, so each new word take replaces the previous one.
        this.recordFilePath = WordBookUtils.getWordBookDir(this.activity) + "wordRecord.pcm";
        // Refresh comes last so the dataList observer and every player listener are attached
        // before the first items arrive.
        this.viewModel.refresh();
    }

    private void playVideo() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18225, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        VocabularyLearnVideo video = this.viewModel.currentVideo.getValue();
        // The clip's URL goes through the cache service before being prepared as a progressive
        // source.
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this.activity, this.activity.getPackageName())).createMediaSource(Uri.parse(this.mVideoCacheService.getCachedUrl(video.getVideo())));
        this.viewModel.getVideoPlayer().prepare(mediaSource);
        // Starts at the clip's start time; the end is enforced by the poll below.
        this.viewModel.getVideoPlayer().seekTo(video.getStartTime());
        this.viewModel.getVideoPlayer().setPlayWhenReady(true);
        if (this.progressDisposable != null) {
            this.progressDisposable.dispose();
        }
        // Stop the video once it reaches the end of the clip
        this.progressDisposable = Flowable.interval(100L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> {
            if (PatchProxy.proxy(new Object[]{video, aLong}, this, changeQuickRedirect, false, 18233, new Class[]{VocabularyLearnVideo.class, Long.class}, Void.TYPE).isSupported) {
                return;
            }
            // Runs every 100 ms on the main thread. Example: with start 12000 and end 15000,
            // playback pauses within about 100 ms after position 15000. The poll keeps running
            // afterwards, so resuming past the end is paused again on the next tick.
            if (this.viewModel.getVideoPlayer().getCurrentPosition() >= video.getEndTime()) {
                this.viewModel.getVideoPlayer().setPlayWhenReady(false);
            }
        }).subscribe();
    }

    private void pauseAllPlayers() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 18231, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // Called before any new playback or recording so only one source plays at a time; it also
        // stops own-voice playback and turns off the automatic chain.
        this.viewModel.getWordPlayer().setPlayWhenReady(false);
        this.viewModel.getSentencePlayer().setPlayWhenReady(false);
        this.viewModel.getVideoPlayer().setPlayWhenReady(false);
        this.viewModel.getDubService().stopPlay();
        this.autoPlayEnabled = false;
    }

    private void playRecording(final boolean isWord, final String pcmPath) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isWord ? (byte) 1 : 0), pcmPath}, this, changeQuickRedirect, false, 18228, new Class[]{Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing while any recording is active.
        if (!WordBookUtils.isLiveDataTrue(this.viewModel.isSentenceRecording) && !WordBookUtils.isLiveDataTrue(this.viewModel.isWordRecording)) {
            if (isWord) {
                this.viewModel.isPlayingWordMyVoice.setValue(true);
            } else {
                this.viewModel.isPlayingSentenceMyVoice.setValue(true);
                // For a clip, showSrt marks its own recording as playing back, which onLikeClick
                // checks.
                this.viewModel.currentVideo.getValue().setShowSrt(true);
            }
            // pauseAllPlayers also stops any earlier own-voice playback before this one starts.
            pauseAllPlayers();
            // The disposable joins the composite so onDestroyView cancels playback; audio chunks
            // are ignored and only the end of the stream matters.
            this.viewModel.getDubService().play(pcmPath, 16000, 4, 2).subscribeOn(DataInjection.provideSchedulerProvider().io()).observeOn(DataInjection.provideSchedulerProvider().mainThread()).subscribe(new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 18257, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    VocabularyLearnFragment.this.disposables.add(d);
                }

                public void handleAudio(AudioData data) {
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 18258, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Errors take the same path as completion, so the playing flags are cleared in
                    // both cases.
                    onComplete();
                }

                @Override
                public void onComplete() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18259, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (isWord) {
                        VocabularyLearnFragment.this.viewModel.isPlayingWordMyVoice.setValue(false);
                        return;
                    }
                    VocabularyLearnFragment.this.viewModel.isPlayingSentenceMyVoice.setValue(false);
                    // currentVideo must still be set when a sentence playback ends.
                    VocabularyLearnFragment.this.viewModel.currentVideo.getValue().setShowSrt(false);
                }

                @Override
                public void onNext(Object obj) {
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18260, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    handleAudio((AudioData) obj);
                }
            });
        }
    }

    private void startRecording(boolean isWord, final String wavPath, String text, int duration, final int customIndex) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(isWord ? (byte) 1 : 0), wavPath, text, Integer.valueOf(duration), Integer.valueOf(customIndex)}, this, changeQuickRedirect, false, 18227, new Class[]{Boolean.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED; without it a request is launched and nothing is
        // recorded on this tap.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.RECORD_AUDIO") != 0) {
            this.permissionLauncher.launch("android.permission.RECORD_AUDIO");
            return;
        }
        // A previous timeout is cancelled so it cannot stop this new recording early.
        if (this.recordTimeoutDisposable != null) {
            this.recordTimeoutDisposable.dispose();
        }
        this.viewModel.reportOpenTime();
        // Stop the recording once the allowed duration has passed
        Single.timer((long) duration, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Long>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSubscribe(Disposable d) {
                if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 18273, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Kept so the next startRecording or onDestroyView can cancel it.
                VocabularyLearnFragment.this.recordTimeoutDisposable = d;
            }

            @Override
            public void onSuccess(Long aLong) {
                if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 18275, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleTimeout(aLong);
            }

            @Override
            public void onError(Throwable e) {
            }

            private void handleTimeout(Long aLong) {
                if (PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 18274, new Class[]{Long.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Stops only if a recording is still running, so a timer that outlives an early
                // stop, or one for a recording that never started, has no effect.
                if (WordBookUtils.isLiveDataTrue(VocabularyLearnFragment.this.viewModel.isSentenceRecording) || WordBookUtils.isLiveDataTrue(VocabularyLearnFragment.this.viewModel.isWordRecording)) {
                    VocabularyLearnFragment.this.viewModel.getDubService().stopRecord();
                }
            }
        });
        // Word and sentence recordings use separate flags; the chosen one is set true below and
        // cleared on completion or error.
        final MutableLiveData<Boolean> recording = isWord ? this.viewModel.isWordRecording : this.viewModel.isSentenceRecording;
        // A stream left open by an earlier recording is closed first; FileOutputStream truncates
        // the file, so the new take replaces the old one.
        closeRecordOutputStream();
        try {
            this.recordOutputStream = new FileOutputStream(wavPath);
            // Grading starts only within the quota, but the recording proceeds either way. For
            // non-VIP users each start stores the current time and adds one to the stored count,
            // e.g. 2 becomes 3.
            if (canRecord()) {
                if (isWord) {
                    this.viewModel.getGradeEngine().startWord(text, new GradeStartConfig.Builder().setIndex(customIndex).create());
                } else {
                    this.viewModel.getGradeEngine().startSentence(text, new GradeStartConfig.Builder().setIndex(customIndex).create());
                }
                if (!this.mUserService.isVip()) {
                    WordBookSp.getInstance().setFreeGradeRecordTime(this.mUserService.getUid(), System.currentTimeMillis());
                    WordBookSp.getInstance().setFreeGradeCount(this.mUserService.getUid(), WordBookSp.getInstance().getFreeGradeCount(this.mUserService.getUid()) + 1);
                }
            }
            // showCn marks the clip as being recorded; onShareClick refuses a new recording while
            // it is set.
            if (!isWord) {
                this.viewModel.currentVideo.getValue().setShowCn(true);
            }
            recording.setValue(true);
            // The map step turns each chunk's volume into a wave value before the observer sees
            // the chunk.
            this.viewModel.getDubService().startRecord(16000, 16, 2).map(audioData -> {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Byte.valueOf(isWord ? (byte) 1 : 0), audioData}, this, changeQuickRedirect, false, 18232, new Class[]{Boolean.TYPE, AudioData.class}, AudioData.class);
                if (proxyResult.isSupported) {
                    return (AudioData) proxyResult.result;
                }
                // Map the recording volume to a wave amplitude
                double volume = audioData.getVolume() - 50.0;
                // Example: volume 80 gives 30 × 4 / 100 = 1.2, volume 60 gives 10 × 2 / 100 = 0.2,
                // volume 40 gives -10 × 2 / 100 = -0.2. postValue is used because this step runs
                // before observeOn moves to the main thread.
                float f = (float) (volume * (volume >= 20.0 ? 4.0 : 2.0) * 1.0 / 100.0);
                if (isWord) {
                    this.viewModel.wordWave.postValue(Float.valueOf(f));
                } else {
                    this.viewModel.currentVideo.getValue().setSpeed(f);
                }
                return audioData;
            }).subscribeOn(DataInjection.provideSchedulerProvider().io()).observeOn(DataInjection.provideSchedulerProvider().mainThread()).subscribe(new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSubscribe(Disposable d) {
                    if (PatchProxy.proxy(new Object[]{d}, this, changeQuickRedirect, false, 18276, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Joins the composite so onDestroyView stops the recording subscription.
                    VocabularyLearnFragment.this.disposables.add(d);
                }

                public void handleAudio(AudioData data) {
                    if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 18277, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Each chunk goes to the grade engine while canRecord() holds and is always
                    // appended to the PCM file; a failed write is only logged.
                    if (VocabularyLearnFragment.this.canRecord()) {
                        VocabularyLearnFragment.this.viewModel.getGradeEngine().writeAudio(data.getData(), data.getLength());
                    }
                    try {
                        VocabularyLearnFragment.this.recordOutputStream.write(data.getData());
                    } catch (IOException e) {
                        FZLogger.error(FZLogger.createTag(VocabularyLearnFragment.TAG), Log.getStackTraceString(e));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 18278, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On error the file is closed and the flags reset, but no grading or playback
                    // follows.
                    FZLogger.error(e.getMessage());
                    try {
                        VocabularyLearnFragment.this.recordOutputStream.close();
                    } catch (IOException ioe) {
                        FZLogger.error(FZLogger.createTag(VocabularyLearnFragment.TAG), Log.getStackTraceString(ioe));
                    }
                    recording.setValue(false);
                    if (!isWord) {
                        VocabularyLearnFragment.this.viewModel.currentVideo.getValue().setShowCn(false);
                    }
                }

                @Override
                public void onComplete() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18279, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Completion order: clear the flag, close the file, then either hand the whole
                    // file to the engine and stop it, or clear the row's grade when the quota is
                    // spent; finally play the take back.
                    recording.setValue(false);
                    try {
                        VocabularyLearnFragment.this.recordOutputStream.close();
                    } catch (IOException e) {
                        FZLogger.error(FZLogger.createTag(VocabularyLearnFragment.TAG), Log.getStackTraceString(e));
                    }
                    if (VocabularyLearnFragment.this.canRecord()) {
                        VocabularyLearnFragment.this.viewModel.getGradeEngine().writeAudio(wavPath);
                        VocabularyLearnFragment.this.viewModel.getGradeEngine().stop();
                    } else {
                        VocabularyLearnFragment.this.updateGradeResult(customIndex, (GradeResult) null);
                    }
                    // playRecording checks the recording flags, which were cleared above, so
                    // playback can start.
                    VocabularyLearnFragment.this.playRecording(isWord, wavPath);
                    if (!isWord) {
                        VocabularyLearnFragment.this.viewModel.currentVideo.getValue().setShowCn(false);
                    }
                }

                @Override
                public void onNext(Object obj) {
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 18280, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    handleAudio((AudioData) obj);
                }
            });
        } catch (FileNotFoundException e) {
            // If the file cannot be opened, no flag is set and no stream subscribed; the armed
            // timer then finds no recording and does nothing.
            FZLogger.error(FZLogger.createTag(TAG), e.getMessage());
        }
    }

    private void closeRecordOutputStream() {
        // Null before the first recording; closing an already closed FileOutputStream has no
        // effect, so repeated calls do no harm.
        if (this.recordOutputStream != null) {
            try {
                this.recordOutputStream.close();
            } catch (IOException e) {
                FZLogger.error(FZLogger.createTag(TAG), Log.getStackTraceString(e));
            }
        }
    }

    private void updateGradeResult(int customIndex, GradeResult gradeResult) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(customIndex), gradeResult}, this, changeQuickRedirect, false, 18229, new Class[]{Integer.TYPE, GradeResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // customIndex doubles as the list position: word recordings pass 0 and clip recordings
        // pass the clip's getIndex(). Index 0 is the head row, any other index a clip row.
        if (customIndex == 0) {
            ((VocabularyLearnHead) this.viewModel.dataList.getValue().get(customIndex)).setGradeResult(gradeResult);
        } else {
            ((VocabularyLearnVideo) this.viewModel.dataList.getValue().get(customIndex)).setGradeResult(gradeResult);
        }
        // The item is passed as payload so only that row rebinds.
        this.adapter.notifyItemChanged(customIndex, this.viewModel.dataList.getValue().get(customIndex));
    }

    private void playAudioUrl(SimpleExoPlayer audioPlayer, String url) {
        if (PatchProxy.proxy(new Object[]{audioPlayer, url}, this, changeQuickRedirect, false, 18230, new Class[]{SimpleExoPlayer.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Works as a toggle: a playing player is paused and nothing else happens.
        if (audioPlayer.isPlaying()) {
            audioPlayer.setPlayWhenReady(false);
        } else if (!WordBookUtils.isLiveDataTrue(this.viewModel.isSentenceRecording) && !WordBookUtils.isLiveDataTrue(this.viewModel.isWordRecording)) {
            pauseAllPlayers();
            // A duration of 0 or less means nothing is loaded yet, since ExoPlayer reports an
            // unknown duration as a negative value, so the URL is prepared. Otherwise the loaded
            // media replays from 0 and url is not read, so each player must stay tied to one audio
            // source.
            if (audioPlayer.getDuration() <= 0) {
                audioPlayer.prepare(new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(this.activity, this.activity.getPackageName())).createMediaSource(Uri.parse(url)));
            } else {
                audioPlayer.seekTo(0);
            }
            audioPlayer.setPlayWhenReady(true);
        }
    }
}
