/*
 * Runs a pronunciation-correction chat screen. Presenter callbacks add reference items to a chat
 * list and fill a queue of audio clips. The user records through the dub button and the presenter
 * evaluates the recording; each recording shows up as a reply item. One MediaPlayer works through
 * the clip queue, moving to the next clip from onCompletion, while a second player plays single
 * dictionary pronunciations. Shared flags (isPaused, isRecording, isFinished, firstPlayed,
 * secondPlayed, useOnlineAudio) connect these paths. onPhoneticsLoaded must run before
 * onWordAudioReady, onCorrectionFinished or onPlayAudio, because those read phonetics and
 * audioQueue.
 */
package refactor.business.main.soundRectifying.view;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welvonor.publicutils.ViewUtils;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.logger.FZLogger;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.space.dubbingart.ShowVideoActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import refactor.business.FZAppConstants;
import refactor.business.login.model.FZUser;
import refactor.business.main.soundRectifying.contract.FZSoundRectifyingContract;
import refactor.business.main.soundRectifying.model.bean.FZPhoneticExplains;
import refactor.business.main.soundRectifying.model.bean.FZSoundRecLeftBean;
import refactor.business.main.soundRectifying.model.bean.FZSoundRecRightBean;
import refactor.business.main.soundRectifying.view.viewHolder.FZSoundRecLeftVH;
import refactor.business.main.soundRectifying.view.viewHolder.FZSoundRecRightVH;
import refactor.common.base.FZBaseFragment;
import refactor.common.baseUi.FZToast;
import refactor.common.login.FZLoginManager;
import refactor.common.utils.FZTextShowUtils;
import refactor.service.net.FZNetManager;
import refactor.thirdParty.FZLog;
import refactor.thirdParty.sensors.FZSensorsTrack;

public class FZSoundRectifyingFragment extends FZBaseFragment<FZSoundRectifyingContract.Presenter> implements FZSoundRectifyingContract.View, MediaPlayer.OnCompletionListener, FZSoundRecLeftVH.clickLeftVhAudio, FZSoundRecRightVH.clickRightVhAudio, MediaPlayer.OnErrorListener {
    /**
     * Every method below first passes its arguments to PatchProxy with this redirect; when the
     * result reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.bad_word_layout)
    LinearLayout badWordLayout;
    /**
     * UK phonetic text from the launching intent; getPhone returns it and initWordInfo searches it
     * to compute ukIndex.
     */
    private String ukPhonetic;

    /**
     * Shows chatItems as two view types: type 1 for FZSoundRecLeftBean entries and type 2 for
     * everything else, which here means FZSoundRecRightBean recordings.
     */
    private CommonRecyclerAdapter<Object> adapter;
    /**
     * Backing list shared with the adapter by reference, so every add here needs a
     * notifyDataSetChanged call to appear on screen. Its size is also the count that
     * getRecordCountText reports.
     */
    private List<Object> chatItems = new ArrayList<>();
    Unbinder unbinder;
    @BindView(R.id.iv_play_uk)
    TextView ukSound;
    @BindView(R.id.iv_play_us)
    TextView usSound;
    @BindView(R.id.view_wave)
    SoundRecWaveformView viewWave;
    @BindView(R.id.rectify_list)
    RecyclerView rectifyList;
    /**
     * Plays audioQueue one slot at a time, plus the user's own recordings; this fragment is its
     * completion and error listener.
     */
    MediaPlayer player;
    /**
     * Index into audioQueue of the clip last started; onCompletion increments it before deciding
     * what plays next.
     */
    int playIndex = 0;
    /**
     * Paired with recordTimer; both are set together and nulled together, so startRecordTimer can
     * cancel the task whenever the timer is non-null.
     */
    private TimerTask recordTimerTask;
    @BindView(R.id.tv_dub)
    TextView tvDub;
    @BindView(R.id.learning_word)
    TextView learningWord;
    /**
     * Speaker animation of the item playing at the moment; onCompletion stops it when the queue
     * ends, and a new click stops the previous one first.
     */
    private AnimationDrawable animation;
    /**
     * Passed to the presenter with each recording request; onWordAudioReady sets it to 3 for local
     * phonetic audio and 0 otherwise.
     */
    private int gradeType = 0;
    /**
     * Starts as the intent's BadPhone key into the phonogram map; onWordAudioReady later
     * overwrites it with the phonetic to grade, or "" in word mode.
     */
    private String phoneticWord = "";
    /**
     * Word being practised; used for display, in dictionary pronunciation URLs, as a recording
     * file name and as the text to grade in word mode.
     */
    private String badWord;
    /**
     * With secondPlayed, limits how far onCompletion advances: each flag lets exactly one more
     * queued clip start after the first.
     */
    boolean firstPlayed;
    /**
     * Mixed list: online clips are stored as String URLs and the rest as Uri objects. playAudioAt
     * picks the setDataSource overload by slot position and useOnlineAudio, so what is stored must
     * match that choice. Null until onPhoneticsLoaded.
     */
    private ArrayList<Object> audioQueue;
    boolean secondPlayed;
    /**
     * True when the last audioQueue slot holds a String URL; false when it holds a local Uri.
     * Every rebuild of the queue sets it to match.
     */
    boolean useOnlineAudio = true;
    /**
     * Reference item that was most recently added or clicked; the error and pause paths clear its
     * isPlaying flag.
     */
    FZSoundRecLeftBean currentLeftBean;

