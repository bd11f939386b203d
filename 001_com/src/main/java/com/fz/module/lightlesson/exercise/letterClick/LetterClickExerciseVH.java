/*
 * Runs a two-item letter-tap exercise view. Starting or binding an exercise fills four letter
 * labels from the first two picture-audio entries, plays audio, records the screen bounds of the
 * two movable views and the two pictures after layout, and wires tap handlers. Each tap plays its
 * entry's audio and animates the movable view onto its picture. State callbacks of type 5 drive
 * the rest. The first such call slides both pictures sideways. Once both slides end, each picture
 * animates to its movable view's origin and swaps visibility with it. After both taps, a type-5
 * call shows the three-star result and advances after 1600 ms, or first plays the exercise audio
 * and leaves the result for the next type-5 call.
 */
package com.fz.module.lightlesson.exercise.letterClick;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.DataInjection;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.dialog.util.FZCandyReportUtil;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.base.ExerciseVH;

/**
 * @describe 字母点击类型
 */
public class LetterClickExerciseVH<D extends LetterClickExercise> extends ExerciseVH {

    private FrameLayout picture1Layout;
    private FrameLayout picture2Layout;
    private FrameLayout move1Layout;
    private FrameLayout move2Layout;

    private TextView smallLetterTop;
    private TextView bigLetterTop;
    private TextView bigLetterBottom;
    private TextView smallLetterBottom;
    @Override
    public int getLayoutId() {
        return R.layout.module_lightlesson_exercise_letter_puzzle;
    }

    /**
     * Screen bounds {left, top, right, bottom} of the movable views, filled by recordPosition
     * after layout; they stay all zero until that pass runs.
     */
    public int[] moveOrigin1 = new int[4];
    public int[] moveOrigin2 = new int[4];
    private boolean picture1Ready = false;
    private boolean picture2Ready = false;
    /**
     * Screen positions of the pictures taken after their sideways slide, so they include the
     * translation; returnToStart measures from here.
     */
    public int[] picture1ScreenPos = new int[2];
    public int[] picture2ScreenPos = new int[2];
    public int[] picture1Pos = new int[2];
    public int[] picture2Pos = new int[2];
    /**
     * The flags below make each stage run at most once: the intro slide, completion, and showing
     * the result.
     */
    private boolean needsIntro = true;
    private boolean firstTapped = false;
    private boolean secondTapped = false;
    private boolean completed = false;
    private boolean resultShown = false;
    private D exercise;

    public LetterClickExerciseVH() {
        DataInjection.provideRepository();
    }

