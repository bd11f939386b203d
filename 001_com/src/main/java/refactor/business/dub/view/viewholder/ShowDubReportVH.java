/*
 * Binds one dubbing-report row in a list: a score footer, counts of fine words and fine sentences,
 * and up to two general words, each with buttons to play its clip. bindReport chooses what to show
 * from the DubbingArt's canShowReport flag, its reportHandle and the user's VIP status. It also
 * builds, once, a nested adapter whose ShowDubReportItem holders play audio through an
 * AudioPlayListener. That listener drives one MediaPlayer and shares the current audio path, the
 * active stop callback and the timed-pause subscription, so starting a new clip stops the previous
 * word's animation first. Clicks on the report action, the time text and a word's text go to the
 * DubReportListener given to the constructor.
 */
package refactor.business.dub.view.viewholder;

import android.net.Uri;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.peiyin.databinding.ItemDubShowReportBinding;
import com.prilavex.peiyin.databinding.ItemDubShowReportWordBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import refactor.business.dub.model.bean.FZDubReportHandle;
import refactor.business.dub.view.FZScoreTextHelper;
import refactor.business.learn.report.AudioPlayListener;
import refactor.business.learn.report.AudioStopListener;
import refactor.common.FZStaticAudioPlayer;
import refactor.common.baseUi.FZBaseViewHolder;
import refactor.common.login.FZLoginManager;
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Row holder typed on the report wrapper it binds; each bind sets this object as the binding's
 * click handler, so it receives clicks from the row's views.
 */
public class ShowDubReportVH<D extends ShowDubReportVH.ShowDubReport> extends FZBaseViewHolder implements View.OnClickListener {
    /**
     * Robust hot-patch hook: when a patch is loaded, each PatchProxy.proxy guard reports
     * isSupported and the method body after it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ItemDubShowReportBinding binding;
    /**
     * Report from the last bind that had one; it is passed to the listener on clicks and is left
     * as is when a later bind finds no report.
     */
    private FZDubReportHandle reportHandle;
    /**
     * When non-null, written into the report's show_id before an action click hands the report
     * out.
     */
    private String showId;
    private FZShowDubReportVH.DubReportListener listener;

    /**
     * Created on the first play and reused for every later clip; play resets it only when the
     * requested path differs from the prepared one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Path of the source that finished preparing; null while nothing is prepared or a new source
     * is loading, and compared with each requested path to decide whether to reload.
     */
    private String audioPath;
    private AudioPlayListener audioPlayListener;
    /**
     * Stop callback of the clip started most recently; it runs when that clip is replaced,
     * completes, reaches its timed pause or fails to load.
     */
    private AudioStopListener audioStopListener;
    /**
     * Delayed pause for the current clip; each new play unsubscribes it so an old timer cannot
     * pause a later clip.
     */
    private Subscription stopSubscription;
    /**
     * Built on the first bind that has general words and kept afterwards, so later binds only swap
     * its items.
     */
    private CommonRecyclerAdapter<FZDubReportHandle.Word> wordAdapter;

