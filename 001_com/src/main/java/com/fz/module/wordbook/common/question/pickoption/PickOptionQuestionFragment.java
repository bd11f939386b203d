/*
 * Builds the content of a pick-one question: a RecyclerView of text or picture options with a
 * MasterFooterVH footer, laid out as a two-column grid for pictures or as one column for text.
 * Only the first tap on an option counts, guarded by answered. It compares the position with the
 * question's correct index, sets state and selected on the options, refreshes the adapter and
 * reports through onAnswered. The footer's buttons lead to onDontKnow, markMastered and
 * viewModel.nextQuestion. createContentView must run before markAnswer, markWrong or
 * onDialogCancel, since they use the adapter and footer it creates.
 */
package com.fz.module.wordbook.common.question.pickoption;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.common.question.BaseSubjectQuestionFragment;
import com.fz.module.wordbook.common.question.MasterFooterVH;
import com.fz.module.wordbook.databinding.ModuleWordbookViewQuestionPickOptionBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class PickOptionQuestionFragment extends BaseSubjectQuestionFragment<PickOptionQuestion> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Options layout, inflated with binding.layoutContent as parent but not attached; its root is
     * what createContentView returns.
     */
    protected ModuleWordbookViewQuestionPickOptionBinding binding12;
    protected CommonRecyclerAdapter<PickOption> adapter;
    /**
     * Set on the first option tap and only ever set to true here, so every later tap is ignored.
     */
    protected boolean answered;
    private MasterFooterVH footer;

    @Override
    public View createContentView() {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below; each method here that opens with PatchProxy.proxy follows this pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17146, new Class[]{}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        binding12 = ModuleWordbookViewQuestionPickOptionBinding.inflate(LayoutInflater.from(context), binding.layoutContent, false);
        adapter = new CommonRecyclerAdapter<PickOption>(question.getPickOptionList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<PickOption> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{viewType}, this, changeQuickRedirect, false, 17155, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // View types 1 and 2 come from getItemViewType below; any other type yields null.
                switch (viewType) {
                    case 1:
                        return new TextPickOptionVH<>();
                    case 2:
                        return new PicturePickOptionVH<>();
                }
                return null;
            }

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 17154, new Class[]{int.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                // The type is chosen by the option's runtime class: a TextPickOption gives 1, a
                // PicturePickOption gives 2, and anything else falls back to the adapter's default
                // type.
                PickOption pickOption = adapter.getItem(position);
                if (pickOption instanceof TextPickOption) {
                    return 1;
                }
                if (pickOption instanceof PicturePickOption) {
                    return 2;
                }
                return super.getItemViewType(position);
            }
        };
        // The second argument passes the view model's test flag to the footer.
        footer = new MasterFooterVH(new MasterFooterVH.MasterFooterListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onShowAnswer() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17156, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                onDontKnow();
            }

            @Override
            public void onSubmit() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17157, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                markMastered();
            }

            @Override
            public void onNextQuestion() {
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17158, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                viewModel.nextQuestion();
            }
        }, viewModel.isTest());
        adapter.addFooter(footer);
        adapter.setOnItemClickListener((view, position) -> {
            if (PatchProxy.proxy(new Object[]{view, position}, this, changeQuickRedirect, false, 17151, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // answered is set before the null check, so even a tap that resolves to no item uses
            // up the single answer.
            if (answered) {
                return;
            }
            answered = true;
            PickOption pickOption = adapter.getItem(position);
            if (pickOption == null) {
                return;
            }
            // Example with correctIndex 2: tapping position 2 marks option 2 correct and selected.
            // Tapping position 0 marks option 0 wrong, marks option 2 correct but not selected,
            // and has subjectView show the answer.
            if (position == question.getCorrectIndex()) {
                question.setCorrect(true);
                markAnswer(true);
                onAnswered(true);
            } else {
                question.setCorrect(false);
                markWrong(position);
                subjectView.showAnswer(false);
                markAnswer(false);
                onAnswered(false);
            }
            // Runs in both branches, so the footer is disabled once any answer is given.
            footer.setEnabled(false);
        });
        // Nested scrolling is off so the option list does not scroll on its own inside its parent.
        binding12.rvOption.setNestedScrollingEnabled(false);
        //图片类型
        if (FZUtils.isNotEmpty(question.getPickOptionList())) {
            // The first option decides the layout for the whole list. When isNotEmpty is false, no
            // layout manager or decoration is set here.
            if (question.getPickOptionList().get(0) instanceof PicturePickOption) {
                // Two columns match PictureItemDecoration, which treats positions 0 and 1 as the
                // top row.
                binding12.rvOption.setLayoutManager(new GridLayoutManager(context, 2));
                binding12.rvOption.addItemDecoration(new PictureItemDecoration());
            } else {
                binding12.rvOption.setLayoutManager(new LinearLayoutManager(context));
                binding12.rvOption.addItemDecoration(new TextItemDecoration());
            }
        }
        binding12.rvOption.setAdapter(adapter);
        return binding12.getRoot();
    }

    /**
     * 答案选项item间距
     */
    public class PictureItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private PictureItemDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 17159, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            // Positions 0 and 2 get a 9dp right gap and all others a 9dp left gap, which leaves
            // 18dp between the columns. Only positions 0 and 1 get an 18dp bottom gap. With four
            // options this gives two rows 18dp apart, and every position from 3 on takes the left
            // gap.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.set(0, 0, FZUtils.dpToPx(context, 9), FZUtils.dpToPx(context, 18));
            } else if (position == 1) {
                outRect.set(FZUtils.dpToPx(context, 9), 0, 0, FZUtils.dpToPx(context, 18));
            } else if (position == 2) {
                outRect.set(0, 0, FZUtils.dpToPx(context, 9), 0);
            } else {
                outRect.set(FZUtils.dpToPx(context, 9), 0, 0, 0);
            }
        }
    }

    public class TextItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TextItemDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 17160, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                return;
            }
            // Each row gets 16dp of space below it and no side offsets.
            outRect.set(0, 0, 0, FZUtils.dpToPx(context, 16));
        }
    }

    /**
     * 把正确答案标记
     *
     * @param correct 对错
     */
    private void markAnswer(boolean correct) {
        if (PatchProxy.proxy(new Object[]{correct ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 17148, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Always marks the option at correctIndex, whatever was tapped. selected is true only when
        // the tap was right, which makes bindData show the great icon on it.
        PickOption option = adapter.getItem(question.getCorrectIndex());
        if (option != null) {
            option.setState(PickOptionVH.STATE_CORRECT);
            option.setSelected(correct);
        }
        // A full refresh rebinds every row, so PickOptionVH.bindData reapplies each option's
        // state.
        adapter.notifyDataSetChanged();
    }

    /**
     * 把选错的选项标记
     *
     * @param index 选项索引
     */
    private void markWrong(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 17149, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the tapped option gets STATE_WRONG; markAnswer marks the correct one separately.
        PickOption option = adapter.getItem(index);
        if (option != null) {
            option.setState(PickOptionVH.STATE_WRONG);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getSubjectTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17147, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getString(R.string.module_wordbook_choose_word_mean);
    }


    @Override
    public void onDialogCancel() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17150, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Needs the footer made in createContentView, since footer is null before that runs.
        footer.showRememberNext();
    }
}
