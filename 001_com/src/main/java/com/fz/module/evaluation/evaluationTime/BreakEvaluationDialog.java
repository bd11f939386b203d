/*
 * A bottom-anchored dialog lists feedback options built from a string array and submits the chosen
 * one through the view model. Tapping an item selects it and clears the previous selection, which
 * is kept in a shared field. The last item also shows a text field, and the right button stays
 * disabled until that field has text. The right button submits the selection plus the typed text.
 * The close button, the left button and the back key each call resumeEvaluation, and a touch
 * outside does not close the dialog.
 */
package com.fz.module.evaluation.evaluationTime;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.evaluation.R;
import com.fz.module.evaluation.databinding.ModuleEvaluationDialogBreakEvaluationBinding;
import com.fz.module.evaluation.databinding.ModuleEvaluationItemEvaluationFeedbackBinding;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to its own button clicks; onCreate must run before any click, because onClick reads the
 * binding created there.
 */
public class BreakEvaluationDialog extends Dialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ModuleEvaluationDialogBreakEvaluationBinding binding;
    private EvaluationViewModel viewModel;
    /**
     * The option the user last tapped, and the only one this dialog keeps marked as selected; it
     * is null until the first tap, and while null the right button submits nothing.
     */
    private EvaluationFeedback selectedFeedback;

    /**
     * The view model is used by the cancel listener and by onClick, so it needs to be non-null by
     * the time the dialog is shown.
     */
    public BreakEvaluationDialog(@NonNull Context context, EvaluationViewModel viewModel) {
        super(context, R.style.lib_ui_BottomDialog);
        this.viewModel = viewModel;
    }

    /**
     * Holds one option's view; initView must create the binding before bindFeedback writes the
     * option into it.
     */
    public static class FeedbackVH extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ModuleEvaluationItemEvaluationFeedbackBinding binding;

        @Override
        public void initView(View view) {
            // When PatchProxy reports the call as supported, the method returns at once and skips
            // its body; the same guard opens every method here.
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6319, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            binding = ModuleEvaluationItemEvaluationFeedbackBinding.bind(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_evaluation_item_evaluation_feedback;
        }

        @Override
        public void bindData(Object item, int position) {
            if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 6321, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The adapter is built over EvaluationFeedback items, so the cast holds for each
            // position it binds.
            bindFeedback((EvaluationFeedback) item, position);
        }

        public void bindFeedback(EvaluationFeedback feedback, int position) {
            if (PatchProxy.proxy(new Object[]{feedback, new Integer(position)}, this, changeQuickRedirect, false, 6320, new Class[]{EvaluationFeedback.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            binding.setFeedback(feedback);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6313, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // The binding is created here rather than in the constructor, so the listeners below and
        // onClick depend on onCreate having already run.
        binding = ModuleEvaluationDialogBreakEvaluationBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Touching outside does not cancel; the back key cancels and resumes as the close button
        // does, so the dialog never closes without calling back into the view model.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(dialog -> viewModel.resumeEvaluation());

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.setClickListener(this);

        // Each array entry becomes one option in array order, so the entry placed last becomes the
        // free-text option.
        String[] feedbacks = getContext().getResources().getStringArray(R.array.module_evaluation_feedback);
        List<EvaluationFeedback> list = new ArrayList<>();
        for (String feedback : feedbacks) {
            list.add(new EvaluationFeedback(feedback));
        }

        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<EvaluationFeedback>(list) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<EvaluationFeedback> createItemViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 6316, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FeedbackVH();
            }
        };

        adapter.setOnItemClickListener((v, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, list, v, new Integer(position)}, this, changeQuickRedirect, false, 6315, new Class[]{CommonRecyclerAdapter.class, List.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            EvaluationFeedback feedback = (EvaluationFeedback) adapter.getItem(position);
            if (feedback != null) {
                // The check compares objects, not values: tapping the already selected item leaves
                // it selected and only repeats the steps below.
                if (selectedFeedback != null && feedback != selectedFeedback) {
                    selectedFeedback.setSelected(false);
                }
                feedback.setSelected(true);
                selectedFeedback = feedback;

                // The last option lets the user type a custom reason
                if (position == list.size() - 1) {
                    binding.editText.setVisibility(View.VISIBLE);
                    // The right button stays disabled here until the text watcher sees at least
                    // one character.
                    binding.editText.requestFocus();
                    FZUtils.resetView(binding.editText);
                    binding.tvRight.setEnabled(false);
                } else {
                    FZUtils.initView(binding.editText);
                    // Clearing the text fires afterTextChanged with length 0, which disables the
                    // right button, so it must be enabled again after this line and not before.
                    binding.editText.setText("");
                    binding.editText.setVisibility(View.GONE);
                    binding.tvRight.setEnabled(true);
                }
            }
        });

        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 6317, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Offsets assume options sit in pairs. Even positions get the full padding on the
                // left and half on the right, and odd positions get the reverse. Each position
                // from 2 on gets a 10 dp top gap. For example, with padding = 45 px, position 0
                // gets left 45, right 22 and top 0, while position 3 gets left 22, right 45 and a
                // 10 dp top.
                int position = parent.getChildAdapterPosition(view);
                int top = FZUtils.dpToPx(getContext(), position >= 2 ? 10 : 0);
                int padding = FZUtils.dpToPx(getContext(), 15);
                int left = position % 2 == 0 ? padding : padding / 2;
                int right = position % 2 == 0 ? padding / 2 : padding;
                outRect.set(left, top, right, 0);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.editText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 6318, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This runs for every edit, including the programmatic clear done when a fixed
                // option is chosen.
                binding.tvRight.setEnabled(editable.length() > 0);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6314, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Both buttons resume the evaluation before closing, the same as the back key.
        if (binding.imgClose == v || binding.tvLeft == v) {
            viewModel.resumeEvaluation();
            dismiss();
        } else if (binding.tvRight == v) {
            // The typed text is sent even for a fixed option, where it has been cleared to an
            // empty string. With no selection this tap does nothing, and the dialog stays open.
            if (selectedFeedback != null) {
                viewModel.submitFeedback(selectedFeedback, binding.editText.getText().toString());
                dismiss();
            }
        }
        // The click is recorded in both exits, after the handling here and in the early return
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
