/*
 * Inflates a footer layout, binds its progress bar and text, and toggles their visibility for the
 * loading, hidden and no-more-data states. Callers get the root through getView and attach it
 * themselves.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.R;

public class FZLoadMoreView implements FZILoadMoreView {
    private Context context;
    private View rootView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_no_more)
    TextView mTvNoMore;

    public FZLoadMoreView(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the root has no layout params until the caller adds it
        // somewhere.
        rootView = LayoutInflater.from(context).inflate(2131493878, null);
        // Binding must follow inflation because the two fields are looked up inside rootView.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void hideLoading() {
        rootView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        mTvNoMore.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        rootView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNoMore() {
        rootView.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        mTvNoMore.setVisibility(View.VISIBLE);
        mTvNoMore.setOnClickListener(null);
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void showErrorMessage(String message) {
        // Sets the text only, so the message is seen once showNoMore has made the text visible.
        mTvNoMore.setText(message);
    }
}
