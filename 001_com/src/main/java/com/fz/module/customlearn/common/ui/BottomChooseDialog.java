/*
 * Bottom-anchored dialog that lists text options under a title, with a cancel control. The
 * constructor stores the title, items and listener. onCreate inflates the binding, sizes the
 * window to full width at the bottom, and fills a vertical list whose rows are ItemVH holders.
 * Tapping a row reports its position to the listener and dismisses the dialog, while the cancel
 * view only dismisses it.
 */
package com.fz.module.customlearn.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnDialogBottomChooseBinding;
import com.fz.module.customlearn.databinding.ModuleCustomlearnItemBottomChooseBinding;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class BottomChooseDialog extends AlertDialog implements View.OnClickListener {

    private ModuleCustomlearnDialogBottomChooseBinding binding;
    private String title;
    private List<Item> items;

    /**
     * Must be non-null, because a row tap calls it without a check.
     */
    private ItemChooseListener itemChooseListener;

    public BottomChooseDialog(Context context, String title, List<Item> items, ItemChooseListener itemChooseListener) {
        super(context, R.style.lib_ui_BottomDialog);
        this.title = title;
        this.items = items;
        this.itemChooseListener = itemChooseListener;
    }

    @Override
    public void onClick(View v) {
        // Clicks reach here through the clickListener variable handed to the binding in onCreate;
        // any view other than tvCancel is ignored.
        if (v == binding.tvCancel) {
            dismiss();
        }
    }

    public interface ItemChooseListener {
        /**
         * index is the adapter position of the tapped row, so it follows the order of the items
         * list.
         */
        void onItemChosen(int index);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModuleCustomlearnDialogBottomChooseBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            // Full width and content height, so the sheet sits against the bottom edge of the
            // screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        CommonRecyclerAdapter adapter = new CommonRecyclerAdapter<Item>(items) {
            @Override
            public BaseViewHolder<Item> createItemViewHolder(int viewType) {
                return new ItemVH();
            }
        };
        // The listener runs before dismiss, so the callback fires while the dialog is still
        // showing.
        adapter.setOnItemClickListener((v, p) -> {
            itemChooseListener.onItemChosen(p);
            dismiss();
        });

        ShapeDrawable drawable = new ShapeDrawable();
        // DividerItemDecoration sizes a vertical divider by the drawable's intrinsic height, so
        // each divider line is 1dp tall in a fixed color.
        drawable.setIntrinsicHeight(FZUtils.dpToPx(getContext(), 1));
        drawable.getPaint().setColor(Color.parseColor("#EEEEEE"));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(drawable);
        binding.rvChoose.addItemDecoration(dividerItemDecoration);
        binding.rvChoose.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvChoose.setAdapter(adapter);

        binding.setText(title);
        binding.setClickListener(this);
    }


    /**
     * Row holder for the list. bindData casts the adapter's untyped data to Item and passes it to
     * the row binding.
     */
    public static class ItemVH extends BaseViewHolder {

        private ModuleCustomlearnItemBottomChooseBinding binding;

        @Override
        public void initView(View view) {
            binding = ModuleCustomlearnItemBottomChooseBinding.bind(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.module_customlearn_item_bottom_choose;
        }

        @Override
        public void bindData(Object data, int position) {
            bindItem((Item) data, position);
        }

        public void bindItem(Item item, int index) {
            binding.setItem(item);
        }
    }



    /**
     * Row model that exposes only its text to the row layout.
     */
    public static class Item {
        private String text;

        public Item(String text, String extra) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

    }
}
