/*
 * Bottom-anchored dialog whose list shows a title row when a title is given, followed by option
 * rows. Each option row holds three clickable layouts that report the fixed indexes 0, 1 and 2 to
 * the listener, which may be null, and then dismiss the dialog. The adapter chooses the title
 * holder or the option holder by view type, and both read the dialog's hasTitle. The cancel view
 * also dismisses.
 */
package refactor.common.baseUi;

import com.prilavex.peiyin.R;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
 *  底部选项弹窗
 *  title非空时显示标题
 *  listener可以传null
 */
public class BottomListDialog extends Dialog{

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    /**
     * Rows handed to the adapter: the title first when present, then the entries added in the
     * constructor.
     */
    private List<String> options = new ArrayList<>();
    private CommonRecyclerAdapter<String> adapter;
    private OnOptionListener listener;
    private boolean hasTitle;

    public BottomListDialog(Context context, List<String> options, String title, OnOptionListener listener) {
        super(context, 2131886409);
        // hasTitle decides both whether the title row is added and the view type of position 0.
        // Example: title "Share" gives ["Share", "other"], so position 0 is a TitleVH and position
        // 1 an OptionVH. A null or empty title gives ["other"], and position 0 is an OptionVH.
        hasTitle = !TextUtils.isEmpty(title);
        if (hasTitle) {
            this.options.add(title);
        }
        this.options.add("other");
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493304);
        // Binding must follow setContentView so that the annotated views exist.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        // getWindow can return null; if it does, the bottom gravity, animation and full-width
        // layout are skipped.
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(2131886314);
            dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        adapter = new CommonRecyclerAdapter<String>(options) {
            @Override
            public BaseViewHolder<String> createItemViewHolder(int viewType) {
                if (viewType == 1) {
                    return new TitleVH();
                } else {
                    // Each option row gets the dialog's listener, which may be null.
                    return new OptionVH(listener);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Only position 0 of a dialog with a title is a title row; all other rows use type
                // 2.
                if (hasTitle && position == 0) {
                    return 1;
                }
                return 2;
            }
        };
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
     * Inner (non-static) class so it can read hasTitle and call the dialog's dismiss.
     */
    public class OptionVH extends FZBaseViewHolder<String>{
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.option1)
        LinearLayout mOption1;
        @BindView(R.id.option2)
        LinearLayout mOption2;
        @BindView(R.id.option3)
        LinearLayout mOption3;

        private OnOptionListener listener;

        public OptionVH(OnOptionListener listener) {
            this.listener = listener;
        }

        @Override
        public int getLayoutId() {
            return 2131493468;
        }

        @Override
        public void bindData(String data, int position) {
            // With a title the divider always shows. Without one it is hidden at position 0 and
            // shown at every later position.
            mViewLine.setVisibility(hasTitle? View.VISIBLE : position == 0 ? View.GONE : View.VISIBLE);
            mOption1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports index 0 whatever the row position, skips the call if there is no
                    // listener, and always dismisses.
                    if (listener != null) listener.onOptionSelected(0);
                    dismiss();
                }
            });
            mOption2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onOptionSelected(1);
                    dismiss();
                }
            });
            mOption3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onOptionSelected(2);
                    dismiss();
                }
            });
        }
    }

    public class TitleVH extends FZBaseViewHolder<String> {
        @BindView(R.id.tv_dialog_title)
        TextView mTvDialogTitle;

        TitleVH() {}

        @Override
        public int getLayoutId() {
            return 2131493469;
        }

        @Override
        public void bindData(String data, int position) {
            // Shows the row's string, which is the title passed to the constructor.
            mTvDialogTitle.setText(data);
        }
    }
}
