/*
 * Runs a four-piece picture puzzle exercise inside a list view holder. startExercise plays either
 * a one-time tip sound through its own ExoPlayer or the exercise audio. It also loads the picture
 * with Glide, cuts it into a 2x2 grid, and puts the pieces in shuffled order into PuzzleLayout's
 * four border slots, each tagged with its piece index, and in order into four piece views. Layout
 * listeners then record each view's screen rectangle. Audio callbacks and a 3 s timeout both lead
 * to resumeState, whose first run shrinks the piece views to slot size and then flies each one
 * onto the slot carrying its tag. When PuzzleLayout reports every piece placed, completion waits
 * for the audio to finish, shows the result once and moves on after 1.6 s.
 */
package com.fz.module.lightlesson.exercise.puzzle;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.data.source.local.LightLessonSp;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;
import com.fz.module.lightlesson.utils.LightLessonUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PuzzleExerciseVH<D extends PuzzleExercise> extends ExerciseVH {
    /**
     * Handle for the 3 s fallback call to resumeState; replaced each time a timeout is scheduled
     * and disposed when the current audio reports state 4.
     */
    private Disposable timeoutDisposable;
    /**
     * Exercise audio path; onStateChanged ignores state 1 and 4 callbacks carrying any other id.
     */
    private String currentAudioId;
    /**
     * Set true in initView and cleared by the first resumeState, so scalePieces runs at most once
     * per initView.
     */
    private boolean pendingReset;
    /**
     * Plays the tip sound; created only on the startExercise branch where the tip has not been
     * shown yet, otherwise null.
     */
    private SimpleExoPlayer player;

    private PuzzleExercise exercise;
    private PuzzleLayout puzzleLayout;
    private ImageView pieceView1;
    private ImageView pieceView2;
    private ImageView pieceView3;
    private ImageView pieceView4;
    private TextView voiceTitleView;
    private TextView chinaTitleView;
    private ImageView audioPlayView;
    private int splitCount = 2; // 横竖切割份数

    private FrameLayout frameLayout;
    private RelativeLayout fourLocalLayout;
    private Bitmap sourceBitmap;
    /**
     * Pieces cut from sourceBitmap; piece n is shown by piece view n+1 and used as the tag value
     * on border slots.
     */
    private List<ImagePiece> imagePieces;
    private TextView descriptionView;
    /**
     * Screen rectangles [left, top, right, bottom] of border slots 1–4, filled by
     * captureRectOnLayout after layout; onPieceLocated uses them as flight destinations.
     */
    public int[] pieceRect1 = new int[4];
    public int[] pieceRect2 = new int[4];
    public int[] pieceRect3 = new int[4];
    public int[] pieceRect4 = new int[4];
    /**
     * Each is set when the matching piece view's shrink animation ends; the flights start only
     * once all four are true.
     */
    private boolean animDone1 = false;
    private boolean animDone2 = false;
    private boolean animDone3 = false;
    private boolean animDone4 = false;
    /**
     * Screen position of each shrunken piece's visible top-left corner, corrected in scaleToPiece
     * for the corner the shrink was pivoted on.
     */
    public int[] pieceOffset1 = new int[2];
    public int[] pieceOffset2 = new int[2];
    public int[] pieceOffset3 = new int[2];
    public int[] pieceOffset4 = new int[2];

    private boolean puzzleCompleted = false; // 拼图是否全部完成
    private boolean reportSent = false; // 是否已上报

    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_puzzle;
    }

    @Override
    public void initView(View itemView) {
        pieceView1 = itemView.findViewById(R.id.iv_img_1);
        pieceView2 = itemView.findViewById(R.id.iv_img_2);
        pieceView3 = itemView.findViewById(R.id.iv_img_3);
        pieceView4 = itemView.findViewById(R.id.iv_img_4);
        puzzleLayout = itemView.findViewById(R.id.puzzle_layout);
        voiceTitleView = itemView.findViewById(R.id.tv_voice_title);
        chinaTitleView = itemView.findViewById(R.id.tv_china_title);
        audioPlayView = itemView.findViewById(R.id.iv_audio_play);
        frameLayout = itemView.findViewById(R.id.layout_frame);
        fourLocalLayout = itemView.findViewById(R.id.layout_four_local);
        descriptionView = itemView.findViewById(R.id.tv_description);
        pendingReset = true;
        initViewSize();
    }

    /**
     * Slot sizes come from the screen width minus five 5 dp gaps, split four ways, at an 85:50
     * ratio. Pieces are 125/85 and 70/50 of a slot, and the 2x2 block is twice that. For example,
     * width 1080 and 5 dp = 15 px give a slot of 1005 / 4 = 251 x 147, a piece of 369 x 205, and
     * a block of 738 x 410.
     */
    private void initViewSize() {
        int itemWidth = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 5) * 5;
        itemWidth = itemWidth / 4;
        int itemHeight = itemWidth * 50 / 85;
        setBorderSize(puzzleLayout.borderView1, itemWidth, itemHeight);
        setBorderSize(puzzleLayout.borderView2, itemWidth, itemHeight);
        setBorderSize(puzzleLayout.borderView3, itemWidth, itemHeight);
        setBorderSize(puzzleLayout.borderView4, itemWidth, itemHeight);

        FrameLayout.LayoutParams
                layoutParams = (FrameLayout.LayoutParams) fourLocalLayout.getLayoutParams();
        layoutParams.width = (itemWidth * 125 / 85) * 2;
        layoutParams.height = (itemHeight * 70 / 50) * 2;
        fourLocalLayout.setLayoutParams(layoutParams);
        setImageSize(pieceView1, itemWidth * 125 / 85, itemHeight * 70 / 50);
        setImageSize(pieceView2, itemWidth * 125 / 85, itemHeight * 70 / 50);
        setImageSize(pieceView3, itemWidth * 125 / 85, itemHeight * 70 / 50);
        setImageSize(pieceView4, itemWidth * 125 / 85, itemHeight * 70 / 50);
    }

    private void setBorderSize(ImageBorderView view, int width, int height) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    private void setImageSize(ImageView view, int width, int height) {
        RelativeLayout.LayoutParams layoutParams
                = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onStateChanged(String audioId, int playbackState) {
        // State codes come from audioHelper; 0 and 5 share one path and apply to any audio id,
        // while 1 and 4 act only for currentAudioId.
        switch (playbackState) {
            case 1:
                if (audioId.equals(currentAudioId)) {
                    startVoiceAnimation();
                }
                break;
            case 0:
            case 5:
                resumeState();
                break;
            case 4:
                if (audioId.equals(currentAudioId)) {
                    stopVoiceAnimation();
                    // Disposes the fallback timeout that was scheduled alongside this audio.
                    if (timeoutDisposable != null) {
                        timeoutDisposable.dispose();
                    }
                }
                break;
        }
    }

    private void startVoiceAnimation() {
        audioPlayView.setImageResource(R.drawable.module_lightlesson_ripple_my_video_voice);
        playAnimation(audioPlayView);
    }

    private void stopVoiceAnimation() {
        audioPlayView.setImageResource(R.mipmap.ic_light_lesson_my_voice_video_1);
        resetAnimationDrawable(audioPlayView);
    }

    /**
     * Reached from audio states 0/5 and from the 3 s timeouts, so it can run several times; the
     * first call starts the shrink, and each call after onAllPiecesPlaced re-enters
     * completeExercise.
     */
    private void resumeState() {
        if (pendingReset) {
            pendingReset = false;
            scalePieces();
        }
        if (puzzleCompleted) {
            completeExercise();
        }
    }

    /**
     * reportSent limits the three-star result to one showing, while every call schedules
     * nextExercise after 1600 ms.
     */
    private void completeExercise() {
        if (!reportSent) {
            FZCandyReportUtil.showThreeStarResult(context);
            reportSent = true;
        }
        runAfterDelay(1600, this::nextExercise);
    }

    private void resetAnimationDrawable(ImageView view) {
        // Only animation drawables are rewound; stop alone leaves the current frame showing, so
        // selectDrawable(0) returns to the first frame.
        if (view.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) view.getDrawable();
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

    /**
     * Each piece view shrinks toward one of its own corners: view 1 top-left, view 2 top-right,
     * view 3 bottom-left, view 4 bottom-right.
     */
    private void scalePieces() {
        scaleToPiece(pieceView1, 0, 0, 0);
        scaleToPiece(pieceView2, pieceView2.getWidth(), 0, 1);
        scaleToPiece(pieceView3, 0, pieceView3.getHeight(), 2);
        scaleToPiece(pieceView4, pieceView4.getWidth(), pieceView4.getHeight(), 3);
    }

    private void playAnimation(ImageView view) {
        // Cast without a check; startVoiceAnimation sets the ripple drawable just before calling
        // this.
        AnimationDrawable animationDrawable = (AnimationDrawable) view.getDrawable();
        animationDrawable.start();
    }

    private void splitBitmap() {
        // Runs once Glide has supplied the bitmap; with splitCount 2 the code then reads four
        // pieces from the result.
        if (sourceBitmap != null){
            imagePieces = ImageSplitterUtil.splitBitmap(sourceBitmap, splitCount);
        }
    }

    private void initPlayer(PuzzleExercise exercise) {
        player = ExoPlayerFactory.newSimpleInstance(context);
        // The package name is passed as the data source's user agent.
        DataSource.Factory  dataSourceFactory = new DefaultDataSourceFactory(context, ""
                + context.getPackageName());
        MediaSource mediaSource = new ExtractorMediaSource.Factory(dataSourceFactory)
                .createMediaSource(Uri.parse("rawresource:///" + R.raw.lightlesson_puzzle_tip));
        // Resetting position and state makes the tip start from its beginning.
        player.prepare(mediaSource, true, true);
        player.setPlayWhenReady(true);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                FZLogger.log(FZLogger.formatTag(logTag), decorateLog(error.getMessage()));
                audioHelper.play(exercise.audioPath);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // After the tip ends, the exercise audio follows, with the same 3 s fallback used
                // on the no-tip branch.
                if (playbackState == Player.STATE_ENDED) {
                    audioHelper.play(exercise.audioPath);
                    timeoutDisposable = scheduleTimeout(3000L, () -> resumeState());
                }
            }
        });
    }

    @Override
    public void startExercise(BaseExercise exercise, int position) {
        // D erases to PuzzleExercise, so the only runtime check is the PuzzleExercise cast; any
        // other exercise type throws ClassCastException.
        startExercise((D) (PuzzleExercise) exercise, position);
    }

    public void startExercise(D exercise, int position) {
        super.startExercise(exercise, position);
        this.exercise = exercise;
        if (!FZUtils.isNullOrEmpty(exercise.pictureUrl)) {
            descriptionView.setText(this.exercise.pictureUrl);
        }

        String time = LightLessonUtils.getCurrentTime();
        String subjectId = "1";
        // The tip plays only when LightLessonSp has no record for this time value, user and
        // subject "1"; it is marked shown at once, so a later call with the same values takes the
        // else branch.
        if (!LightLessonSp.getInstance().isSubjectShowTip(time, userService.getUid(), subjectId)) {
            initPlayer(exercise);
            LightLessonSp.getInstance().setSubjectShowTip(time, userService.getUid(), subjectId);
        } else {
            // Without the tip, the exercise audio starts now and the 3 s timeout gives a fallback
            // call to resumeState.
            timeoutDisposable = scheduleTimeout(3000L, () -> resumeState());
            audioHelper.play(exercise.audioPath);
        }
        Glide.with(context)
                .load(exercise.content)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        sourceBitmap = resource;
                        splitBitmap();
                        // LinkedHashSet keeps first-insertion order and drops repeats, so drawing
                        // 0–3 until four distinct values are held gives a random order; for
                        // example draws 2, 2, 0, 3, 0, 1 give [2, 0, 3, 1].
                        Set<Integer> randomSet = new LinkedHashSet<>();
                        while (randomSet.size() < 4) {
                            int random = (int) (Math.random() * 4);
                            randomSet.add(random);
                        }
                        List<Integer> randomResult = new ArrayList<>(randomSet);
                        // Each slot shows a shuffled piece, and its tag records which piece, so
                        // onPieceLocated can find the matching piece view.
                        puzzleLayout.borderView1.setImageBitmap(imagePieces.get(randomResult.get(0)).getBitmap());
                        puzzleLayout.borderView1.setTag(randomResult.get(0));
                        puzzleLayout.borderView2.setImageBitmap(imagePieces.get(randomResult.get(1)).getBitmap());
                        puzzleLayout.borderView2.setTag(randomResult.get(1));
                        puzzleLayout.borderView3.setImageBitmap(imagePieces.get(randomResult.get(2)).getBitmap());
                        puzzleLayout.borderView3.setTag(randomResult.get(2));
                        puzzleLayout.borderView4.setImageBitmap(imagePieces.get(randomResult.get(3)).getBitmap());
                        puzzleLayout.borderView4.setTag(randomResult.get(3));
                        // Piece views keep list order, so piece views 1–4 show pieces 0–3;
                        // onPieceLocated relies on this when it maps tag 0 to pieceView1 and so
                        // on.
                        pieceView1.setImageBitmap(imagePieces.get(0).getBitmap());
                        pieceView2.setImageBitmap(imagePieces.get(1).getBitmap());
                        pieceView3.setImageBitmap(imagePieces.get(2).getBitmap());
                        pieceView4.setImageBitmap(imagePieces.get(3).getBitmap());

                    }
                });
        puzzleLayout.setListener(new onStateChangeListener() {
            @Override
            public void onPieceAnimated(int moveIndex) {
                // Replays the exercise audio after each piece animation.
                audioHelper.play(currentAudioId);
            }

            @Override
            public void onAllPiecesPlaced() {
                // If audio is still playing, completion is left to resumeState when the audio
                // reports state 0 or 5 or a timeout fires.
                puzzleCompleted = true;
                if (!audioHelper.isPlaying()) {
                    completeExercise();
                }
            }
        });
        // Piece views' full-size screen rects become PuzzleLayout's target rects; scaleToPiece
        // reads targetRect1 as the unshrunk piece size.
        captureOffsetOnLayout(pieceView1, 1);
        captureOffsetOnLayout(pieceView2, 2);
        captureOffsetOnLayout(pieceView3, 3);
        captureOffsetOnLayout(pieceView4, 4);

        // Border slots' screen rects are stored as pieceRect1–4, the destinations for the flights.
        captureRectOnLayout(puzzleLayout.borderView1,1);
        captureRectOnLayout(puzzleLayout.borderView2,2);
        captureRectOnLayout(puzzleLayout.borderView3,3);
        captureRectOnLayout(puzzleLayout.borderView4,4);
        frameLayout.getViewTreeObserver().addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener keeps later layouts from overwriting the origin;
                        // getLeft and getTop are relative to the frame's parent.
                        frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        puzzleLayout.originY = frameLayout.getTop();
                        puzzleLayout.originX = frameLayout.getLeft();
                    }
                });
        voiceTitleView.setText(exercise.translation);
        chinaTitleView.setText(exercise.answer3);
        audioPlayView.setOnClickListener(v -> {
            // A tap stops the tip if its player exists and replays the exercise audio.
            if(player != null){
                player.stop();
            }
            audioHelper.play(exercise.audioPath);
        });
        // Filters audio callbacks in onStateChanged and is replayed by onPieceAnimated.
        currentAudioId = exercise.audioPath;
        // 50 dp in pixels is handed to PuzzleLayout as its snapDistance.
        puzzleLayout.snapDistance = FZUtils.dpToPx(context, 50);
    }

    // 根据 tag 找到对应的碎片，从缩放后的位置平移到目标区域
    private void onPieceLocated(View pieceView, int [] targetRect) {
        // Untagged slots are skipped; tags 0–2 pick piece views 1–3 and any other tag picks piece
        // view 4. The move is the slot's left/top minus the piece's corrected corner, e.g. a slot
        // at (600, 900) and a piece at (40, 500) give (560, 400).
        if (pieceView.getTag() != null){
            if ((Integer) pieceView.getTag() == 0){
                int xMove1 = targetRect[0] - pieceOffset1[0];
                int yMove1 = targetRect[1] - pieceOffset1[1];
                translateSwap(pieceView1, pieceView, xMove1, yMove1);
            } else if ((Integer) pieceView.getTag() == 1){
                int xMove2 = targetRect[0] - pieceOffset2[0];
                int yMove2 = targetRect[1] - pieceOffset2[1];
                translateSwap(pieceView2, pieceView, xMove2, yMove2);
            } else if ((Integer) pieceView.getTag() == 2){
                int xMove3 = targetRect[0] - pieceOffset3[0];
                int yMove3 = targetRect[1] - pieceOffset3[1];
                translateSwap(pieceView3, pieceView, xMove3, yMove3);
            } else {
                int xMove4 = targetRect[0] - pieceOffset4[0];
                int yMove4 = targetRect[1] - pieceOffset4[1];
                translateSwap(pieceView4, pieceView, xMove4, yMove4);
            }
        }
    }

    /**
     * Fires on the first global layout after registering and then removes itself; index 1–3 pick
     * pieceRect1–3, any other index pieceRect4.
     */
    private void captureRectOnLayout(View view, int index) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (index == 1){
                    pieceRect1 = getScreenRect(view);
                } else if (index == 2){
                    pieceRect2 = getScreenRect(view);
                } else if (index == 3){
                    pieceRect3 = getScreenRect(view);
                } else {
                    pieceRect4 = getScreenRect(view);
                }

            }
        });
    }

    private int[] getScreenRect(View view) {
        int[] temp = new int[2];
        view.getLocationOnScreen(temp);
        // Screen pixels as [left, top, right, bottom]; a view at (30, 400) sized 251 x 147 gives
        // [30, 400, 281, 547].
        return new int[]{
                temp[0], temp[1],
                temp[0] + view.getWidth(), temp[1] + view.getHeight()
        };
    }

    // 布局完成后记录视图在屏幕上的区域
    private void captureOffsetOnLayout(View pieceView, int index) {
        // Index 1–3 pick targetRect1–3, any other index targetRect4; removing the listener keeps
        // later layout passes, such as the one after the resize in scaleToPiece, from overwriting
        // the full-size rect.
        pieceView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        pieceView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (index == 1){
                            puzzleLayout.targetRect1 = getScreenRect(pieceView);
                        } else if (index == 2){
                            puzzleLayout.targetRect2 = getScreenRect(pieceView);
                        } else if (index == 3){
                            puzzleLayout.targetRect3 = getScreenRect(pieceView);
                        } else {
                            puzzleLayout.targetRect4 = getScreenRect(pieceView);
                        }
                    }
                });
    }

    private void scaleToPiece(View pieceView, float fromX, float fromY, int index) {
        // All four pieces use slot 1 and targetRect1 because initViewSize gives every slot and
        // every piece view the same size; with 251 x 147 slots and 369 x 205 pieces the factors
        // are about 0.68 and 0.72.
        float scaleX = (float) (puzzleLayout.borderView1.getWidth()) /
                (puzzleLayout.targetRect1[2] - puzzleLayout.targetRect1[0]);
        float scaleY = (float) (puzzleLayout.borderView1.getHeight()) /
                (puzzleLayout.targetRect1[3] - puzzleLayout.targetRect1[1]);
        // The pivot is absolute, in the view's own pixels, so (width, 0) is its top-right corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, scaleX,  // 缩放比例
                1.0f, scaleY,
                Animation.ABSOLUTE, fromX, Animation.ABSOLUTE, fromY
        );
        scaleAnimation.setDuration(400);
        // Keeps the shrunken look until onAnimationEnd turns it into a real size change.
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting the layout size to the slot and then clearing the animation swaps the
                // drawn scale for a real one, so the view is not shrunk twice.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pieceView.getLayoutParams();
                layoutParams.width = puzzleLayout.borderView1.getWidth();
                layoutParams.height = puzzleLayout.borderView1.getHeight();
                pieceView.setLayoutParams(layoutParams);
                pieceView.clearAnimation();
                if (index == 0){
                    animDone1 = true;
                    // Offsets are read before the next layout pass, while getLocationOnScreen and
                    // getWidth still reflect the pre-resize view; a top-left pivot needs no
                    // correction.
                    pieceView.getLocationOnScreen(pieceOffset1);
                } else if (index == 1){
                    animDone2 = true;
                    pieceView.getLocationOnScreen(pieceOffset2);
                    // With a right-edge pivot the shrunk image's left edge sat further right by
                    // the old width minus the slot width; with 369 still reported this adds 369 -
                    // 251 = 118. Every piece view has the same size, so pieceView4's width serves
                    // here.
                    pieceOffset2[0] -= puzzleLayout.borderView1.getWidth() - pieceView4.getWidth();
                } else if (index == 2){
                    animDone3 = true;
                    pieceView.getLocationOnScreen(pieceOffset3);
                    // The same correction applied vertically for a bottom pivot, e.g. 205 - 147 =
                    // 58 added to the top.
                    pieceOffset3[1] -= puzzleLayout.borderView1.getHeight() - pieceView4.getHeight();
                } else {
                    animDone4 = true;
                    pieceView.getLocationOnScreen(pieceOffset4);
                    // A bottom-right pivot needs both corrections.
                    pieceOffset4[0] -= puzzleLayout.borderView1.getWidth() - pieceView4.getWidth();
                    pieceOffset4[1] -= puzzleLayout.borderView1.getHeight() - pieceView4.getHeight();
                }
                // Only the last of the four animations to end starts the flights; each border slot
                // draws its tagged piece to that slot's rect.
                if (animDone1 && animDone2 && animDone3 && animDone4) {
                    onPieceLocated(puzzleLayout.borderView1, pieceRect1);
                    onPieceLocated(puzzleLayout.borderView2, pieceRect2);
                    onPieceLocated(puzzleLayout.borderView3, pieceRect3);
                    onPieceLocated(puzzleLayout.borderView4, pieceRect4);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        pieceView.startAnimation(scaleAnimation);
    }

    private void translateSwap(View from, View to, int xMove,int yMove) {
        // Moves from the current position by (xMove, yMove) pixels.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, xMove, 0, yMove);
        translateAnimation.setDuration(1000); // 动画时长 1 秒
        translateAnimation.setFillAfter(true); // 仅视觉位移（不改变实际位置）
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the slot's own image is shown and the flown piece hidden, and its
                // drawn translation is dropped with it.
                to.setVisibility(View.VISIBLE);
                from.setVisibility(View.INVISIBLE);
                from.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        });
        from.startAnimation(translateAnimation);
    }

    @Override
    public void bindData(Object o, int position) {
        // Same path as startExercise; o must be a PuzzleExercise.
        startExercise((D) o, position);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The player exists only if the tip branch of startExercise ran.
        if (player != null){
            player.stop();
            player.release();
        }

    }
}
