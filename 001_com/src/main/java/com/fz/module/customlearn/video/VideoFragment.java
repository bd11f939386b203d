/*
 * Plays one learning video on a pager page using a main player and two side players, and shows the
 * current subtitle sentence and its key vocabulary as playback moves. onViewCreated binds the
 * fragment's own VideoViewModel and the activity-wide VideoHostViewModel and observes both. The
 * first onResume loads data, and the videoData observer prepares the video merged with an SRT
 * subtitle track. A text-output listener maps each shown cue to an Srt and sets srtIndex, which
 * the step, replay and record paths all read. In STEP mode, and while a sentence is replayed for
 * recording, a 50 ms interval pauses the player once its position leaves the current sentence.
 */
package com.fz.module.customlearn.video;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.Injection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.common.ViewModelFactory;
import com.fz.module.customlearn.databinding.ModuleCustomlearnFragmentVideoBinding;
import com.fz.module.customlearn.utils.CustomLearnUtils;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.MimeTypes;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own click listener, RecordDialog listener (playSentence and stopSentence) and
 * vocabulary-card listener. viewModel and hostViewModel stay null until onViewCreated, so the
 * callbacks that read them depend on running after it.
 */
public class VideoFragment extends BaseFragment implements View.OnClickListener, RecordDialog.RecordListener, KeyVocabularyVH.KeyVocabularyListener {
    private VideoViewModel viewModel;
    private VideoHostViewModel hostViewModel;
    private ModuleCustomlearnFragmentVideoBinding binding;

    /**
     * The main video player; its subtitle cues drive srtIndex and the current srt.
     */
    private SimpleExoPlayer player;

    /**
     * Plays vocabulary media. It is handed to each VocabularyAdapter card and to
     * WordCapsuleDialog, and starting it pauses the other two players.
     */
    private SimpleExoPlayer vocabPlayer;

    /**
     * The third player. In this file it is only paused and released, and starting it pauses the
     * main and vocabulary players.
     */
    private SimpleExoPlayer auxPlayer;
    /**
     * Interval that enforces sentence boundaries in STEP mode. startSentenceMode replaces it, and
     * playCurrentSentence disposes it when switching back to ALL.
     */
    private Disposable stepDisposable;
    /**
     * Interval for a single sentence replayed from the record dialog; it disposes itself once
     * playback leaves that sentence.
     */
    private Disposable recordDisposable;
    private RecordDialog recordDialog;
    private PlaceHolderView placeHolderView;
    /**
     * Absolute page index read from the arguments; getRelativePosition turns it into an index into
     * the host's video list.
     */
    private int startPosition;
    /**
     * Index into viewModel.getSrtList() of the current sentence. The cue listener and the
     * previous/next buttons set it, and startSentenceMode resets it to 0.
     */
    private int srtIndex;
    /**
     * Set on the first onResume even when the fetch condition fails, so later resumes never fetch
     * again.
     */
    private boolean hasLoadedData;
    private TrackService trackService;

    /**
     * Sends an app_page_click event with three fixed labels plus the given button label as
     * elements_content. trackService is assigned in onCreate, so this must not run before it.
     */
    private void trackButtonClick(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("event_type", "\u70b9\u51fb");
        map.put("page", "\u89c6\u9891\u5b66\u4e60\u9875");
        map.put("elements_type", "\u6309\u94ae");
        map.put("elements_content", content);
        trackService.track("app_page_click", map);
    }

