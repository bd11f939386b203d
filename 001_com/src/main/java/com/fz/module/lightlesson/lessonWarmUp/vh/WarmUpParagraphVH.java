/*
 * View holder for one warm-up paragraph item. It binds a WarmUpParagraph and image loader options
 * to data binding and sizes the image and overlay to the screen width. It plays the paragraph's
 * video through the SimpleExoPlayer it was given, or, when there is no video, the paragraph's
 * audio through the AudioPlayerHelper. initView must run first because every other method uses
 * binding, and a paragraph must be bound before playAudio, onClick or the audio callbacks read it.
 * A tap on the overlay toggles the video and a tap on the top icon switches to audio, each pausing
 * the other player.
 */
package com.fz.module.lightlesson.lessonWarmUp.vh;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.databinding.ModuleLightlessonItemWarmUpParagraphBinding;
import com.fz.module.lightlesson.lessonWarmUp.data.WarmUpParagraph;
import com.fz.module.lightlesson.utils.AudioPlayerHelper;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WarmUpParagraphVH extends WarmUpVH implements Player.EventListener, View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until initView binds the item view.
     */
    private ModuleLightlessonItemWarmUpParagraphBinding binding;
    private AudioPlayerHelper audioHelper;
    private SimpleExoPlayer player;
    /**
     * Annotated for router injection and read only in playAudio, to turn the video URL into a
     * cached URL.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    /**
     * Both players are passed in rather than created here, and stopAudio only stops them, never
     * releases them.
     */
    public WarmUpParagraphVH(AudioPlayerHelper audioHelper, SimpleExoPlayer player) {
        this.audioHelper = audioHelper;
        this.player = player;
        Router.getInstance().inject(this);
    }

    @Override
    public void initView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 10357, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        binding = ModuleLightlessonItemWarmUpParagraphBinding.bind(itemView);
        // The built-in controls are hidden; playback is toggled through taps on the overlay
        // instead.
        binding.playerView.setUseController(false);
        binding.viewDivider.setOnClickListener(this);
        binding.ivIconTop.setOnClickListener(this);

        // Width is the screen width minus 32dp, and height follows from the ratio with integer
        // division. For example, a 1080px screen at density 3 gives 1080-96=984 wide and
        // 984*195/346=554 high.
        int viewWidth = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 32);
        int viewHeight = viewWidth * 195 / 346; // keep the 346:195 aspect ratio
        ViewGroup.LayoutParams layoutParams = binding.ivImage.getLayoutParams();
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        binding.ivImage.setLayoutParams(layoutParams);

        // The overlay gets the same size as the image so that its taps cover the whole media area.
        ViewGroup.LayoutParams layoutParams1 = binding.viewDivider.getLayoutParams();
        layoutParams1.width = viewWidth;
        layoutParams1.height = viewHeight;
        binding.viewDivider.setLayoutParams(layoutParams1);

        audioHelper.addListener(new AudioPlayerHelper.AudioPlayListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgress(String uri, int current, int total) {

            }

            @Override
            public void onStateChanged(String uri, int state) {
                if (PatchProxy.proxy(new Object[]{uri, new Integer(state)}, this, changeQuickRedirect, false, 10366, new Class[]{String.class, int.class}, Void.TYPE).isSupported)
                    return;
                // Reacts only to events for the bound paragraph's audio, so events for other
                // items' audio are ignored; this assumes a paragraph is already bound.
                if (uri.equals(binding.getWarmUpParagraph().getAudio())) {
                    // State 1 starts the icon animation and state 4 stops it; any other state
                    // leaves it unchanged.
                    switch (state) {
                        case 1:
                            LightLessonUtils.startAudioAnim(binding.ivIconTop);
                            break;

                        case 4:
                            LightLessonUtils.stopAudioAnim(binding.ivIconTop);
                            break;
                    }
                }
            }
        });

    }

    public View getRootView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10359, new Class[0], View.class);
        if (result.isSupported)
            return (View) result.result;
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_item_warm_up_paragraph;
    }

    @Override
    public void playAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10355, new Class[0], Void.TYPE).isSupported)
            return;
        // Video takes priority: when a paragraph has both video and audio, only the video plays.
        if (!FZUtils.isNullOrEmpty(binding.getWarmUpParagraph().getVideo())) {
            // Attaches the player to this item's view before preparing the new source.
            binding.playerView.setPlayer(player);

            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, "" + context.getPackageName());
            // The video URL goes through the cache service before it is parsed, so playback uses
            // the URL that getCachedUrl returns.
            ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(binding.getWarmUpParagraph().getVideo())));
            // Prepares with resetPosition and resetState both true, so the player drops its old
            // position and state.
            player.prepare(mediaSource, true, true);
            player.setPlayWhenReady(true);
            // The listener is added on each video play, and stopAudio removes it again.
            player.addListener(this);
        } else if (!FZUtils.isNullOrEmpty(binding.getWarmUpParagraph().getAudio())) {
            // Stopping first ends any audio that is already playing before this paragraph's audio
            // starts.
            audioHelper.stop();
            audioHelper.playAudio(binding.getWarmUpParagraph().getAudio());
        }
    }

    @Override
    public void stopAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10356, new Class[0], Void.TYPE).isSupported)
            return;
        // Detaches the view, stops the video, removes this listener and stops the audio, so no
        // callbacks reach this item afterwards.
        binding.playerView.setPlayer(null);
        player.stop();
        player.removeListener(this);
        audioHelper.stop();
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Even when the proxy handles the click, it is still passed to click tracking before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10363, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (binding.viewDivider == v) {
            // Toggles video play or pause and stops the audio so that the two never play together.
            player.setPlayWhenReady(!player.getPlayWhenReady());
            audioHelper.stop();

        } else if (binding.ivIconTop == v) {
            // Pauses the video before handing this paragraph's audio URL to switchAudio.
            player.setPlayWhenReady(false);
            audioHelper.switchAudio(binding.getWarmUpParagraph().getAudio());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10362, new Class[]{boolean.class}, Void.TYPE).isSupported)
            return;
        // Passes 1 while the player is loading and 0 otherwise.
        binding.playerView.setShowBuffering(isLoading ? 1 : 0);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 10361, new Class[]{ExoPlaybackException.class}, Void.TYPE).isSupported)
            return;
        FZLogger.error(FZLogger.tag(""), error.getMessage());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : (byte) 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 10360, new Class[]{boolean.class, int.class}, Void.TYPE).isSupported)
            return;
        // hidden is false only when playback is paused in state 3. For example,
        // playWhenReady=false with state 3 gives false, while playing in any state gives true.
        binding.setHidden(playWhenReady || playbackState != 3);
        // When playback ends, the player seeks back to the start and pauses, so the next tap plays
        // the video from the beginning.
        if (playbackState == Player.STATE_ENDED) {
            player.seekTo(0);
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void bindData(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 10364, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // Casts without checking, so data must be a WarmUpParagraph.
        bindParagraph((WarmUpParagraph) data, position);
    }

    public void bindParagraph(WarmUpParagraph data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 10358, new Class[]{WarmUpParagraph.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;

        // New options on each bind: a rounded placeholder, a transparent image on error, and
        // center-crop plus rounding with a 10dp radius.
        LoaderOptions options = new LoaderOptions();
        options.placeholder(R.drawable.module_lightlesson_bg_corner_5_c7);
        options.error(R.color.transparent);
        options.transform(LoaderOptions.Transformation.CENTER_CROP,LoaderOptions.Transformation.ROUND);
        options.roundRadius(FZUtils.dpToPx(context, 10));
        binding.setLoaderOptions(options);
        // The paragraph is set after the loader options, and the audio callbacks and playAudio
        // read it from the binding.
        binding.setWarmUpParagraph(data);
    }
}
