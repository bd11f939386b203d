/*
 * Runs a picture-choice exercise. It plays the exercise audio, preceded by a bundled tip sound the
 * first time for a stored key, then shows the options in a two-column grid where the learner taps
 * cells until every correct option is chosen. Wrong taps play a retry sound and are cleared after
 * a second, and correct taps replay the exercise audio. Once all correct options are chosen and
 * the audio reports state 5, a three-star result is shown. The chosen pictures are then copied
 * into two overlay images placed over their cells and slid to the first two cells' positions while
 * the grid fades out. Screen positions recorded during cell layout drive those moves, and after
 * both slides and one more playback the next exercise starts.
 */
package com.fz.module.lightlesson.exercise.findPic;

import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.Injection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.entity.ExerciseDataEntity;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.fz.module.lightlesson.utils.SoundHelper;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FindPicExerciseVH<D extends FindPicExercise> extends ExerciseVH<D> {
    private TextView voiceTitleTv;
    private TextView chinaTitleTv;
    private TextView showVoiceTitleTv;
    private TextView showVoiceTitleTv2;
    private ImageView videoPlayImage;
    private RecyclerView picRecyclerView;
    private ImageView leftLockImage;
    private ImageView rightLockImage;
    private LinearLayout originSubjectLayout;
    private LinearLayout showFourLayout;
    private CommonRecyclerAdapter adapter;
    private List<ExerciseDataEntity.OptionEntity> options;

    /**
     * Number of options flagged correct, counted in startExercise; the exercise completes once the
     * chosen-and-correct options reach this count.
     */
    private int correctCount = 0;
    /**
     * Set once every correct option is chosen; after that taps are ignored and the next state-5
     * audio callback starts the result sequence.
     */
    private boolean allCorrect = false;
    /**
     * Marks that the left overlay already took the first chosen option, so any later chosen option
     * goes to the right overlay.
     */
    private boolean leftPicked;
    /**
     * Screen x/y of the chosen option each overlay took, copied from that option's location array,
     * which is filled during cell layout.
     */
    private int[] leftLocation = new int[2];
    private int[] rightLocation = new int[2];
    /**
     * Set when the first of the two slide animations ends; once true, the next state-5 callback
     * calls nextExercise.
     */
    private boolean rightAnimDone;
    /**
     * Keeps the three-star result and the scheduled move from happening more than once.
     */
    private boolean resultShown;
    private SimpleExoPlayer player;
    private FindPicExercise exercise;
    /**
     * Shared by all grid cells, so only the first cell laid out sizes the overlays.
     */
    private boolean sizeApplied;
    /**
     * One options object is reused for every image load; each load sets url, transformations and
     * radius just before loading, so the values of the last call are the ones used.
     */
    private LoaderOptions loaderOptions = Injection.createDefaultOptions();

    /**
     * Swaps in the ripple drawable before starting it, because startImageAnim casts the drawable
     * to AnimationDrawable.
     */
    private void startVoiceAnim() {
        videoPlayImage.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        startImageAnim(videoPlayImage);
    }

    private void stopVoiceAnim() {
        videoPlayImage.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        stopImageAnim(videoPlayImage);
    }

    /**
     * 移动到图片动画
     */
    private void moveChosenPictures() {
        // Chosen options go to the overlays in list order: the first one goes left, and every
        // later one replaces the right image and position, so with three chosen options the right
        // overlay shows the third. Each status is reset so the move starts from a clean state.
        for (int i = 0; i < options.size(); i++) {
            // 动画需要还原状态
            options.get(i).status = 0;
            if (options.get(i).isChoose()) {
                if (!leftPicked) {
                    leftPicked = true;
                    leftLocation = options.get(i).location;


                    loaderOptions.setUrl(options.get(i).option);
                    loaderOptions.setTransformations(new LoaderOptions.Transformation[]{
                            LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
                    loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 4));
                    ImageLoader.getInstance().load(leftLockImage, loaderOptions);
                } else {
                    rightLocation = options.get(i).location;

                    loaderOptions.setUrl(options.get(i).option);
                    loaderOptions.setTransformations(new LoaderOptions.Transformation[]{
                            LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
                    loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 4));
                    ImageLoader.getInstance().load(rightLockImage, loaderOptions);
                }
            }
        }

        // Each overlay's x/y becomes the chosen cell's screen position minus the overlay's own
        // current screen position. For example, a cell at (300, 500) and an overlay at (100, 200)
        // give x = 200, y = 300. The overlays are shown only after this placement.
        int[] location = new int[2];
        int[] location1 = new int[2];
        leftLockImage.getLocationOnScreen(location);
        rightLockImage.getLocationOnScreen(location1);
        leftLockImage.setX(leftLocation[0] - location[0]);
        leftLockImage.setY(leftLocation[1] - location[1]);
        rightLockImage.setX(rightLocation[0] - location1[0]);
        rightLockImage.setY(rightLocation[1] - location1[1]);
        leftLockImage.setVisibility(View.VISIBLE);
        rightLockImage.setVisibility(View.VISIBLE);
        animateToSlots();
    }

    /**
     * Fades the grid out over 500 ms and keeps it transparent afterwards, then swaps the original
     * layout for the four-picture layout. Meanwhile both overlays slide from their chosen cells to
     * the recorded positions of options 0 and 1. With leftLocation (300, 500) and option 0 at
     * (100, 500), the left overlay moves by (-200, 0). This needs at least two options whose
     * locations were filled by layout.
     */
    private void animateToSlots() {
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                originSubjectLayout.setVisibility(View.GONE);
                showFourLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        picRecyclerView.startAnimation(animation);

        int[] rightPos = options.get(0).location;
        int[] wrongPos = options.get(1).location;
        animateView(leftLockImage, rightPos[0] - leftLocation[0], rightPos[1] - leftLocation[1]);
        animateView(rightLockImage, wrongPos[0] - rightLocation[0], wrongPos[1] - rightLocation[1]);
    }

    /**
     * The tip player exists only when startExercise took the tip path, so it is stopped and
     * released only then.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_find_pic;
    }

    @Override
    public void initView(View itemView) {
        voiceTitleTv = itemView.findViewById(R.id.tv_voice_title);
        chinaTitleTv = itemView.findViewById(R.id.tv_china_title);
        picRecyclerView = itemView.findViewById(R.id.rv_pic);
        videoPlayImage = itemView.findViewById(R.id.img_video_play);
        originSubjectLayout = itemView.findViewById(R.id.layout_origin_subject);
        leftLockImage = itemView.findViewById(R.id.iv_lock_left);
        rightLockImage = itemView.findViewById(R.id.iv_lock_right);
        showFourLayout = itemView.findViewById(R.id.layout_show_four);
        showVoiceTitleTv2 = itemView.findViewById(R.id.show_tv_voice_title);
        showVoiceTitleTv = itemView.findViewById(R.id.show_tv_china_title);
        options = new ArrayList<>();
    }

    @Override
    public void onStateChanged(String url, int State) {
        switch (State) {
            case 1:
                if (url.equals(exercise.getAudio())) {
                    startVoiceAnim();
                }
                break;
            case 5:

                if (allCorrect && !rightAnimDone && !resultShown) {
                    resultShown = true;
                    FZCandyReportUtil.showThreeStarResult(context);
                    runAfterDelay(1600, this::moveChosenPictures);
                }

                if (rightAnimDone) {
                    nextExercise();
                }
                break;
            case 4:
                if (url.equals(exercise.getAudio())) {
                    stopVoiceAnim();
                }
                break;
        }
    }

    @Override
    public void onProgress(String url, int totalDuration, int currentDuration) {

    }

    /**
     * Grid cell for one option. It sizes its choose layout from the screen width, loads the
     * picture and shows a right or wrong mark for chosen options. It also records the picture's
     * screen position into the option for the later move.
     */
    public class SinglePickImageVH extends BaseViewHolder<ExerciseDataEntity.OptionEntity> {

        private ImageView pickImage;
        private ImageView stateImage;
        private RelativeLayout chooseLayout;
        private int spacing = 0;
        private int columnCount = 2;


        private void updateItemHeight() {
            spacing = FZUtils.dpToPx(context, 80);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) chooseLayout.getLayoutParams();
            int screenHeight = FZUtils.getScreenWidth(context);
            // The cell height is three quarters of one column's share of the screen width after
            // one 80 dp gap. For example, with a 1920 px wide screen and a gap of 240 px, (1920 -
            // 240) / 2 * 3 / 4 = 630 px. Integer division truncates before the scale is applied.
            params.height = ((screenHeight - (spacing * (columnCount - 1))) / columnCount) * 3 / 4;
            chooseLayout.setLayoutParams(params);
        }

        @Override
        public void initView(View view) {
            pickImage = view.findViewById(R.id.iv_pic);
            chooseLayout = view.findViewById(R.id.layout_choose);
            FrameLayout layoutFrame = view.findViewById(R.id.layout_frame);
            stateImage = view.findViewById(R.id.state_image);
            updateItemHeight();
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_lightlesson_single_pick_pic;
        }

        @Override
        public void bindData(ExerciseDataEntity.OptionEntity optionEntity, int position) {

            loaderOptions.setUrl(optionEntity.option);
            loaderOptions.setTransformations(new LoaderOptions.Transformation[]{
                    LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND});
            loaderOptions.setRoundRadius(FZUtils.dpToPx(context, 4));
            ImageLoader.getInstance().load(pickImage, loaderOptions);

            // Chosen options get a right or wrong mark by correctness; unchosen ones hide it,
            // which also clears a mark left on a recycled view.
            if (optionEntity.isChoose() && optionEntity.isCorrect()) {
                stateImage.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.mipmap.light_lesson_right);
            } else if (optionEntity.isChoose() && !optionEntity.isCorrect()) {
                stateImage.setVisibility(View.VISIBLE);
                stateImage.setImageResource(R.mipmap.light_lesson_wrong);
            } else {
                stateImage.setVisibility(View.GONE);
            }

            // Screen positions are valid only after layout, so the listener waits for the next
            // pass and removes itself to run once per bind. It writes into the option's own
            // location array, which moveChosenPictures and animateToSlots read later.
            pickImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    pickImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    pickImage.getLocationOnScreen(optionEntity.location);
                    // The first measured cell sets the size of both overlays, so the copied
                    // pictures match a cell.
                    if (!sizeApplied) {
                        sizeApplied = true;
                        setPickSize(pickImage.getWidth(), pickImage.getHeight());
                    }
                }
            });
        }
    }

    /**
     * Plays the tip sound from a raw resource URI as soon as it is ready, then hands over to the
     * exercise audio through audioHelper when playback reaches STATE_ENDED. Playback errors are
     * only logged.
     */
    private void initPlayer(FindPicExercise findPicExercise) {
        player = ExoPlayerFactory.newSimpleInstance(context);
        DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, context.getPackageName() + "");
        ExtractorMediaSource mediaSource = new ExtractorMediaSource.Factory(defaultDataSourceFactory).createMediaSource(Uri.parse("rawresource:///" + R.raw.lightlesson_find_pic_tip));
        player.prepare(mediaSource, true, true);
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    audioHelper.play(findPicExercise.imageUrl);
                }
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                FZLogger.error(FZLogger.buildTag(logTag), decorateLog(error.getMessage()));
            }
        });
    }

    /**
     * Acts only on animated drawables. Stopping alone leaves the current frame showing, so it also
     * selects frame 0.
     */
    private void stopImageAnim(ImageView image) {
        if (image.getDrawable() instanceof AnimationDrawable) {
            final AnimationDrawable animationDrawable = (AnimationDrawable) image.getDrawable();
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    /**
     * Translates by (x, y) pixels over 500 ms and keeps the end position. Both calls from
     * animateToSlots share the rightAnimDone flag, so the order in which they finish decides which
     * end listener does what.
     */
    private void animateView(View view, int x, int y) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0, x, 0, y);
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // the second finished animation replays the audio; its completion moves on
                if (rightAnimDone) {
                    audioHelper.play(exercise.imageUrl);
                } else {
                    rightAnimDone = true;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(translateAnimation);
    }

    /**
     * Copies the measured cell size onto both overlays' layout params; the cast requires their
     * parent to be a FrameLayout.
     */
    private void setPickSize(int width, int height) {
        FrameLayout.LayoutParams paramsLeft = (FrameLayout.LayoutParams) leftLockImage.getLayoutParams();
        paramsLeft.width = width;
        paramsLeft.height = height;
        leftLockImage.setLayoutParams(paramsLeft);

        FrameLayout.LayoutParams paramsRight = (FrameLayout.LayoutParams) rightLockImage.getLayoutParams();
        paramsRight.width = width;
        paramsRight.height = height;
        rightLockImage.setLayoutParams(paramsRight);
    }

    /**
     * Precondition: the drawable must be an AnimationDrawable, or the cast throws.
     */
    private void startImageAnim(ImageView image) {
        final AnimationDrawable animationDrawable = (AnimationDrawable) image.getDrawable();
        animationDrawable.start();
    }

    @Override
    public void startExercise(D exercise, int position) {
        super.startExercise(exercise, position);
        this.exercise = exercise;
        // The tip check is keyed by the current time string, the user id and the key "3". The
        // first start for a key plays the tip and records it; later starts play the exercise audio
        // directly.
        String sp = LightLessonUtils.getCurrentTime();
        if (!LightLessonSp.getInstance().isSubjectShowTip(sp, userService.getUid(), "3")) {
            initPlayer(exercise);
            LightLessonSp.getInstance().setSubjectShowTip(sp, userService.getUid(), "3");
        } else {
            audioHelper.play(exercise.imageUrl);
        }

        voiceTitleTv.setText(exercise.audioUrl);
        chinaTitleTv.setText(exercise.title);
        showVoiceTitleTv2.setText(exercise.audioUrl);
        showVoiceTitleTv.setText(exercise.title);

        // Choice flags and status are cleared on the option objects before they are listed, and
        // correct options are counted for the completion check. With four options of which one is
        // correct, correctCount becomes 1.
        for (int i = 0; i < exercise.options.size(); i++) {
            exercise.options.get(i).is_choose = 0;
            exercise.options.get(i).status = 0;
            options.add(exercise.options.get(i));
            if (exercise.options.get(i).isCorrect()) {
                correctCount++;
            }
        }

        adapter = new CommonRecyclerAdapter<ExerciseDataEntity.OptionEntity>(options) {
            @Override
            public BaseViewHolder<ExerciseDataEntity.OptionEntity> createItemViewHolder(int itemType) {
                return new SinglePickImageVH();
            }
        };

        picRecyclerView.setAdapter(adapter);
        // Taps are ignored after completion. A correct tap marks the option, replays the audio and
        // recounts the chosen correct options, so tapping an already chosen correct cell again
        // cannot finish early. Reaching correctCount sets allCorrect, while the result itself
        // waits for the audio's state-5 callback. A wrong tap shows its mark at once and is
        // cleared after 1000 ms.
        adapter.setOnItemClickListener((view, position1) -> {
            if (!allCorrect) {
                options.get(position1).is_choose = 1;
                if (options.get(position1).isCorrect()) {
                    audioHelper.play(exercise.imageUrl);
                    int correct = 0;
                    for (int i = 0; i < options.size(); i++) {
                        if (options.get(i).isChoose() && options.get(i).isCorrect()) {
                            correct++;
                        }
                    }
                    if (correct == correctCount) {
                        allCorrect = true;
                    }
                } else {
                    SoundHelper.getInstance().playTryAgain();
                    runAfterDelay(1000, () -> {
                        options.get(position1).is_choose = 0;
                        adapter.notifyDataSetChanged();
                    });
                }
                // Redraws the grid so the new mark appears immediately.
                adapter.notifyDataSetChanged();
            }
        });

        // Two columns, matching columnCount in the cell height formula.
        picRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        picRecyclerView.addItemDecoration(new SpaceItemDecoration(FZUtils.dpToPx(context, 10)));

        // Tapping the play icon replays the exercise audio.
        videoPlayImage.setOnClickListener(view -> {
            audioHelper.play(exercise.imageUrl);
        });
    }
}