    /**
     * The start position travels in the "position" argument so it survives fragment re-creation;
     * onCreate reads it back and keeps 0 if there are no arguments.
     */
    public static VideoFragment newInstance(int startPosition) {
        Bundle args = new Bundle();
        args.putInt("position", startPosition);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Example: with startPosition 7 and a host first position of 5, this returns 2, the index used
     * in getVideoDataList(). onResume skips loading when the result is negative.
     */
    private int getRelativePosition() {
        return startPosition - hostViewModel.getFirstPosition();
    }

    /**
     * Wires the main player to the view. Its play state decides which buttons show, the buffering
     * spinner follows loading, and subtitle cues are read as text instead of being drawn.
     */
    private void setupPlayers() {
        player.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                // Keeps the record dialog's listening state in step with the main player.
                if (recordDialog != null && recordDialog.isShowing()) {
                    recordDialog.setListening(isPlaying);
                }
                // While playing, only the tap area is shown. When paused in STEP mode, replay
                // shows and the previous/next buttons hide at the list ends; with 5 sentences and
                // srtIndex 4, tvTime is hidden. In other modes a finished video shows replay, and
                // otherwise the play icon shows.
                if (isPlaying) {
                    binding.viewDivider.setVisibility(View.VISIBLE);
                    binding.ivPlay.setVisibility(View.GONE);
                    binding.tvDuration.setVisibility(View.GONE);
                    binding.tvTitle.setVisibility(View.GONE);
                    binding.tvTime.setVisibility(View.GONE);
                } else if (viewModel.playMode.getValue() == PlayMode.STEP) {
                    binding.tvDuration.setVisibility(View.VISIBLE);
                    binding.viewDivider.setVisibility(View.GONE);
                    binding.tvTitle.setVisibility(srtIndex == 0 ? View.GONE : View.VISIBLE);
                    binding.tvTime.setVisibility(srtIndex == viewModel.getSrtList().size() - 1 ? View.GONE : View.VISIBLE);
                } else if (player.getPlaybackState() == Player.STATE_ENDED) {
                    binding.tvDuration.setVisibility(View.VISIBLE);
                    binding.ivPlay.setVisibility(View.GONE);
                } else {
                    binding.ivPlay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                // The spinner appears only while loading, and only when playback is wanted.
                binding.playerView.setShowBuffering(isLoading ? PlayerView.SHOW_BUFFERING_WHEN_PLAYING : PlayerView.SHOW_BUFFERING_NEVER);
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                // Errors are only logged; the controls stay in their last state.
                FZLogger.error(error.getMessage());
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            }
        });
        // Maps the first cue to an Srt whose whole body (its lines, as the parser keeps them in
        // audioPath) equals the cue's text, and the first match in the list wins. If nothing
        // matches, srtIndex and the srt/vocabulary values are left as they are.
        player.addTextOutput(cues -> {
            if (cues.size() > 0 && cues.get(0).text != null) {
                String text = Objects.requireNonNull(cues.get(0).text).toString();
                Srt newSrt = null;
                for (Srt srt : viewModel.getSrtList()) {
                    if (srt.audioPath.equals(text)) {
                        newSrt = srt;
                        srtIndex = viewModel.getSrtList().indexOf(srt);
                        break;
                    }
                }
                if (newSrt != null) {
                    viewModel.srt.setValue(newSrt);
                    viewModel.vocabulary.setValue(newSrt.vocabularies);
                }
            }
        });
        // The subtitle view is hidden so cues go only to the text output above and are not drawn
        // over the video.
        if (binding.playerView.getSubtitleView() != null) {
            binding.playerView.getSubtitleView().setVisibility(View.GONE);
        }
        // Built-in controls are off; the fragment's own buttons drive the player through onClick.
        binding.playerView.setUseController(false);
        binding.playerView.setPlayer(player);
    }

    /**
     * Does nothing at index 0. Otherwise it steps back one sentence, seeks to its start and plays.
     * Landing on index 0 hides tvTitle, and tvTime is shown because a next sentence now exists. In
     * STEP mode the interval pauses again at that sentence's end.
     */
    private void playPreviousSentence() {
        if (srtIndex > 0) {
            srtIndex--;
            Srt srt = viewModel.getSrtList().get(srtIndex);
            player.seekTo(srt.startTime);
            player.setPlayWhenReady(true);
            if (srtIndex == 0) {
                binding.tvTitle.setVisibility(View.GONE);
            }
            binding.tvTime.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The mirror of playPreviousSentence; it does nothing at the last index. With 3 sentences,
     * index 1 moves to 2 and tvTime is hidden.
     */
    private void playNextSentence() {
        if (srtIndex < viewModel.getSrtList().size() - 1) {
            srtIndex++;
            Srt srt = viewModel.getSrtList().get(srtIndex);
            player.seekTo(srt.startTime);
            player.setPlayWhenReady(true);
            if (srtIndex == viewModel.getSrtList().size() - 1) {
                binding.tvTime.setVisibility(View.GONE);
            }
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used when leaving STEP mode. Disposing the step interval stops the boundary pauses, so
     * playback resumes at the current sentence's start and runs on past its end.
     */
    private void playCurrentSentence() {
        if (stepDisposable != null) {
            stepDisposable.dispose();
        }
        Srt srt = viewModel.getSrtList().get(srtIndex);
        player.seekTo(srt.startTime);
        player.setPlayWhenReady(true);
    }

    /**
     * Always restarts at the first sentence, not the current one, and then arms a fresh boundary
     * interval.
     */
    private void startSentenceMode() {
        srtIndex = 0;
        Srt srt = viewModel.getSrtList().get(srtIndex);
        player.seekTo(srt.startTime);
        player.setPlayWhenReady(true);
        // The old interval is disposed before the new one is stored, so only one boundary check
        // runs at a time.
        if (stepDisposable != null) {
            stepDisposable.dispose();
        }
        // pause once playback leaves the current sentence
        stepDisposable = Flowable.interval(50, TimeUnit.MILLISECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .doOnNext(aLong -> {
                    // Skipped while paused or outside STEP mode. For a sentence spanning 2000–4500
                    // ms, a position of 4520 ms pauses playback; since the check runs every 50 ms,
                    // playback can overrun endTime by up to about one tick. A seek that lands
                    // before startTime also pauses.
                    if (player.isPlaying() && viewModel.playMode.getValue() == PlayMode.STEP) {
                        Srt s = viewModel.getSrtList().get(srtIndex);
                        if (player.getCurrentPosition() >= s.endTime || player.getCurrentPosition() < s.startTime) {
                            player.setPlayWhenReady(false);
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Called by RecordDialog to play the current sentence once. It seeks to the start and arms its
     * own interval, which works regardless of play mode and replaces any earlier one.
     */
    @Override
    public void playSentence() {
        Srt srt = viewModel.getSrtList().get(srtIndex);
        player.seekTo(srt.startTime);
        player.setPlayWhenReady(true);
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        recordDisposable = Flowable.interval(50, TimeUnit.MILLISECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .doOnNext(aLong -> {
                    if (player.isPlaying()) {
                        Srt s = viewModel.getSrtList().get(srtIndex);
                        if (player.getCurrentPosition() >= s.endTime || player.getCurrentPosition() < s.startTime) {
                            player.setPlayWhenReady(false);
                            // Disposing after the first pause ends the check, so playback the user
                            // starts later is not cut off.
                            recordDisposable.dispose();
                        }
                    }
                })
                .subscribe();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.viewDivider) {
            // Tapping the video area toggles between play and pause.
            player.setPlayWhenReady(!player.isPlaying());
        } else if (view == binding.tvSpeed) {
            trackButtonClick("\u5b57\u5e55\u5207\u6362");
            // Cycles srtMode through the SrtMode values in declaration order and wraps around;
            // with three values, ordinal 2 becomes 0. requireNonNull throws if srtMode has no
            // value yet.
            int index = Objects.requireNonNull(viewModel.srtMode.getValue()).ordinal() + 1;
            if (index >= SrtMode.values().length) {
                index = 0;
            }
            viewModel.srtMode.setValue(SrtMode.values()[index]);
        } else if (view == binding.tvDuration) {
            trackButtonClick("\u91cd\u64ad");
            // Replay restarts the whole video in ALL mode but only the current sentence otherwise;
            // in STEP mode the interval pauses it again at the sentence end.
            if (viewModel.playMode.getValue() == PlayMode.ALL) {
                player.seekTo(0);
            } else {
                Srt srt = viewModel.getSrtList().get(srtIndex);
                player.seekTo(srt.startTime);
            }
            player.setPlayWhenReady(true);
        } else if (view == binding.tvTitle) {
            trackButtonClick("\u4e0a\u4e00\u53e5");
            playPreviousSentence();
        } else if (view == binding.tvTime) {
            trackButtonClick("\u4e0b\u4e00\u53e5");
            playNextSentence();
        }
    }

    /**
     * Package-private so the injector class in this package can assign it during Router.inject in
     * onCreate. The videoData observer passes the video URL through its getCachedUrl.
     */
    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before any videoData emission, because that observer reads
        // mVideoCacheService.
        Router.getInstance().inject(this);
        // Needed by trackButtonClick; every tracked click goes through this service.
        trackService = (TrackService) Router.getInstance().navigateByPath("/serviceTrack/track");
        if (getArguments() != null) {
            startPosition = getArguments().getInt("position");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Players are created once per view and released in onDestroyView.
        player = new SimpleExoPlayer.Builder(mActivity).build();
        vocabPlayer = new SimpleExoPlayer.Builder(mActivity).build();
        auxPlayer = new SimpleExoPlayer.Builder(mActivity).build();
        binding = ModuleCustomlearnFragmentVideoBinding.inflate(inflater, container, false);
        // clicks on the placeholder are ignored
        placeHolderView = Injection.createPlaceHolderView(mActivity, v -> {
        });
        // The loading/error placeholder sits in layoutBottom, and the loadingState observer
        // toggles it.
        binding.layoutBottom.addView(placeHolderView.getView());
        // setupPlayers uses both player and binding, so it runs only after both exist.
        setupPlayers();
        // Starting the vocabulary player pauses the main and aux players, so only one of them
        // plays.
        vocabPlayer.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    player.setPlayWhenReady(false);
                    auxPlayer.setPlayWhenReady(false);
                }
            }
        });
        auxPlayer.addListener(new Player.EventListener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying) {
                    player.setPlayWhenReady(false);
                    vocabPlayer.setPlayWhenReady(false);
                }
            }
        });
        binding.vpVideo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moving to another vocabulary card stops the previous card's media.
                vocabPlayer.setPlayWhenReady(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Players are released here and rebuilt in the next onCreateView. Disposing both intervals
        // afterwards stops their ticks from reaching a released player.
        player.release();
        vocabPlayer.release();
        auxPlayer.release();
        if (stepDisposable != null) {
            stepDisposable.dispose();
        }
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // All three players pause so nothing keeps playing while the page is not in front.
        player.setPlayWhenReady(false);
        vocabPlayer.setPlayWhenReady(false);
        auxPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is fetched on the first resume only, not at view creation.
        if (!hasLoadedData) {
            hasLoadedData = true;
            //双重检查
            if (FZUtils.isNotEmpty(hostViewModel.getVideoDataList()) && getRelativePosition() >= 0) {
                VideoData videoData = hostViewModel.getVideoDataList().get(getRelativePosition());
                // The Chinese subtitle path is a local file made from the custom-learn directory
                // plus the video id; id 42 gives "<dir>42.srt".
                videoData.setSubtitleZh(CustomLearnUtils.getCustomLearnDir(mActivity) + videoData.getId() + ".srt");
                viewModel.fetchData(videoData);
            }
        }
        // Each resume pushes this page's play mode to the shared host, so the host shows the mode
        // of the page in front.
        hostViewModel.playMode.setValue(viewModel.playMode.getValue());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel is scoped to this fragment, while hostViewModel is scoped to the activity and
        // shared by every page.
        viewModel = new ViewModelProvider(this, ViewModelFactory.getInstance()).get(VideoViewModel.class);
        hostViewModel = new ViewModelProvider(requireActivity().getViewModelStore(), ViewModelFactory.getInstance()).get(VideoHostViewModel.class);
        binding.setClickListener(this);
        binding.setHostViewModel(hostViewModel);
        binding.setViewModel(viewModel);
        // Images load with radius 5, center-crop then blur, and a transparent placeholder and
        // error image.
        LoaderOptions options = new LoaderOptions();
        options.radius(5);
        options.transformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.BLUR});
        options.placeholder(R.color.transparent);
        options.error(R.color.transparent);
        binding.setLoaderOptions(options);
        // With the view lifecycle owner, bindings and observers end with the view that
        // onDestroyView tears down.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // The top layout shows only with content; during loading and on error the placeholder
        // takes its place.
        viewModel.loadingState.observe(getViewLifecycleOwner(), state -> {
            switch (state) {
                case LOADING:
                    binding.layoutTop.setVisibility(View.GONE);
                    placeHolderView.showLoading();
                    break;
                case ERROR:
                    binding.layoutTop.setVisibility(View.GONE);
                    placeHolderView.showError();
                    break;
                case SHOW_CONTENT:
                    binding.layoutTop.setVisibility(View.VISIBLE);
                    placeHolderView.hide();
                    break;
                default:
                    break;
            }
        });

        viewModel.videoData.observe(getViewLifecycleOwner(), videoData -> {
            // The video URL goes through the cache service, and the SubRip file at getSubtitleEn
            // becomes a text track. Merging the two lets the cue listener receive subtitle text in
            // time with the video.
            Format textFormat = Format.createTextSampleFormat(null, MimeTypes.APPLICATION_SUBRIP, C.SELECTION_FLAG_DEFAULT, null);
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mActivity, mActivity.getPackageName());
            DefaultExtractorsFactory defaultExtractorsFactory = new DefaultExtractorsFactory();
            // Constant-bitrate seeking lets seekTo reach sentence start times even in files that
            // have no seek index.
            defaultExtractorsFactory.setConstantBitrateSeekingEnabled(true);
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, defaultExtractorsFactory)
                    .createMediaSource(Uri.parse(mVideoCacheService.getCachedUrl(videoData.getVideo())));
            SingleSampleMediaSource subtitle = new SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoData.getSubtitleEn()), textFormat, C.TIME_UNSET);
            MergingMediaSource mediaSourceWithText = new MergingMediaSource(mediaSource, subtitle);
            // Both reset flags are true, so each new videoData starts from position zero with
            // fresh player state.
            player.prepare(mediaSourceWithText, true, true);
            player.setPlayWhenReady(true);

            hostViewModel.showBottom.setValue(true);
        });

        // A fetched word capsule opens a dialog that shares the main and vocabulary players.
        viewModel.wordCapsule.observe(getViewLifecycleOwner(), vocabulary -> new WordCapsuleDialog(mActivity, vocabulary, player, vocabPlayer).show());

        // A new adapter is built for each vocabulary list and captures the play mode at that
        // moment; a mode change alone does not rebuild it.
        viewModel.vocabulary.observe(getViewLifecycleOwner(), vocabularies -> {
            VocabularyAdapter adapter = new VocabularyAdapter(vocabularies, vocabPlayer, this, viewModel.playMode.getValue());
            binding.vpVideo.setAdapter(adapter);
        });
        viewModel.playMode.observe(getViewLifecycleOwner(), playMode -> hostViewModel.playMode.setValue(playMode));

        // Only the resumed page reacts, because every page observes the same host events. If the
        // mode is ALL, it switches to STEP starting at sentence 0. Playback then pauses before the
        // record dialog opens on the current srt.
        hostViewModel.clickFollowUp.observe(getViewLifecycleOwner(), clicked -> {
            if (clicked && isResumed()) {
                // If no cue has set srt yet, for example before playback reaches the first
                // subtitle, the first sentence is used.
                if (FZUtils.isNotEmpty(viewModel.getSrtList()) && viewModel.srt.getValue() == null) {
                    viewModel.srt.setValue(viewModel.getSrtList().get(0));
                }
                if (viewModel.srt.getValue() != null) {
                    if (viewModel.playMode.getValue() == PlayMode.ALL) {
                        viewModel.playMode.setValue(PlayMode.STEP);
                        startSentenceMode();
                        // startSentenceMode reset srtIndex to 0, so srt is set to match that
                        // sentence.
                        viewModel.srt.setValue(viewModel.getSrtList().get(srtIndex));
                    }
                    player.setPlayWhenReady(false);
                    vocabPlayer.setPlayWhenReady(false);
                    recordDialog = new RecordDialog(mActivity, viewModel.srt.getValue(), hostViewModel.getDubService(), this, hostViewModel.getGradeEngine());
                    recordDialog.show();
                }
            }
        });

        // Toggles between ALL and STEP, again only on the resumed page. Switching to ALL resumes
        // from the current sentence's start with no boundary pauses.
        hostViewModel.clickPlayMode.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean && isResumed()) {
                if (viewModel.playMode.getValue() == PlayMode.ALL) {
                    trackButtonClick("\u9010\u53e5\u7cbe\u542c");
                    viewModel.playMode.setValue(PlayMode.STEP);
                    startSentenceMode();
                } else {
                    trackButtonClick("\u6574\u6bb5\u64ad\u653e");
                    viewModel.playMode.setValue(PlayMode.ALL);
                    playCurrentSentence();
                }
            }

        });
    }

    @Override
    public void stopSentence() {
        if (recordDisposable != null) {
            recordDisposable.dispose();
        }
        player.setPlayWhenReady(false);
    }

    @Override
    public void onVocabularyClick(Vocabulary vocabulary) {
        if (FZUtils.isNullOrEmpty(vocabulary.getVideo())) {
            viewModel.fetchWordCapsule(vocabulary);
        } else {
            new WordCapsuleDialog(mActivity, vocabulary, player, vocabPlayer).show();
        }
    }

    /**
     * Pages key-vocabulary cards. Every card shares one player and one listener, and each page
     * object is the KeyVocabularyVH that holds its view.
     */
    public static class VocabularyAdapter extends PagerAdapter {
        private final List<Vocabulary> vocabularies;
        private final SimpleExoPlayer player;
        private final PlayMode playMode;
        private final KeyVocabularyVH.KeyVocabularyListener listener;

        public VocabularyAdapter(List<Vocabulary> vocabularies, SimpleExoPlayer player, KeyVocabularyVH.KeyVocabularyListener listener, PlayMode playMode) {
            this.vocabularies = vocabularies;
            this.player = player;
            this.playMode = playMode;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            // In ALL mode only the first card is paged. Four vocabularies give a count of 1 in ALL
            // and 4 otherwise, while lists of 0 or 1 keep their size.
            if (vocabularies.size() > 1) {
                return playMode == PlayMode.ALL ? 1 : vocabularies.size();
            } else {
                return vocabularies.size();
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Matches the holder returned by instantiateItem to its view.
            return ((KeyVocabularyVH) object).getItemView() == view;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page gets a new holder, and its view is added to the container before binding.
            KeyVocabularyVH holder = new KeyVocabularyVH(player, listener);
            View itemView = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.attach(itemView);
            container.addView(holder.getItemView());
            holder.bindVocabulary(vocabularies.get(position), position);
            return holder;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            KeyVocabularyVH holder = (KeyVocabularyVH) object;
            // Reverses instantiateItem: the view leaves the pager and then the holder's destroy
            // runs.
            container.removeView(holder.getItemView());
            holder.destroy();
        }
    }
}
