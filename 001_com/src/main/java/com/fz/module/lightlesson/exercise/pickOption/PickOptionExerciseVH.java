/*
 * Drives a single-choice exercise whose options are either text rows or pictures in a two-column
 * grid. startExercise binds an exercise, resets per-exercise answer state when the exercise object
 * changes, plays its audio and fills an adapter that is built once. The click listener grades up
 * to two attempts, rates each with applyRating and, after a delay, hands off to handleOption. Text
 * answers replay the exercise audio, and picture holders replay it when their animation ends.
 * onStateChanged then reports the result through handleAnswerResult once that playback finishes.
 */
package com.fz.module.lightlesson.exercise.pickOption;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.logger.FZLogger;
import com.fz.lib.ui.shadow.ShadowLinearLayout;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.fz.module.lightlesson.common.ui.ErrorViewHolder;
import com.fz.module.lightlesson.exercise.BaseExercise;
import com.fz.module.lightlesson.exercise.base.ExplainBaseExerciseVH;
import com.fz.module.lightlesson.exercise.pickOption.option.PickOption;
import com.fz.module.lightlesson.exercise.pickOption.option.PicturePickOption;
import com.fz.module.lightlesson.exercise.pickOption.option.PicturePickOptionVH;
import com.fz.module.lightlesson.exercise.pickOption.option.TextPickOption;
import com.fz.module.lightlesson.exercise.pickOption.option.TextPickOptionVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Description: 单选题(1文本，2图片)
 */

public abstract class PickOptionExerciseVH<D extends PickOptionExercise> extends ExplainBaseExerciseVH {
    //底部显示卡片
    private ShadowLinearLayout bottomCardView;
    /**
     * Draws the child at the correct option's index last, so it sits above its neighbours.
     */
    private ScaleRecyclerView recyclerView;
    /**
     * Built in the first startExercise and reused, so later binds only swap items and keep the
     * layout manager and decoration picked for the first exercise.
     */
    private CommonRecyclerAdapter<PickOption> optionAdapter;

    /**
     * Compared by reference in startExercise to decide whether answer state must be reset.
     */
    private PickOptionExercise exercise;
    protected TextView descriptionView, voiceTitleView, chinaTitleView;
    protected LinearLayout layoutShowFour;
    /**
     * Armed by onTextAnswer so that onStateChanged reports only for the playback it started, then
     * cleared there.
     */
    private boolean audioPlayed = false;//标记音频播放状态
    /**
     * Armed by a picture option's animation-end callback and consumed by the next finished
     * playback in onStateChanged.
     */
    private boolean animationEnded;//图片出现动画结束
    /**
     * Read by onStateChanged when it reports a result; written by handleOption and onTextAnswer.
     */
    private boolean answerCorrect = false;//答题状态
    /**
     * Width and height of the option list, written by the one-shot layout listener and 0, 0 until
     * then. The same array object goes to every picture option holder, so later writes are visible
     * through it.
     */
    private int[] optionSize = new int[2];

    /**
     * True after any accepted click; a correct click then earns rating 2 instead of 1, and a wrong
     * one reveals the answer.
     */
    private boolean hasFirstAnswer;//第一次答题结束
    private boolean optionChosen;//答案选择成功
    /**
     * Clicks are ignored once this reaches 2, which locks the list after a second wrong choice
     * even though optionChosen stays false.
     */
    private int clickCount;//点击次数标记

    /**
     * Called after a picture answer; subclasses may override it.
     */
    public void resetPlayback() {
        layoutShowFour.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        bottomCardView = itemView.findViewById(R.id.bottom_card_view);
        recyclerView = itemView.findViewById(R.id.rv_option);
        descriptionView = itemView.findViewById(R.id.tv_description);
        voiceTitleView = itemView.findViewById(R.id.show_tv_voice_title);
        layoutShowFour = itemView.findViewById(R.id.layout_show_four);
        chinaTitleView = itemView.findViewById(R.id.show_tv_china_title);
        // Cleared here as well as in startExercise, so a freshly inflated view starts with two
        // attempts.
        hasFirstAnswer = false;
        optionChosen = false;
        clickCount = 0;
    }

