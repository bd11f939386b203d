/*
 * Shows the word part of a dub report as two lists, fine words and general words, each in its own
 * RecyclerView and each hidden when it is empty. bindHandle fills both lists from an
 * FZDubReportHandle. It builds each adapter once and reuses it on later binds. Rows of both kinds
 * report added words through DubReportListener and save them over the network. General rows also
 * play a clip through one shared MediaPlayer: the listener built in initAudioListener loads the
 * source, playAudio seeks to the clip's start, and an Rx timer pauses playback when the clip's
 * duration has passed.
 */
package refactor.business.dub.view.viewholder;

import android.net.Uri;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
import butterknife.OnClick;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.word.Word;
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
import java.util.concurrent.TimeUnit;

import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.business.learn.report.AudioPlayListener;
import refactor.business.learn.report.AudioStopListener;
import refactor.common.FZStaticAudioPlayer;
import refactor.common.base.FZBaseModel;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.service.net.FZNetBaseSubscriber;
import refactor.service.net.FZNetBaseSubscription;
import refactor.service.net.FZResponse;
import refactor.thirdParty.image.FZImageLoadHelper;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * bindHandle reads the layout and RecyclerView fields, so a view must be attached to this holder
 * first; inflateInto inflates the layout and calls attach before adding it to a parent.
 */
