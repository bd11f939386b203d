/*
 * Bottom-anchored share sheet assembled through its nested Builder. Callers add IShareIcon
 * entries, set a ShareListener, optionally choose horizontal mode, and then call create. In
 * onCreate the dialog inflates its binding, pins the window to the bottom at full width, and lists
 * the icons in a RecyclerView. Horizontal mode shows a single row with no cancel button, and the
 * default shows a five-column grid with one. Tapping an icon passes it to the listener and
 * dismisses the dialog.
 */
package com.fz.module.common.ui.share;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.common.R;
import com.fz.module.common.databinding.ModuleCommonDialogShareBinding;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends AlertDialog {

    /**
     * Assigned only in onCreate, so it is null until the dialog is first shown.
     */
    protected ModuleCommonDialogShareBinding binding;
    /**
     * The Builder itself is held, not a snapshot, so onCreate reads whatever icons and mode it
     * holds at that moment.
     */
    protected Builder builder;

    private ShareDialog(Context context, Builder builder) {
        super(context, R.style.lib_ui_BottomDialog);
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleCommonDialogShareBinding.inflate(
            LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        Window win = getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        CommonRecyclerAdapter<IShareIcon> adapter = new CommonRecyclerAdapter<IShareIcon>(builder.icons) {
            // creates the view holder for each share icon
            @Override
            public BaseViewHolder<IShareIcon> createItemViewHolder(int viewType) {
                // Grid cells take match-parent width to fill their column, and row items take
                // wrap-content width.
                return new ShareIconVH(!builder.horizontal);
            }
        };
        // item click listener
        adapter.setOnItemClickListener((view, position) -> {
            // The position indexes the same list the adapter was built from, and the listener is
            // called without a check, so setListener must have been called.
            IShareIcon item = builder.icons.get(position);
            builder.listener.onIconSelected(item);
            dismiss();
        });

        if (builder.horizontal) {
            binding.tvCancel.setVisibility(View.GONE);
            binding.viewLine.setVisibility(View.GONE);
            binding.rvShare.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // The first item gets 30dp on the left and the others 22dp, the last gets 30dp
                    // on the right and the others 0, and every item gets 16dp below; e.g. three
                    // icons get left/right 30/0, 22/0 and 22/30.
                    int itemPosition = parent.getChildAdapterPosition(view);
                    outRect.set(FZUtils.dpToPx(getContext(), itemPosition == 0 ? 30 : 22), 0,
                        FZUtils.dpToPx(getContext(), itemPosition == builder.icons.size() - 1 ? 30 : 0),
                        FZUtils.dpToPx(getContext(), 16));
                }
            });
            binding.rvShare.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        } else {
            binding.rvShare.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Grid cells get only 16dp below each one, which spaces the rows.
                    outRect.set(0, 0, 0, FZUtils.dpToPx(getContext(),16));
                }
            });
            // With five columns, seven icons lay out as a row of five and a row of two.
            binding.rvShare.setLayoutManager(new GridLayoutManager(getContext(), 5));
            // The cancel button is wired only in grid mode, because horizontal mode hides it
            // above.
            binding.tvCancel.setOnClickListener(view -> {
                dismiss();
            });
        }
        // Attached after the layout manager and decorations are in place.
        binding.rvShare.setAdapter(adapter);
    }

    /**
     * Icons keep the order they were added in, and adding the same icon twice shows it twice.
     */
    public static class Builder {
        private List<IShareIcon> icons = new ArrayList<>();
        private ShareListener listener;
        private boolean horizontal;

        public Builder addIcon(IShareIcon icon) {
            icons.add(icon);
            return this;
        }

        public Builder setListener(ShareListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Omitting this call leaves grid mode, and no setter switches back once it is set.
         */
        public Builder setHorizontal() {
            this.horizontal = true;
            return this;
        }

        public ShareDialog create(Context context) {
            return new ShareDialog(context, this);
        }
    }
}
