/*
 * Shows a dub's score report inside one view. It shows a total score with pass or fail art, counts
 * of fine words and sentences, up to two weak words in a nested list, and a tip that depends on
 * whether the whole dub was scored. With no report it shows an example block instead. Callers
 * inflate it into a parent with inflateInto, then call show or bindData. Each weak-word row can
 * play a dictionary pronunciation or a segment of the user's own recording. The recording goes
 * through a play listener that works on one MediaPlayer, the prepared source path, the current
 * stop listener and a pause timer, all held on this outer holder.
 */
package refactor.business.dub.view.viewholder;

import android.net.Uri;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvonor.publicutils.ToastUtils;
import com.fz.lib.utils.FZUtils;
import com.prilavex.peiyin.Constants;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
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
import refactor.thirdParty.sensors.FZSensorsTrack;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：配音报告的分数、单词与句子统计展示
 * <p>
 */

public class FZShowDubReportVH<D extends FZDubReportHandle> extends FZBaseViewHolder {
    /**
     * Hot-patch hook read by the PatchProxy.proxy calls in this class; when a patch supports a
     * method, that method's body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.layout_score)
    View mLayoutScore;
    @BindView(R.id.image_score)
    ImageView mImgScore;
    @BindView(R.id.text_score)
    TextView mTextScore;

    @BindView(R.id.text_score_tip)
    TextView mTextScoreTip;

    @BindView(R.id.layout_count)
    LinearLayout mLayoutCount;
    @BindView(R.id.text_word)
    TextView mTextWord;
    @BindView(R.id.text_sentence)
    TextView mTextSentence;

    @BindView(R.id.layout_word)
    LinearLayout mLayoutWord;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created on the first bind that has weak words and reused afterwards; its layout manager is
     * installed only at that point.
     */
    CommonRecyclerAdapter<FZDubReportHandle.Word> wordAdapter;

    @BindView(R.id.text_tip)
    TextView mTextTip;

    @BindView(R.id.btn_report)
    View mBtnReport;

    @BindView(R.id.layout_example)
    View mLayoutExample;
    @BindView(R.id.tv_phonetic)
    TextView mTvPhonetic;

    /**
     * The last non-null report bound here; both report buttons pass it on, so it is null if only
     * null data was ever bound.
     */
    FZDubReportHandle report;
    String showId;

    private AudioPlayListener playListener;
    private AudioStopListener stopListener;

    /**
     * Created on the first play request and shared by every word row of this holder.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Path of the source the player has finished preparing. It is null while nothing is loaded or
     * while a new source is still preparing; play uses this to tell a ready source from one it
     * must reset and load.
     */
    private String audioPath;

    /**
     * Pending pause timer of the current segment; play cancels it so an old timer cannot cut off a
     * newer clip.
     */
    private Subscription timerSubscription;

    DubReportListener listener;


    public FZShowDubReportVH(DubReportListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_show_dub_report;
    }

