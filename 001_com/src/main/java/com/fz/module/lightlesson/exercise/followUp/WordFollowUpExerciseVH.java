/*
 * Binds a word follow-up exercise to its view: a picture scaled to the screen width, the
 * slow-speed text, the phonetic symbol, the word-transform text and an audio icon. bindData stores
 * the exercise in exercise4 and plays its audio right away. onClick and onAudioStateChanged both
 * read exercise4, so they rely on bindData having run first. Playback callbacks start or stop the
 * icon's frame animation only when they concern the bound exercise's audio.
 */
package com.fz.module.lightlesson.exercise.followUp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.lib.dub.DubService;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.schedulers.BaseSchedulerProvider;
import com.fz.module.lightlesson.exercise.ExerciseHost;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 跟读练习VH
 */
public class WordFollowUpExerciseVH extends FollowUpExerciseVH<WordFollowUpExercise> {

    private ImageView pictureView;
    private TextView lowSpeedText;
    private ImageView audioView;
    private TextView phoneticText;
    private TextView transformText;
    private WordFollowUpExercise exercise4;
    private LoaderOptions loaderOptions;

    {
        // Each holder builds its own options once. bindData only sets a new url on them for each
        // bound picture.
        loaderOptions = Injection.createDefaultOptions();
    }

    public WordFollowUpExerciseVH(ExerciseHost host, DubService dubService,
                                  BaseSchedulerProvider schedulerProvider) {
        super(host, dubService, schedulerProvider);
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);
        pictureView = v.findViewById(R.id.img_picture);
        lowSpeedText = v.findViewById(R.id.tv_low_speed);
        audioView = v.findViewById(R.id.img_word_audio);
        phoneticText = v.findViewById(R.id.tv_phonetic_symbol);
        transformText = v.findViewById(R.id.tv_word_transform);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pictureView.getLayoutParams();
        // The picture spans the screen minus 32dp and keeps a 346:195 ratio. For example, a 1080px
        // screen at density 3 gives a width of 1080 - 96 = 984. The height is then 984 * 195 / 346
        // = 554, because integer division truncates.
        params.width = FZUtils.getScreenWidth(mContext) - FZUtils.dp2px(mContext, 32);
        params.height = params.width * 195 / 346;
        pictureView.setLayoutParams(params);
        // The base class handles its own views in super.onClick. This holder only adds the audio
        // icon.
        audioView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_follow_up_word;
    }

    @Override
    public void bindData(WordFollowUpExercise exercise, int position) {
        super.bindData(exercise, position);
        this.exercise4 = exercise;
        ImageLoader.getInstance().loadImage(pictureView, loaderOptions.url(exercise.getPicture()));
        lowSpeedText.setText(exercise.getLowSpeedText());
        phoneticText.setText(exercise.getPhoneticSymbol());
        transformText.setText(exercise.getWordTransform());
        // The icon is hidden when the exercise has no audio. The playAudio call below still runs
        // with that value.
        audioView.setVisibility(FZUtils.isEmpty(exercise.getAudio()) ? View.GONE : View.VISIBLE);
        // Audio starts automatically each time a holder is bound, not only on a tap.
        playAudio(exercise.getAudio());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        super.onClick(v);
        if (audioView == v){
            // Tapping the icon replays the audio of the exercise bound last.
            playAudio(exercise4.getAudio());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onAudioStateChanged(String audio, int state) {
        super.onAudioStateChanged(audio, state);
        // state 1 starts the audio icon animation, state 4 stops it
        switch (state){
            case 1:
                // Playback events for other audio, such as audio started by the base class, must
                // not animate this icon. So the callback is matched against the bound exercise's
                // audio.
                if (audio.equals(exercise4.getAudio())){
                    startFrameAnimation(audioView);
                }
                break;
            case 4:
                if (audio.equals(exercise4.getAudio())){
                    stopFrameAnimation(audioView);
                }
                break;
        }
    }
}