    public PickOptionExerciseVH() {
        // Registered before initView runs, so bottomCardView may still be null; the card changes
        // only when the current exercise has an explanation.
        setExplainListener(show -> {
            if (bottomCardView != null && currentExercise.isHaveExplain()) {
                if (show) {
                    bottomCardView.setVisibility(View.VISIBLE);
                } else {
                    bottomCardView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void startExercise(BaseExercise exercise, int position) {
        // An exercise that is not a PickOptionExercise fails this unchecked cast with
        // ClassCastException.
        startExercise((D) exercise, position);
    }

    @Override
    public void bindData(Object exercise, int position) {
        startExercise((D) exercise, position);
    }


    @Override
    public void onStateChanged(String audio, int status) {
        super.onStateChanged(audio, status);
        if (status == 5) {
            //语音播放结束后处理答题结果
            if (audio.equals(exercise.getAudio()) && audioPlayed) {
                audioPlayed = false;
                handleAnswerResult(1600, answerCorrect);
            }

            // This check does not compare the audio, so any playback ending after a picture
            // animation reports the result.
            if (animationEnded) {
                animationEnded = false;
                handleAnswerResult(1600, answerCorrect);
            }
        }

    }

    public void startExercise(D exercise, int practiceId) {
        super.startExercise(exercise, practiceId);
        // Rebinding the same object keeps attempt state; a different exercise starts over with two
        // attempts.
        if (this.exercise != exercise) {
            hasFirstAnswer = false;
            optionChosen = false;
            clickCount = 0;
        }
        this.exercise = exercise;
        // Audio plays only when it is non-empty and the exercise is enabled.
        if (!FZUtils.isNullOrEmpty(exercise.getAudio()) && exercise.isEnabled()) {
            audioHelper.play(exercise.getAudio());
        }

        voiceTitleView.setText(this.exercise.getContent());
        chinaTitleView.setText(this.exercise.getTitle());
        //获取RecyclerView大小
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                optionSize[0] = recyclerView.getWidth();
                optionSize[1] = recyclerView.getHeight();
            }
        });

        //记录当前应该选中的元素，在重绘顺序的方法中，让选中的元素放在最后绘制
        recyclerView.setSelectedPosition(exercise.getIndex());

        if (optionAdapter == null) {
            optionAdapter = new CommonRecyclerAdapter<PickOption>() {
                @Override
                public BaseViewHolder<PickOption> createItemViewHolder(int viewType) {
                    // View types come from getItemViewType below: 1 is text, 2 is picture, and
                    // anything else gets an error holder.
                    switch (viewType) {
                        case 1:
                            return new TextPickOptionVH<>();
                        case 2:
                            // Each picture holder gets the shared size array and the correct index
                            // as read when the holder is created. Its animation-end callback arms
                            // animationEnded and replays the exercise audio, whose end reaches
                            // onStateChanged.
                            return new PicturePickOptionVH<>(optionSize, PickOptionExerciseVH.this.exercise.getIndex(), new PicturePickOptionVH.AnimationListener() {
                                @Override
                                public void onAnimationEnd() {
                                    animationEnded = true;
                                    audioHelper.play(PickOptionExerciseVH.this.exercise.getAudio());
                                }
                            });
                        default:
                            return new ErrorViewHolder<>();
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    if (getItem(position) instanceof TextPickOption) {
                        return 1;
                    } else if (getItem(position) instanceof PicturePickOption) {
                        return 2;
                    } else {
                        return super.getItemViewType(position);
                    }
                }
            };

            optionAdapter.setOnItemClickListener((view, position) -> {
                // A second click or an earlier correct choice locks the list.
                if (clickCount == 2 || optionChosen) {
                    return;
                }
                clickCount++;
                audioHelper.stop();
                D current = (D) PickOptionExerciseVH.this.exercise;
                PickOption pickOption = optionAdapter.getItem(position);
                // Example with correct index 2: clicking 2 first gives rating 1. Clicking 0 first
                // gives rating 4 and marks option 0 as type 2, cleared after 800 ms. A following
                // click on 2 gives rating 2. A following click on 1 instead marks 2 as type 1 and
                // 1 as type 2, gives rating 3 and reaches the click cap.
                if (position == current.getIndex()) {
                    if (!hasFirstAnswer) {
                        if (pickOption != null) {
                            pickOption.setType(1);
                        }
                        optionChosen = true;
                        applyRating(1);
                        delayHandleOption(pickOption, current, false);
                    } else {
                        if (pickOption != null) {
                            pickOption.setType(1);
                        }
                        optionChosen = true;
                        applyRating(2);
                        delayHandleOption(pickOption, current, false);
                    }
                } else {
                    if (hasFirstAnswer) {
                        //之前的显示结果改为正确
                        PickOption indexOption = optionAdapter.getItem(current.getIndex());
                        if (indexOption != null) {
                            indexOption.setType(1);
                        }

                        PickOption pickOption1 = optionAdapter.getItem(position);
                        if (pickOption1 != null) {
                            pickOption1.setType(2);
                        }
                        applyRating(3);
                        delayHandleOption(pickOption, current, true);
                    } else {
                        PickOption pickOption1 = optionAdapter.getItem(position);
                        if (pickOption1 != null) {
                            pickOption1.setType(2);
                        }
                        applyRating(4);
                        // A first wrong pick is not handed off: its mark reverts to type 0 after
                        // 800 ms so another option can be tried.
                        runAfterDelay(800, () -> {
                            PickOption pickOption2 = optionAdapter.getItem(position);
                            if (pickOption2 != null) {
                                pickOption2.setType(0);
                            }
                            optionAdapter.notifyDataSetChanged();
                        });
                    }
                }

                // Runs after every accepted click, so the new types show at once.
                hasFirstAnswer = true;
                optionAdapter.notifyDataSetChanged();
            });

            recyclerView.setNestedScrollingEnabled(false);
            // The layout is chosen from the first option only, and only on the first bind.
            if (exercise.getOptions().get(0) instanceof PicturePickOption) {
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                recyclerView.addItemDecoration(new PictureItemDecoration());
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
            }
            recyclerView.setAdapter(optionAdapter);
        }
        optionAdapter.setItems(exercise.getOptions());
    }

    private void delayHandleOption(PickOption pickOption, D exercise, boolean chooseWrong) {
        // Waits 1 s on the IO scheduler and continues on the main scheduler. The subscription is
        // kept in disposables, and on error the failure is logged with the exercise id and the
        // hand-off still happens.
        Single.just(1).delay(1000, TimeUnit.MILLISECONDS).subscribeOn(schedulerProvider.getIoScheduler()).observeOn(schedulerProvider.getMainScheduler())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        handleOption(pickOption, exercise, chooseWrong);
                    }

                    @Override
                    public void onError(Throwable e) {
                        FZLogger.log(FZLogger.formatTag(logTag), decorateLog("当前出错题目id---->" + currentExercise.getId() + e.getMessage()));

                        handleOption(pickOption, exercise, chooseWrong);
                    }
                });

    }

