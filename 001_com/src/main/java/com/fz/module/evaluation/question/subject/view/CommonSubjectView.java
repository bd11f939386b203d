/*
 * Shows an audio, image and word-tag question, playing its audio through a player passed in from
 * outside. Binding lays out the image and word chips. If there is audio, it counts down and then
 * plays it; otherwise it starts the view model's time limit at once. A listener on the player
 * animates the play button, disables it once the play count reaches a positive limit, and starts
 * the time limit when the first play stops. Clicks pause playback or replay it from the start.
 * createView must run before bindSubject, because it sets binding and context. release stops the
 * countdown and detaches the listener.
 */
package com.fz.module.evaluation.question.subject.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.lib.imageloader.DrawableRequestListener;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.DataInjection;
import com.fz.module.evaluation.Injection;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.databinding.ModuleEvaluationViewSubjectCommonBinding;
import com.fz.module.evaluation.evaluationTime.EvaluationViewModel;
import com.fz.module.evaluation.question.subject.BaseSubject;
import com.fz.module.evaluation.question.subject.CommonSubject;
import com.fz.module.evaluation.utils.EvaluationUtils;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 音频+图片+生词
 */
public class CommonSubjectView extends BaseSubjectView implements View.OnClickListener{

    private ModuleEvaluationViewSubjectCommonBinding binding;
    private SimpleExoPlayer player;
    private Context context;
    /**
     * Number of plays so far. It is set to 1 by the automatic play and raised by each replay
     * click, then compared with the play limit and used to detect the first play.
     */
    private int playCount;
    /**
     * Null until a countdown starts, which happens only for subjects with an audio URL.
     */
    private Disposable countdownDisposable;
    private EvaluationViewModel viewModel;
    private Player.EventListener eventListener;

    public CommonSubjectView(EvaluationViewModel viewModel, SimpleExoPlayer player) {
        this.viewModel = viewModel;
        this.player = player;
    }