public class FZDubReportPart2VH extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.layout_fine_word)
    LinearLayout mLayoutFineWord;
    @BindView(R.id.layout_general_word)
    LinearLayout mLayoutGeneralWord;
    @BindView(R.id.recycler_fine_word)
    RecyclerView mRecyclerFineWord;
    @BindView(R.id.recycler_general_word)
    RecyclerView mRecyclerGeneralWord;
    /**
     * Gets word-added events from rows of both lists and word-selected events from general rows.
     * Rows check it for null before calling it.
     */
    DubReportListener listener;
    /**
     * Each adapter is built on the first bind whose handle has words of its kind. Later binds only
     * replace its items.
     */
    CommonRecyclerAdapter<FZDubReportHandle.Word> fineWordAdapter;
    CommonRecyclerAdapter<FZDubReportHandle.Word> generalWordAdapter;
    /**
     * One player serves every general row. It is created on the first play call and reused after
     * that.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Path of the source the player has finished preparing. It is null before the first load and
     * while a new source is loading. A play call with this same path skips reset and preparation.
     */
    private String currentAudioPath;
    /**
     * Built again on each bind that has a handle. Rows receive it when the general adapter creates
     * them.
     */
    private AudioPlayListener audioPlayListener;
    /**
     * Timer that pauses the current clip once its duration has passed. The next play call cancels
     * it.
     */
    private Subscription playSubscription;
    /**
     * Stop listener passed to the most recent play call. The next play call and the completion
     * callback both notify it.
     */
    private AudioStopListener audioStopListener;

    /**
     * Stores only the listener. The views come later, through inflateInto or attach.
     */
    public FZDubReportPart2VH(DubReportListener listener) {
        this.listener = listener;
    }

    /**
     * Each call replaces audioPlayListener with a new instance. Rows that already exist keep the
     * instance that was current when they were created. Every instance works on the same player
     * and state fields of this holder, so they all behave alike.
     */
    private void initAudioListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        audioPlayListener = new AudioPlayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void play(final String path, final int start, final int duration, final AudioStopListener stopListener) {
                if (PatchProxy.proxy(new Object[]{path, Integer.valueOf(start), Integer.valueOf(duration), stopListener}, this, changeQuickRedirect, false, 31825, new Class[]{String.class, Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The player is created on first use and kept. Later calls reset it only when the
                // path changes.
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                // A clip that is still playing is paused and its listener told before the new one
                // starts, as is the listener of a clip still loading, and any pending duration
                // timer is cancelled so it cannot pause the new clip.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (audioStopListener != null) {
                        audioStopListener.onAudioStopped();
                    }
                } else if (currentAudioPath == null && audioStopListener != null) {
                    audioStopListener.onAudioStopped();
                }
                if (playSubscription != null) {
                    playSubscription.unsubscribe();
                }
                // The field now holds the new listener, which is why the checks above run before
                // this line: they are the only place the previous listener is told to stop.
                audioStopListener = stopListener;

                // the same source is already prepared, only seek and play
                if (currentAudioPath != null && currentAudioPath.equals(path)) {
                    // Example: two taps on words from the same recording pass the same path, so
                    // the second tap only calls seekTo and start, using its own start and
                    // duration.
                    playAudio(start, duration, stopListener);
                } else {
                    // The path is recorded only once the source is prepared, so a load that fails
                    // or is still running never takes the seek branch.
                    currentAudioPath = null;
                    // reset returns the player to its idle state, so setDataSource is accepted
                    // whatever state the previous clip left it in.
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        // Both a local file path and a remote URL come through here. If
                        // setDataSource cannot open the source it throws IOException, which is
                        // caught below, so nothing plays and currentAudioPath stays null.
                        mediaPlayer.setDataSource(path);
                        // This listener notifies the stop listener stored by the latest play call,
                        // so a later play of the same path notifies its own listener at end of file.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 31827, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                audioStopListener.onAudioStopped();
                            }
                        });
                        // prepareAsync returns at once; playback starts when the source is ready.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                currentAudioPath = path;
                                // Uses the start, duration and listener captured by this play
                                // call. A later call with a different path installs a new prepared
                                // listener, so only the latest load that has not yet finished
                                // preparing starts playback.
                                playAudio(start, duration, stopListener);
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        // On failure no stop listener is called for this request.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void pause() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31826, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Pausing clears neither currentAudioPath nor the timer. A later play of the same
                // path therefore only seeks, and a pending timer still fires and calls its stop
                // listener.
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
        };
    }

    public void showView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (itemView != null) {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden part takes up no space in its parent.
     */
    public void hideView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31818, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (itemView != null) {
            itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(Object t, int position) {
        if (PatchProxy.proxy(new Object[]{t, Integer.valueOf(position)}, this, changeQuickRedirect, false, 31821, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Items arrive as Object. A non-report item fails this cast with ClassCastException, while
        // null reaches bindHandle and hides the view.
        bindHandle((FZDubReportHandle) t, position);
    }

    /**
     * Example: a handle with two fine words and an empty general list shows the part, fills the
     * fine list with those two rows and hides the general layout. If both lists are empty, the
     * whole part is hidden and the adapters keep their old items.
     */
    public void bindHandle(FZDubReportHandle handle, int position) {
        if (PatchProxy.proxy(new Object[]{handle, Integer.valueOf(position)}, this, changeQuickRedirect, false, 31815, new Class[]{FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (handle != null) {
            // Runs before the adapters below are created, so a general adapter built during this
            // call gives its rows the new listener.
            initAudioListener();
            if (FZUtils.isNotEmpty(handle.fineWords) || FZUtils.isNotEmpty(handle.generalWords)) {
                showView();
            } else {
                hideView();
                // Returning here leaves the inner layouts and adapters as the previous bind set
                // them. They are hidden along with the whole part.
                return;
            }
            if (FZUtils.isNotEmpty(handle.fineWords)) {
                if (fineWordAdapter == null) {
                    fineWordAdapter = new CommonRecyclerAdapter<FZDubReportHandle.Word>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public BaseViewHolder<FZDubReportHandle.Word> createItemViewHolder(int viewType) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 31823, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                            if (result.isSupported) {
                                return (BaseViewHolder) result.result;
                            }
                            // Fine rows play no audio, so they get no play listener. Because they
                            // are inner instances, they read this holder's listener field
                            // directly.
                            return new FineWordItemVH();
                        }
                    };
                    // The adapter and the layout manager are set together, once, and the
                    // RecyclerView keeps both across binds.
                    mRecyclerFineWord.setAdapter(fineWordAdapter);
                    mRecyclerFineWord.setLayoutManager(new LinearLayoutManager(context));
                }
                mLayoutFineWord.setVisibility(View.VISIBLE);
                // Replacing the items of the kept adapter refreshes the list without building a
                // new adapter.
                fineWordAdapter.setItems(handle.fineWords);
            } else {
                // The fine-word layout is hidden here and shown again by a later bind whose
                // handle has fine words.
                mLayoutFineWord.setVisibility(View.GONE);
            }
            if (FZUtils.isNotEmpty(handle.generalWords)) {
                if (generalWordAdapter == null) {
                    generalWordAdapter = new CommonRecyclerAdapter<FZDubReportHandle.Word>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public BaseViewHolder<FZDubReportHandle.Word> createItemViewHolder(int viewType) {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 31824, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                            if (result.isSupported) {
                                return (BaseViewHolder) result.result;
                            }
                            // audioPlayListener is read when each row is created, not when the
                            // adapter is built, so new rows get the instance from the latest bind.
                            return new GeneralWordItemVH(audioPlayListener);
                        }
                    };
                    mRecyclerGeneralWord.setAdapter(generalWordAdapter);
                    mRecyclerGeneralWord.setLayoutManager(new LinearLayoutManager(context));
                }
                mLayoutGeneralWord.setVisibility(View.VISIBLE);
                generalWordAdapter.setItems(handle.generalWords);
            } else {
                mLayoutGeneralWord.setVisibility(View.GONE);
            }
        } else {
            // A null handle hides the part without touching the lists or the audio listener.
            hideView();
        }
    }

    /**
     * Example: start 1500 and duration 800 seek to 1.5 s, start playback and schedule a pause 800
     * ms later. A duration of 0 or less plays on to the end of the source, where the completion
     * callback reports the stop.
     */
    private void playAudio(int start, int duration, final AudioStopListener stopListener) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(start), Integer.valueOf(duration), stopListener}, this, changeQuickRedirect, false, 31817, new Class[]{Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // seekTo takes milliseconds, the same unit the delay below uses.
        mediaPlayer.seekTo(start);
        mediaPlayer.start();
        // stop playback once the segment duration has elapsed
        if (duration > 0) {
            // The delay runs on a new thread and delivers its result on the main thread, so the
            // pause and the stop callback run on the UI thread. The Subscription is kept so the
            // next play call can cancel it.
            playSubscription = Observable.just(1).delay(duration, TimeUnit.MILLISECONDS).subscribeOn(rx.schedulers.Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31828, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // isPlaying is checked first because the clip may already have ended or been
                    // paused, and the catch covers a player in a state where pause is not allowed.
                    // The stop listener is told in every case where the player exists.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            try {
                                mediaPlayer.pause();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                        stopListener.onAudioStopped();
                    }
                }

                // If the timer fails, neither the pause nor the stop callback runs.
                @Override
                public void onError(Throwable e) {

                }

                // The single emitted value carries no data. The work happens in onCompleted, which
                // follows it.
                @Override
                public void onNext(Integer integer) {
                    if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 31829, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onValue(integer);
                }

                public void onValue(Integer value) {
                }
            });
        }
    }

    /**
     * Inflates with attachToRoot set to false, so the view is attached to this holder first and
     * then added to the parent once, through getItemView.
     */
    public void inflateInto(ViewGroup viewGroup) {
        if (PatchProxy.proxy(new Object[]{viewGroup}, this, changeQuickRedirect, false, 31820, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        View contentView = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false);
        attach(contentView);
        viewGroup.addView(getItemView());
    }

    /**
     * inflateInto inflates this resource id, so it must name a layout that holds the bound ids.
     */
    @Override
    public int getLayoutId() {
        return 2131493802;
    }

    /**
     * Rows of both lists call onWordAdded with the English text before the save request starts.
     * Only general rows call onWordSelected, and they pass the whole word.
     */
    public interface DubReportListener {
        void onWordAdded(String value);

        void onWordSelected(FZDubReportHandle.Word word);
    }

    /**
     * An inner class, so each row can reach the outer holder's listener. Only the fine-word
     * adapter creates it.
     */
    public class FineWordItemVH extends FZBaseViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.text_en)
        TextView mTextEn;
        @BindView(R.id.text_phonetic)
        TextView mTextPhonetic;
        @BindView(R.id.text_ch)
        TextView mTextCh;
        @BindView(R.id.text_add_tip)
        TextView mTextAddTip;
        @BindView(R.id.img_add)
        ImageView mImgAdd;

        /**
         * Set by bindWord and read by onClick. A tap before the first bind throws inside the try
         * block, and the empty catch ends that case with no effect.
         */
        FZDubReportHandle.Word word;

        @Override
        public void bindData(Object t, int position) {
            if (PatchProxy.proxy(new Object[]{t, Integer.valueOf(position)}, this, changeQuickRedirect, false, 31833, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindWord((FZDubReportHandle.Word) t, position);
        }

        @OnClick(R.id.img_add)
        @SensorsDataInstrumented
        public void onClick(View view) {
            // When the proxy handles the call, the tap is still reported to the tracking helper
            // before returning, so both paths report it.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31832, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            switch (view.getId()) {
                case R.id.img_add:
                    try {
                        // isAdded prevents a second save of the same word. It is set before the
                        // request starts and the empty subscriber never resets it, so later taps
                        // on this row do nothing.
                        if (!word.isAdded) {
                            if (listener != null) {
                                listener.onWordAdded(word.valueEn);
                            }
                            // Copies the report word into the Word type that saveWords takes:
                            // meaning from valueCh, usphonetic from phonetic and word from
                            // valueEn.
                            final Word word0 = new Word();
                            word0.meaning = word.valueCh;
                            word0.usphonetic = word.phonetic;
                            word0.word = word.valueEn;
                            final ArrayList<Word> sendWords = new ArrayList<>();
                            sendWords.add(word0);
                            // The word is marked and redrawn before the request, so the icon and
                            // tip show the added state at once.
                            word.isAdded = true;
                            refreshAddState(word);
                            // The subscriber overrides both feedback methods with empty bodies, so
                            // the save shows no message whether it succeeds or fails.
                            FZNetBaseSubscription.subscribe(new FZBaseModel().saveWords(new ArrayList<Word>(
                                            sendWords)),
                                    new FZNetBaseSubscriber() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void showToast(String msg) {
                                        }

                                        @Override
                                        public void showMiniToastDialog(FZResponse response) {
                                        }
                                    });
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }


        public FineWordItemVH() {
        }

        public void bindWord(FZDubReportHandle.Word item, int position) {
            if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, 31830, new Class[]{FZDubReportHandle.Word.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A null item leaves the previous word and texts in place.
            if (item != null) {
                word = item;
                mTextEn.setText(item.valueEn);
                mTextCh.setText(item.valueCh);
                // The phonetic is shown in square brackets. A null phonetic shows up as the text
                // null inside them.
                mTextPhonetic.setText("[" + item.phonetic + "]");
                refreshAddState(word);
            }
        }

        private void refreshAddState(FZDubReportHandle.Word bean) {
            if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 31831, new Class[]{FZDubReportHandle.Word.class}, Void.TYPE).isSupported) {
                return;
            }
            // unbind sets mImgAdd to null, so this check keeps a call after unbinding from
            // failing.
            if (bean != null && mImgAdd != null) {
                // The icon, the tip text and the tip colour all switch on isAdded, so this one
                // method keeps the three in step.
                mImgAdd.setImageResource(bean.isAdded ? 2131233901 : 2131233900);
                mTextAddTip.setText(bean.isAdded ? "已添加" : "添加生词");
                mTextAddTip.setTextColor(bean.isAdded ? FZUtils.getResourceInt(context, 2131099735) :
                        FZUtils.getResourceInt(context, 2131099714));
            }
        }

        @Override
        public int getLayoutId() {
            return 2131493798;
        }
    }

    /**
     * Beyond the fine row's fields, adds a pronunciation suggestion, a picture and a marked
     * phonetic, plus three more actions: select the word, hear its pronunciation, and play its
     * clip from the dub.
     */
    public class GeneralWordItemVH extends FZBaseViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.text_en)
        TextView mTextEn;
        @BindView(R.id.text_ch)
        TextView mTextCh;
        @BindView(R.id.text_add_tip)
        TextView mTextAddTip;
        @BindView(R.id.img_add)
        ImageView mImgAdd;
        @BindView(R.id.text_error_phonetic)
        TextView mTextErrorPhonetic;
        @BindView(R.id.text_proposal)
        TextView mTextProposal;
        @BindView(R.id.img_proposal)
        ImageView mImgProposal;
        /**
         * The directory listing is taken again at each bind, and word.index picks the file that
         * holds this word's clip.
         */
        private File[] audioFiles;

        @Override
        public void bindData(Object t, int position) {
            if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 31839, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindWord((FZDubReportHandle.Word) t, position);
        }

        @OnClick({R.id.img_add, R.id.img_select, R.id.img_pronounce, R.id.img_audio})
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31838, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            switch (view.getId()) {
                case R.id.img_add:
                    try {
                        // Follows the same add flow as the fine row: the listener is told, the row
                        // is marked and redrawn, and then a save request starts.
                        if (!word.isAdded) {
                            if (listener != null) {
                                listener.onWordAdded(word.valueEn);
                            }
                            final Word word0 = new Word();
                            word0.meaning = word.valueCh;
                            word0.usphonetic = word.phonetic;
                            word0.word = word.valueEn;
                            final ArrayList<Word> sendWords = new ArrayList<>();
                            sendWords.add(word0);
                            word.isAdded = true;
                            refreshAddState(word);

                            FZNetBaseSubscription.subscribe(new FZBaseModel().saveWords(new ArrayList<Word>(
                                            sendWords)),
                                    new FZNetBaseSubscriber() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void showToast(String msg) {
                                        }

                                        @Override
                                        public void showMiniToastDialog(FZResponse response) {
                                        }
                                    });
                        }
                    } catch (Exception e) {
                    }
                    break;
                case R.id.img_select:
                    // Passes the whole word, not just its text.
                    if (listener != null) {
                        listener.onWordSelected(word);
                    }
                    break;
                case R.id.img_pronounce:
                    // Checked first, so a tap with no network shows a network-error toast instead
                    // of starting a request.
                    if (FZUtils.isNetworkAvailable(context)) {
                        // The English word is URL-encoded into the query so spaces and punctuation
                        // survive. This plays through the shared static player, not the holder's
                        // MediaPlayer.
                        FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word.valueEn) + "&type=1");
                    } else {
                        ToastUtils.show(context, "网络异常,请检查网络!");
                    }
                    break;
                case R.id.img_audio:
                    // A non-empty audioUrl takes priority over the local file.
                    if (TextUtils.isEmpty(word.audioUrl)) {
                        // no remote audio, fall back to the locally recorded file
                        if (audioFiles != null && word.index >= 0 && word.index < audioFiles.length) {
                            // Example: index 2 in a listing of five files plays the third entry
                            // from statrt for dur milliseconds. An index of 5 or -1 plays nothing.
                            File file = audioFiles[word.index];
                            if (file != null) {
                                // The stop listeners passed here are empty, so the row changes
                                // nothing on screen when playback stops.
                                audioPlayListener.play(file.getAbsolutePath(), word.statrt, word.dur, new AudioStopListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onAudioStopped() {
                                    }
                                });
                            }
                        }
                    } else {
                        audioPlayListener.play(word.audioUrl, word.statrt, word.dur, new AudioStopListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onAudioStopped() {
                            }
                        });
                    }
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        /**
         * Set by bindWord and read by every click case.
         */
        FZDubReportHandle.Word word;

        /**
         * Shadows the outer holder's field of the same name and holds the instance that was
         * current when the adapter created this row.
         */
        private AudioPlayListener audioPlayListener;

        public GeneralWordItemVH(AudioPlayListener audioPlayListener) {
            this.audioPlayListener = audioPlayListener;
        }

        public void bindWord(FZDubReportHandle.Word item, int position) {
            if (PatchProxy.proxy(new Object[]{item, Integer.valueOf(position)}, this, changeQuickRedirect, false, 31836, new Class[]{FZDubReportHandle.Word.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (item != null) {
                word = item;
                mTextEn.setText(item.valueEn);
                mTextCh.setText(item.valueCh);
                // The suggestion and the picture are each hidden when absent, so a recycled row
                // does not keep the previous word's values.
                if (!FZUtils.isNullOrEmpty(item.suggest)) {
                    mTextProposal.setVisibility(View.VISIBLE);
                    mTextProposal.setText("发音建议：" + item.suggest);
                } else {
                    mTextProposal.setVisibility(View.GONE);
                }
                if (!FZUtils.isNullOrEmpty(item.pic)) {
                    mImgProposal.setVisibility(View.VISIBLE);
                    FZImageLoadHelper.create().loadImage(this , mImgProposal , item.pic , 2131100200 , 2131100200 );
                } else {
                    mImgProposal.setVisibility(View.GONE);
                }
                // A prebuilt spannable phonetic takes priority over the plain bracketed one.
                if (item.phoneticSpannableString != null) {
                    mTextErrorPhonetic.setText(item.phoneticSpannableString);
                } else {
                    mTextErrorPhonetic.setText("[" + item.phonetic + "]");
                }
                refreshAddState(word);
                // If the directory is missing, audioFiles keeps the last listing it had, or stays
                // null if there was none.
                File dir = new File(Constants.dubTempDir);
                if (dir.exists() && dir.isDirectory()) {
                    audioFiles = dir.listFiles();
                }
            }
        }

        private void refreshAddState(FZDubReportHandle.Word bean) {
            if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 31837, new Class[]{FZDubReportHandle.Word.class}, Void.TYPE).isSupported) {
                return;
            }
            // Same rule as the fine row: mImgAdd is null after unbinding, and the icon, tip text
            // and colour switch together on isAdded.
            if (bean != null && mImgAdd != null) {
                mImgAdd.setImageResource(bean.isAdded ? 2131233901 : 2131233900);
                mTextAddTip.setText(bean.isAdded ? "已添加" : "添加生词");
                mTextAddTip.setTextColor(bean.isAdded ? FZUtils.getResourceInt(context, 2131099735) :
                        FZUtils.getResourceInt(context, 2131099714));
            }
        }

        @Override
        public int getLayoutId() {
            return 2131493800;
        }
    }
}