    //判断当前选择类型
    private void handleOption(PickOption pickOption, D exercise, boolean chooseWrong) {
        // Dispatches on the clicked option's class but passes the option at getIndex(). Any other
        // option type goes straight to handleAnswerResult.
        answerCorrect = chooseWrong;
        if (pickOption instanceof PicturePickOption) {
            onPictureAnswer((PicturePickOption) exercise.getOptions().get(exercise.getIndex()), chooseWrong);
        } else if (pickOption instanceof TextPickOption) {
            onTextAnswer((TextPickOption) exercise.getOptions().get(exercise.getIndex()), chooseWrong);
        } else {
            handleAnswerResult(1600, chooseWrong);
        }
    }


    //展示单选题结果
    public void onPictureAnswer(PicturePickOption option, boolean correct) {
        // Every option is flagged selected, not just the chosen one. This method does not call
        // handleAnswerResult itself.
        for (int i = 0; i < exercise.getOptions().size(); i++) {
            exercise.getOptions().get(i).setSelected(true);
        }
        optionAdapter.notifyDataSetChanged();

        showPlayButton();
        //显示4个按钮
        resetPlayback();
    }

    /**
     * Empty here; subclasses may override it.
     */
    public void showPlayButton() {

    }

    public void onTextAnswer(TextPickOption option, boolean correct) {
        // With audio, the result waits until onStateChanged sees this playback end; without it,
        // the result is reported at once.
        if (!FZUtils.isNullOrEmpty(exercise.getAudio())) {
            audioPlayed = true;
            answerCorrect = correct;
            audioHelper.play(exercise.getAudio());
        } else {
            handleAnswerResult(1600, correct);
        }
    }


    /**
     * Spacing for the two-column picture grid: positions 0 and 1 get 8dp below, positions 0 and 2
     * get 4dp on the right, and every other position gets 4dp on the left, giving 8dp between
     * columns.
     */
    public class PictureItemDecoration extends RecyclerView.ItemDecoration {
        private PictureItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, FZUtils.dpToPx(context, 4), FZUtils.dpToPx(context, 8));
            } else if (parent.getChildAdapterPosition(view) == 1) {
                outRect.set(FZUtils.dpToPx(context, 4), 0, 0, FZUtils.dpToPx(context, 8));
            } else if (parent.getChildAdapterPosition(view) == 2) {
                outRect.set(0, 0, FZUtils.dpToPx(context, 4), 0);
            } else {
                outRect.set(FZUtils.dpToPx(context, 4), 0, 0, 0);
            }
        }
    }
}