    /**
     * Builds a progressive media source from the subject's audio URL, with the package name as the
     * user agent, then prepares the shared player and starts it.
     */
    private void playAudio() {
        binding.tvTime.setVisibility(View.GONE);
        binding.ivPlay.setVisibility(View.VISIBLE);
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, ""+context.getPackageName());
        ProgressiveMediaSource mediaFactory = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(binding.getSubject().getAudioUrl()));
        player.prepare(mediaFactory);
        player.setPlayWhenReady(true);
        // Assigned rather than incremented, so the automatic play always counts as play one.
        playCount = 1;
    }

    // Counts down 3, 2, 1, 0 once a second, then starts the audio (also on error)
    private void startCountdown() {
        binding.tvTime.setVisibility(View.VISIBLE);
        // Emits 0 at once and then 1, 2 and 3 a second apart. Completion, and so playAudio, comes
        // about three seconds after binding. Text updates and playAudio run on the main thread.
        countdownDisposable = Flowable.intervalRange(0L, 4L, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .doOnNext(count -> {
                    int c = (int) (3 - count);
                    binding.tvTime.setText(String.valueOf(c));
                })
                .doOnError((Consumer<Throwable>) throwable -> playAudio())
                .doOnComplete(this::playAudio)
                .subscribe();
    }

    @Override
    public View getView() {
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Pausing does not count as a play; each replay raises playCount before restarting from
        // position 0. With a limit of 2, the automatic play sets the count to 1, one replay makes
        // it 2, and the button disables when that replay stops.
        if (binding.ivPlay == v) {
            if (player.isPlaying()) {
                player.setPlayWhenReady(false);
            } else {
                playCount++;
                player.seekTo(0L);
                player.setPlayWhenReady(true);
            }
        }
    }

    @Override
    public void bindSubject(BaseSubject subject) {
        // Any subject that is not a CommonSubject throws ClassCastException here.
        CommonSubject commonSubject = (CommonSubject) subject;
        bindCommonSubject(commonSubject);
    }

    @Override
    public void createView(Context context, ViewGroup parent) {
        // Kept for the later calls that create text views, build the data source and read colours.
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ModuleEvaluationViewSubjectCommonBinding.inflate(inflater, parent, false);

        // onIsPlayingChanged(false) fires both on a pause and when playback ends, so both paths
        // run the limit and time-limit checks below.
        eventListener = new Player.EventListener(){
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    EvaluationUtils.startFrameAnimation(binding.ivPlay);
                } else {
                    EvaluationUtils.stopFrameAnimation(binding.ivPlay);
                    // Checked only once playback stops, so the last allowed play still runs to its
                    // end before the button is disabled.
                    if (binding.getSubject().getPlayLimit() > 0 && playCount >= binding.getSubject().getPlayLimit()) {
                        binding.ivPlay.setEnabled(false);
                        binding.ivPlay.setImageResource(R.drawable.module_evaluation_ic_audio_play_disable);
                    }
                    // The answer timer starts when playback stops during the first play, not when
                    // the audio begins.
                    if (playCount == 1) {
                        viewModel.startTimeLimit();
                    }
                }
            }
        };

        // Added to a player passed in from outside; release removes this listener.
        player.addListener(eventListener);
    }

    public void bindCommonSubject(CommonSubject subject) {
        binding.setSubject(subject);
        binding.setClickListener(this);
        // Without an image URL, the image view keeps its layout size and no load is made.
        if (!FZUtils.isEmpty(subject.getImageUrl())) {
            binding.ivPlayBeforeAudition.setLayoutParams(createImageLayoutParams(context));
            loadImage(subject.getImageUrl(), binding.ivPlayBeforeAudition);
        }
        // Each word becomes its own chip appended to the tag layout, in list order.
        if (FZUtils.isNotEmpty(subject.getWords())) {
            for (String word : subject.getWords()) {
                TextView wordTv = new TextView(context);
                wordTv.setTextSize(14);
                wordTv.setTextColor(ContextCompat.getColor(context, R.color.c3));
                wordTv.setText(word);
                wordTv.setBackgroundResource(R.drawable.module_evaluation_bg_word);
                int pH = FZUtils.dp2px(context, 6);
                int pV = FZUtils.dp2px(context, 15);
                // The result is 15dp of padding on the left and right and 6dp on the top and
                // bottom.
                wordTv.setPadding(pV ,pH,pV,pH);
                binding.layoutTag.addView(wordTv);
            }
        }

        // With audio, the time limit waits for the listener above to see the first play stop.
        if (!FZUtils.isEmpty(subject.getAudioUrl())) {
            startCountdown();
        } else {
            viewModel.startTimeLimit();
        }
    }

    /**
     * Loads the image centre-cropped with 4dp rounded corners. Animatable drawables are started
     * before being shown. The failure callback sets nothing on the view.
     */
    private void loadImage(String url, ImageView imageView) {
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = Injection.createLoaderOptions();
        options.setUrl(url);
        options.setRequestListener(new DrawableRequestListener() {
            @Override
            public boolean onResourceReady(Drawable resource) {
                if (resource instanceof Animatable)
                    ((Animatable) resource).start();
                imageView.setImageDrawable(resource);
                return true;
            }

            @Override
            public boolean onLoadFailed(Exception e) {
                return true;
            }
        });
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
        options.setRoundRadius(FZUtils.dp2px(imageView.getContext(), 4));
        loader.load(imageView, options);
    }

    // Image is 240/375 of the screen width with a 240:135 aspect ratio
    private LinearLayout.LayoutParams createImageLayoutParams(Context context) {
        // Integer division truncates. On a 1080px-wide screen, the width is 1080*240/375 = 691 and
        // the height is 691*135/240 = 388.
        int imageWidth = FZUtils.getScreenWidth(context) * 240 / 375;
        int imageHeight = imageWidth * 135 / 240;
        LinearLayout.LayoutParams coverImageParams = new LinearLayout.LayoutParams(
                imageWidth, imageHeight);
        return coverImageParams;
    }

    @Override
    public void release() {
        super.release();
        // Disposing prevents the countdown from calling playAudio after the view is gone.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        // The player outlives this view, so leaving the listener attached would keep it driving
        // this view's button and the view model.
        player.removeListener(eventListener);
    }
}