    public ShowDubReportVH(FZShowDubReportVH.DubReportListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new play listener on each bind that has a report; item holders created earlier keep
     * the instance they were handed, and every instance works on the same outer player fields.
     */
    private void initAudioListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        audioPlayListener = new AudioPlayListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void play(String str, int start, int duration, AudioStopListener listener) {
                if (PatchProxy.proxy(new Object[]{str, Integer.valueOf(start), Integer.valueOf(duration), listener}, this, changeQuickRedirect, false, 32143, new Class[]{String.class, Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }
                // Pausing a clip that is already playing fires its stop listener, as does
                // replacing one still loading, and any timed pause is cancelled first, so an
                // earlier word's animation ends and its old timer cannot pause the new clip.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    if (audioStopListener != null) {
                        audioStopListener.onAudioStopped();
                    }
                } else if (audioPath == null && audioStopListener != null) {
                    audioStopListener.onAudioStopped();
                }
                if (stopSubscription != null) {
                    stopSubscription.unsubscribe();
                }
                audioStopListener = listener;
                // For the path that is already prepared, reset and prepare are skipped and only
                // the new range is sought and played.
                if (audioPath == null || !audioPath.equals(str)) {
                    // Cleared before reset so that until onPrepared stores the path, any further
                    // play, of this path or another, reloads the source.
                    audioPath = null;
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(3);
                    try {
                        mediaPlayer.setDataSource(str);
                        // The completion listener is set only when a new source is prepared, and
                        // it notifies the listener stored by the latest play call.
                        mediaPlayer.setOnCompletionListener(player -> {
                            if (PatchProxy.proxy(new Object[]{listener, player}, null, changeQuickRedirect, true, 32145, new Class[]{AudioStopListener.class, MediaPlayer.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            audioStopListener.onAudioStopped();
                        });
                        // The source is prepared off the click thread; playback starts once ready.
                        mediaPlayer.setOnPreparedListener(player -> {
                            // The path is recorded only here, so a prepare that fails or has not
                            // finished never counts as a loaded source.
                            audioPath = str;
                            playAudio(start, duration, listener);
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A source that cannot be set runs the caller's stop callback at once, so
                        // its animation does not keep running.
                        listener.onAudioStopped();
                    }
                } else {
                    playAudio(start, duration, listener);
                }
            }

            @Override
            public void pause() {
                // Only pauses: no stop callback runs and a pending timed pause stays subscribed.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32144, new Class[0], Void.TYPE).isSupported || mediaPlayer == null) {
                    return;
                }
                mediaPlayer.pause();
            }
        };
    }

    /**
     * Action text copies the show id, forwards the report and records a tracking event; time text
     * forwards the same report with no id copy and no event. trackViewOnClick runs on every exit,
     * including the patched one.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32135, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.textAction == v) {
            if (reportHandle != null) {
                // When known, the current show id is copied onto the report just before it is
                // handed out, so the receiver sees the id of this row.
                if (showId != null) {
                    reportHandle.show_id = showId;
                }
            }
            if (listener != null) {
                listener.onReportClick(reportHandle);
            }
            FZSensorsTrack.trackEvent("dubbing_report_click");
        } else if (binding.textTime == v && listener != null) {
            listener.onReportClick(reportHandle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void initView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 32131, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(convertView);
        binding = ItemDubShowReportBinding.inflate(convertView);
    }

    /**
     * Plays from i milliseconds for i2 milliseconds; with start 1200 and duration 800 it seeks to
     * 1200, starts, and about 800 ms later pauses and calls audioStopListener2. A duration of 0 or
     * less plays to the end, where the completion listener ends the animation.
     */
    private void playAudio(int i, int i2, AudioStopListener audioStopListener2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), audioStopListener2}, this, changeQuickRedirect, false, 32134, new Class[]{Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
            return;
        }
        mediaPlayer.seekTo(i);
        mediaPlayer.start();
        // Pause playback again once the given duration in milliseconds has passed
        if (i2 > 0) {
            // The delay runs on a new thread while the pause and callback are delivered on the
            // main thread, the same thread the click handlers use the player on.
            stopSubscription = Observable.just(1).delay(i2, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onCompleted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32146, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            try {
                                mediaPlayer.pause();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }
                        // The callback runs even when the clip had already ended before the timer,
                        // so the animation is reset in both cases.
                        audioStopListener2.onAudioStopped();
                    }
                }

                @Override
                public void onError(Throwable th) {
                }

                @Override
                public void onNext(Integer num) {
                    if (PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 32147, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    onTick(num);
                }

                public void onTick(Integer num) {
                }
            });
        }
    }

    /**
     * Expects the image to hold an AnimationDrawable; selecting frame 0 returns the icon to its
     * first frame instead of leaving it on the frame where it stopped.
     */
    private void stopAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 32137, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.stop();
        animationDrawable.selectDrawable(0);
    }

    @Override
    public void bindData(Object t, int position) {
        if (PatchProxy.proxy(new Object[]{t, Integer.valueOf(position)}, this, changeQuickRedirect, false, 32138, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecked cast: items given to this holder must be ShowDubReport instances.
        bindReport((D) (ShowDubReport) t, position);
    }

    /**
     * Three outcomes: hidden when canShowReport is false; the full card when a report exists;
     * otherwise hidden for VIP users and, for others, shown with the avatar and time text.
     * getDubbingArt must be non-null here.
     */
    public void bindReport(D d, int position) {
        int i;
        if (PatchProxy.proxy(new Object[]{d, Integer.valueOf(position)}, this, changeQuickRedirect, false, 32132, new Class[]{ShowDubReport.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setClickHandler(this);
        if (d.getDubbingArt().canShowReport) {
            FZDubReportHandle reportHandle = d.getDubbingArt().reportHandle;
            if (reportHandle != null) {
                this.reportHandle = reportHandle;
                this.itemView.setVisibility(View.VISIBLE);
                binding.layoutRoot.setVisibility(View.VISIBLE);
                binding.textAction.setVisibility(View.VISIBLE);
                initAudioListener();
                // Scores under 60 hide the footer and show the close image; a score of 59 hides
                // it, while 60 shows "60" styled by FZScoreTextHelper.
                if (reportHandle.totalScore < 60) {
                    binding.groupFooter.setVisibility(View.GONE);
                    binding.imageClose.setVisibility(View.VISIBLE);
                } else {
                    binding.groupFooter.setVisibility(View.VISIBLE);
                    binding.textContent.setText(String.valueOf(reportHandle.totalScore));
                    FZScoreTextHelper.applyScoreStyle(reportHandle.totalScore, binding.textContent, context, true);
                }
                if (FZUtils.isNotEmpty(reportHandle.fineWords)) {
                    i = reportHandle.fineWords.size();
                } else {
                    i = 0;
                }
                // Spans cover only the count digits: 12 fine words gives "12" of length 2, so the
                // colour, 22 dip size and bold apply to characters 0 to 2 and the label keeps its
                // default style.
                int length = String.valueOf(i).length();
                SpannableString spannableString = new SpannableString(i + " 个单词表现优秀");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#AE5E00")), 0, length, 33);
                spannableString.setSpan(new AbsoluteSizeSpan(22, true), 0, length, 33);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, length, 33);
                binding.textScore.setText(spannableString);
                // The fine-sentence count is styled the same way, using 0 when FZUtils.isNotEmpty
                // reports no sentences.
                int i2 = FZUtils.isNotEmpty(reportHandle.fineSentences) ? reportHandle.fineSentences.size() : 0;
                int length2 = String.valueOf(i2).length();
                SpannableString spannableString2 = new SpannableString(i2 + " 个句子表现优秀");
                spannableString2.setSpan(new ForegroundColorSpan(Color.parseColor("#AE5E00")), 0, length2, 33);
                spannableString2.setSpan(new AbsoluteSizeSpan(22, true), 0, length2, 33);
                spannableString2.setSpan(new StyleSpan(Typeface.BOLD), 0, length2, 33);
                binding.textName.setText(spannableString2);
                if (FZUtils.isNotEmpty(reportHandle.generalWords)) {
                    binding.groupHeader.setVisibility(View.VISIBLE);
                    // Layout manager and adapter are attached once; a recycled row reuses them and
                    // only its items change.
                    if (wordAdapter == null) {
                        wordAdapter = new CommonRecyclerAdapter<FZDubReportHandle.Word>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public BaseViewHolder<FZDubReportHandle.Word> createItemViewHolder(int i) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 32142, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                                if (result.isSupported) {
                                    return (BaseViewHolder) result.result;
                                }
                                // Each word holder gets the play listener that is current when the
                                // holder is created.
                                return new ShowDubReportItem(audioPlayListener);
                            }
                        };
                        binding.recyclerReport.setLayoutManager(new LinearLayoutManager(context));
                        binding.recyclerReport.setAdapter(wordAdapter);
                    }
                    // Show at most the first two words
                    if (reportHandle.generalWords.size() > 2) {
                        // subList returns a view of the report's own list; five general words give
                        // the first two.
                        wordAdapter.setItems(reportHandle.generalWords.subList(0, 2));
                    } else {
                        wordAdapter.setItems(reportHandle.generalWords);
                    }
                } else {
                    binding.groupHeader.setVisibility(View.GONE);
                }
            } else if (FZLoginManager.getInstance().getUser().isVip()) {
                this.itemView.setVisibility(View.GONE);
            } else {
                this.itemView.setVisibility(View.VISIBLE);
                binding.imageAvatar.setVisibility(View.VISIBLE);
                binding.textTime.setVisibility(View.VISIBLE);
            }
        } else {
            this.itemView.setVisibility(View.GONE);
        }
    }

    private void startAnimation(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 32136, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        ((AnimationDrawable) imageView.getDrawable()).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_dub_show_report;
    }

    /**
     * Wrapper carrying the DubbingArt from which bindReport reads canShowReport and reportHandle.
     */
    public static class ShowDubReport {
        private DubbingArt dubbingArt;
        public static ChangeQuickRedirect changeQuickRedirect;

        public DubbingArt getDubbingArt() {
            return dubbingArt;
        }

        public void setDubbingArt(DubbingArt dubbingArt2) {
            this.dubbingArt = dubbingArt2;
        }
    }

    /**
     * Inner class so its clicks can reach the outer listener and animation helpers; it shows one
     * general word with a button for its recorded clip and one for an online pronunciation.
     */
    public class ShowDubReportItem extends FZBaseViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private ItemDubShowReportWordBinding binding;
        /**
         * Entries of the dub temp directory, indexed by the word's index when the word has no
         * audio URL.
         */
        private File[] audioFiles;
        private FZDubReportHandle.Word word;
        private AudioPlayListener audioPlayListener;

        public ShowDubReportItem(AudioPlayListener audioPlayListener) {
            this.audioPlayListener = audioPlayListener;
        }

        @Override
        public void bindData(Object t, int position) {
            if (PatchProxy.proxy(new Object[]{t, Integer.valueOf(position)}, this, changeQuickRedirect, false, 32151, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bindWord((FZDubReportHandle.Word) t, position);
        }

        @Override
        public void initView(View convertView) {
            if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 32148, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            super.initView(convertView);
            binding = ItemDubShowReportWordBinding.inflate(convertView);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32150, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            File file;
            if (binding.textWord == v) {
                if (listener != null) {
                    listener.onWordClick(word);
                }
            } else if (binding.imageRight == v) {
                // The pronunciation is fetched online by the shared static player with the English
                // word encoded into the query, so network availability is checked first and a
                // toast is shown when it is missing.
                if (FZUtils.isNetworkAvailable(context)) {
                    FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word.valueEn) + "&type=1");
                } else {
                    ToastUtils.show(context, "网络异常,请检查网络!");
                }
            } else if (binding.imageLeft == v) {
                // Without an audio URL the clip comes from the local file at word.index; a missing
                // list, an index out of range (index 3 with three files) or a null entry returns
                // without starting the animation.
                if (TextUtils.isEmpty(word.audioUrl)) {
                    if (audioFiles == null || word.index < 0 || word.index >= audioFiles.length || (file = audioFiles[word.index]) == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    startAnimation(binding.imageLeft);
                    // The animation starts before play; this callback resets it when the clip is
                    // replaced, completes, reaches its timed pause or fails to load.
                    audioPlayListener.play(file.getAbsolutePath(), word.statrt, word.dur, () -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32153, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        stopAnimation(binding.imageLeft);
                    });
                } else {
                    startAnimation(binding.imageLeft);
                    audioPlayListener.play(word.audioUrl, word.statrt, word.dur, () -> {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32152, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        stopAnimation(binding.imageLeft);
                    });
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * Stores the word for onClick and reloads audioFiles only when the temp directory exists;
         * otherwise the list from an earlier bind is kept.
         */
        public void bindWord(FZDubReportHandle.Word word2, int position) {
            if (PatchProxy.proxy(new Object[]{word2, Integer.valueOf(position)}, this, changeQuickRedirect, false, 32149, new Class[]{FZDubReportHandle.Word.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            binding.setClickHandler(this);
            word = word2;
            binding.textScore.setText(word2.valueEn);
            binding.textPhonetic.setText(word2.phoneticSpannableString);
            File file = new File(Constants.dubTempDir);
            if (file.exists() && file.isDirectory()) {
                audioFiles = file.listFiles();
            }
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dub_show_report_word;
        }
    }
}
