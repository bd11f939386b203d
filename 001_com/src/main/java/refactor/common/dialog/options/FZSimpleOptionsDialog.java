/*
 * Shows a list of options, each drawn by an OptionItemVH from an OptionItemImpl, with an optional
 * title that setTitle fills and makes visible. The rows are rebuilt from the options list every
 * time show runs, so changes to the list appear on the next show. Tapping a row calls the listener
 * with its index and title, marks only that option as selected in the list, and dismisses. The new
 * selection mark is therefore drawn the next time the dialog is shown.
 */
package refactor.common.dialog.options;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class FZSimpleOptionsDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.layout_options)
    ViewGroup mLayoutOptions;

    private List<OptionItemImpl> options;
    private OnItemClickListener listener;
    private OptionItemVH currentHolder;

    public FZSimpleOptionsDialog(Context context) {
        this(context, R.style.FZCommonDialog);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the layout's own title view instead of the window title, then reveals that
        // view.
        mTvTitle.setText(title);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void show() {
        // Rows are rebuilt right before each showing, so a selection made by an earlier click is
        // drawn now.
        renderOptions();
        super.show();
    }

    public FZSimpleOptionsDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_simple_options);
        ButterKnife.bind(this);
    }

    private void renderOptions() {
        mLayoutOptions.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            final OptionItemImpl item = options.get(i);
            // A fresh holder for each option; the field keeps only the last one built.
            currentHolder = new OptionItemVH();
            currentHolder.attach(LayoutInflater.from(getContext()).inflate(currentHolder.getLayoutId(), mLayoutOptions, false));
            currentHolder.bindData(item, i);
            // the option's index doubles as the view id to find it on click
            currentHolder.getItemView().setId(i);
            currentHolder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    int index = v.getId();
                    if (listener != null) listener.onOptionClick(v, index, options.get(index).title);
                    updateSelection(index);
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            mLayoutOptions.addView(currentHolder.getItemView());
        }
    }

    /**
     * Sets selected to true for index and false for every other entry; for example, index 2 of 4
     * leaves only options.get(2) selected. The set call writes back the same object.
     */
    private void updateSelection(int index) {
        for (int i = 0; i < options.size(); i++) {
            OptionItemImpl item = options.get(i);
            if (i == index) {
                item.selected = true;
            } else {
                item.selected = false;
            }
            options.set(i, item);
        }
    }

    public interface OnItemClickListener {
        void onOptionClick(View view, int index, String option);
    }

}
