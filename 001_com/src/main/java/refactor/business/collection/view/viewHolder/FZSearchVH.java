/*
 * The search bar for the collection screen. addTo inflates it and attaches it to a parent, and
 * bindData sets the hint and hooks the keyboard search action. A tap on the edit area shows the
 * keyboard. A search action hides the keyboard, logs a statistics event and passes the current
 * text to OnSearchListener.onSearch. cancelSearch hides the cancel text and the keyboard, calls
 * onCancel and then empties the field.
 */
package refactor.business.collection.view.viewHolder;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.StatisticsAgent;
import com.prilavex.peiyin.util.DelayHandler;
import com.prilavex.peiyin.util.ViewUtils;

import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.widget.FZClearEditText;

public class FZSearchVH extends BaseViewHolder {
    @Bind(R.id.editSearch)
    FZClearEditText editSearch;
    @Bind(R.id.textCancle)
    TextView textCancle;

    /**
     * Blocks repeated searches: the flag is cleared when a search fires and set again 500 ms
     * later, so editor actions in that window are dropped.
     */
    boolean searchEnabled = true;

    String hint;
    OnSearchListener listener;

    public FZSearchVH(String hint, OnSearchListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    public void bindData(Object data, int position) {
        if (editSearch != null) {
            // A null or empty hint keeps the hint that the layout defines.
            if (!TextUtils.isEmpty(hint))
                editSearch.setHint(hint);
            editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    if (searchEnabled) {
                        searchEnabled = false;
                        StatisticsAgent.onEvent("me_my_collect", "Tap", "search");
                        ViewUtils.hideKeyboard(context, editSearch);
                        listener.onSearch(editSearch.getText().toString());
                        // ignore further editor actions for a short moment
                        new DelayHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                searchEnabled = true;
                            }
                        },500L);
                    }
                    // Returning false leaves the action unconsumed, so the editor's default
                    // handling still runs.
                    return false;
                }
            });
        }
    }

    public void hideKeyboard() {
        if (editSearch != null)
            ViewUtils.hideKeyboard(context, editSearch);
    }

    public void addTo(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false);
        initView(view);
        viewGroup.addView(createView());
    }

    @OnClick({R.id.textCancle, R.id.layoutEdit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutEdit:
                ViewUtils.showKeyboard(context, editSearch);
                break;
            case R.id.textCancle:
                cancelSearch();
        }
    }

    /**
     * Unlike showCancel and hideCancel, this method does not check the views for null, so the
     * views must be bound first.
     */
    public void cancelSearch() {
        textCancle.setVisibility(View.GONE);
        hideCancel();
        hideKeyboard();
        listener.onCancel();
        // The field is emptied after onCancel, so a listener that reads it there still sees the
        // old text.
        editSearch.setText("");
    }

    public void showCancel() {
        if (textCancle != null)
            textCancle.setVisibility(View.VISIBLE);
    }

    public void hideCancel() {
        if (textCancle != null)
            textCancle.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_search_include;
    }

    public interface OnSearchListener {
        void onSearch(String keyWord);

        void onCancel();
    }
}
