/*
 * Shows a single-choice question whose options are text or pictures, laid out as a vertical list
 * or a two-column grid. Only the first tap is judged: a sound plays, the correct option is
 * highlighted, and the result is reported. On a mistake, the tapped option is also marked wrong
 * and the subject view shows a wrong result. startCountdown then either advances after a short
 * delay or opens the wrong dialog, updates the tvRemember label and leaves the user on the
 * question. tvRemember and onConfirm are the ways forward after a mistake.
 */
package com.fz.module.customlearn.practice.question.pickOption;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.DataInjection;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnViewQuestionPickOptionBinding;
import com.fz.module.customlearn.practice.question.BaseQuestionFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PickOptionQuestionFragment extends BaseQuestionFragment<PickOptionQuestion> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Inflated against the base layoutContent without attaching to it; its tvRemember and rvOption
     * are used throughout the class.
     */
    private ModuleCustomlearnViewQuestionPickOptionBinding binding4;

    private CommonRecyclerAdapter<PickOption> optionAdapter;

    /**
     * Kept so onDestroyView can dispose a countdown that is still running.
     */
    private Disposable countdownSubscription;

    //是否已答过
    private boolean answered;

    @Override
    public View createContentView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3583, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding4 = ModuleCustomlearnViewQuestionPickOptionBinding.inflate(LayoutInflater.from(context), binding.layoutContent, false);
        // Clicks on tvRemember are handled by onClick below.
        binding4.tvRemember.setOnClickListener(this);

        optionAdapter = new CommonRecyclerAdapter<PickOption>(question.getOptions()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<PickOption> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 3593, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // View type 1 gets the text holder and type 2 the picture holder, matching the
                // numbers returned by getItemViewType.
                switch (viewType) {
                    case 1:
                        return new TextPickOptionVH<>();
                    case 2:
                        return new PicturePickOptionVH<>();
                    default:
                        return null;
                }
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3592, new Class[]{Integer.TYPE}, Integer.TYPE);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                // Reads through the outer optionAdapter field, which is assigned by the time the
                // RecyclerView asks for view types.
                PickOption item = optionAdapter.getItem(position);
                if (item instanceof TextPickOption) {
                    return 1;
                } else if (item instanceof PicturePickOption) {
                    return 2;
                }
                // Options of any other class fall back to the adapter's default type.
                return super.getItemViewType(position);
            }
        };
        optionAdapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 3591, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (answered) {
                return;
            }
            // Locked before anything else, so only the first tap is judged, even if the item at
            // that position turns out to be missing.
            answered = true;

            PickOption pickOption = optionAdapter.getItem(position);
            if (pickOption != null) {
                // The tapped adapter position is compared with answerIndex, so the options must be
                // in the order the index was set for.
                if (position == question.getAnswerIndex()) {
                    question.setCorrect(true);
                    viewModel.getSoundHelper().playCorrectSound();
                    setOptionState(true);
                    startCountdown(false);

                } else {
                    question.setCorrect(false);
                    viewModel.getSoundHelper().playWrongSound();
                    markOptionWrong(position);
                    // On the wrong path, the tapped option is marked state 2 and then the correct
                    // option is marked state 1 unchecked, so both show. Example: with answerIndex
                    // 2, a tap on 0 leaves option 0 wrong and option 2 highlighted.
                    subjectView.showAnswerResult(false);
                    setOptionState(false);
                    startCountdown(true);

                }
                // Reported once per question, since the answered lock stops any further taps.
                viewModel.reportPractice(null);
            }
        });
        binding4.rvOption.setNestedScrollingEnabled(false);
        // The layout is chosen from the first option only: a 2-column grid with picture spacing if
        // it is a picture, otherwise a vertical list. This block runs only when there are options.
        if (!FZUtils.isEmpty(question.getOptions())) {
            if (question.getOptions().get(0) instanceof PicturePickOption) {
                binding4.rvOption.setLayoutManager(new GridLayoutManager(context, 2));
                binding4.rvOption.addItemDecoration(new PictureItemDecoration());
            } else {
                binding4.rvOption.setLayoutManager(new LinearLayoutManager(context));
                binding4.rvOption.addItemDecoration(new TextItemDecoration());
            }
        }
        // The adapter is attached even when there are no options; in that case no layout manager
        // is set.
        binding4.rvOption.setAdapter(optionAdapter);
        binding.layoutWrongTip.setVisibility(View.GONE);
        return binding4.getRoot();
    }

    /**
     * 设置正确答案选项的状态颜色
     *
     * @param correct 是否答对
     */
    private void setOptionState(boolean correct) {
        if (PatchProxy.proxy(new Object[]{new Byte(correct ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3584, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Always targets the answer's position, not the tapped one; correct tells whether the user
        // picked it.
        PickOption pickOption = optionAdapter.getItem(question.getAnswerIndex());
        if (pickOption != null) {
            pickOption.setState(1);
            pickOption.setChecked(correct);
        }
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * 将指定的选项标记为错误
     */
    private void markOptionWrong(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3585, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        PickOption pickOption = optionAdapter.getItem(position);
        if (pickOption != null) {
            pickOption.setState(2);
        }
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Example: a correct answer gives time 2, with ticks 0 and 1 at 0s and 1s, then completes with
     * the last tick and advances. A wrong answer gives 5 ticks over about 4 seconds and stays on
     * the question.
     */
    public void startCountdown(boolean isWrong) {
        if (PatchProxy.proxy(new Object[]{new Byte(isWrong ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3586, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // On a wrong answer, the dialog opens at once, before the first tick.
        if (isWrong) {
            wrongDialog.show();
        }
        long time = isWrong ? 5 : 2;
        // intervalRange emits time ticks, the first with no delay and then one per second, on the
        // io scheduler; they are delivered on the main thread for the view updates below.
        countdownSubscription = Flowable.intervalRange(0L, time, 0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(DataInjection.provideSchedulerProvider().io())
                .observeOn(DataInjection.provideSchedulerProvider().mainThread())
                .doOnNext(tick -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(isWrong ? (byte) 1 : (byte) 0), tick}, this, changeQuickRedirect, false, 3590, new Class[]{Boolean.TYPE, Long.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (isWrong) {
                        // Every tick of a wrong countdown rewrites the label with the
                        // next-question string resource.
                        binding4.tvRemember.setText(R.string.module_customlearn_remember_next);
                    }
                    // The literal review-complete label is applied only when directReviewComplete
                    // holds true; null or false leaves the label alone. Because this runs after
                    // the wrong-case text on each tick, it replaces that text.
                    if (viewModel.directReviewComplete.getValue() == null || !viewModel.directReviewComplete.getValue())
                        return;
                    binding4.tvRemember.setText("完成复习");
                    wrongDialog.setConfirmText("完成复习");
                })
                .doOnComplete(() -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(isWrong ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3589, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // After a wrong answer nothing advances automatically; the user moves on
                    // through tvRemember or onConfirm.
                    if (isWrong) {
                        return;
                    }
                    moveToNextQuestion();
                })
                .subscribe();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3582, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Disposing stops further ticks, so neither the label updates nor moveToNextQuestion run
        // after the view is gone.
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }
    }

    @Override
    public void onConfirm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The confirm action moves straight to the next question.
        moveToNextQuestion();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The analytics click tracking runs on both the patched path and the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3587, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == binding4.tvRemember) {
            // Branches on the label currently shown: a label containing the literal substring
            // calls masterWord, and any other label advances. The review-complete label set in
            // startCountdown does not contain that substring, so a click on it advances.
            if (binding4.tvRemember.getText().toString().contains("掌握")) {
                viewModel.masterWord();
            } else {
                moveToNextQuestion();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public class TextItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TextItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 3595, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            // Puts a 10dp gap under every row of the vertical list.
            outRect.set(0, 0, 0, FZUtils.dpToPx(context, 10));
        }

    }

    public class PictureItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PictureItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 3594, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            // Laid out for a two-by-two grid: positions 0 and 2 are the left column with a 9dp
            // right inset, 1 and 3 are the right column with a 9dp left inset, and only the top
            // row (0 and 1) gets an 18dp bottom gap. Every position from 3 up takes the
            // right-column inset.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(0, 0, FZUtils.dpToPx(context, 9), FZUtils.dpToPx(context, 18));
            } else if (parent.getChildAdapterPosition(view) == 1) {
                outRect.set(FZUtils.dpToPx(context, 9), 0, 0, FZUtils.dpToPx(context, 18));
            } else if (parent.getChildAdapterPosition(view) == 2) {
                outRect.set(0, 0, FZUtils.dpToPx(context, 9), 0);
            } else {
                outRect.set(FZUtils.dpToPx(context, 9), 0, 0, 0);
            }
        }
    }


}
