/*
 * Bottom-anchored dialog that lists the given option strings in a RecyclerView, one text row each.
 * Tapping a row passes its adapter position to the listener and then dismisses; the cancel view
 * just dismisses. The dialog keeps its own copy of the options, so later changes to the caller's
 * list do not show.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项列表弹窗
 */
public class BottomOptionsDialog extends Dialog{

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    private List<String> options = new ArrayList<>();
    private OnOptionListener listener;

    public BottomOptionsDialog(Context context, List<String> options, OnOptionListener listener) {
        super(context, 2131886409);
        // Copies the caller's strings; a null list would throw here.
        this.options.addAll(options);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493304);
        ButterKnife.bind(this);
        // Window setup is skipped when getWindow returns null.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(2131886314);
            dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        CommonRecyclerAdapter<String> adapter = new CommonRecyclerAdapter<String>(options) {
            @Override
            public BaseViewHolder<String> createItemViewHolder(int viewType) {
                return new OptionVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener is called without a null check, so a non-null listener is required.
                // The position is the row index in the copied options list.
                listener.onOptionSelected(position);
                dismiss();
            }
        });
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvContent.setAdapter(adapter);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        dismiss();
    }

    public interface OnOptionListener {
        void onOptionSelected(int position);
    }

    /**
     * Static nested class: rows do not need the dialog, since clicks are handled by the adapter's
     * listener.
     */
    public static class OptionVH extends FZBaseViewHolder<String> {
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.tv_option)
        TextView mTvOption;

        @Override
        public int getLayoutId() {
            return 2131493470;
        }

        @Override
        public void bindData(String data, int position) {
            mTvOption.setText(data);
            // The first row has no divider above it, and every later row shows one.
            mViewLine.setVisibility(position == 0? View.GONE : View.VISIBLE);
        }
    }
}