    @Override
    public void onStateChanged(String param, int type) {
        // only state 5 drives the exercise flow
        if (type != 5) {
            return;
        }
        if (needsIntro) {
            needsIntro = false;
            slideAside(picture1Layout, 1);
            slideAside(picture2Layout, 2);
        }
        // This is checked before the tap block, so the call that marks completion and starts the
        // exercise audio does not also show the result. The result waits for a later type-5 call.
        if (completed && !resultShown) {
            resultShown = true;
            FZCandyReportUtil.showThreeStarResult(context);
            runAfterDelay(1600, this::nextExercise);
        }
        if ( firstTapped && secondTapped && !completed) {
            completed = true;
            // With no exercise audio, the result is shown at once, and resultShown is set so that
            // the block above never repeats it.
            if (FZUtils.isNullOrEmpty(exercise.getAudio())) {
                resultShown = true;
                FZCandyReportUtil.showThreeStarResult(context);
                runAfterDelay(1600, this::nextExercise);
            } else {
                audioHelper.play(exercise.getAudio());
            }
        }
    }
    /**
     * Slides picture 1 left and picture 2 right by 20dp over one second. For example, at a density
     * of 2, dx is 40px and picture 1 ends at translationX -40.
     */
    private void slideAside(View iv, int whichImage) {
        int dx = FZUtils.dpToPx(context, 20);
        ObjectAnimator anim = ObjectAnimator.ofFloat(iv, "translationX",0, whichImage == 1 ? -dx : dx);
        anim.setDuration(1000);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (whichImage == 1) {
                    picture1Ready = true;
                    // getLocationOnScreen includes translationX, so the stored position is the
                    // shifted spot that returnToStart starts from.
                    picture1Layout.getLocationOnScreen(picture1ScreenPos);
                } else {
                    picture2Ready = true;
                    picture2Layout.getLocationOnScreen(picture2ScreenPos);
                }
                // The two slides end independently, so only the one that finishes second starts
                // the return animations.
                if (picture1Ready && picture2Ready) {
                    returnToStart(move1Layout, moveOrigin1);
                    returnToStart(move2Layout, moveOrigin2);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

        });
        anim.start();
    }
    @Override
    public void initView(View itemView) {
        picture1Layout = itemView.findViewById(R.id.iv_img_1);
        picture2Layout = itemView.findViewById(R.id.iv_img_2);
        TextView moveLayout1 = itemView.findViewById(R.id.tv_voice_title);
        TextView moveLayout2 = itemView.findViewById(R.id.tv_china_title);
        ImageView playAudioView = itemView.findViewById(R.id.iv_audio_play);
        FrameLayout frameLayout = itemView.findViewById(R.id.layout_frame);
        move1Layout = itemView.findViewById(R.id.iv_move_1);
        move2Layout = itemView.findViewById(R.id.iv_move_2);

        smallLetterTop = itemView.findViewById(R.id.tv_small_letter);
        bigLetterTop = itemView.findViewById(R.id.tv_big_letter);
        bigLetterBottom = itemView.findViewById(R.id.tv_bottom_big);
        smallLetterBottom = itemView.findViewById(R.id.tv_bottom_small);

    }


    /**
     * Both entry points cast to the exercise type and delegate to the typed overload below.
     */
    @Override
    public void startExercise(BaseExercise baseExercise, int position) {
        D exercise = (D) baseExercise;
        startExercise(exercise, position);
    }

    @Override
    public void bindData(Object o, int position) {
        D exercise = (D) o;
        startExercise(exercise, position);
    }

    public void startExercise(D exercise, int position){
        super.startExercise(exercise, position);
        this.exercise = exercise;

        //播放音频文件
        if(!exercise.pictureAudioList.isEmpty()){
            audioHelper.play(exercise.pictureAudioList.get(0).audio);
        }


        if (exercise != null && !exercise.pictureAudioList.isEmpty()){
            bigLetterTop.setText(this.exercise.pictureAudioList.get(0).text);
            bigLetterBottom.setText(this.exercise.pictureAudioList.get(0).text);

            // Index 1 is read whenever the list is non-empty, so the list needs at least two
            // entries: the first fills the big letters, the second the small ones.
            smallLetterBottom.setText(this.exercise.pictureAudioList.get(1).text);
            smallLetterTop.setText(this.exercise.pictureAudioList.get(1).text);

        }



        audioHelper.play(exercise.getAudio());
        // These tags pick the picture returnToStart pairs with: tag 0 means picture 1, any other
        // tag means picture 2.
        move1Layout.setTag(0);
        move2Layout.setTag(1);

        // Bounds can only be read after layout, so each view registers a one-shot layout listener.
        // The number selects which field receives the result.
        recordPosition(move1Layout, 1);
        recordPosition(move2Layout, 2);
        recordPosition(picture1Layout, 3);
        recordPosition(picture2Layout, 4);
        // Each tap sets its flag and plays the matching entry's audio. Tapping again replays the
        // move from the recorded origin.
        move1Layout.setOnClickListener(view -> {
            firstTapped = true;
            if(!exercise.pictureAudioList.isEmpty()){
                audioHelper.play(exercise.pictureAudioList.get(0).audio);
            }
            slideToPicture1(move1Layout, moveOrigin1);
        });
        move2Layout.setOnClickListener(view -> {
            secondTapped = true;
            if(!exercise.pictureAudioList.isEmpty()){
                audioHelper.play(exercise.pictureAudioList.get(1).audio);
            }
            slideToPicture2(move2Layout, moveOrigin2);
        });

    }

    private void slideToPicture2(View audioBtn, int[] audioOrigin) {
        int[] adjustedPic = picture2Pos;
        // Only the top-left corners are used. For example, picture2Pos left 600 and moveOrigin2
        // left 200 give dx 400.
        int dx = adjustedPic[0] - audioOrigin[0];
        int dy = adjustedPic[1] - audioOrigin[1];
        // With swap false, the movable view stays visible and remains drawn over the picture
        // because of fillAfter.
        translateAndSwap(audioBtn, picture2Layout, dx, dy, false);
    }

    private void recordPosition(View iv, int whichPos) {
        iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps later layout passes from overwriting the
                // recorded bounds.
                iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (whichPos == 1) {
                    moveOrigin1 = getScreenBounds(iv);
                } else if (whichPos == 2) {
                    moveOrigin2 = getScreenBounds(iv);
                } else if (whichPos == 3) {
                    picture1Pos = getScreenBounds(iv);
                } else if (whichPos == 4) {
                    picture2Pos = getScreenBounds(iv);
                }
            }
        });
    }

    private void slideToPicture1(View audioBtn, int[] audioOrigin) {
        int[] adjustedPic = picture1Pos;
        int dx = adjustedPic[0] - audioOrigin[0];
        int dy = adjustedPic[1] - audioOrigin[1];
        translateAndSwap(audioBtn, picture1Layout, dx, dy, false);

    }

    private int[] getScreenBounds(View view) {
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        // For example, a view at (100, 50) that is 80x40 gives {100, 50, 180, 90}.
        return new int[] { pos[0], pos[1], pos[0] + view.getWidth(), pos[1] + view.getHeight() };
    }

    private void returnToStart(View view, int[] which) {
        // Views without a tag are left untouched. The move goes from the picture's shifted screen
        // position to the movable view's origin. For example, a moveOrigin1 left of 120 and a
        // picture1ScreenPos of 300 give dx -180.
        if (view.getTag() != null) {
            if ((int) view.getTag() == 0) {
                int dx = which[0] - picture1ScreenPos[0];
                int dy = which[1] - picture1ScreenPos[1];
                // The picture is the view that moves. With swap true, the movable view is shown
                // and the picture hidden when the move ends.
                translateAndSwap(picture1Layout, view, dx, dy, true);
            } else {
                int dx = which[0] - picture2ScreenPos[0];
                int dy = which[1] - picture2ScreenPos[1];
                translateAndSwap(picture2Layout, view, dx, dy, true);
            }
        }
    }

    private void translateAndSwap(View view, View hiddenView, int dx, int dy, final boolean swap) {
        // TranslateAnimation shifts only the drawing, not the layout, which is why dx and dy are
        // relative offsets from the view's current place. fillAfter holds the end position.
        TranslateAnimation anim = new TranslateAnimation(0, dx, 0, dy);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (swap) {
                    // On swap, the other view is revealed and the moved one hidden. Its animation
                    // is then cleared, because its drawn offset no longer matters.
                    hiddenView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.INVISIBLE);
                    view.clearAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(anim);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
