/*
 * Bottom-sheet dialog that lists learning routes and hands the tapped one back to the caller. The
 * constructor stores the route list and the listener. onCreate inflates the layout, docks the
 * window to the bottom at full width, sizes the list and binds an adapter over that same list. A
 * tap reports the route at the tapped position to the listener and then dismisses the dialog,
 * while the close icon only dismisses it.
 */
package com.fz.module.customlearn.learnplan;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.lib.utils.FZUtils;
import com.fz.module.customlearn.R;
import com.fz.module.customlearn.databinding.ModuleCustomlearnDialogChangePlanBinding;
import com.fz.module.customlearn.learnroute.LearnRouteItem;
import com.fz.module.customlearn.learnroute.LearnRouteItemVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * 切换学习路线
 */
public class ChangePathDialog extends AlertDialog {
    private List<LearnRouteItem> routeItems;
    private ChoosePathListener listener;

    public ChangePathDialog(Context context, List<LearnRouteItem> items, ChoosePathListener listener) {
        super(context, R.style.lib_ui_BottomDialog);
        this.routeItems = items;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ModuleCustomlearnDialogChangePlanBinding binding = ModuleCustomlearnDialogChangePlanBinding.inflate(
                LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.lib_ui_BottomDlgAnim);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // The list height comes from the screen width, not its height: for a width of 1080 px it
        // becomes (int)(1080 * 0.6) = 648 px, fixed no matter how many items there are.
        double height = FZUtils.getScreenWidth(getContext());
        ViewGroup.LayoutParams params = binding.rvLearnPath.getLayoutParams();
        params.height = (int) (height * 0.6);
        binding.rvLearnPath.setLayoutParams(params);

        CommonRecyclerAdapter<LearnRouteItem> adapter = new CommonRecyclerAdapter<LearnRouteItem>(routeItems) {
            @Override
            public BaseViewHolder<LearnRouteItem> createItemViewHolder(int type) {
                return new LearnRouteItemVH();
            }
        };
        // The position indexes routeItems directly, which holds because the adapter was built over
        // the same list; listener must be non-null or a tap throws.
        adapter.setOnItemClickListener((itemView, position) -> {
            listener.onPathChosen(routeItems.get(position));
            // Dismissing only after the callback closes the sheet once the choice has been
            // delivered.
            dismiss();
        });

        binding.rvLearnPath.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvLearnPath.setAdapter(adapter);
        binding.imgClose.setOnClickListener(v -> dismiss());
    }

    public interface ChoosePathListener {
        void onPathChosen(LearnRouteItem pathItem);
    }
}
