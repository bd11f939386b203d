/*
 * Shows a dialog pinned to the bottom of the screen, with a title, a vertical list of options and
 * a cancel control. The constructor only stores the title, the options and the listener. onCreate
 * later inflates the binding, sizes the window and fills the list through an adapter whose rows
 * are OptionVH holders. Tapping a row reports that option to the listener and then closes the
 * dialog, while the cancel control only closes it.
 */
package com.fz.module.common.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.module.common.R;
import com.fz.module.common.databinding.ModuleCommonDialogOptionBinding;
import com.fz.module.common.databinding.ModuleCommonItemOptionBinding;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * desc   :底部选项选择dialog
 */
public class BottomOptionDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Any type that can appear as a row; its name is what the row layout binds.
     */
    public interface IOption {
        String getName();
    }

    public interface OptionListener {
        void onOptionSelected(IOption option);
    }

    private final List<IOption> options;
    private final OptionListener listener;
    private ModuleCommonDialogOptionBinding binding;
    private final String title;


    /**
     * Nothing is inflated here; the view work waits for onCreate, which runs when the dialog is
     * first shown.
     */
    public BottomOptionDialog(Context context, String title, List<IOption> options, OptionListener listener) {
        super(context, R.style.lib_ui_BottomDialog);
        this.options = options;
        this.listener = listener;
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleCommonDialogOptionBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // The layout sends its clicks to onClick through this listener, which is how the cancel
        // control closes the dialog.
        binding.setClickListener(this);
        binding.tvTitle.setText(title);
        Window window = getWindow();
        // getWindow can return null, so the bottom gravity, slide animation and full-width,
        // wrap-height size are applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        final CommonRecyclerAdapter<IOption> adapter = new CommonRecyclerAdapter<IOption>(options) {

            @Override
            public BaseViewHolder<IOption> createItemViewHolder(int viewType) {
                return new OptionVH();
            }
        };
        // The listener is called before dismiss, and a null item at the tapped position is ignored
        // without closing the dialog.
        adapter.setOnItemClickListener((v,pos)->{
            IOption item = adapter.getItem(pos);
            if (item != null) {
                listener.onOptionSelected(item);
                dismiss();
            }
        });
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvContent.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity, so only the cancel view closes the dialog here.
        if (binding.tvCancel == v) {
            dismiss();
        }
    }

    public static class OptionVH extends BaseViewHolder<IOption> {
        private ModuleCommonItemOptionBinding binding;

        @Override
        public void initView(View view) {
            binding = ModuleCommonItemOptionBinding.bind(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_common_item_option;
        }

        @Override
        public void bindData(IOption item, int pos) {
            binding.setOption(item);
            binding.executePendingBindings();
            // Hides the separator on the first row only: positions 0, 1 and 2 give GONE, VISIBLE
            // and VISIBLE.
            binding.lineView.setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