    /**
     * True while a reference item's clip sequence plays; onCompletion uses it to stop the
     * animation only once, at the end of the queue.
     */
    private boolean isItemPlaying;
    /**
     * Set once the presenter reports correction done; from then on the dub button closes the
     * screen instead of recording.
     */
    boolean isFinished;
    /**
     * Set only by onAudioClick, so onCompletion stops the recording-playback animation as soon as
     * that clip ends.
     */
    private boolean isAnimating;
    /**
     * True when nothing from the clip queue is playing; playYoudaoPronunciation only runs while it
     * holds. pauseAllPlayback and the end of the queue set it; onCreateView and onPlayAudio clear
     * it.
     */
    boolean isPaused;
    /**
     * Second MediaPlayer, only for dictionary pronunciation; it has no completion or error
     * listener, so it never moves the queue forward.
     */
    private MediaPlayer ttsPlayer;
    /**
     * True from the start of a recording until it is stopped by hand or by the 10-second timer;
     * item clicks and dictionary playback are ignored meanwhile.
     */
    boolean isRecording;
    /**
     * Mode of the item being practised, from onWordAudioReady: true means the phonetic is graded
     * and named in recording paths, false means the whole word.
     */
    boolean isLocalAudio;

    /**
     * Start of the target symbol inside ukPhonetic, or -1 when String.indexOf finds no match.
     */
    private int ukIndex;
    /**
     * Explanation data from the presenter; slot 0 of its speechcraft list is reused in every
     * rebuilt queue, so that list must not be empty.
     */
    FZPhoneticExplains phonetics;
    /**
     * java.util.Timer runs its task on its own background thread, which is why the task hops back
     * to the UI thread.
     */
    private Timer recordTimer;