    /**
     * Builds a new play listener on each bind. The adapter hands the current one to each row it
     * creates, and every such listener works on the same mediaPlayer, audioPath, stopListener and
     * timerSubscription fields of this holder.
     */
    private void initAudioListener()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32008, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        playListener = new AudioPlayListener() {

            @Override
            public void play(final String audioUrl, final int start, final int duration, final AudioStopListener listener) {
                if (PatchProxy.proxy(new Object[]{audioUrl, new Integer(start), new Integer(duration), listener}, this, changeQuickRedirect, false, 32014, new Class[]{String.class, Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (mediaPlayer == null) {
                    mediaPlayer = new MediaPlayer();
                }

                // A clip still playing is paused and its stop listener told before a new clip
                // takes over, as is the listener of a clip still loading, and any pending timer is
                // cancelled so it cannot pause the new clip.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();

                    if (FZShowDubReportVH.this.stopListener != null) {
                        FZShowDubReportVH.this.stopListener.onAudioStopped();
                    }
                } else if (audioPath == null && FZShowDubReportVH.this.stopListener != null) {
                    FZShowDubReportVH.this.stopListener.onAudioStopped();
                }
                if (timerSubscription != null) {
                    timerSubscription.unsubscribe();
                }

                // Stored before loading, so the completion callback and the next play call reach
                // this caller's listener.
                stopListener = listener;
                if (audioPath != null && audioPath.equals(audioUrl)) {
                    playFrom(start, duration, listener);
                } else {
                    // Cleared first, so a play call made while the new source is still preparing
                    // takes this reload path instead of seeking into an unprepared player.
                    audioPath = null;

                    // Reset returns the player to its idle state, which setDataSource needs when
                    // an earlier source was loaded.
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer.setDataSource(audioUrl);

                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 32016, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Fires only when playback runs to the end of the file; a clipped
                                // segment is stopped by the timer in playFrom instead. The latest
                                // play call's listener is told.
                                stopListener.onAudioStopped();
                            }
                        });

                        // The source is prepared off the click thread; playback starts once ready.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Start, duration and listener here are those of the call that
                                // began loading this source.
                                audioPath = audioUrl;
                                playFrom(start, duration, listener);
                            }
                        });
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        // If setDataSource fails, for example on a missing file, the request ends
                        // at once: the caller's listener is told playback stopped, and the player
                        // stays reset with no source.
                        e.printStackTrace();
                        listener.onAudioStopped();
                    }
                }
            }

            @Override
            public void pause() {
                // Pauses without telling the stop listener and leaves any pending timer in place;
                // that timer still fires later and notifies its listener.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32015, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
            }
        };

    }

    /**
     * Both report buttons forward the bound report to the listener; only the main button first
     * copies the current showId onto it and sends an analytics event. When a Robust patch takes
     * over, the click is still reported to the Sensors auto-tracker before returning, so tracking
     * happens on both paths.
     */
    @OnClick({R.id.btn_report, R.id.btn_report_detail})
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32010, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        switch (v.getId()) {
            case R.id.btn_report_detail:
                if (listener != null) {
                    listener.onReportClick(report);
                }
                break;
            case R.id.btn_report:
                if (report != null) {
                    report.show_id = showId;
                }
                if (listener != null) {
                    listener.onReportClick(report);
                }
                // An analytics failure is swallowed so it cannot stop the click from being
                // reported to the tracker below.
                try{
                    FZSensorsTrack.trackEvent("dubbing_report_click");
                }catch (Exception e)
                {

                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Read only when the report button is clicked, so it may be set before or after binding.
     */
    public void setShowId(String showId) {
        this.showId = showId;
    }

    @Override
    public void bindData(Object data,int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 32011, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bindData((FZDubReportHandle) data,position);
    }

    /**
     * Inflates without attaching, so the parent's layout params are applied, hands the view to
     * attach, then adds it to the parent explicitly. Must run before show.
     */
    public void inflateInto(ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 32004, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        attach(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        parent.addView(getItemView());
    }

    /**
     * Makes the item view visible and binds data at position 0; does nothing while no item view
     * has been inflated.
     */
    public void show(FZDubReportHandle data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 32005, new Class[]{FZDubReportHandle.class}, Void.TYPE).isSupported) {
            return;
        }
        View itemView = this.itemView;
        if (itemView != null) {
            itemView.setVisibility(View.VISIBLE);
            bindData(data,0);
        }
    }

    /**
     * A non-null report fills the score, counts, weak words and tip, and hides the example block.
     * Null hides the score, word list, tip and report button and shows only the example block.
     */
    public void bindData(FZDubReportHandle data,int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 32007, new Class[]{FZDubReportHandle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if(data != null) {
            report = data;
            mLayoutExample.setVisibility(View.GONE);
            mLayoutScore.setVisibility(View.VISIBLE);
            mTextTip.setVisibility(View.VISIBLE);
            mBtnReport.setVisibility(View.VISIBLE);
            // Rebuilt on each bind, so rows the adapter creates after this point get the new
            // listener while rows made earlier keep theirs.
            initAudioListener();

            // Scores under 60 show an image only; the score text and tip are shown again for a
            // passing score.
            if (data.totalScore < 60) {
                mTextScore.setVisibility(View.GONE);
                mImgScore.setImageResource(R.drawable.img_no_score);
                mTextScoreTip.setVisibility(View.GONE);
            } else {
                mTextScore.setVisibility(View.VISIBLE);
                mTextScoreTip.setVisibility(View.VISIBLE);
                mTextScore.setText(data.totalScore + "");
                mImgScore.setImageResource(R.drawable.img_score);
                FZScoreTextHelper.applyScoreColor(data.totalScore, mTextScore, context);
            }

            if (!FZUtils.isNotEmpty(data.fineWords)) {
                mTextWord.setVisibility(View.GONE);
            } else {
                mTextWord.setVisibility(View.VISIBLE);

                // Example: 12 fine words give "12 个单词表现优秀" with the spans over [0, 2), so only the
                // digits are coloured and enlarged.
                String excellentCount = data.fineWords.size() + "";
                SpannableString spannableString;
                spannableString = new SpannableString(excellentCount + " 个单词表现优秀");
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the
                // digits does not take the style.
                spannableString.setSpan(new ForegroundColorSpan(IShowDubbingApplication.getInstance().getResources().getColor(R.color.color_29B3F9)), 0,
                        excellentCount.length(), 33);
                spannableString.setSpan(new AbsoluteSizeSpan(FZUtils.dpToPx(context, 22)), 0,
                        excellentCount.length(), 33);
                mTextWord.setText(spannableString);
            }

            if (!FZUtils.isNotEmpty(data.fineSentences)) {
                mTextSentence.setVisibility(View.GONE);
            } else {
                // The span length comes from this string while the text is built from the same
                // size, so both cover the same digits.
                String excellentCount = data.fineSentences.size() + "";
                mTextSentence.setVisibility(View.VISIBLE);

                SpannableString spannableString;
                spannableString = new SpannableString(data.fineSentences.size() + " 个句子表现优秀");
                spannableString.setSpan(new ForegroundColorSpan(IShowDubbingApplication.getInstance().getResources().getColor(R.color.color_29B3F9)), 0,
                        excellentCount.length(), 33);
                //设置字体大小
                spannableString.setSpan(new AbsoluteSizeSpan(FZUtils.dpToPx(context, 22)), 0,
                        excellentCount.length(), 33);

                mTextSentence.setText(spannableString);
            }

            // The count row is hidden only when both count lines were hidden above.
            if (mTextWord.getVisibility() == View.GONE && mTextSentence.getVisibility() == View.GONE) {
                mLayoutCount.setVisibility(View.GONE);
            } else {
                mLayoutCount.setVisibility(View.VISIBLE);
            }

            if (!FZUtils.isNotEmpty(data.generalWords)) {
                mLayoutWord.setVisibility(View.GONE);
            } else {
                mLayoutWord.setVisibility(View.VISIBLE);
                if (wordAdapter == null) {
                    wordAdapter = new CommonRecyclerAdapter<FZDubReportHandle.Word>() {
                        @Override
                        public BaseViewHolder<FZDubReportHandle.Word> createItemViewHolder(int viewType)
                        {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 32013, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                            if (result.isSupported) {
                                return (BaseViewHolder) result.result;
                            }
                            // Each row gets the play listener that is current when the row is
                            // created.
                            return new ShowDubReportItem(playListener);
                        }
                    };
                    mRecyclerView.setAdapter(wordAdapter);
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                }
                // Shows at most two weak words: with five, only items 0 and 1 are handed to the
                // adapter.
                if(data.generalWords.size() > 2)
                    wordAdapter.setItems(data.generalWords.subList(0,2));
                else
                    wordAdapter.setItems(data.generalWords);
            }

            if (data.isAllScored) {//全集已记分
                mTextTip.setText("点击配音报告还能查看更详细的分析和呼叫外教");
            } else {
                mTextTip.setText("开通会员后能查看更详细的配音分析!");
            }
        }
        else {
            mLayoutExample.setVisibility(View.VISIBLE);
            mLayoutScore.setVisibility(View.GONE);
            mLayoutWord.setVisibility(View.GONE);
            mTextTip.setVisibility(View.GONE);
            mBtnReport.setVisibility(View.GONE);
            // Re-spans the layout's phonetic text so the character at index 3 is highlighted; the
            // text must have at least four characters or setSpan throws.
            SpannableString ss = new SpannableString(mTvPhonetic.getText());
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_ffd56f)), 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPhonetic.setText(ss);
        }
    }

    /**
     * Row for one weak word. It shows the English text and its phonetic spannable, and forwards
     * back clicks to the outer holder's listener. The standard image plays a dictionary
     * pronunciation, and the my image plays the user's recorded segment.
     */
    public class ShowDubReportItem extends FZBaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.image_standard)
        ImageView mImgStandard;
        @BindView(R.id.text_en)
        TextView mTextEn;
        @BindView(R.id.image_my)
        ImageView mImgMy;
        @BindView(R.id.text_error_phonetic)
        TextView mTextErrorPhonetic;
        FZDubReportHandle.Word word;

        private AudioPlayListener playListener;

        /**
         * Listing of the dub temp directory taken at bind; the word's index picks the local
         * recording from it when the word has no audio URL.
         */
        private File[] audioFiles;
        public ShowDubReportItem(AudioPlayListener playListener)
        {
            this.playListener = playListener;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_show_dub_report_word;
        }

        @Override
        public void bindData(Object data,int position) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 32021, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            bind((FZDubReportHandle.Word) data,position);
        }

        @OnClick({R.id.btn_back, R.id.image_standard, R.id.image_my})
        @SensorsDataInstrumented
        public void onClick(View v)
        {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32020, new Class[]{View.class}, Void.TYPE).isSupported) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            switch (v.getId()){
                case R.id.btn_back:
                    if(listener != null)
                        listener.onWordClick(word);
                    break;
                case R.id.image_standard:
                    if (FZUtils.isNetworkAvailable(context)) {
                        // The pronunciation is fetched from an online dictionary voice service by
                        // the URI-encoded English word. It plays through the shared static player
                        // rather than this holder's MediaPlayer, and only while the network is
                        // available.
                        FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + Uri.encode(word.valueEn) + "&type=1");
                    }else{
                        ToastUtils.show(context, "网络异常,请检查网络!");
                    }
                    break;
                case R.id.image_my:
                    // With no audio URL, an index of 2 picks the third entry of the listing; an
                    // index outside the listing, or no listing at all, makes the tap do nothing.
                    if (TextUtils.isEmpty(word.audioUrl)) {
                        // 本地录音目录可能不存在或文件不足
                        File audioFile = audioFiles != null && word.index >= 0 && word.index < audioFiles.length
                                ? audioFiles[word.index] : null;
                        if (audioFile != null) {
                            // Both paths play only the word's segment, from statrt for dur
                            // milliseconds, and pass a listener that ignores the stop event.
                            playListener.play(audioFile.getAbsolutePath(),word.statrt, word.dur, new AudioStopListener() {
                                @Override
                                public void onAudioStopped() {

                                }
                            });
                        }
                    } else {
                        playListener.play(word.audioUrl,word.statrt, word.dur, new AudioStopListener() {
                            @Override
                            public void onAudioStopped() {

                            }
                        });
                    }
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        /**
         * The temp directory is listed again on every bind. When it is missing, audioFiles keeps
         * whatever an earlier bind stored.
         */
        public void bind(FZDubReportHandle.Word data,int pos) {
            if (PatchProxy.proxy(new Object[]{data, new Integer(pos)}, this, changeQuickRedirect, false, 32019, new Class[]{FZDubReportHandle.Word.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (data==null) {
                return;
            }

            word = data;

            mTextEn.setText(data.valueEn);

            mTextErrorPhonetic.setText(data.phoneticSpannableString);

            File audioDir = new File(Constants.dubTempDir);
            if (audioDir.exists() && audioDir.isDirectory()) {
                audioFiles = audioDir.listFiles();
            }
        }
    }


    /**
     * Seeks to start and plays. With a positive duration, a one-shot timer, delayed on a new
     * thread and delivered on the main thread, pauses the player after duration milliseconds and
     * tells the listener. Example: start 1500 and duration 700 play about 1.5 s to 2.2 s of the
     * file. The player must already be prepared; play calls this only for the ready audioPath or
     * from onPrepared.
     */
    private void playFrom(int start, int duration, final AudioStopListener listener)
    {
        if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(duration), listener}, this, changeQuickRedirect, false, 32009, new Class[]{Integer.TYPE, Integer.TYPE, AudioStopListener.class}, Void.TYPE).isSupported) {
            return;
        }
        mediaPlayer.seekTo(start);
        mediaPlayer.start();

        //start as milliseconds
        if (duration > 0) {
            // Stored so the next play call can cancel it before it fires.
            timerSubscription = Observable.just(1).delay(duration, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>()
                    {
                        @Override
                        public void onCompleted()
                        {
                            // Runs after the single delayed item. The pause is guarded because the
                            // player may have been paused or reset in the meantime, and the
                            // listener is told whether or not anything was still playing.
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32017, new Class[0], Void.TYPE).isSupported) {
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
                                listener.onAudioStopped();
                            }
                        }

                        @Override
                        public void onError(Throwable e)
                        {

                        }

                        @Override
                        public void onNext(Integer integer)
                        {
                            if (PatchProxy.proxy(new Object[]{integer}, this, changeQuickRedirect, false, 32018, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            onTick(integer);
                        }

                        public void onTick(Integer tick)
                        {
                        }
                    });
        }
    }

    /**
     * Callbacks to the screen that hosts the report: one for a word row's back view and one for
     * either report button.
     */
    public interface DubReportListener{
        void onWordClick(FZDubReportHandle.Word word);
        void onReportClick(FZDubReportHandle report);
    }
}
