/*
 * Sentence follow-up exercise: on top of its parent's record-and-grade flow, it shows a video, the
 * sentence and its translation. It also offers toggles for a key-word view and a slower playback
 * speed. One ExoPlayer is created per holder in findView. Each updateView gives it a new media
 * source built from the cache service's proxy URL, and the lifecycle, record-start and picture-tap
 * handlers act on that same player. Key words, when present, replace the sentence by default.
 */
package com.fz.module.lightlesson.exercise.followUp;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.lib.dub.DubService;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.exercise.ExerciseHost;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.VideoCacheService;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SentenceFollowUpExerciseVH extends FollowUpExerciseVH<SentenceFollowUpExercise> {
    private static final String TAG = "SentenceFollowUpExerciseVH";

    private PlayerView playerView;
    private ImageView pictureView;
    private TextView seeKeyWordButton;
    private TextView lowSpeedButton;
    private TextView sentenceText;
    private TextView transformText;
    private ImageView playIcon;

    /**
     * Created once in findView, so findView must run before updateView or any lifecycle call.
     */
    private SimpleExoPlayer player;

    /**
     * Kept for the click handler and showKeyWords, which read the sentence and key words after
     * binding.
     */
    private SentenceFollowUpExercise sentenceExercise;

    /**
     * Tracks which text the sentence line shows: showKeyWords sets it, and the toggle clears it.
     */
    private boolean keyWordShown;
    /**
     * True while the speed is 0.8.
     */
    private boolean slowSpeed;

    @Autowired(name = "/serviceHttpCache/httpCache")
    VideoCacheService mVideoCacheService;

    public SentenceFollowUpExerciseVH(ExerciseHost host, DubService dubService, BaseSchedulerProvider schedulerProvider) {
        super(host, dubService, schedulerProvider);
        // Injection fills mVideoCacheService, which updateView needs to build the proxy URL.
        Router.getInstance().inject(this);
    }

    @Override
    public void findView(View view) {
        super.findView(view);

        playerView = view.findViewById(R.id.player_view);
        pictureView = view.findViewById(R.id.img_picture);
        seeKeyWordButton = view.findViewById(R.id.tv_see_key_word);
        lowSpeedButton = view.findViewById(R.id.tv_low_speed);
        sentenceText = view.findViewById(R.id.tv_sentence);
        transformText = view.findViewById(R.id.tv_transform);
        playIcon = view.findViewById(R.id.img_play);

        seeKeyWordButton.setOnClickListener(this);
        lowSpeedButton.setOnClickListener(this);
        pictureView.setOnClickListener(this);

        player = ExoPlayerFactory.newSimpleInstance(mContext);
    }

    @Override
    public void updateView(SentenceFollowUpExercise exercise, int position) {
        super.updateView(exercise, position);

        this.sentenceExercise = exercise;

        sentenceText.setText(exercise.getSentence());
        transformText.setText(exercise.getTranslation());

        // With key words present, the key-word line replaces the sentence at once. Without them,
        // the toggle stays INVISIBLE and so keeps its layout space.
        if (FZUtils.isNotEmpty(exercise.getKeyWords())) {
            showKeyWords();
        }
        seeKeyWordButton.setVisibility(FZUtils.isEmpty(exercise.getKeyWords()) ? View.INVISIBLE : View.VISIBLE);

        player.a(new Player.EventListener() {
            @Override
            public void onLoadingChanged(boolean isLoading) {
                playerView.setShowBuffering(isLoading ? 1 : 0);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                FZLogger.d(TAG, "onPlayerStateChanged playWhenReady = " + playWhenReady
                        + " playbackState = " + playbackState);
                switch (playbackState) {
                    // playback ended
                    case 4: {
                        // After the clip ends the play icon reappears, so the next tap on the
                        // picture takes the branch that hides it again.
                        playIcon.setVisibility(View.VISIBLE);
                        player.a(false);
                        player.a(0L);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });

        player.a(true);

        playerView.setUseController(false);
        playerView.setPlayer(player);

        // The app package name serves as the data source's user agent, and the video URL is
        // swapped for the cache service's proxy URL before parsing.
        DefaultDataSourceFactory factory = new DefaultDataSourceFactory(mContext, mContext.getPackageName() + "");
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(factory)
                .createMediaSource(Uri.parse(mVideoCacheService.getProxyUrl(exercise.getVideoUrl())));

        // Both flags reset position and state, so a rebound holder starts the new clip from the
        // beginning.
        player.prepare(mediaSource, true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        player.a(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        player.a(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.o();
    }

    @Override
    public void onRecordStart() {
        super.onRecordStart();
        player.a(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_follow_up_sentence;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);

        if (seeKeyWordButton == v) {
            // Toggling back restores the sentence and the translation. showKeyWords hides the
            // translation as INVISIBLE, so the layout does not shift.
            if (keyWordShown) {
                keyWordShown = false;
                seeKeyWordButton.setText(R.string.module_lightlesson_see_key_word);
                transformText.setVisibility(View.VISIBLE);
                sentenceText.setText(sentenceExercise.getSentence());

            } else {
                showKeyWords();
            }

        } else if (lowSpeedButton == v) {
            // Speed alternates between 1 and 0.8; at 0.8, a 10-second clip takes 12.5 seconds.
            if (slowSpeed) {
                slowSpeed = false;
                lowSpeedButton.setText(R.string.module_lightlesson_low_speed);
                setPlaybackSpeed(1f);

            } else {
                slowSpeed = true;
                lowSpeedButton.setText(R.string.module_lightlesson_normal_speed);
                setPlaybackSpeed(0.8f);
            }

        } else if (pictureView == v) {
            // The play icon's visibility is the only state this toggle keeps.
            if (playIcon.getVisibility() == View.VISIBLE) {
                playIcon.setVisibility(View.GONE);
                player.a(true);

            } else {
                playIcon.setVisibility(View.VISIBLE);
                player.a(false);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void setPlaybackSpeed(float speed) {
        // The one-argument PlaybackParameters changes speed only and leaves pitch at its default.
        PlaybackParameters playbackParameters = new PlaybackParameters(speed);
        player.setPlaybackParameters(playbackParameters);
    }

    /**
     * Joins the key words with two spaces, leaving out the separator after the word found at the
     * last index; for example, [apple, pie] gives "apple  pie". It also switches the toggle to its
     * see-sentence label.
     */
    private void showKeyWords() {
        keyWordShown = true;
        seeKeyWordButton.setText(R.string.module_lightlesson_see_sentence);
        transformText.setVisibility(View.INVISIBLE);

        StringBuilder sb = new StringBuilder();
        for (String s : sentenceExercise.getKeyWords()) {
            sb.append(s);
            if (sentenceExercise.getKeyWords().indexOf(s) != sentenceExercise.getKeyWords().size() - 1) {
                sb.append("  ");
            }
        }
        sentenceText.setText(sb);
    }
}