    /**
     * Marks only the item at currentItem as playing, and only if it is a reference bean; every
     * other reference bean is cleared and reply beans are left alone. Example: with items [L, R,
     * L] and currentItem 2, index 0 becomes false and index 2 becomes true.
     */
    private void setPlayingItem(int currentItem) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentItem)}, this, changeQuickRedirect, false, 38623, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Scans the whole list, not just the target, so a previously playing item cannot stay
        // highlighted.
        for (int i = 0; i <= this.chatItems.size() - 1; i++) {
            Object obj = this.chatItems.get(i);
            if (i == currentItem && (obj instanceof FZSoundRecLeftBean)) {
                ((FZSoundRecLeftBean) obj).isPlaying = true;
                this.isItemPlaying = true;
            } else if (obj instanceof FZSoundRecLeftBean) {
                ((FZSoundRecLeftBean) obj).isPlaying = false;
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Starts async playback of audioQueue[currentItem] on the main player. With no network it
     * shows a toast and clears the current item's playing flag instead. Playback then continues
     * through onCompletion, which calls back in here.
     */
    private void playAudioAt(final int currentItem) {
        if (PatchProxy.proxy(new Object[]{new Integer(currentItem)}, this, changeQuickRedirect, false, 38624, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The waveform is hidden while reference audio plays because it only shows recording
        // volume.
        SoundRecWaveformView soundRecWaveformView = this.viewWave;
        if (soundRecWaveformView != null) {
            soundRecWaveformView.setVisibility(View.GONE);
        }
        if (!isNetworkAvailable()) {
            ToastUtils.show((CharSequence) "网络好像有些问题哦～");
            FZSoundRecLeftBean fZSoundRecLeftBean = this.currentLeftBean;
            if (fZSoundRecLeftBean != null) {
                fZSoundRecLeftBean.isPlaying = false;
                this.adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        this.playIndex = currentItem;
        try {
            // reset returns the player to the idle state so a new data source can be set; a
            // failure is only logged so playback can still be tried.
            this.player.reset();
        } catch (Exception e) {
            FZLogger.error(e.getMessage());
        }
        try {
            this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Only the last slot can be a String URL, and only when useOnlineAudio is true; every
            // other case reads the slot as a Uri. Example: queue [Uri, Uri, String] with
            // useOnlineAudio true and currentItem 2 takes the String overload.
            if (currentItem == this.audioQueue.size() - 1 && !this.isFinished || currentItem == this.audioQueue.size() - 1 && this.useOnlineAudio) {
                if (this.useOnlineAudio) {
                    this.player.setDataSource((String) this.audioQueue.get(currentItem));
                } else {
                    this.player.setDataSource(this.mActivity, (Uri) this.audioQueue.get(currentItem));
                }
            } else if (currentItem != this.audioQueue.size() - 1 || !this.isFinished) {
                this.player.setDataSource(this.mActivity, (Uri) this.audioQueue.get(currentItem));
            } else {
                this.player.setDataSource(this.mActivity, (Uri) this.audioQueue.get(currentItem));
            }
            // Playback starts only once asynchronous preparation finishes; calling start before
            // that would fail.
            this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.media.MediaPlayer.OnPreparedListener
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 38656, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mediaPlayer.start();
                }
            });
            this.player.prepareAsync();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Plays the dictionary pronunciation of badWord on ttsPlayer: z true requests type 1 (the UK
     * button) and false requests type 2 (the US button). It does nothing while queue audio plays
     * or a recording runs.
     */
    private void playYoudaoPronunciation(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38633, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Returns unless the queue is paused and no recording is active, so the two players never
        // sound at once from this path.
        if (!this.isPaused || this.isRecording) {
            return;
        }
        if (!isNetworkAvailable()) {
            ToastUtils.show((CharSequence) "网络好像有些问题哦～");
            return;
        }
        int i = !z ? 2 : 1;
        // reset comes before configuring because ttsPlayer is reused on each press.
        this.ttsPlayer.reset();
        this.ttsPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            // Uri.encode escapes the word so spaces or punctuation cannot break the query string.
            this.ttsPlayer.setDataSource("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(this.badWord) + "&type=" + i);
            this.ttsPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.media.MediaPlayer.OnPreparedListener
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 38663, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mediaPlayer.start();
                }
            });
            this.ttsPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the word, its phonetic key and both phonetic transcriptions from the hosting
     * activity's intent, then renders them. It must run after ButterKnife.bind because it writes
     * to the bound TextViews.
     */
    private void initWordInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38620, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Map<String, GradePhonogram> gradePhonograms = GradeUtils.getGradePhonograms(IShowDubbingApplication.getInstance());
        this.badWord = this.mActivity.getIntent().getStringExtra("badWord");
        this.phoneticWord = this.mActivity.getIntent().getStringExtra("BadPhone");
        // The map is keyed by the phonetic from the BadPhone extra; that key must exist in the map
        // for the us and en lookups.
        String str = gradePhonograms.get(this.phoneticWord).us;
        String str2 = gradePhonograms.get(this.phoneticWord).en;
        this.ukPhonetic = this.mActivity.getIntent().getStringExtra("UKPhoneTic");
        String str3 = "英/" + this.ukPhonetic + "/";
        String stringExtra = this.mActivity.getIntent().getStringExtra("USPhoneTic");
        String str4 = "美/" + stringExtra + "/";
        // Example: if ukPhonetic is "kæt" and the target symbol is "æ", ukIndex is 1.
        this.ukIndex = this.ukPhonetic.indexOf(str2);
        // In the UK line both the full transcription and the target symbol are coloured; the US
        // line below gets a single colour only.
        FZTextShowUtils.highlightTwoTextsWithColors(str3, this.ukPhonetic, str2, this.ukSound, getResources().getColor(R.color.c21), getResources().getColor(R.color.c24));
        FZTextShowUtils.highlightText(str4, stringExtra, this.usSound, getResources().getColor(R.color.c21));
        this.learningWord.setText(this.badWord);
    }

    /**
     * Schedules the automatic stop of a recording. Any earlier schedule is dropped first, so only
     * one stop is ever pending.
     */
    private void startRecordTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A Timer cannot be rescheduled once cancelled, so a new Timer and task are created each
        // time.
        Timer timer = this.recordTimer;
        if (timer != null) {
            timer.cancel();
            this.recordTimerTask.cancel();
            this.recordTimer = null;
            this.recordTimerTask = null;
        }
        this.recordTimer = new Timer();
        this.recordTimerTask = new TimerTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.util.TimerTask, java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38654, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The timer thread may not touch views, so all UI and state changes go through
                // runOnUiThread.
                FZSoundRectifyingFragment.this.mActivity.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38655, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            // Ends recording in the fragment and the presenter, then disables the
                            // button until the next reference item re-enables it.
                            FZSoundRectifyingFragment.this.isRecording = false;
                            FZSoundRectifyingFragment.this.mPresenter.setRecording(false);
                            FZSoundRectifyingFragment.this.tvDub.setText("我要跟读");
                            FZSoundRectifyingFragment.this.tvDub.setSelected(false);
                            FZSoundRectifyingFragment.this.tvDub.setEnabled(false);
                            List<Object> list = FZSoundRectifyingFragment.this.chatItems;
                            StringBuilder sb = new StringBuilder();
                            sb.append(FZAppConstants.AUDIO_DIR);
                            sb.append(File.separator);
                            // This auto-stop path adds a separator and no index to the file name,
                            // unlike the manual stop in onClick.
                            sb.append(FZSoundRectifyingFragment.this.isLocalAudio ? FZSoundRectifyingFragment.this.phoneticWord : FZSoundRectifyingFragment.this.badWord);
                            sb.append(".wav");
                            list.add(new FZSoundRecRightBean("10", false, sb.toString()));
                            FZSoundRectifyingFragment.this.adapter.notifyDataSetChanged();
                            FZSoundRectifyingFragment.this.viewWave.setVisibility(View.GONE);
                        } catch (Exception unused) {
                        }
                    }
                });
            }
        };
        // Recording is stopped automatically after 10 seconds
        this.recordTimer.schedule(this.recordTimerTask, 10000L);
    }

    /**
     * Cancels any pending auto-stop. It can be called when nothing is scheduled, because each
     * field is null-checked before the cancel.
     */
    private void cancelRecordTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38643, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Timer timer = this.recordTimer;
        if (timer != null) {
            timer.cancel();
        }
        TimerTask timerTask = this.recordTimerTask;
        if (timerTask != null) {
            timerTask.cancel();
        }
        this.recordTimer = null;
        this.recordTimerTask = null;
    }

    @Override 
    public void showRetryNetworkError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mActivity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38659, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((FZSoundRecRightBean) FZSoundRectifyingFragment.this.adapter.getItem(FZSoundRectifyingFragment.this.chatItems.size() - 1)).isNeedReTry = true;
                FZSoundRectifyingFragment.this.adapter.notifyDataSetChanged();
                SoundRecWaveformView soundRecWaveformView = FZSoundRectifyingFragment.this.viewWave;
                if (soundRecWaveformView != null) {
                    soundRecWaveformView.setVisibility(View.GONE);
                }
                FZToast.show(FZSoundRectifyingFragment.this.mActivity, "网络好像有些问题哦～");
            }
        });
    }

    /**
     * Asks the presenter to grade the next recording. true grades phoneticWord and false grades
     * badWord, both using the current gradeType.
     */
    void requestEvaluation(boolean z) {
        if (PatchProxy.proxy(new Object[]{new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38635, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (z) {
            this.mPresenter.startRecord(this.phoneticWord, this.gradeType);
        } else {
            this.mPresenter.startRecord(this.badWord, this.gradeType);
        }
    }

    /**
     * Pauses both players and marks the queue as paused. Several playback guards depend on this:
     * onPlayAudio and playYoudaoPronunciation proceed only once isPaused is true.
     */
    void pauseAllPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38641, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.player.pause();
        this.ttsPlayer.pause();
        this.isPaused = true;
        FZSoundRecLeftBean fZSoundRecLeftBean = this.currentLeftBean;
        if (fZSoundRecLeftBean != null) {
            fZSoundRecLeftBean.isPlaying = false;
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getPhone() {
        return this.ukPhonetic;
    }

    /**
     * Handles the dub, UK and US buttons. Rapid repeat clicks are dropped by
     * ViewUtils.isFastClick, but every path, dropped or not, still reports the click to Sensors.
     */
    @OnClick({R.id.tv_dub, R.id.iv_play_uk, R.id.iv_play_us})
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38632, new Class[]{View.class}, Void.TYPE).isSupported && !ViewUtils.isFastClick()) {
            // Matching the view reference against the bound fields first gives the same id even if
            // the clicked view's own id differs.
            int id = view == this.ukSound ? R.id.iv_play_uk : view == this.usSound ? R.id.iv_play_us : view == this.tvDub ? R.id.tv_dub : view.getId();
            if (id != R.id.iv_play_uk) {
                if (id != R.id.iv_play_us) {
                    if (id == R.id.tv_dub) {
                        // After correction is finished, the dub button stops playback and the
                        // timer, then closes the screen.
                        if (this.isFinished) {
                            pauseAllPlayback();
                            cancelRecordTimer();
                            finish();
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        } else if (this.tvDub.isSelected()) {
                            // The selected state means a recording is in progress, so this branch
                            // is a manual stop.
                            this.viewWave.setVisibility(View.GONE);
                            int size = this.chatItems.size();
                            List<Object> list = this.chatItems;
                            StringBuilder sb = new StringBuilder();
                            sb.append(FZAppConstants.AUDIO_DIR);
                            // Manual-stop file name: AUDIO_DIR + word + item count + ".wav".
                            // Example: word "cat" with 3 items gives AUDIO_DIR + "cat3.wav".
                            sb.append(this.isLocalAudio ? this.phoneticWord : this.badWord);
                            sb.append(size);
                            sb.append(".wav");
                            list.add(new FZSoundRecRightBean("", false, sb.toString()));
                            // Telling the presenter to stop is posted to the button's queue, so it
                            // runs after the reply item is added and the list is refreshed below.
                            this.tvDub.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override // java.lang.Runnable
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38661, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    FZSoundRectifyingFragment.this.mPresenter.setRecording(false);
                                }
                            });
                            cancelRecordTimer();
                            this.isRecording = false;
                            // Stays disabled until onWordAudioReady, onCorrectionFinished or the
                            // end of a queue enables it again.
                            this.tvDub.setEnabled(false);
                            this.adapter.notifyDataSetChanged();
                            this.rectifyList.getLayoutManager().scrollToPosition(this.chatItems.size() - 1);
                            this.tvDub.setText("我要跟读");
                            this.tvDub.setSelected(false);
                        } else {
                            // Start-recording branch: isRecording is set before the presenter call
                            // so that item clicks arriving meanwhile are ignored.
                            this.isRecording = true;
                            this.viewWave.setVisibility(View.VISIBLE);
                            requestEvaluation(this.isLocalAudio);
                            // onClick already runs on the UI thread, so runOnUiThread runs
                            // startRecordTimer immediately.
                            this.mActivity.runOnUiThread(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override // java.lang.Runnable
                                public void run() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38662, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    FZSoundRectifyingFragment.this.startRecordTimer();
                                }
                            });
                            // Pausing playback keeps reference audio out of the microphone during
                            // recording.
                            pauseAllPlayback();
                            this.tvDub.setText("结束录音");
                            this.tvDub.setSelected(true);
                        }
                    }
                } else {
                    playYoudaoPronunciation(false);
                    // Analytics run inside try so a tracking failure cannot affect the playback
                    // already started.
                    try {
                        FZSensorsTrack.trackEventWithPairs("youdao_prounciation_click", "accent", "美式");
                    } catch (Exception unused) {
                    }
                }
            } else {
                playYoudaoPronunciation(true);
                try {
                    FZSensorsTrack.trackEventWithPairs("youdao_prounciation_click", "accent", "英式");
                } catch (Exception unused2) {
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    @Override 
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 38634, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // The index moves even when the queue is null, so its value always counts completed clips.
        this.playIndex++;
        if (this.audioQueue == null) {
            return;
        }
        // Only recording playback from onAudioClick sets isAnimating, so this stops that animation
        // as soon as its single clip ends.
        if (this.isAnimating) {
            this.animation.stop();
            this.isAnimating = false;
        }
        // Past the last slot: the dub button is enabled again and the queue counts as paused,
        // which allows dictionary playback.
        if (this.playIndex > this.audioQueue.size() - 1) {
            this.tvDub.setEnabled(true);
            this.isPaused = true;
        } else if (this.isFinished) {
            this.tvDub.setEnabled(true);
        }
        // An empty queue, as left by onAudioClick, also ends here, because any index reached is at
        // least size 0.
        if (this.playIndex >= this.audioQueue.size()) {
            if (this.isItemPlaying) {
                AnimationDrawable animationDrawable = this.animation;
                if (animationDrawable != null) {
                    animationDrawable.stop();
                }
                FZSoundRecLeftBean fZSoundRecLeftBean = this.currentLeftBean;
                if (fZSoundRecLeftBean != null) {
                    fZSoundRecLeftBean.isPlaying = false;
                    this.adapter.notifyDataSetChanged();
                }
                this.isItemPlaying = false;
            }
            return;
        }
        // Slot 1 of a queue longer than 3 skips the flags, so the two flags are spent on slots 2
        // and 3.
        if (this.audioQueue.size() > 3 && this.playIndex == 1) {
            playAudioAt(this.playIndex);
        } else if (this.audioQueue.size() > this.playIndex) {
            if (!this.firstPlayed) {
                playAudioAt(this.playIndex);
                this.firstPlayed = true;
            } else if (!this.secondPlayed) {
                playAudioAt(this.playIndex);
                this.secondPlayed = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, 38619, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View inflate = layoutInflater.inflate(R.layout.fragment_s_dub_rec, viewGroup, false);
        this.unbinder = ButterKnife.bind(this, inflate);
        this.tvDub.setSelected(false);
        // false blocks dictionary playback until the first queue finishes or is paused.
        this.isPaused = false;
        this.player = new MediaPlayer();
        this.player.setOnCompletionListener(this);
        this.player.setOnErrorListener(this);
        this.ttsPlayer = new MediaPlayer();
        initWordInfo();
        this.adapter = new CommonRecyclerAdapter<Object>(this.chatItems) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override 
            public int getItemViewType(int currentItem) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{new Integer(currentItem)}, this, changeQuickRedirect, false, 38650, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (proxy2.isSupported) {
                    return ((Integer) proxy2.result).intValue();
                }
                // Type 1 means a reference item and type 2 a reply.
                return FZSoundRectifyingFragment.this.adapter.getItem(currentItem) instanceof FZSoundRecLeftBean ? 1 : 2;
            }

            @Override 
            public BaseViewHolder<Object> createItemViewHolder(int currentItem) {
                PatchProxyResult proxy2 = PatchProxy.proxy(new Object[]{new Integer(currentItem)}, this, changeQuickRedirect, false, 38651, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (proxy2.isSupported) {
                    return (BaseViewHolder) proxy2.result;
                }
                // The argument is the view type from getItemViewType, not a position: 1 builds the
                // reference holder and anything else builds the reply holder.
                if (currentItem != 1) {
                    return new FZSoundRecRightVH(FZSoundRectifyingFragment.this);
                }
                return new FZSoundRecLeftVH(FZSoundRectifyingFragment.this.badWord, FZSoundRectifyingFragment.this);
            }
        };
        this.rectifyList.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.rectifyList.setAdapter(this.adapter);
        return inflate;
    }

    @Override 
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38636, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Clearing the prepared listener first means a pending async prepare cannot start a player
        // that is about to be released.
        this.player.setOnPreparedListener(null);
        this.player.release();
        MediaPlayer mediaPlayer = this.ttsPlayer;
        if (mediaPlayer != null) {
            // The dictionary player has its listener cleared and is released here.
            mediaPlayer.setOnPreparedListener(null);
            mediaPlayer.release();
        }
        // The timer is cancelled before the tracking call, so a failure in tracking cannot skip it.
        cancelRecordTimer();
        // Tracking runs inside try, so a missing user or presenter data only skips the event.
        try {
            // Tier check order matters: SVIP is tested before VIP, so a user who is both is
            // reported at the higher tier.
            String str = "非会员";
            FZUser c2 = FZLoginManager.getInstance().getUser();
            if (c2.isSVip()) {
                str = "超级会员";
            } else if (c2.isVip()) {
                str = "会员";
            }
            FZSensorsTrack.trackEventWithPairs("quit_correct_prounciation", "score_under_60_time", Integer.valueOf(this.mPresenter.getErrorCount()), "correct_pronunciationn_phase", this.mPresenter.getTabTitle(), "correct_pronunciationn_time", this.mPresenter.getTestTitle(), "is_finished", this.isFinished ? "是" : "否", "user_status", str);
        } catch (Exception unused) {
        }
    }

    @Override 
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mediaPlayer, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 38645, new Class[]{MediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (!isNetworkAvailable()) {
            FZSoundRecLeftBean fZSoundRecLeftBean = this.currentLeftBean;
            if (fZSoundRecLeftBean != null) {
                fZSoundRecLeftBean.isPlaying = false;
                this.adapter.notifyDataSetChanged();
            }
            ToastUtils.show((CharSequence) "网络好像有些问题哦～");
        }
        return false;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38644, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only the queue player is paused here; ttsPlayer keeps its current state.
        super.onPause();
        this.player.pause();
    }

    @Override 
    public String getRecordCountText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38631, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return this.chatItems.size() + "";
    }

    @Override 
    public int getUkIndex() {
        return this.ukIndex;
    }

    @Override 
    public boolean isNetworkAvailable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38625, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return FZNetManager.isNetworkAvailable(this.mActivity);
    }

    @Override 
    public void showErrorToast(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 38626, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (i == 9) {
            FZToast.show(this.mActivity, R.string.error_text_capacity_exceed);
        } else if (i == 10) {
            FZToast.show(this.mActivity, R.string.error_text_not_support);
        } else if (i == 11) {
            FZToast.show(this.mActivity, R.string.tip_app_interaction_invalid_toast);
        } else if (i == 6) {
            FZToast.show(this.mActivity, R.string.error_script_is_blank);
        } else if (i == 7) {
            FZToast.show(this.mActivity, R.string.wav_file_max_capacity_exceed);
        } else if (i == 8) {
            FZToast.show(this.mActivity, R.string.web_exception_web_error);
        } else if (i == 5) {
            FZLog.logError("ERROR_DECODE_MP3");
        }
    }

    @Override // refactor.business.main.soundRectifying.view.viewHolder.FZSoundRecLeftVH.clickLeftVhAudio
    public void onPlayVideo(FZSoundRecLeftBean fZSoundRecLeftBean) {
        if (PatchProxy.proxy(new Object[]{fZSoundRecLeftBean}, this, changeQuickRedirect, false, 38638, new Class[]{FZSoundRecLeftBean.class}, Void.TYPE).isSupported || this.isRecording) {
            return;
        }
        if (!isNetworkAvailable()) {
            ToastUtils.show((CharSequence) "网络好像有些问题哦～");
        } else if (fZSoundRecLeftBean.isshowPronunVideo) {
            pauseAllPlayback();
            DubbingArt dubbingArt = new DubbingArt();
            dubbingArt.video = fZSoundRecLeftBean.pronun_video;
            dubbingArt.course_title = "";
            startActivity(ShowVideoActivity.createIntent(this.mActivity, dubbingArt));
        }
    }

    @Override 
    public void onPhoneticsLoaded(FZPhoneticExplains fZPhoneticExplains, HashMap<String, FZSoundRecLeftBean> hashMap) {
        if (PatchProxy.proxy(new Object[]{fZPhoneticExplains, hashMap}, this, changeQuickRedirect, false, 38622, new Class[]{FZPhoneticExplains.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        this.phonetics = fZPhoneticExplains;
        this.audioQueue = new ArrayList<>();
        // Initial order: speechcraft slot 1, speechcraft slot 0, then the online dictionary clip
        // for the word. useOnlineAudio keeps its initial true, which matches the String in the
        // last slot.
        this.audioQueue.add(Uri.parse(fZPhoneticExplains.speechcraft.get(1).audio_key));
        this.audioQueue.add(Uri.parse(this.phonetics.speechcraft.get(0).audio_key));
        this.audioQueue.add("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(this.badWord) + "&type=1");
        this.mPresenter.showAudioExplain(this.phoneticWord, true);
    }

    @Override 
    public void onWordAudioReady(final FZSoundRecLeftBean fZSoundRecLeftBean, final boolean z, final String str) {
        if (PatchProxy.proxy(new Object[]{fZSoundRecLeftBean, new Byte(z ? (byte) 1 : (byte) 0), str}, this, changeQuickRedirect, false, 38627, new Class[]{FZSoundRecLeftBean.class, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mActivity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38657, new Class[0], Void.TYPE).isSupported || FZSoundRectifyingFragment.this.viewWave == null) {
                    return;
                }
                FZSoundRectifyingFragment.this.currentLeftBean = fZSoundRecLeftBean;
                FZSoundRectifyingFragment.this.isLocalAudio = z;
                FZSoundRectifyingFragment.this.chatItems.add(fZSoundRecLeftBean);
                FZSoundRectifyingFragment.this.setPlayingItem(FZSoundRectifyingFragment.this.chatItems.size() - 1);
                // With a grade clip the queue has 4 slots, otherwise 3; the final slot is always a
                // placeholder that the block below overwrites.
                if (!TextUtils.isEmpty(fZSoundRecLeftBean.wordGradeAudioKey)) {
                    FZSoundRectifyingFragment.this.audioQueue.clear();
                    FZSoundRectifyingFragment.this.audioQueue.add(0, Uri.parse(fZSoundRecLeftBean.wordGradeAudioKey));
                    FZSoundRectifyingFragment.this.audioQueue.add(1, Uri.parse(fZSoundRecLeftBean.audio_key));
                    FZSoundRectifyingFragment.this.audioQueue.add(2, Uri.parse(FZSoundRectifyingFragment.this.phonetics.speechcraft.get(0).audio_key));
                    FZSoundRectifyingFragment.this.audioQueue.add(3, "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(FZSoundRectifyingFragment.this.badWord) + "&type=1");
                } else {
                    FZSoundRectifyingFragment.this.audioQueue.clear();
                    FZSoundRectifyingFragment.this.audioQueue.add(0, Uri.parse(fZSoundRecLeftBean.audio_key));
                    FZSoundRectifyingFragment.this.audioQueue.add(1, Uri.parse(FZSoundRectifyingFragment.this.phonetics.speechcraft.get(0).audio_key));
                    FZSoundRectifyingFragment.this.audioQueue.add(2, "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(FZSoundRectifyingFragment.this.badWord) + "&type=1");
                }
                // Example: no grade clip, z true and an ipa file present gives [audio_key,
                // speechcraft 0, ipa file] with useOnlineAudio false.
                if (!TextUtils.isEmpty(fZSoundRecLeftBean.ipa_audio_file) && z) {
                    FZSoundRectifyingFragment.this.audioQueue.set(FZSoundRectifyingFragment.this.audioQueue.size() - 1, Uri.parse(fZSoundRecLeftBean.ipa_audio_file));
                    FZSoundRectifyingFragment.this.useOnlineAudio = false;
                } else {
                    FZSoundRectifyingFragment.this.audioQueue.set(FZSoundRectifyingFragment.this.audioQueue.size() - 1, "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(FZSoundRectifyingFragment.this.badWord) + "&type=1");
                    FZSoundRectifyingFragment.this.useOnlineAudio = true;
                }
                // Both flags are reset so onCompletion will again advance through the new queue.
                FZSoundRectifyingFragment.this.firstPlayed = false;
                FZSoundRectifyingFragment.this.secondPlayed = false;
                FZSoundRectifyingFragment.this.playAudioAt(0);
                FZSoundRectifyingFragment.this.adapter.notifyDataSetChanged();
                FZSoundRectifyingFragment.this.viewWave.setVisibility(View.GONE);
                FZSoundRectifyingFragment.this.rectifyList.scrollToPosition(FZSoundRectifyingFragment.this.chatItems.size() - 1);
                // gradeType and phoneticWord set here are what requestEvaluation sends when the
                // user next records.
                if (z) {
                    FZSoundRectifyingFragment.this.gradeType = 3;
                    FZSoundRectifyingFragment.this.phoneticWord = str;
                } else {
                    FZSoundRectifyingFragment.this.gradeType = 0;
                    FZSoundRectifyingFragment.this.phoneticWord = "";
                }
                FZSoundRectifyingFragment.this.tvDub.setEnabled(true);
            }
        });
    }

    @Override 
    public void onCorrectionFinished(final FZSoundRecLeftBean fZSoundRecLeftBean) {
        if (PatchProxy.proxy(new Object[]{fZSoundRecLeftBean}, this, changeQuickRedirect, false, 38628, new Class[]{FZSoundRecLeftBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mActivity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38658, new Class[0], Void.TYPE).isSupported || FZSoundRectifyingFragment.this.tvDub == null) {
                    return;
                }
                FZSoundRectifyingFragment.this.currentLeftBean = fZSoundRecLeftBean;
                FZSoundRectifyingFragment.this.chatItems.add(fZSoundRecLeftBean);
                FZSoundRectifyingFragment.this.setPlayingItem(FZSoundRectifyingFragment.this.chatItems.size() - 1);
                // A one-slot Uri queue: onCompletion ends after this clip, and useOnlineAudio
                // false keeps playAudioAt on the Uri overload.
                FZSoundRectifyingFragment.this.audioQueue.clear();
                FZSoundRectifyingFragment.this.useOnlineAudio = false;
                FZSoundRectifyingFragment.this.audioQueue.add(0, Uri.parse(fZSoundRecLeftBean.audio_key));
                FZSoundRectifyingFragment.this.playAudioAt(0);
                FZSoundRectifyingFragment.this.tvDub.setText("完成纠音");
                // From here the next dub click takes the isFinished branch and closes the screen.
                FZSoundRectifyingFragment.this.isFinished = true;
                FZSoundRectifyingFragment.this.tvDub.setEnabled(true);
                FZSoundRectifyingFragment.this.adapter.notifyDataSetChanged();
                FZSoundRectifyingFragment.this.rectifyList.scrollToPosition(FZSoundRectifyingFragment.this.chatItems.size() - 1);
                FZSoundRectifyingFragment.this.viewWave.setVisibility(View.GONE);
            }
        });
    }

    @Override 
    public void updateWaveVolume(final double d) {
        if (PatchProxy.proxy(new Object[]{new Double(d)}, this, changeQuickRedirect, false, 38630, new Class[]{Double.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.mActivity.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38660, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                double d2 = d;
                if (FZSoundRectifyingFragment.this.viewWave != null) {
                    FZSoundRectifyingFragment.this.viewWave.setAmplitude((float) (d2 * 1.0d / 100.0d));
                }
            }
        });
    }

    @Override // refactor.business.main.soundRectifying.view.viewHolder.FZSoundRecLeftVH.clickLeftVhAudio
    public void onPlayAudio(final FZSoundRecLeftBean fZSoundRecLeftBean, AnimationDrawable animationDrawable) {
        if (PatchProxy.proxy(new Object[]{fZSoundRecLeftBean, animationDrawable}, this, changeQuickRedirect, false, 38637, new Class[]{FZSoundRecLeftBean.class, AnimationDrawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // pauseAllPlayback sets isPaused, so the guard below only blocks while a recording is in
        // progress.
        pauseAllPlayback();
        this.currentLeftBean = fZSoundRecLeftBean;
        if (this.isPaused && !this.isRecording) {
            if (!isNetworkAvailable()) {
                ToastUtils.show((CharSequence) "网络好像有些问题哦～");
                return;
            }
            this.isPaused = false;
            AnimationDrawable animationDrawable2 = this.animation;
            if (animationDrawable2 != null && animationDrawable2.isRunning()) {
                this.animation.stop();
            }
            this.isItemPlaying = true;
            this.animation = animationDrawable;
            // Only the grade-clip branch below resets firstPlayed; the other branches keep its
            // earlier value.
            this.secondPlayed = false;
            if (!TextUtils.isEmpty(fZSoundRecLeftBean.wordGradeAudioKey)) {
                this.audioQueue.clear();
                this.audioQueue.add(0, Uri.parse(fZSoundRecLeftBean.wordGradeAudioKey));
                this.audioQueue.add(1, Uri.parse(fZSoundRecLeftBean.audio_key));
                this.audioQueue.add(2, Uri.parse(this.phonetics.speechcraft.get(0).audio_key));
                // A local ipa file takes the last slot when present; otherwise the online
                // dictionary URL is used and useOnlineAudio is set to match.
                if (!TextUtils.isEmpty(fZSoundRecLeftBean.ipa_audio_file)) {
                    this.audioQueue.add(3, Uri.parse(fZSoundRecLeftBean.ipa_audio_file));
                    this.useOnlineAudio = false;
                } else {
                    this.audioQueue.add(3, "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(this.badWord) + "&type=1");
                    this.useOnlineAudio = true;
                }
                this.firstPlayed = false;
                this.secondPlayed = false;
            } else if (fZSoundRecLeftBean.isFinish) {
                this.audioQueue.clear();
                this.audioQueue.add(0, Uri.parse(fZSoundRecLeftBean.audio_key));
                this.useOnlineAudio = false;
            } else {
                this.audioQueue.clear();
                this.audioQueue.add(0, Uri.parse(fZSoundRecLeftBean.audio_key));
                this.audioQueue.add(1, Uri.parse(this.phonetics.speechcraft.get(0).audio_key));
                if (!TextUtils.isEmpty(fZSoundRecLeftBean.ipa_audio_file)) {
                    this.audioQueue.add(2, Uri.parse(fZSoundRecLeftBean.ipa_audio_file));
                    this.useOnlineAudio = false;
                } else {
                    this.audioQueue.add(2, "http://dict.youdao.com/dictvoice?audio=" + Uri.encode(this.badWord) + "&type=1");
                    this.useOnlineAudio = true;
                }
            }
            // Posting delays the start until after this click finishes. Example: a 3-slot queue
            // without isNeedPlayAll starts at slot 1.
            this.ukSound.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // java.lang.Runnable
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38652, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (fZSoundRecLeftBean.isNeedPlayAll) {
                        FZSoundRectifyingFragment.this.playAudioAt(0);
                    } else {
                        FZSoundRectifyingFragment.this.playAudioAt(FZSoundRectifyingFragment.this.audioQueue.size() - 2);
                    }
                }
            });
            fZSoundRecLeftBean.isPlaying = true;
            this.adapter.notifyDataSetChanged();
            this.isPaused = false;
        }
    }

    @Override // refactor.business.main.soundRectifying.view.viewHolder.FZSoundRecRightVH.clickRightVhAudio
    public void onAudioClick(TextView textView, AnimationDrawable animationDrawable, String str) {
        if (PatchProxy.proxy(new Object[]{textView, animationDrawable, str}, this, changeQuickRedirect, false, 38639, new Class[]{TextView.class, AnimationDrawable.class, String.class}, Void.TYPE).isSupported || this.isRecording || this.audioQueue == null) {
            return;
        }
        pauseAllPlayback();
        // A reset is needed before setDataSource because the player may hold a source from the
        // queue.
        this.player.reset();
        this.audioQueue.clear();
        this.isAnimating = true;
        AnimationDrawable animationDrawable2 = this.animation;
        if (animationDrawable2 != null && animationDrawable2.isRunning()) {
            this.animation.stop();
        }
        this.animation = animationDrawable;
        this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        animationDrawable.start();
        try {
            if (this.isLocalAudio) {
                this.player.setDataSource(str);
            } else {
                this.player.setDataSource(str);
            }
            this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.media.MediaPlayer.OnPreparedListener
                public void onPrepared(MediaPlayer mediaPlayer) {
                    if (PatchProxy.proxy(new Object[]{mediaPlayer}, this, changeQuickRedirect, false, 38653, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    mediaPlayer.start();
                }
            });
            this.player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // refactor.business.main.soundRectifying.view.viewHolder.FZSoundRecRightVH.clickRightVhAudio
    public void onRetryClick(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 38640, new Class[]{ImageView.class}, Void.TYPE).isSupported || this.isRecording) {
            return;
        }
        ((FZSoundRecRightBean) this.adapter.getItem(this.chatItems.size() - 1)).isNeedReTry = false;
        imageView.setVisibility(View.GONE);
        this.mPresenter.setRecording(true);
    }
}
